package app.ui;

import Q.N0_2;

/**
 * Content that builds a SliderAnimator once per set of keyed inputs and runs it as an effect.
 */
public final class PageIndicatorContent implements t6.n_2 {

    public final Q.W_2 pageSource;
    public final int pageIndex;
    public final N0_2 firstState;
    public final N0_2 secondState;
    public final Q.X_2 scrollState;
    public final float offset;
    public final N0_2 thirdState;
    public final N0_2 fourthState;
    public final float spacing;

    public PageIndicatorContent(Q.W_2 pageSource, int pageIndex, N0_2 firstState, N0_2 secondState, Q.X_2 scrollState, float offset, N0_2 thirdState, N0_2 fourthState, float spacing) {
        this.pageSource = pageSource;
        this.pageIndex = pageIndex;
        this.firstState = firstState;
        this.secondState = secondState;
        this.scrollState = scrollState;
        this.offset = offset;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q.o_2 composer = (Q.o_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            // Casting pageSource to Q.c0_2 fails with ClassCastException for any other
            // implementation of Q.W_2.
            Integer pageCount = ((Q.c0_2) this.pageSource).e();
            composer.S(-362512967);

            // thirdState, fourthState, pageSource and spacing are not keyed. Changing only those
            // keeps the animator built with the earlier values.
            boolean paramsChanged = composer.e(this.pageIndex) | composer.g(this.firstState) | composer.g(this.secondState) | composer.g(this.scrollState) | composer.d(this.offset);
            Object layout = composer.H();
            Q.S_2 empty = Q.k.a;
            if (paramsChanged || layout == empty) {
                Q.X_2 scrollState = this.scrollState;
                N0_2 thirdState = this.thirdState;

                int pageIndex = this.pageIndex;
                Q.W_2 pageSource = this.pageSource;
                N0_2 firstState = this.firstState;
                N0_2 fourthState = this.fourthState;
                float offset = this.offset;
                float spacing = this.spacing;

                layout = new SliderAnimator(thirdState, pageIndex, pageSource, firstState, this.secondState, fourthState, scrollState, offset, spacing, null);
                composer.c0(layout);
            }

            composer.p(false);
            // Re-runs the effect whenever the current page changes
            Q.b_2.d(composer, pageCount, (t6.n_2) layout);
        }
        return f6.r_2.a;
    }
}
