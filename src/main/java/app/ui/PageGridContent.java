package app.ui;

import Q.N0_2;
import Q.f0_2;

import android.content.Context;

import java.util.List;

/**
 * Content that wraps the states in cached suppliers and passes them, with the current padding
 * values, to LyricComposables.PageGrid.
 */
public final class PageGridContent implements t6.n_2 {

    public final List items;
    public final t6.a_2 selectionProvider;
    public final z4.b_2 stateHolder;
    public final E.c_2 listener;
    public final N0_2 firstState;
    public final N0_2 secondState;
    public final String title;
    public final N0_2 thirdState;
    public final K0.G_2 brush;
    public final Q.X_2 scrollState;
    public final int index;
    public final List items2;
    public final boolean enabled;
    public final t6.a_2 visibleProvider;
    public final Context context;
    public final com.bumptech.glide.g glideRequestManager;
    public final f0_2 leftPadding;
    public final f0_2 rightPadding;
    public final Q.W_2 pageSource;

    public PageGridContent(List items, t6.a_2 selectionProvider, z4.b_2 stateHolder, E.c_2 listener, N0_2 firstState, N0_2 secondState, String title, N0_2 thirdState, K0.G_2 brush, Q.X_2 scrollState, int index, List items2, boolean enabled, t6.a_2 visibleProvider, Context context, com.bumptech.glide.g glideRequestManager, f0_2 leftPadding, f0_2 rightPadding, Q.W_2 pageSource) {
        this.items = items;
        this.selectionProvider = selectionProvider;
        this.stateHolder = stateHolder;
        this.listener = listener;
        this.firstState = firstState;
        this.secondState = secondState;
        this.title = title;
        this.thirdState = thirdState;
        this.brush = brush;
        this.scrollState = scrollState;
        this.index = index;
        this.items2 = items2;
        this.enabled = enabled;
        this.visibleProvider = visibleProvider;
        this.context = context;
        this.glideRequestManager = glideRequestManager;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.pageSource = pageSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q.o_2 composer = (Q.o_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            List filteredItems = g6.o_2.c0(this.items);
            // selectionProvider and both padding states are read directly on every run rather than
            // cached, so their latest values reach PageGrid each time.
            boolean visible = ((Boolean) this.selectionProvider.a()).booleanValue();
            z4.b_2 stateHolder = this.stateHolder;
            f0_2 leftPadding = this.leftPadding;

            x.s_2 easing = LyricComposables.defaultEasing;
            long offsetA = ((j0.p_2) leftPadding.getValue()).a_3;
            long offsetB = ((j0.p_2) this.rightPadding.getValue()).a_3;

            composer.S(-362584866);
            // Each supplier below is rebuilt only when its own keyed inputs change or nothing is
            // stored yet. Otherwise the instance from the previous run is reused.
            N0_2 firstState = this.firstState;
            boolean firstChanged = composer.g(firstState);
            Object firstValue = composer.H();
            Q.S_2 empty = Q.k.a;
            if (firstChanged || firstValue == empty) {
                firstValue = new StateValueSupplier(firstState, 0);
                composer.c0(firstValue);
            }
            t6.a_2 firstSupplier = (t6.a_2) firstValue;
            composer.p(false);

            composer.S(-362580550);
            N0_2 secondState = this.secondState;
            boolean secondChanged = composer.g(secondState);
            Object secondValue = composer.H();
            if (secondChanged || secondValue == empty) {
                secondValue = new StateValueSupplier(secondState, 1);
                composer.c0(secondValue);
            }
            t6.a_2 secondSupplier = (t6.a_2) secondValue;
            composer.p(false);

            composer.S(-362564299);
            N0_2 thirdState = this.thirdState;
            boolean thirdChanged = composer.g(thirdState);
            Object thirdValue = composer.H();
            if (thirdChanged || thirdValue == empty) {
                // Kind 2 makes this supplier return Float, unlike the Boolean first two, so
                // thirdState must hold a Float.
                thirdValue = new StateValueSupplier(thirdState, 2);
                composer.c0(thirdValue);
            }
            t6.a_2 thirdSupplier = (t6.a_2) thirdValue;
            composer.p(false);

            composer.S(-362552131);
            Q.X_2 scrollState = this.scrollState;
            boolean scrollChanged = composer.g(scrollState);
            Object scrollValue = composer.H();
            if (scrollChanged || scrollValue == empty) {
                scrollValue = new M6.g(2, scrollState);
                composer.c0(scrollValue);
            }
            t6.a_2 scrollSupplier = (t6.a_2) scrollValue;
            composer.p(false);

            composer.S(-362549857);
            int index = this.index;
            boolean indexChanged = composer.e(index);
            List secondFilter = this.items2;
            boolean secondListChanged = composer.i(secondFilter);
            Object indexValue = composer.H();
            // index and items2 are keyed together because the supplier reads the entry after index
            // in that list. Keeping either one stale would read the wrong entry.
            if (indexChanged || secondListChanged || indexValue == empty) {
                indexValue = new PageStateSupplier(index, 2, secondFilter);
                composer.c0(indexValue);
            }
            t6.a_2 indexSupplier = (t6.a_2) indexValue;
            composer.p(false);

            composer.S(-362543914);
            // pageSource is not part of this key, so a different pageSource alone does not rebuild
            // VibrateAndSeek. index is checked here as well as in the block above.
            boolean contextChanged = composer.i(this.context) | composer.e(index);
            com.bumptech.glide.g requestManager = this.glideRequestManager;
            boolean requestChanged = composer.i(requestManager);
            boolean listChanged = requestChanged | composer.i(this.items);
            Object vibrateValue = composer.H();
            if (contextChanged || listChanged || vibrateValue == empty) {
                Q.W_2 pageSource = this.pageSource;
                vibrateValue = new VibrateAndSeek(this.context, pageSource, index, requestManager, this.items);
                composer.c0(vibrateValue);
            }
            t6.a_2 vibrateSupplier = (t6.a_2) vibrateValue;
            composer.p(false);

            K0.G_2 brush = this.brush;
            // stateHolder is passed both whole and as its field f.
            LyricComposables.PageGrid(this.listener, firstSupplier, secondSupplier, filteredItems, stateHolder, this.title, visible, stateHolder.f, thirdSupplier, offsetA, offsetB, brush, scrollSupplier, indexSupplier, this.enabled, this.visibleProvider, vibrateSupplier, composer, 0);
        }
        return f6.r_2.a;
    }
}
