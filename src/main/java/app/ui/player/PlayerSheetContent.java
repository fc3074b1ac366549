package app.ui.player;

import E.x_2;

import N.G_2;
import N.w0_2;
import N.y_2;

import Q.N0_2;
import Q.S_2;

import R1.H_2;
import R1.K_2;

import android.net.Uri;

import com.calvidex.musicplay.data.libraries.MediaItemExtraKt;

import f6.r_2;

import java.util.List;

/**
 * Sheet body: a header for the song held in lastSong, followed by the queue list for the songs
 * from songsProvider.
 */
public final class PlayerSheetContent implements t6.o_2 {
    public final t6.a_2 songsProvider;
    public final x_2 sheetState;
    public final int currentIndex;
    public final t6.n_2 onSongChanged;
    public final t6.n_2 onSongSelected;
    public final t6.a_2 onDismiss;

    public PlayerSheetContent(t6.a_2 songsProvider, x_2 sheetState, int currentIndex, t6.n_2 onSongChanged, t6.n_2 onSongSelected, t6.a_2 onDismiss) {
        this.songsProvider = songsProvider;
        this.sheetState = sheetState;
        this.currentIndex = currentIndex;
        this.onSongChanged = onSongChanged;
        this.onSongSelected = onSongSelected;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object g(Object p0, Object p1, Object p2) {
        Q.o_2 composer = (Q.o_2) p1;
        int flags = ((Number) p2).intValue();
        if ((flags & 0x11) == 0x10 && composer.x()) {
            composer.N();
        } else {
            composer.S(-1215988918);
            Object obj = composer.H();
            S_2 skippingCache = Q.k.a;
            t6.a_2 songsProvider = this.songsProvider;
            // lastSong is built only when the stored value is Q.k.a. Later passes keep the same
            // instance instead of rebuilding it from onDismiss and songsProvider.
            if (obj == skippingCache) {
                obj = Q.b_2.k(new J7.i_2(2, onDismiss, songsProvider));
                composer.c0(obj);
            }
            N0_2 lastSong = (N0_2) obj;
            composer.p(false);
            // Unlike lastSong, this is read on every pass, so list changes reach the queue check
            // below.
            List songs = (List) songsProvider.a();
            H_2 song = (H_2) lastSong.getValue();
            String songtitle = song != null ? MediaItemExtraKt.getSongtitle(song) : null;
            if (songtitle != null) {
                songtitle = songtitle.toString();
            }
            // The header shows an empty title, never null, when there is no song or no title.
            String sheetTitle = songtitle == null ? "" : songtitle;
            H_2 song2 = (H_2) lastSong.getValue();
            K_2 metadata = song2 != null ? song2.d : null;
            // Stays null when there is no song, no metadata or no m value.
            String artworkUri = null;
            Uri localConfiguration = metadata != null ? metadata.m : null;
            if (localConfiguration != null) {
                artworkUri = localConfiguration.toString();
            }
            float f = y_2.a;
            x_2 sheetState = this.sheetState;
            long j = j0.p_2.b(((N.e_2) composer.k(N.g.a)).n, 0.0f);
            N.x_2 q = y_2.a(j, composer, 0x1FE);
            G_2.a(Y.j_2.d(-1445814539, new SongTitleSlot(sheetTitle, 0), composer), androidx.compose.foundation.layout.b_2.a, Y.j_2.d(-1027077486, new SongTitleSlot(sheetTitle, 1), composer), Y.j_2.d(544157297, new SongArtworkSlot(artworkUri, lastSong, 0), composer), null, q, 0.0f, 0.0f, composer, 27702, 0x1A4);
            w0_2.a(null, 0.0f, 0L, composer, 0);
            composer.S(-1215916099);
            // The queue content is rebuilt only when songs, currentIndex or either callback fails
            // its check, or the stored value is Q.k.a. Otherwise the earlier instance is reused.
            boolean z = composer.i(songs);
            int currentIndex = this.currentIndex;
            z |= composer.e(currentIndex);
            z |= composer.g(onSongChanged);
            z |= composer.g(onSongSelected);
            Object obj2 = composer.H();
            if (z || obj2 == skippingCache) {
                obj2 = new QueueListContent(songs, currentIndex, onSongChanged, onSongSelected);
                composer.c0(obj2);
            }
            t6.k content = (t6.k) obj2;
            composer.p(false);
            w3.a_2.d(0, 0x1FD, null, null, sheetState, composer, null, null, content, null, null, false);
        }
        return r_2.a;
    }
}
