/*
 * Draws the body of the player sheet: a header row for one song, a divider, and a lazy column
 * holding the song queue. A remembered derived state, built once from the dismiss provider and the
 * songs provider, supplies the song shown in the header. That song's title and artwork URI are
 * read out and passed to the header's slot lambdas. The queue's LazyColumn scrolls with the
 * LazyListState passed in, and its items come from a remembered QueueListContent that is rebuilt
 * only when its inputs change.
 */
package app.ui.player;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;


import android.net.Uri;

import com.calvidex.musicplay.data.libraries.MediaItemExtraKt;

import derived.DerivedLambda;

import graphics.Color;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import material.ColorSchemes;
import material.Dividers;
import material.ListItems;

public final class PlayerSheetContent implements Function3 {
    public final Function0 songsProvider;
    public final LazyListState sheetState;
    public final int currentIndex;
    public final Function2 onSongChanged;
    public final Function2 onSongSelected;
    public final Function0 onDismiss;

    public PlayerSheetContent(Function0 songsProvider, LazyListState sheetState, int currentIndex, Function2 onSongChanged, Function2 onSongSelected, Function0 onDismiss) {
        this.songsProvider = songsProvider;
        this.sheetState = sheetState;
        this.currentIndex = currentIndex;
        this.onSongChanged = onSongChanged;
        this.onSongSelected = onSongSelected;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p0 is not read; p1 is the Composer and p2 the change flags.
        int flags = ((Number) p2).intValue();
        // The body is skipped only when bit 0x10 is set, bit 0x01 is clear and the composer
        // reports it may skip. For flags 0x10 both tests pass; for 0x11 the first fails and the
        // body runs.
        if ((flags & 0x11) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1215988918);
            Object lastSongValue = composer.rememberedValue();
            Object skippingCache = Composer.Companion.getEmpty();
            Function0 songsProvider = this.songsProvider;
            // lastSong is built only when the stored value is the empty marker. Later passes keep the same
            // instance instead of rebuilding it from onDismiss and songsProvider.
            if (lastSongValue == skippingCache) {
                lastSongValue = SnapshotStateKt.derivedStateOf(new DerivedLambda(2, onDismiss, songsProvider));
                composer.updateRememberedValue(lastSongValue);
            }
            State lastSong = (State) lastSongValue;
            composer.endReplaceGroup();
            // The songs list is fetched on every run that is not skipped, so the queue check
            // further down compares the list returned this time.
            List songs = (List) songsProvider.invoke();
            MediaItem song = (MediaItem) lastSong.getValue();
            String songtitle = song != null ? MediaItemExtraKt.getSongtitle(song) : null;
            if (songtitle != null) {
                songtitle = songtitle.toString();
            }
            // A missing song or title leaves the header text empty rather than null.
            String sheetTitle = songtitle == null ? "" : songtitle;
            MediaItem song2 = (MediaItem) lastSong.getValue();
            MediaMetadata metadata = song2 != null ? song2.mediaMetadata : null;
            // Stays null when there is no song, no metadata or no artwork URI.
            String artworkUri = null;
            Uri localConfiguration = metadata != null ? metadata.artworkUri : null;
            if (localConfiguration != null) {
                artworkUri = localConfiguration.toString();
            }
            LazyListState sheetState = this.sheetState;
            // The local colour scheme's background colour is given alpha 0, so the header's
            // ListItem container is fully transparent.
            long containerColor = Color.copyAlpha(ColorSchemes.background(composer.consume(ColorSchemeKt.getLocalColorScheme())), 0.0f);
            ListItemColors colors = ListItems.colors(containerColor, composer, 0x1FE);
            // The header gets three remembered slot lambdas. Two are SongTitleSlot variants built
            // from the same title with selectors 0 and 1, and one is a SongArtworkSlot given the
            // artwork URI together with the lastSong state. The row fills the sheet's width.
            ListItems.ListItem((Function2) ComposableLambdaKt.rememberComposableLambda(-1445814539, true, new SongTitleSlot(sheetTitle, 0), composer, 54), SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), (Function2) ComposableLambdaKt.rememberComposableLambda(-1027077486, true, new SongTitleSlot(sheetTitle, 1), composer, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(544157297, true, new SongArtworkSlot(artworkUri, lastSong, 0), composer, 54), null, colors, 0.0f, 0.0f, composer, 27702, 0x1A4);
            Dividers.HorizontalDivider(null, 0.0f, 0L, composer, 0);
            composer.startReplaceGroup(-1215916099);
            // The queue content is rebuilt only when songs, currentIndex or either callback fails
            // its check, or the stored value is the empty marker. Otherwise the earlier instance is reused.
            boolean contentChanged = composer.changed(songs);
            int currentIndex = this.currentIndex;
            contentChanged |= composer.changed(currentIndex);
            contentChanged |= composer.changedInstance(onSongChanged);
            contentChanged |= composer.changedInstance(onSongSelected);
            Object contentValue = composer.rememberedValue();
            if (contentChanged || contentValue == skippingCache) {
                // The new QueueListContent captures the songs list, the current index and both
                // callbacks, and is the Function1 the LazyColumn runs to declare its items.
                contentValue = new QueueListContent(songs, currentIndex, onSongChanged, onSongSelected);
                composer.updateRememberedValue(contentValue);
            }
            Function1 content = (Function1) contentValue;
            composer.endReplaceGroup();
            // The LazyColumn uses the LazyListState passed in at construction, so whoever holds
            // that state can read or drive the queue's scroll position.
            LazyDslKt.LazyColumn(null, sheetState, null, false, null, null, null, false, null, content, composer, 0, 0x1FD);
        }
        return Unit.INSTANCE;
    }
}
