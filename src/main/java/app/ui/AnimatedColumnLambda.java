package app.ui;

import Q.N0_2;

import java.util.List;

import x.j0_2;

/**
 * Composes one LyricPanel. activeColor and inactiveColor are j0_2 values passed to x.g.b and
 * chosen by progress.
 */
public final class AnimatedColumnLambda implements t6.n_2 {
    public final t6.a_2 progress;
    public final j0_2 activeColor;
    public final j0_2 inactiveColor;
    public final List items;
    public final E.c_2 padding;
    public final boolean enabled;
    public final K0.G_2 textStyle;
    public final t6.a_2 alphaSource;
    public final c0.c_2 modifier;
    public final Q.X_2 animationState;
    public final long delayMs;
    public final long durationMs;
    public final Q.W_2 animatable;
    public final j0.G_2 gradient;
    public final String title;

    public AnimatedColumnLambda(t6.a_2 progress, j0_2 activeColor, j0_2 inactiveColor, List items, E.c_2 padding, boolean enabled, K0.G_2 textStyle, t6.a_2 alphaSource, c0.c_2 modifier, Q.X_2 animationState, long delayMs, long durationMs, Q.W_2 animatable, j0.G_2 gradient, String title) {
        this.progress = progress;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.items = items;
        this.padding = padding;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.alphaSource = alphaSource;
        this.modifier = modifier;
        this.animationState = animationState;
        this.delayMs = delayMs;
        this.durationMs = durationMs;
        this.animatable = animatable;
        this.gradient = gradient;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q.o_2 composer = (Q.o_2) obj;
        // Under the Compose convention, when the low two flag bits equal 2 and the composer allows
        // skipping, the previous output is kept and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            t6.a_2 progress = this.progress;
            // progress must return a Boolean. It is read twice, so both reads should agree within
            // one pass. The target is 1.0 when true and 0.14 when false.
            N0_2 animatedValue = x.g.b(((Boolean) progress.a()).booleanValue() ? 1.0f : 0.14f, ((Boolean) progress.a()).booleanValue() ? this.activeColor : this.inactiveColor, composer, 0);
            composer.S(-898231224);
            // This slot and the next two are keyed only on items. A new animationState, enabled or
            // title alone does not rebuild them, and the values captured at creation stay in use.
            boolean itemsChanged = composer.g(this.items);
            Object layerValue = composer.H();
            Q.S_2 empty = Q.k.a;
            if (itemsChanged || layerValue == empty) {
                layerValue = Q.b_2.k(new J7.i_2(7, this.animationState, animatedValue));
                composer.c0(layerValue);
            }
            N0_2 layerState = (N0_2) layerValue;
            // Every S(key) must be closed by p(false) before the next group opens, or later slot
            // reads shift.
            composer.p(false);
            composer.S(-898214426);
            boolean itemsChangedForPadding = composer.g(this.items);
            Object paddingValue = composer.H();
            if (itemsChangedForPadding || paddingValue == empty) {
                paddingValue = Q.b_2.k(new ChartLabelPadding(this.enabled, this.items));
                composer.c0(paddingValue);
            }
            N0_2 paddingState = (N0_2) paddingValue;
            composer.p(false);
            composer.S(-898185235);
            boolean itemsChangedForVisibility = composer.g(this.items);
            Object visibleValue = composer.H();
            if (itemsChangedForVisibility || visibleValue == empty) {
                visibleValue = Q.b_2.k(new ChartLabelVisible(this.animationState, this.animatable, this.items, this.title));
                composer.c0(visibleValue);
            }
            composer.p(false);
            K0.I_2 style = this.enabled ? K0.I_2.a(LyricComposables.lyricTextStyle, 0L, null, null, 0L, 0L, null, 16744447) : LyricComposables.lyricTextStyle;
            c0.j_2 baseModifier = c0.j_2.a;
            composer.S(-898155651);
            boolean layerChanged = composer.g(layerState);
            Object layerValueBlock = composer.H();
            if (layerChanged || layerValueBlock == empty) {
                layerValueBlock = new ChartGraphicsLayer(layerState, 0);
                composer.c0(layerValueBlock);
            }
            t6.k layerBlock = (t6.k) layerValueBlock;
            composer.p(false);
            c0.m_2 rowModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.ui.graphics.a_2.a(baseModifier, layerBlock), 0.0f, 4, 1).c((c0.m_2) paddingState.getValue());
            composer.S(-898136180);
            // This slot has no key, so the interaction source is created once and kept for as long
            // as this slot exists.
            Object interactionValue = composer.H();
            if (interactionValue == empty) {
                interactionValue = new A.i_2();
                composer.c0(interactionValue);
            }
            A.i_2 interactionSource = (A.i_2) interactionValue;
            composer.p(false);
            composer.S(-898133362);
            t6.a_2 alphaSource = this.alphaSource;
            boolean alphaChanged = composer.g(alphaSource);
            Object clickValue = composer.H();
            if (alphaChanged || clickValue == empty) {
                clickValue = new RepeatedAction(1, alphaSource);
                composer.c0(clickValue);
            }
            t6.a_2 onClick = (t6.a_2) clickValue;
            composer.p(false);
            c0.m_2 clickModifier = androidx.compose.foundation.a_2.c(rowModifier, interactionSource, null, false, null, onClick, 28);
            composer.S(-898119058);
            // The non-short-circuit | runs every comparison on each pass, so the composer reads
            // the same number of slots whichever input changed. The layout is rebuilt when any of
            // its constructor inputs differs.
            boolean stateChanged = composer.g(this.animationState) | composer.f(this.delayMs);
            boolean inputsChanged = composer.g(progress) | stateChanged | composer.f(this.durationMs) | composer.i(this.items) | composer.g(this.animatable) | composer.g(this.textStyle) | composer.h(this.enabled);
            j0.G_2 gradient = this.gradient;
            boolean changed = inputsChanged | composer.g(gradient);
            Object layoutValue = composer.H();
            if (changed || layoutValue == empty) {
                ChartLineLayout lineLayout = new ChartLineLayout(this.animationState, this.progress, this.items, this.delayMs, this.durationMs, this.animatable, this.textStyle, this.enabled, gradient);
                composer.c0(lineLayout);
                layoutValue = lineLayout;
            }
            t6.o_2 lineContent = (t6.o_2) layoutValue;
            composer.p(false);
            LyricComposables.LyricPanel(this.padding, this.items, style, this.textStyle, clickModifier, this.modifier, lineContent, composer, 0);
        }
        return f6.r_2.a;
    }
}
