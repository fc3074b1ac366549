package app.ui;

import Q.N0_2;

public final class AnimatedChartItem implements t6.n_2 {
    public final N0_2 visibleState;
    public final c0.m_2 shape;
    public final long durationMillis;
    public final c0.c_2 transitionSpec;
    public final N0_2 labelState;
    public final long delayMillis;

    public AnimatedChartItem(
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

    @Override // t6.n_2
    public final Object invoke(Object composerArg, Object flags) {
        Q.o_2 composer = (Q.o_2) composerArg;
        // When the low two bits of flags equal 2 and composer.x() holds, only composer.N() runs
        // and no content is built on this pass.
        if ((((Number) flags).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            // S(681748886) opens the section that p(false) closes below, so the remember block
            // must stay between the two calls.
            composer.S(681748886);
            N0_2 visibleState = this.visibleState;
            boolean changed = composer.g(visibleState);
            Object remembered = composer.H();
            // The provider is rebuilt only when visibleState changed since the last pass or the
            // stored slot still holds Q.k.a.
            if (changed || remembered == Q.k.a) {
                remembered = new FloatStateProvider(visibleState, 0);
                composer.c0(remembered);
            }
            t6.a_2 visibility = (t6.a_2) remembered;
            composer.p(false);
            // WordBoxLayout and LyricLine receive the same transitionSpec instance.
            c0.c_2 transitionSpec = this.transitionSpec;
            Y.d_2 contentComposable =
                    Y.j_2.d(
                            1134230018,
                            new WordBoxLayout(transitionSpec, this.labelState, this.delayMillis),
                            composer);
            LyricComposables.LyricLine(
                    visibility,
                    this.shape,
                    this.durationMillis,
                    transitionSpec,
                    contentComposable,
                    composer,
                    24576);
        }
        return f6.r_2.a;
    }
}
