/*
 * Shows the current lyric line and can push it to the media session and to SuperLyric, skipping
 * all work when the line has not changed since the last call. invoke picks the entry at
 * service.currentLineIndex from lines, joins its pieces into text and writes that to the mini
 * player's text view. Then, depending on the two flags, it rewrites the current media item's
 * title, sends a SuperLyric update and refreshes the session. lyricState holds the last line
 * handled and comes from the creator, so successive calls compare against it.
 */
package app.playback;

import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;
import com.calvidex.musicplay.service.PlayService;
import com.hchen.superlyricapi.SuperLyricData;
import com.hchen.superlyricapi.SuperLyricPush;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LyricUpdater implements Function0 {
    /**
     * Each element is a list of Pairs whose second value is a text piece of one lyric line.
     */
    public final List lines;
    public final String iconBase64;
    /**
     * Set only after the whole update succeeds, so a failed update is attempted again on the next
     * call.
     */
    public final Ref.ObjectRef lyricState;
    public final PlayService service;
    public final boolean updateSession;
    public final boolean pushSuperLyric;

    public LyricUpdater(List lines, PlayService service, Ref.ObjectRef lyricState, boolean updateSession, boolean pushSuperLyric, String iconBase64) {
        this.lines = lines;
        this.service = service;
        this.lyricState = lyricState;
        this.updateSession = updateSession;
        this.pushSuperLyric = pushSuperLyric;
        this.iconBase64 = iconBase64;
    }

    @Override
    public final Object invoke() {
        List list;
        String lyric;
        List allLines = this.lines;
        PlayService playService = this.service;
        Ref.ObjectRef lyricState = this.lyricState;
        String icon = this.iconBase64;
        try {
            list = (List) allLines.get(playService.currentLineIndex);
            // Compared by list equality, so an identical line rebuilt as a new list still counts
            // as unchanged.
            if (Intrinsics.areEqual(list, lyricState.element)) {
                return Unit.INSTANCE;
            }
            StringBuffer stringBuffer = new StringBuffer("");
            int index = 0;
            for (Object obj : list) {
                int nextIndex = index + 1;
                // index only goes negative after int overflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Pair lyricLine = (Pair) obj;
                // The last pair is left out: for pieces "Hel", "lo", "!" the text is "Hello", and
                // a line with one pair gives an empty string.
                if (index < list.size() - 1) {
                    stringBuffer.append((String) lyricLine.getSecond());
                }
                index = nextIndex;
            }
            lyric = stringBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(lyric, "toString(...)");
            MainActivity mainActivity = MainActivity.instance;
            if (MainActivity.getMiniPlayer().getVisibility() != 8) {
                ((TextView) MainActivity.getMiniPlayer().findViewById(R.id.playbar_txt)).setText(lyric);
            }
        } catch (Exception e) {
            // An index outside lines, a wrong element type or a failing view lookup ends the call
            // here without touching lyricState, the session or SuperLyric.
            return Unit.INSTANCE;
        }
        boolean updateSession = this.updateSession;
        boolean pushSuperLyric = this.pushSuperLyric;
        try {
            // With both flags false only the mini player changes, yet lyricState is still updated
            // below.
            if (updateSession || pushSuperLyric) {
                if (updateSession) {
                    playService.currentLyric = lyric;
                    MediaSession session = playService.mediaSession;
                    if (session == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaSession");
                        throw null;
                    }
                    ExoPlayer playerController = (ExoPlayer) session.getPlayer();
                    MediaMetadata songMetadata = playerController.getMediaMetadata();
                    Intrinsics.checkNotNullExpressionValue(songMetadata, "getMediaMetadata(...)");
                    MediaSession session2 = playService.mediaSession;
                    if (session2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaSession");
                        throw null;
                    }
                    MediaItem songItem = session2.getPlayer().getCurrentMediaItem();
                    MediaMetadata.Builder songMetadataBuilder = songMetadata.buildUpon();
                    // Puts the lyric into the title field, so the title of the current item
                    // becomes the lyric line.
                    songMetadataBuilder.setTitle(playService.currentLyric);
                    MediaMetadata songMetadata2 = songMetadataBuilder.build();
                    MediaItem updatedItem;
                    if (songItem != null) {
                        MediaItem.Builder songItemBuilder = songItem.buildUpon();
                        songItemBuilder.setMediaMetadata(songMetadata2);
                        updatedItem = songItemBuilder.build();
                    } else {
                        updatedItem = null;
                    }
                    MediaSession session3 = playService.mediaSession;
                    if (session3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaSession");
                        throw null;
                    }
                    Player player = session3.getPlayer();
                    MediaSession session4 = playService.mediaSession;
                    if (session4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaSession");
                        throw null;
                    }
                    int itemIndex = ((ExoPlayer) session4.getPlayer()).getCurrentMediaItemIndex();
                    // With no current media item this throws, the silent catch below ends the
                    // call, and lyricState keeps its old value.
                    Intrinsics.checkNotNull(updatedItem);
                    player.replaceMediaItem(itemIndex, updatedItem);
                }
                if (pushSuperLyric) {
                    playService.currentLyric = lyric;
                    SuperLyricPush.onSuperLyric(new SuperLyricData().setLyric(lyric).setBase64Icon(icon).setPackageName(playService.getPackageName()));
                }
                MediaSession session = playService.mediaSession;
                if (session == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaSession");
                    throw null;
                }
                // Runs once after either push, using the session read fresh from the service.
                playService.refreshMediaSession(session, false);
            }
            lyricState.element = list;
        } catch (Exception e2) {
        }
        return Unit.INSTANCE;
    }
}
