package sequences;

import K0.A_2;
import K0.E_2;

import L7.C_2;

import Q.c0_2;

import V2.B1_2;
import V2.v0_2;

import android.os.Bundle;

import androidx.lifecycle.O_2;

import com.calvidex.musicplay.R;
import com.calvidex.musicplay.data.RecordData;
import com.calvidex.musicplay.data.user.likeplaylist.Info;
import com.calvidex.musicplay.data.user.playListDetail.songlist.Song;
import com.calvidex.musicplay.service.PlayService;
import com.calvidex.musicplay.ui.playlistdetail.PlaylistDetailFragment;
import com.calvidex.musicplay.ui.user.UserFragment;
import com.google.android.material.search.SearchView;

import g3.x_2;

import j0.B_2;

import java.util.ArrayList;
import java.util.Map;

import model.ItemRowModel;

import app.playlist.SongPlayer;

import app.ui.DrawWord;
import app.ui.ItemRowContent;

import x.D_2;

import y0.N_2;

/**
 * Holds one lambda per type; captured is whatever that lambda closed over and is cast to the type
 * its branch expects.
 */
public final class SwitchFunction implements t6.k {
    public final int type;
    public final Object captured;

    /**
     * Wraps a no-argument function as type 0, so b() checks its argument for null and then ignores
     * it.
     */
    public SwitchFunction(t6.a_2 function) {
        this.type = 0;
        this.captured = (u6.n_2) function;
    }

    public SwitchFunction(int type, Object captured) {
        this.type = type;
        this.captured = captured;
    }

    // Each type selects one of the lambdas sharing this class.
    @Override
    public final Object b(Object o) {
        // Any type outside 0 to 13, not only 14, falls to the last branch and casts its argument
        // to V0.k.
        switch (this.type) {
            case 0:
                return invokeFunction(o);
            case 1:
                return invoke((int) (Integer) o);
            case 2:
                return invoke((X2.h_2) o);
            case 3:
                return requestAudioFormat();
            case 4:
                return invoke((p3.a_2) o);
            case 5:
                return invoke((RecordData) o);
            case 6:
                return invoke(o);
            case 7:
                return invoke((Map.Entry) o);
            case 8:
                return invoke((Song) o);
            case 9:
                return invoke((Info) o);
            case 10:
                return invoke((E.g) o);
            case 11:
                return invoke((B_2) o);
            case 12:
                return invoke((N_2) o);
            case 13:
                return invoke((l0.d_2) o);
            default:
                return invoke((V0.k) o);
        }
    }

    private Object invokeFunction(Object it) {
        u6.l_2.e(it, "it");
        return ((t6.a_2) (u6.n_2) this.captured).a();
    }

    private Object invoke(int index) {
        return ((J7.g) this.captured).g(index);
    }

    private Object invoke(X2.h_2 entry) {
        u6.l_2.e(entry, "entry");
        return new Z2.f_2(0, (Z2.j_2) this.captured, entry);
    }

    /**
     * Throws if the service has no media session yet. Otherwise it sends the "get_audio_format"
     * command with empty extras.
     */
    private Object requestAudioFormat() {
        v0_2 mediaSession = ((PlayService) this.captured).mediaSession;
        if (mediaSession == null) {
            u6.l_2.i("mediaSession");
            throw null;
        }
        mediaSession.a(new B1_2("get_audio_format", Bundle.EMPTY));
        return f6.r_2.a;
    }

    private Object invoke(p3.a_2 db) {
        u6.l_2.e(db, "db");
        ((x_2) this.captured).g = db;
        return f6.r_2.a;
    }

    /**
     * Puts the hint text into the search field and sets the caret to its length, so it sits after
     * the last character. For a 5-character hint the selection is 5.
     */
    private Object invoke(RecordData recordData) {
        SearchView searchView = (SearchView) this.captured;
        searchView.l();
        searchView.getEditText().setText(recordData.getHintInfo());
        searchView.getEditText().setSelection(recordData.getHintInfo().length());
        return f6.r_2.a;
    }

    /**
     * The collection itself is printed as "(this Collection)" rather than passed to
     * String.valueOf, so a collection that holds itself does not recurse without end.
     */
    private Object invoke(Object it) {
        g6.a_2 collection = (g6.a_2) this.captured;
        return it == collection ? "(this Collection)" : String.valueOf(it);
    }

    /**
     * Builds "key=value". A key or value that is the map itself prints as "(this Map)" so the
     * map's own text does not recurse.
     */
    private Object invoke(Map.Entry entry) {
        u6.l_2.e(entry, "it");
        g6.f_2 map = (g6.f_2) this.captured;
        StringBuilder sb = new StringBuilder();
        Object key = entry.getKey();
        StringBuilder builder = sb.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
        Object value = entry.getValue();
        builder.append(value == map ? "(this Map)" : String.valueOf(value));
        return builder.toString();
    }

    /**
     * Starts SongPlayer in the fragment's lifecycle scope, so playback setup is tied to that
     * fragment's lifecycle.
     */
    private Object invoke(Song song) {
        PlaylistDetailFragment playlistDetailFragment = (PlaylistDetailFragment) this.captured;
        C_2.s(O_2.e(playlistDetailFragment), null, new SongPlayer(playlistDetailFragment, song, null), 3);

        return f6.r_2.a;
    }

    /**
     * The detail screen receives the collection id under the "playlistId" key.
     */
    private Object invoke(Info info) {
        Bundle playlistInfo = new Bundle();
        playlistInfo.putString("playlistId", info.getGlobal_collection_id());
        c8.d_2.A(((UserFragment) this.captured).K()).c(R.id.playlistDetailFragment, playlistInfo, null);

        return f6.r_2.a;
    }


    private Object invoke(E.g scope) {
        u6.l_2.e(scope, "<this>");
        ItemRowContent content = new ItemRowContent((ItemRowModel) this.captured);
        E.g.a(scope, new Y.d_2(302951567, content, true), 3);
        return f6.r_2.a;
    }

    /**
     * f and h both get the same current value of q, so the two always match.
     */
    private Object invoke(B_2 graphicsLayer) {
        u6.l_2.e(graphicsLayer, "$this$graphicsLayer");
        D_2 scaleWithoutAnimation = (D_2) this.captured;
        graphicsLayer.f(((Number) scaleWithoutAnimation.q.getValue()).floatValue());
        graphicsLayer.h(((Number) scaleWithoutAnimation.q.getValue()).floatValue());
        graphicsLayer.a(0.8f);
        return f6.r_2.a;
    }

    /**
     * Places the captured O_2 at offset 0, 0 of the layout.
     */
    private Object invoke(N_2 layout) {
        u6.l_2.e(layout, "$this$layout");
        N_2.d(layout, (y0.O_2) this.captured, 0, 0);
        return f6.r_2.a;
    }

    // Paints every word's text layout at its offset with the brush for its progress.
    private Object invoke(l0.d_2 drawScope) {
        u6.l_2.e(drawScope, "$this$onDrawBehind");
        ArrayList words = (ArrayList) this.captured;
        int size = words.size();
        for (int i = 0; i < size; i++) {
            DrawWord word = (DrawWord) words.get(i);
            E_2 layout = word.layout;
            long offset = word.offset;
            // The first brush argument is always 0.3; only the progress changes from word to word.
            Float fraction = 0.3F;
            Object progress = word.percent.a();
            j0.l_2 brush = (j0.l_2) word.brush.invoke(fraction, progress);
            K0.D_2 layoutInput = layout.a;
            A_2 textStyle = layoutInput.b.a;
            j0.D_2 shadow = textStyle.n;
            U0.l_2 decoration = textStyle.m;
            l0.c_2 drawStyle = textStyle.o;
            X2.t_2 drawContext = drawScope.s();
            // The draw size is saved here and restored in finally with the canvas state, even if
            // painting throws.
            long previousSize = drawContext.t();
            drawContext.j().i();
            try {
                com.bumptech.glide.g transform = (com.bumptech.glide.g) drawContext.b;
                // offset packs two floats: the high 32 bits hold x and the low 32 bits hold y. For
                // example, 0x3F80000040000000 moves by (1.0, 2.0).
                transform.I(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                com.bumptech.glide.d_2.i(transform, layout);
                K0.l_2 paragraph = layout.b;
                j0.n_2 canvas = drawScope.s().j();
                // The NaN check always holds, so alpha always comes from layoutInput.b.b().
                float alpha = Float.NaN;
                if (Float.isNaN(Float.NaN)) {
                    alpha = layoutInput.b.b();
                }
                paragraph.a(canvas, brush, alpha, shadow, decoration, drawStyle);
            } finally {
                drawContext.j().h();
                drawContext.I(previousSize);
            }
        }
        return f6.r_2.a;
    }

    /**
     * Acts only while target.e() is 0, and passes on the low 32 bits of range.a only when they are
     * non-zero.
     */
    private Object invoke(V0.k range) {
        c0_2 target = (c0_2) this.captured;
        if (target.e() == 0) {
            int intValue = (int) (range.a & 4294967295L);
            if (intValue != 0) {
                target.f(intValue);
            }
        }
        return f6.r_2.a;
    }
}
