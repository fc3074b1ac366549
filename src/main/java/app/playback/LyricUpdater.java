package app.playback;

import R1.H_2;
import R1.J_2;
import R1.K_2;
import R1.Y_2;
import R1.u_2;

import V2.v0_2;

import a2.t_2;

import android.widget.TextView;

import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.service.PlayService;
import com.hchen.superlyricapi.SuperLyricData;
import com.hchen.superlyricapi.SuperLyricPush;

import f6.r_2;

import g6.p_2;

import java.util.List;

import u6.l_2;
import u6.x_2;

/**
 * Pushes the lyric line at the service's current index to the on-screen view, the media session
 * and SuperLyric, skipping lines already shown.
 */
public final class LyricUpdater implements t6.a_2 {
    public final List lines;
    public final String iconBase64;
    public final x_2 lyricState;
    public final PlayService service;
    public final boolean updateSession;
    public final boolean pushSuperLyric;

    public LyricUpdater(List list, PlayService playService, x_2 lyricState, boolean updateSession, boolean pushSuperLyric, String iconBase64) {
        this.lines = list;
        this.service = playService;
        this.lyricState = lyricState;
        this.updateSession = updateSession;
        this.pushSuperLyric = pushSuperLyric;
        this.iconBase64 = iconBase64;
    }

    @Override
    public final Object a() {
        List list;
        String lyric;
        List allLines = this.lines;
        PlayService playService = this.service;
        x_2 lyricState = this.lyricState;
        String icon = this.iconBase64;
        try {
            // An index outside the list throws. The exception is caught below and the call returns
            // without changing anything.
            list = (List) allLines.get(playService.currentLineIndex);
            // The same line list as last time means nothing has changed, so no UI or session work
            // is done.
            if (l_2.a(list, lyricState.o)) {
                return r_2.a;
            }
            StringBuffer stringBuffer = new StringBuffer("");
            int index = 0;
            for (Object obj : list) {
                int nextIndex = index + 1;
                if (index < 0) {
                    p_2.R();
                    throw null;
                }
                f6.i_2 lyricLine = (f6.i_2) obj;
                // Every entry except the last is joined. A one-entry line gives an empty string.
                if (index < list.size() - 1) {
                    stringBuffer.append((String) lyricLine.p);
                }
                index = nextIndex;
            }
            lyric = stringBuffer.toString();
            l_2.d(lyric, "toString(...)");
            MainActivity mainActivity = MainActivity.instance;
            // Visibility 8 is View.GONE. A hidden lyric view is not updated.
            if (android.support.v4.media.session.b_2.F().getVisibility() != 8) {
                ((TextView) android.support.v4.media.session.b_2.F().findViewById(2131362357)).setText(lyric);
            }
        } catch (Exception e) {
            // Any failure in lookup, casting or view access abandons the whole update and leaves
            // lyricState untouched.
            return r_2.a;
        }
        boolean updateSession = this.updateSession;
        boolean pushSuperLyric = this.pushSuperLyric;
        try {
            if (updateSession || pushSuperLyric) {
                if (updateSession) {
                    // currentLyric is set in both branches, so it holds the text even when only
                    // SuperLyric is pushed.
                    playService.currentLyric = lyric;
                    v0_2 session = playService.mediaSession;
                    if (session == null) {
                        l_2.i("mediaSession");
                        throw null;
                    }
                    t_2 playerController = (t_2) session.b();
                    playerController.j2();
                    K_2 songMetadata = playerController.Z;
                    l_2.d(songMetadata, "getMediaMetadata(...)");
                    v0_2 session2 = playService.mediaSession;
                    if (session2 == null) {
                        l_2.i("mediaSession");
                        throw null;
                    }
                    // The current item is rebuilt with metadata carrying the lyric, then replaced
                    // at the current item index so the session shows it.
                    H_2 songItem = ((H3.a_2) session2.b()).Y0();
                    J_2 songMetadataBuilder = songMetadata.a();
                    songMetadataBuilder.a = playService.currentLyric;
                    K_2 songMetadata2 = new K_2(songMetadataBuilder);
                    H_2 updatedItem;
                    if (songItem != null) {
                        u_2 songItemBuilder = songItem.a();
                        songItemBuilder.k = songMetadata2;
                        updatedItem = songItemBuilder.a();
                    } else {
                        updatedItem = null;
                    }
                    v0_2 session3 = playService.mediaSession;
                    if (session3 == null) {
                        l_2.i("mediaSession");
                        throw null;
                    }
                    Y_2 player = session3.b();
                    v0_2 session4 = playService.mediaSession;
                    if (session4 == null) {
                        l_2.i("mediaSession");
                        throw null;
                    }
                    int itemIndex = ((t_2) session4.b()).B1();
                    l_2.b(updatedItem);
                    ((H3.a_2) player).k1(itemIndex, updatedItem);
                }
                if (pushSuperLyric) {
                    playService.currentLyric = lyric;
                    SuperLyricPush.onSuperLyric(new SuperLyricData().setLyric(lyric).setBase64Icon(icon).setPackageName("com.example.musicplay"));
                }
                v0_2 session = playService.mediaSession;
                if (session == null) {
                    l_2.i("mediaSession");
                    throw null;
                }
                // The session is refreshed once after either kind of push.
                playService.refreshMediaSession(session, false, 10);
            }
            // The line is recorded as shown only if no exception occurred, so a failed push is
            // retried on the next call.
            lyricState.o = list;
        } catch (Exception e2) {
        }
        return r_2.a;
    }
}
