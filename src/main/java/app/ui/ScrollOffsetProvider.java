package app.ui;

import Q.N0_2;

/**
 * Returns a Float offset. The offset is 0 unless enabledState is true, the page is not the current
 * one, activeProvider reports true and animated is set.
 */
public final class ScrollOffsetProvider implements t6.a_2 {

    public final N0_2 enabledState;
    public final int pageIndex;
    public final Q.W_2 pageSource;
    public final t6.a_2 activeProvider;
    public final boolean animated;

    public ScrollOffsetProvider(N0_2 enabledState, int pageIndex, Q.W_2 pageSource, t6.a_2 activeProvider, boolean animated) {
        this.enabledState = enabledState;
        this.pageIndex = pageIndex;
        this.pageSource = pageSource;
        this.activeProvider = activeProvider;
        this.animated = animated;
    }

    @Override
    public final Object a() {
        float offset;

        if (((Boolean) this.enabledState.getValue()).booleanValue()) {
            Q.c0_2 pager = (Q.c0_2) this.pageSource;
            int currentPage = pager.e();
            int index = this.pageIndex;

            if (index != currentPage && ((Boolean) this.activeProvider.a()).booleanValue() && this.animated) {
                // Grows with the distance from the current page, capped at 8
                int target = pager.e();
                // Example: pages 3 and 1 give 2 × 2.5 = 5. A distance of 4 gives 10, which is
                // clamped to 8, so any distance past 3 yields 8.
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
