package app.ui;

import Q.N0_2;

import java.util.List;

public final class ProgressBoxLambda implements t6.n_2 {
    public final N0_2 state;
    public final c0.m_2 modifier;
    public final long elevation;
    public final c0.c_2 outerModifier;
    public final t6.a_2 alphaSource;
    public final t6.a_2 textAlpha;
    public final List items;
    public final boolean enabled;
    public final t6.a_2 colorSource;
    public final E.c_2 padding;
    public final K0.G_2 textStyle;
    public final t6.a_2 sizeSource;
    public final Q.X_2 animationState;
    public final long delayMs;
    public final long durationMs;
    public final Q.W_2 animatable;
    public final j0.G_2 gradient;
    public final String title;
    public final boolean selected;
    public final z4.b_2 colorPair;
    public final int textSize;

    public ProgressBoxLambda(N0_2 state, c0.m_2 modifier, long elevation, c0.c_2 outerModifier, t6.a_2 alphaSource, t6.a_2 textAlpha, List items, boolean enabled, t6.a_2 colorSource, E.c_2 padding, K0.G_2 textStyle, t6.a_2 sizeSource, Q.X_2 animationState, long delayMs, long durationMs, Q.W_2 animatable, j0.G_2 gradient, String title, boolean selected, z4.b_2 colorPair, int textSize) {
        this.state = state;
        this.modifier = modifier;
        this.elevation = elevation;
        this.outerModifier = outerModifier;
        this.alphaSource = alphaSource;
        this.textAlpha = textAlpha;
        this.items = items;
        this.enabled = enabled;
        this.colorSource = colorSource;
        this.padding = padding;
        this.textStyle = textStyle;
        this.sizeSource = sizeSource;
        this.animationState = animationState;
        this.delayMs = delayMs;
        this.durationMs = durationMs;
        this.animatable = animatable;
        this.gradient = gradient;
        this.title = title;
        this.selected = selected;
        this.colorPair = colorPair;
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q.o_2 composer = (Q.o_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            // The provider is cached and rebuilt only when state changes. Kind 2 selects
            // FloatStateProvider's branch.
            composer.S(260152472);
            N0_2 state = this.state;
            boolean stateChanged = composer.g(state);
            Object providerValue = composer.H();
            if (stateChanged || providerValue == Q.k.a) {
                providerValue = new FloatStateProvider(state, 2);
                composer.c0(providerValue);
            }
            t6.a_2 progressProvider = (t6.a_2) providerValue;
            composer.p(false);
            // The argument order differs from the field names. alphaSource becomes progressA and
            // must return a Number, and textAlpha becomes progressB and must return a Boolean.
            // colorSource becomes alphaSource, and sizeSource becomes visibleAlpha.
            Y.d_2 content = Y.j_2.d(-1467467545, new ProgressContentLambda(this.alphaSource, this.textAlpha, this.items, this.outerModifier, this.enabled, this.colorSource, this.padding, this.textStyle, this.sizeSource, this.animationState, this.delayMs, this.durationMs, this.animatable, this.gradient, this.title, this.selected, this.colorPair, this.textSize), composer);
            // outerModifier goes both to ProgressBox and, through the content lambda, to C.q_2.a
            // when the column's measure policy is built.
            LyricComposables.ProgressBox(progressProvider, this.modifier, this.elevation, this.outerModifier, content, composer, 24576);
        }
        return f6.r_2.a;
    }
}
