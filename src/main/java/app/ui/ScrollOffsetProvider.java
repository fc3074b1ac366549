/*
 * Returns a float offset for one page. The result is zero unless enabledState holds true,
 * pageIndex differs from the current page, activeProvider returns true and animated is set.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class ScrollOffsetProvider implements Function0 {

    public final State enabledState;
    public final int pageIndex;
    public final MutableIntState pageSource;
    public final Function0 activeProvider;
    public final boolean animated;

    public ScrollOffsetProvider(State enabledState, int pageIndex, MutableIntState pageSource, Function0 activeProvider, boolean animated) {
        this.enabledState = enabledState;
        this.pageIndex = pageIndex;
        this.pageSource = pageSource;
        this.activeProvider = activeProvider;
        this.animated = animated;
    }

    @Override
    public final Object invoke() {
        float offset;

        // enabledState must hold a Boolean. Its value and the current page are read fresh on each
        // call.
        if (((Boolean) this.enabledState.getValue()).booleanValue()) {
            MutableIntState pager = this.pageSource;
            int currentPage = pager.getIntValue();
            int index = this.pageIndex;

            if (index != currentPage && ((Boolean) this.activeProvider.invoke()).booleanValue() && this.animated) {
                // Grows with the distance from the current page, capped at 8
                int target = pager.getIntValue();
                // Adds 2.5 per page of distance: index 5 with current page 2 gives 7.5, while
                // index 6 gives 10, which is cut to 8 below.
                offset = Math.abs(index - target) * 2.5f;
                if (offset > 8.0f) {
                    offset = 8.0f;
                }
            } else {
                offset = 0.0f;
            }
        } else {
            offset = 0.0f;
        }

        return offset;
    }
}
