/*
 * Packs many small one-argument functions into one Function1 class, and the type code fixed at
 * construction picks the branch that invoke runs. The branches are independent and carry no fields
 * beyond that code. They unwrap contexts, walk navigation destinations and views, build view
 * models and image views, read SQLite statements, set Compose layer properties and set a flag on
 * the running activity. Each branch casts the argument to the class it expects, so passing the
 * wrong kind of value for a code throws ClassCastException.
 */
package sequences;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModel;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import com.calvidex.musicplay.MainActivity;

import com.calvidex.musicplay.R;
import graphics.GraphicsLayers;
import java.lang.ref.WeakReference;
import java.util.Set;

import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import kotlinx.coroutines.CoroutineDispatcher;
import navigation.SavedStateViewModels;

public final class ResultFunction implements Function1 {
    public final int type;

    public ResultFunction(int type) {
        this.type = type;
    }

    /**
     * The owner is ignored, and type 23 always throws NotImplementedError when invoked.
     */
    public ResultFunction(RoomDatabase owner) {
        this.type = 23;
    }

    // Each type selects one of the lambdas sharing this class.
    @Override
    public final Object invoke(Object o) {
        // Any type other than 0 to 18 and 21 to 27 runs secondAsText (19 and 20 were the media_items
        // DAO's own query lambdas, which now live inline in MediaItemDao_Impl).
        switch (this.type) {
            case 0:
                return invoke((Sequence) o);
            case 1:
                return o;
            case 2:
                // Type 2 answers, as a boxed Boolean, whether the argument is null, and does no
                // null check of its own.
                return o == null;
            case 3:
                // Type 3 does no null check, so a null argument fails the instanceof test and
                // gives null.
                return castElement((CoroutineContext.Element) o);
            case 4:
                return baseContext((Context) o);
            case 5:
                return baseContext((Context) o);
            case 6:
                return initializeViewModel((CreationExtras) o);
            case 7:
                return wrapperBaseContext((Context) o);
            case 8:
                return activityOf((Context) o);
            case 9:
                return parentOf((NavDestination) o);
            case 10:
                return nodeOfGraph((NavDestination) o);
            case 11:
                return parentView((View) o);
            case 12:
                return invoke((View) o);
            case 13:
                return firstAsString((Pair) o);
            case 14:
                return initializeNestedViewModel((CreationExtras) o);
            case 15:
                return invoke((CreationExtras) o);
            case 16:
                return parentGraph((NavDestination) o);
            case 17:
                return parentGraphOfDestination((NavDestination) o);
            case 18:
                return invoke((NavDestination) o);
            case 21:
                return checkGraphicsLayer((GraphicsLayerScope) o);
            case 22:
                return invoke((Context) o);
            case 23:
                return invoke((DatabaseConfiguration) o);
            case 24:
                return invoke((SQLiteStatement) o);
            case 25:
                return readIntList((SQLiteStatement) o);
            case 26:
                // Unboxing a null argument here throws NullPointerException before the flag is
                // touched.
                return invoke((boolean) (Boolean) o);
            case 27:
                return invoke((GraphicsLayerScope) o);
            default:
                return secondAsText((Pair) o);
        }
    }

    /**
     * Hands the layer scope to the GraphicsLayers helper with strategy value 2; the result is
     * always Unit.
     */
    private Object invoke(GraphicsLayerScope graphicsLayer) {
        Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
        GraphicsLayers.setCompositingStrategy(graphicsLayer, 2);

        return Unit.INSTANCE;
    }

    private Object invoke(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "it");
        return sequence.iterator();
    }

    /**
     * The tag may hold a WeakReference or the NavController itself. A cleared reference or any other tag
     * gives null.
     */
    private Object invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Object tag = view.getTag(R.id.nav_controller_view_tag);
        if (tag instanceof WeakReference) {
            return (NavController) ((WeakReference) tag).get();
        } else if (tag instanceof NavController) {
            return (NavController) tag;
        }
        return null;
    }

    /**
     * The int id is boxed to an Integer on return.
     */
    private Object invoke(NavDestination destination) {
        Intrinsics.checkNotNullParameter(destination, "it");
        return destination.getId();
    }

    /**
     * Only a graph (NavGraph) has a node here, looked up by its start destination id. Plain
     * destinations give null.
     */
    private Object nodeOfGraph(NavDestination destination) {
        Intrinsics.checkNotNullParameter(destination, "it");
        Object node = null;
        if (destination instanceof NavGraph) {
            NavGraph graph = (NavGraph) destination;
            node = graph.findNode(graph.getStartDestinationId());
        }
        return node;
    }

    /**
     * Returns the parent only when the parent's start destination id equals this destination's id,
     * otherwise null.
     */
    private Object parentGraph(NavDestination destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        NavGraph parent = destination.getParent();
        if (parent == null || parent.getStartDestinationId() != destination.getId()) {
            parent = null;
        }
        return parent;
    }

    /**
     * Gives the same result as parentGraph for the same destination. For example, a destination
     * with id 5 whose parent graph starts at 5 returns that graph, while a parent that starts at 7
     * gives null.
     */
    private Object parentGraphOfDestination(NavDestination destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        NavGraph parent = destination.getParent();
        if (parent == null || parent.getStartDestinationId() != destination.getId()) {
            parent = null;
        }
        return parent;
    }

    /**
     * The lifecycle library's createSavedStateHandle throws IllegalArgumentException when the
     * extras lack the saved-state registry owner or the view-model store owner.
     */
    private Object invoke(CreationExtras extras) {
        Intrinsics.checkNotNullParameter(extras, "$this$initializer");
        return SavedStateViewModels.create(SavedStateHandleSupport.createSavedStateHandle(extras));
    }

    /**
     * The extras are checked for null but not read, and each call builds a new
     * NavControllerViewModel.
     */
    private Object initializeViewModel(CreationExtras extras) {
        Intrinsics.checkNotNullParameter(extras, "$this$initializer");
        return new NavControllerViewModel();
    }

    /**
     * Like initializeViewModel, this ignores the extras and returns a new ClearEntryStateViewModel
     * on each call.
     */
    private Object initializeNestedViewModel(CreationExtras extras) {
        Intrinsics.checkNotNullParameter(extras, "$this$initializer");
        return new FragmentNavigator.ClearEntryStateViewModel();
    }

    private Object invoke(DatabaseConfiguration config) {
        Intrinsics.checkNotNullParameter(config, "config");
        throw new NotImplementedError();
    }

    /**
     * Collects column 0 of every row until step() returns false. An empty result gives an empty
     * set.
     */
    private Object readIntList(SQLiteStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Set list = SetsKt.createSetBuilder();
        while (statement.step()) {
            // The int cast keeps only the low 32 bits of each long, so 4294967297 reads as 1.
            // Repeated values collapse into one entry because the builder is a set. The statement
            // is neither reset nor closed here.
            list.add(Integer.valueOf((int) statement.getLong(0)));
        }
        return SetsKt.build(list);
    }


    /**
     * Advances the statement by one row and reports whether a row was there; no column is read.
     */
    private Object invoke(SQLiteStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "it");
        return Boolean.valueOf(statement.step());
    }

    /**
     * Stores the flag on the activity held in MainActivity.instance. Calling this before that
     * field is set throws the Kotlin runtime's UninitializedPropertyAccessException.
     */
    private Object invoke(boolean value) {
        MainActivity activity = MainActivity.instance;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        activity.enabled = value;
        return Unit.INSTANCE;
    }

    /**
     * Only checks the scope for null and leaves every layer property as it is.
     */
    private Object checkGraphicsLayer(GraphicsLayerScope graphicsLayer) {
        Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");

        return Unit.INSTANCE;
    }

    /**
     * Builds a new ImageView on each call. CENTER_CROP scales the image to fill the view while
     * keeping its aspect ratio, and crops whatever overflows.
     */
    private Object invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    private Object castElement(CoroutineContext.Element element) {
        return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
    }

    /**
     * Unwraps one ContextWrapper level, and a Context that is not a wrapper gives null; types 4
     * and 5 both land here.
     */
    private Object baseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
    }

    /**
     * Gives the same result as baseContext and is reached through type 7.
     */
    private Object wrapperBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        ContextWrapper wrapper;
        if (context instanceof ContextWrapper) {
            wrapper = (ContextWrapper) context;
        } else {
            wrapper = null;
        }
        return wrapper != null ? wrapper.getBaseContext() : null;
    }

    /**
     * Returns the context only when it is itself an Activity; a ContextWrapper around an Activity
     * gives null because nothing is unwrapped here.
     */
    private Object activityOf(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * A root destination has no parent, so it gives null.
     */
    private Object parentOf(NavDestination destination) {
        Intrinsics.checkNotNullParameter(destination, "it");
        return destination.getParent();
    }

    /**
     * A ViewParent that is not a View, as at the top of a window, gives null, which ends an upward
     * walk.
     */
    private Object parentView(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }

    /**
     * A first value that is not a String throws ClassCastException, while a null first value
     * passes through as null.
     */
    private Object firstAsString(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "it");
        return (String) pair.getFirst();
    }

    /**
     * Every unlisted type code reaches this branch; a second value that is not a CharSequence
     * throws ClassCastException.
     */
    private Object secondAsText(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "it");
        return (CharSequence) pair.getSecond();
    }
}
