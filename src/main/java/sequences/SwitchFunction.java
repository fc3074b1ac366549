/*
 * Packs many one-argument callbacks into a single Function1 class. The type code picks the branch,
 * and the captured object gives that branch its context, such as a playback service, a search
 * view, a fragment, a Compose state or a list of words to draw. Each branch casts the captured
 * value to the class it expects, so pairing a code with the wrong object fails with
 * ClassCastException only when invoke runs. Several branches ignore their argument and act only on
 * the captured object.
 */
package sequences;

import android.os.Bundle;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.IntSize;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.room.RoomConnectionManager;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calvidex.musicplay.R;
import com.calvidex.musicplay.data.RecordData;
import com.calvidex.musicplay.data.user.likeplaylist.Info;
import com.calvidex.musicplay.data.user.playListDetail.songlist.Song;
import com.calvidex.musicplay.service.PlayService;
import com.calvidex.musicplay.ui.playlistdetail.PlaylistDetailFragment;
import com.calvidex.musicplay.ui.user.UserFragment;
import com.google.android.material.search.SearchView;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchGroupCollection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import model.LyricLine;
import navigation.FragmentViewObserver;
import room.RoomConnectionManagers;

import app.playlist.SongPlayer;

import app.ui.DrawWord;
import app.ui.ItemRowContent;
import text.TextLayouts;

public final class SwitchFunction implements Function1 {
    public final int type;
    public final Object captured;

    /**
     * Wraps a no-argument function as type 0, so invoke() checks its argument for null and then
     * ignores it.
     */
    public SwitchFunction(Function0 function) {
        this.type = 0;
        this.captured = (Lambda) function;
    }

    public SwitchFunction(int type, Object captured) {
        this.type = type;
        this.captured = captured;
    }

    // Each type selects one of the lambdas sharing this class.
    @Override
    public final Object invoke(Object o) {
        // Any type outside 0 to 13, not only 14, falls to the last branch and casts its argument
        // to IntSize.
        switch (this.type) {
            case 0:
                return invokeFunction(o);
            case 1:
                return invoke((int) (Integer) o);
            case 2:
                return invoke((NavBackStackEntry) o);
            case 3:
                return requestAudioFormat();
            case 4:
                return invoke((SupportSQLiteDatabase) o);
            case 5:
                return invoke((RecordData) o);
            case 6:
                return elementText(o);
            case 7:
                return invoke((Map.Entry) o);
            case 8:
                return invoke((Song) o);
            case 9:
                return invoke((Info) o);
            case 10:
                return invoke((LazyListScope) o);
            case 11:
                return invoke((GraphicsLayerScope) o);
            case 12:
                return invoke((Placeable.PlacementScope) o);
            case 13:
                return invoke((DrawScope) o);
            default:
                return invoke((IntSize) o);
        }
    }

    private Object invokeFunction(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ((Function0) (Lambda) this.captured).invoke();
    }

    /**
     * Unboxes the argument as a group index and returns that group of the captured match, which is
     * null when the group took no part in the match.
     */
    private Object invoke(int index) {
        return ((MatchGroupCollection) this.captured).get(index);
    }

    /**
     * Builds a new FragmentViewObserver on each call, tying the captured FragmentNavigator to this
     * back-stack entry.
     */
    private Object invoke(NavBackStackEntry entry) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        return new FragmentViewObserver((FragmentNavigator) this.captured, entry);
    }

    /**
     * Ignores its argument and sends the custom command get_audio_format, with empty extras, to
     * all connected controllers. Calling it before the service has set mediaSession throws
     * UninitializedPropertyAccessException.
     */
    private Object requestAudioFormat() {
        MediaSession mediaSession = ((PlayService) this.captured).mediaSession;
        if (mediaSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaSession");
            throw null;
        }
        mediaSession.broadcastCustomCommand(new SessionCommand("get_audio_format", Bundle.EMPTY), Bundle.EMPTY);
        return Unit.INSTANCE;
    }

    /**
     * Passes the opened database to the captured RoomConnectionManager through the
     * RoomConnectionManagers helper and returns Unit.
     */
    private Object invoke(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        RoomConnectionManagers.setSupportDatabase((RoomConnectionManager) this.captured, db);
        return Unit.INSTANCE;
    }

    /**
     * Opens the captured search view and fills its field with the record's hint. It then places an
     * empty selection at the text's length, which puts the cursor after the last character so
     * typing appends.
     */
    private Object invoke(RecordData recordData) {
        SearchView searchView = (SearchView) this.captured;
        searchView.show();
        searchView.getEditText().setText(recordData.getHintInfo());
        searchView.getEditText().setSelection(recordData.getHintInfo().length());
        return Unit.INSTANCE;
    }

    /**
     * Writing placeholder text for the collection itself stops a collection that contains itself
     * from calling its own toString again without end.
     */
    private Object elementText(Object it) {
        AbstractCollection collection = (AbstractCollection) this.captured;
        return it == collection ? "(this Collection)" : String.valueOf(it);
    }

    /**
     * Builds key=value, so key 1 and value a give 1=a. A map that contains itself as a key or
     * value is written as (this Map) on that side instead of recursing.
     */
    private Object invoke(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "it");
        AbstractMap map = (AbstractMap) this.captured;
        StringBuilder sb = new StringBuilder();
        Object key = entry.getKey();
        StringBuilder builder = sb.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
        Object value = entry.getValue();
        builder.append(value == map ? "(this Map)" : String.valueOf(value));
        return builder.toString();
    }

    /**
     * Starts, without waiting, a coroutine on the fragment's lifecycle scope that runs SongPlayer
     * for this song. That scope cancels the work when the fragment's lifecycle is destroyed.
     */
    private Object invoke(Song song) {
        PlaylistDetailFragment playlistDetailFragment = (PlaylistDetailFragment) this.captured;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(playlistDetailFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SongPlayer(playlistDetailFragment, song));

        return Unit.INSTANCE;
    }

    /**
     * Opens the playlist detail destination with the playlist's global collection id under the key
     * playlistId. requireView throws IllegalStateException if the fragment has no view at that
     * moment.
     */
    private Object invoke(Info info) {
        Bundle playlistInfo = new Bundle();
        playlistInfo.putString("playlistId", info.getGlobal_collection_id());
        Navigation.findNavController(((UserFragment) this.captured).requireView()).navigate(R.id.playlistDetailFragment, playlistInfo, null);

        return Unit.INSTANCE;
    }


    /**
     * Adds one lazy-list item with no key and no content type; its content is an ItemRowContent
     * for the captured lyric line, and the numeric key is handed to the composable lambda as
     * given.
     */
    private Object invoke(LazyListScope scope) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        ItemRowContent content = new ItemRowContent((LyricLine) this.captured);
        scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(302951567, true, content));
        return Unit.INSTANCE;
    }

    /**
     * scaleX and scaleY both get the same current value of the state, so the two always match.
     */
    private Object invoke(GraphicsLayerScope graphicsLayer) {
        Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
        State scaleWithoutAnimation = (State) this.captured;
        graphicsLayer.setScaleX(((Number) scaleWithoutAnimation.getValue()).floatValue());
        graphicsLayer.setScaleY(((Number) scaleWithoutAnimation.getValue()).floatValue());
        // Alpha stays at 0.8 whatever the state holds.
        graphicsLayer.setAlpha(0.8f);
        return Unit.INSTANCE;
    }

    /**
     * Places the captured Placeable at offset 0, 0 of the layout.
     */
    private Object invoke(Placeable.PlacementScope layout) {
        Intrinsics.checkNotNullParameter(layout, "$this$layout");
        // The final 0f is the z-index, so the child is drawn in normal order.
        layout.place((Placeable) this.captured, 0, 0, 0f);
        return Unit.INSTANCE;
    }

    // Paints every word's text layout at its offset with the brush for its progress.
    private Object invoke(DrawScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
        ArrayList words = (ArrayList) this.captured;
        int size = words.size();
        for (int i = 0; i < size; i++) {
            DrawWord word = (DrawWord) words.get(i);
            TextLayoutResult layout = word.layout;
            long offset = word.topLeft;
            // Every word gets the same first argument, 0.3, and its own progress. percent is
            // invoked again on each draw, so the brush follows the latest value.
            Float fraction = 0.3F;
            Object progress = word.percent.invoke();
            Brush brush = (Brush) word.brush.invoke(fraction, progress);
            // offset packs two floats: the high 32 bits hold x and the low 32 bits hold y. For
            // example, 0x3F80000040000000 moves by (1.0, 2.0). Alpha, shadow, decoration and draw
            // style come from the layout's own text style.
            TextLayouts.drawText(drawScope, layout, brush, offset);
        }
        return Unit.INSTANCE;
    }

    /**
     * Records the height once. Compose's packed IntSize keeps the height in the low 32 bits, so
     * packed 0x0000006400000032 (100 by 50) gives 50. The state is written only while it still
     * holds 0 and the new height is nonzero, so later sizes never overwrite it.
     */
    private Object invoke(IntSize range) {
        MutableIntState target = (MutableIntState) this.captured;
        if (target.getIntValue() == 0) {
            int intValue = (int) (range.getPackedValue() & 4294967295L);
            if (intValue != 0) {
                target.setIntValue(intValue);
            }
        }
        return Unit.INSTANCE;
    }
}
