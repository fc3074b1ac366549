package app.ui;

import Q.N0_2;

import java.util.List;

public final class ProgressContentLambda implements t6.n_2 {
    public final t6.a_2 progressA;
    public final t6.a_2 progressB;
    public final List items;
    public final c0.c_2 modifier;
    public final boolean enabled;
    public final t6.a_2 alphaSource;
    public final E.c_2 padding;
    public final K0.G_2 textStyle;
    public final t6.a_2 visibleAlpha;
    public final Q.X_2 animationState;
    public final long delayMs;
    public final long durationMs;
    public final Q.W_2 animatable;
    public final j0.G_2 gradient;
    public final String title;
    public final boolean selected;
    public final z4.b_2 colorPair;
    public final int textSize;

    public ProgressContentLambda(t6.a_2 progressA, t6.a_2 progressB, List items, c0.c_2 modifier, boolean enabled, t6.a_2 alphaSource, E.c_2 padding, K0.G_2 textStyle, t6.a_2 visibleAlpha, Q.X_2 animationState, long delayMs, long durationMs, Q.W_2 animatable, j0.G_2 gradient, String title, boolean selected, z4.b_2 colorPair, int textSize) {
        this.progressA = progressA;
        this.progressB = progressB;
        this.items = items;
        this.modifier = modifier;
        this.enabled = enabled;
        this.alphaSource = alphaSource;
        this.padding = padding;
        this.textStyle = textStyle;
        this.visibleAlpha = visibleAlpha;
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
            t6.a_2 progressA = this.progressA;
            // progressA must return a Number and progressB a Boolean; any other result type fails
            // the cast.
            float floatValue = ((Number) progressA.a()).floatValue();
            boolean booleanValue = ((Boolean) this.progressB.a()).booleanValue();
            int duration = 0;
            // x.N_2 receives 260 when progressB is true and 0 when it is false.
            if (booleanValue) {
                duration = 260;
            }
            N0_2 animatedValue = x.g.a(floatValue, new x.N_2(duration), composer);
            composer.S(589530440);
            // This slot is keyed only on items. The progressA and animatedValue captured when it
            // was filled stay in use until items changes, even if later passes bring another
            // progressA.
            boolean itemsChanged = composer.g(this.items);
            Object modifierValue = composer.H();
            if (itemsChanged || modifierValue == Q.k.a) {
                modifierValue = Q.b_2.k(new J7.i_2(6, progressA, animatedValue));
                composer.c0(modifierValue);
            }
            N0_2 modifierState = (N0_2) modifierValue;
            composer.p(false);
            // alphaSource fills ProgressLayoutLambda's content slot, and visibleAlpha fills its
            // alphaSource slot.
            c8.l_2.b(Y.j_2.d(1414057002, new ProgressLayoutLambda(modifierState, this.modifier, this.enabled, this.items, this.alphaSource, this.padding, this.textStyle, this.visibleAlpha, this.animationState, this.delayMs, this.durationMs, this.animatable, this.gradient, this.title, this.selected, this.colorPair, this.textSize), composer), composer, 6);
        }
        return f6.r_2.a;
    }
}
