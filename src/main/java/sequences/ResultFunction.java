package sequences;

import L7.w_2;

import X2.y_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.lifecycle.O_2;

import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.data.libraries.MediaItemDao_Impl;

import g3.A_2;

import j0.B_2;

import java.lang.ref.WeakReference;

/**
 * Stateless lambdas share this class and are told apart only by type.
 */
public final class ResultFunction implements t6.k {
    public final int type;

    public ResultFunction(int type) {
        this.type = type;
    }

    /**
     * The owner is ignored, and type 23 always throws f6.h_2 when invoked.
     */
    public ResultFunction(A_2 owner) {
        this.type = 23;
    }

    // Each type selects one of the lambdas sharing this class.
    @Override
    public final Object b(Object o) {
        // Any type other than 0 to 27 runs secondAsText.
        switch (this.type) {
            case 0:
                return invoke((Sequence) o);
            case 1:
                return o;
            case 2:
                // Returns a Boolean that tells whether the argument is null.
                return o == null;
            case 3:
                return castElement((j6.f_2) o);
            case 4:
                return baseContext((Context) o);
            case 5:
                return baseContext((Context) o);
            case 6:
                return initializeViewModel((N1.c_2) o);
            case 7:
                return wrapperBaseContext((Context) o);
            case 8:
                return activityOf((Context) o);
            case 9:
                return parentOf((X2.v_2) o);
            case 10:
                return nodeOfGraph((X2.v_2) o);
            case 11:
                return parentView((View) o);
            case 12:
                return invoke((View) o);
            case 13:
                return firstAsString((f6.i_2) o);
            case 14:
                return initializeNestedViewModel((N1.c_2) o);
            case 15:
                return invoke((N1.c_2) o);
            case 16:
                return parentGraph((X2.v_2) o);
            case 17:
                return parentGraphOfDestination((X2.v_2) o);
            case 18:
                return invoke((X2.v_2) o);
            case 19:
                return deleteAllItems((o3.a_2) o);
            case 20:
                return queryAllItems((o3.a_2) o);
            case 21:
                return checkGraphicsLayer((B_2) o);
            case 22:
                return invoke((Context) o);
            case 23:
                return invoke((g3.a_2) o);
            case 24:
                return invoke((o3.c_2) o);
            case 25:
                return readIntList((o3.c_2) o);
            case 26:
                return invoke((boolean) (Boolean) o);
            case 27:
                return invoke((B_2) o);
            default:
                return secondAsText((f6.i_2) o);
        }
    }

    private Object invoke(B_2 graphicsLayer) {
        u6.l_2.e(graphicsLayer, "$this$graphicsLayer");
        graphicsLayer.d(2);

        return f6.r_2.a;
    }

    private Object invoke(Sequence sequence) {
        u6.l_2.e(sequence, "it");
        return sequence.iterator();
    }

    private Object deleteAllItems(o3.a_2 connection) {
        return MediaItemDao_Impl.deleteAllItems$lambda$1(connection);
    }

    private Object queryAllItems(o3.a_2 connection) {
        return MediaItemDao_Impl.queryAllItems$lambda$0(connection);
    }

    /**
     * The tag may hold a WeakReference or the y_2 itself. A cleared reference or any other tag
     * gives null.
     */
    private Object invoke(View view) {
        u6.l_2.e(view, "it");
        Object tag = view.getTag(2131362295);
        if (tag instanceof WeakReference) {
            return (y_2) ((WeakReference) tag).get();
        } else if (tag instanceof y_2) {
            return (y_2) tag;
        }
        return null;
    }

    private Object invoke(X2.v_2 destination) {
        u6.l_2.e(destination, "it");
        return destination.p.a;
    }

    /**
     * Only a graph (X2.w_2) has a node here, looked up by graph.u.b. Plain destinations give null.
     */
    private Object nodeOfGraph(X2.v_2 destination) {
        u6.l_2.e(destination, "it");
        Object node = null;
        if (destination instanceof X2.w_2) {
            X2.w_2 graph = (X2.w_2) destination;
            node = graph.o(graph.u.b);
        }
        return node;
    }

    /**
     * Returns the parent only when the parent's u.b equals this destination's p.a, otherwise null.
     */
    private Object parentGraph(X2.v_2 destination) {
        u6.l_2.e(destination, "destination");
        X2.w_2 parent = destination.q;
        if (parent == null || parent.u.b != destination.p.a) {
            parent = null;
        }
        return parent;
    }

    private Object parentGraphOfDestination(X2.v_2 destination) {
        u6.l_2.e(destination, "destination");
        X2.w_2 parent = destination.q;
        if (parent == null || parent.u.b != destination.p.a) {
            parent = null;
        }
        return parent;
    }

    private Object invoke(N1.c_2 extras) {
        u6.l_2.e(extras, "$this$initializer");
        return new a3.b_2(O_2.b(extras));
    }

    private Object initializeViewModel(N1.c_2 extras) {
        u6.l_2.e(extras, "$this$initializer");
        return new X2.m_2();
    }

    private Object initializeNestedViewModel(N1.c_2 extras) {
        u6.l_2.e(extras, "$this$initializer");
        return new Z2.j_2.a_2();
    }

    /**
     * Always throws; the config is only checked for null.
     */
    private Object invoke(g3.a_2 config) {
        u6.l_2.e(config, "config");
        throw new f6.h_2();
    }

    /**
     * Collects column 0 of every row until J() returns false. An empty result gives an empty list.
     */
    private Object readIntList(o3.c_2 statement) {
        u6.l_2.e(statement, "statement");
        h6.g list = new h6.g();
        while (statement.J()) {
            list.add(Integer.valueOf((int) statement.w(0)));
        }
        return w3.a_2.m(list);
    }


    /**
     * Steps once and reports whether a row was there.
     */
    private Object invoke(o3.c_2 statement) {
        u6.l_2.e(statement, "it");
        return Boolean.valueOf(statement.J());
    }

    /**
     * Throws if MainActivity.instance is not set. Otherwise it stores value in enabled.
     */
    private Object invoke(boolean value) {
        MainActivity activity = MainActivity.instance;
        if (activity == null) {
            u6.l_2.i("instance");
            throw null;
        }
        activity.enabled = value;
        return f6.r_2.a;
    }

    private Object checkGraphicsLayer(B_2 graphicsLayer) {
        u6.l_2.e(graphicsLayer, "$this$graphicsLayer");

        return f6.r_2.a;
    }

    private Object invoke(Context context) {
        u6.l_2.e(context, "context");
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    private Object castElement(j6.f_2 element) {
        return element instanceof w_2 ? (w_2) element : null;
    }

    /**
     * Unwraps one level only. A context that is not a ContextWrapper gives null.
     */
    private Object baseContext(Context context) {
        u6.l_2.e(context, "it");
        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
    }

    private Object wrapperBaseContext(Context context) {
        u6.l_2.e(context, "it");
        ContextWrapper wrapper;
        if (context instanceof ContextWrapper) {
            wrapper = (ContextWrapper) context;
        } else {
            wrapper = null;
        }
        return wrapper != null ? wrapper.getBaseContext() : null;
    }

    /**
     * Only matches a context that is itself an Activity, without unwrapping.
     */
    private Object activityOf(Context context) {
        u6.l_2.e(context, "it");
        return context instanceof Activity ? (Activity) context : null;
    }

    private Object parentOf(X2.v_2 destination) {
        u6.l_2.e(destination, "it");
        return destination.q;
    }

    /**
     * Gives null when the parent is not a View, as at the top of the view tree.
     */
    private Object parentView(View view) {
        u6.l_2.e(view, "it");
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }

    /**
     * Throws ClassCastException if the first element is not a String.
     */
    private Object firstAsString(f6.i_2 pair) {
        u6.l_2.e(pair, "it");
        return (String) pair.o;
    }

    private Object secondAsText(f6.i_2 pair) {
        u6.l_2.e(pair, "it");
        return (CharSequence) pair.p;
    }
}
