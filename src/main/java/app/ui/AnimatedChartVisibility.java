package app.ui;

import Q.N0_2;

/**
 * Forwards all six constructor values unchanged into an AnimatedChartItem. Both constructors share
 * one parameter order, so a change to one needs the same change to the other.
 */
public final class AnimatedChartVisibility implements t6.o_2 {
    public final N0_2 visibleState;
    public final c0.m_2 shape;
    public final long durationMillis;
    public final c0.c_2 transitionSpec;
    public final N0_2 labelState;
    public final long delayMillis;

    public AnimatedChartVisibility(
            N0_2 visibleState,
            c0.m_2 shape,
            long durationMillis,
            c0.c_2 transitionSpec,
            N0_2 labelState,
            long delayMillis) {
        this.visibleState = visibleState;
        this.shape = shape;
        this.durationMillis = durationMillis;
        this.transitionSpec = transitionSpec;
        this.labelState = labelState;
        this.delayMillis = delayMillis;
    }

    @Override // t6.o_2
    public final Object g(Object scopeArg, Object composerArg, Object flags) {
        w.k scope = (w.k) scopeArg;
        Q.o_2 composer = (Q.o_2) composerArg;
        ((Number) flags).intValue();
        u6.l_2.e(scope, "$this$AnimatedVisibility");
        // A new AnimatedChartItem wraps the current field values on every call.
        c8.l_2.b(
                Y.j_2.d(
                        -979411614,
                        new AnimatedChartItem(
                                this.visibleState,
                                this.shape,
                                this.durationMillis,
                                this.transitionSpec,
                                this.labelState,
                                this.delayMillis),
                        composer),
                composer,
                6);
        return f6.r_2.a;
    }
}
