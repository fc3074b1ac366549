package app.ui;

import Q.N0_2;
import Q.i0_2;

import java.util.List;

import x.j0_2;

public final class ProgressLayoutLambda implements t6.n_2 {
    public final N0_2 modifierState;
    public final c0.c_2 modifier;
    public final boolean enabled;
    public final List items;
    public final t6.a_2 content;
    public final E.c_2 shape;
    public final K0.G_2 textStyle;
    public final t6.a_2 alphaSource;
    public final Q.X_2 animationState;
    public final long delayMs;
    public final long durationMs;
    public final Q.W_2 animatable;
    public final j0.G_2 gradient;
    public final String title;
    public final boolean selected;
    public final z4.b_2 colorPair;
    public final int textSize;

    public ProgressLayoutLambda(N0_2 modifierState, c0.c_2 modifier, boolean enabled, List items, t6.a_2 content, E.c_2 shape, K0.G_2 textStyle, t6.a_2 alphaSource, Q.X_2 animationState, long delayMs, long durationMs, Q.W_2 animatable, j0.G_2 gradient, String title, boolean selected, z4.b_2 colorPair, int textSize) {
        this.modifierState = modifierState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.items = items;
        this.content = content;
        this.shape = shape;
        this.textStyle = textStyle;
        this.alphaSource = alphaSource;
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
            c0.m_2 columnModifier = ((c0.m_2) this.modifierState.getValue()).c(androidx.compose.foundation.layout.b_2.a);
            C.f_2 arrangement = C.i_2.a;
            c0.c_2 modifier = this.modifier;
            C.s_2 measurePolicy = C.q_2.a(modifier, composer);
            // V() opens the node, which stays open until p(true) at the end, so both children
            // compose inside it. When O is set, a new node comes from nodeFactory; otherwise f0()
            // is called.
            int compositeKey = composer.P;
            i0_2 locals = composer.m();
            c0.m_2 materializedModifier = c0.n_2.b(composer, columnModifier);
            A0.l_2.a.getClass();
            A0.j_2 nodeFactory = A0.k.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.f0();
            }
            // Measure policy, locals, composite key and modifier are written to the node in this
            // order on every pass.
            Q.b_2.r(composer, measurePolicy, A0.k.f);
            Q.b_2.r(composer, locals, A0.k.e);
            A0.i_2 setCompositeKey = A0.k.g;
            // The composite key is written only for a new node, or when the stored value differs
            // from compositeKey.
            if (composer.O || !u6.l_2.a(composer.H(), Integer.valueOf(compositeKey))) {
                w.a_2.g(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Q.b_2.r(composer, materializedModifier, A0.k.d);
            // The width is 6 when enabled and 5 otherwise, and it goes only to the visibility
            // child.
            int strokeWidth = this.enabled ? 6 : 5;
            composer.S(-1325933096);
            // Both specs are keyed only on items and share easeInOut. The same pair feeds both
            // children, with enterSpec in the active slot and exitSpec in the inactive slot.
            boolean itemsChanged = composer.g(this.items);
            Object enterValue = composer.H();
            Q.S_2 empty = Q.k.a;
            if (itemsChanged || enterValue == empty) {
                x.s_2 easing = LyricComposables.easeInOut;
                enterValue = new j0_2(350, 145, easing);
                composer.c0(enterValue);
            }
            j0_2 enterSpec = (j0_2) enterValue;
            composer.p(false);
            composer.S(-1325918281);
            boolean itemsChangedForExit = composer.g(this.items);
            Object exitValue = composer.H();
            if (itemsChangedForExit || exitValue == empty) {
                x.s_2 easing = LyricComposables.easeInOut;
                exitValue = new j0_2(350, 80, easing);
                composer.c0(exitValue);
            }
            j0_2 exitSpec = (j0_2) exitValue;
            composer.p(false);
            // content goes to AnimatedColumnLambda as progress, which reads it as a Boolean, and
            // to AnimatedVisibilityLambda as its alphaSource.
            c8.l_2.b(Y.j_2.d(1995388259, new AnimatedColumnLambda(this.content, enterSpec, exitSpec, this.items, this.shape, this.enabled, this.textStyle, this.alphaSource, modifier, this.animationState, this.delayMs, this.durationMs, this.animatable, this.gradient, this.title), composer), composer, 6);
            c8.l_2.b(Y.j_2.d(-847312614, new AnimatedVisibilityLambda(this.selected, this.title, this.content, this.colorPair, enterSpec, exitSpec, this.delayMs, this.durationMs, this.enabled, this.textSize, strokeWidth), composer), composer, 6);
            composer.p(true);
        }
        return f6.r_2.a;
    }
}
