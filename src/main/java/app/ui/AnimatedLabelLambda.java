package app.ui;

import N.J0_2;

import Q.N0_2;

import x.j0_2;

public final class AnimatedLabelLambda implements t6.o_2 {
    public final String text;
    public final t6.a_2 visibleProgress;
    public final z4.b_2 colorPair;
    public final j0_2 activeFont;
    public final j0_2 inactiveFont;
    public final long activeColor;
    public final long inactiveColor;
    public final boolean selected;
    public final int textSize;
    public final int strokeWidth;

    public AnimatedLabelLambda(String text, t6.a_2 visibleProgress, z4.b_2 colorPair, j0_2 activeFont, j0_2 inactiveFont, long activeColor, long inactiveColor, boolean selected, int textSize, int strokeWidth) {
        this.text = text;
        this.visibleProgress = visibleProgress;
        this.colorPair = colorPair;
        this.activeFont = activeFont;
        this.inactiveFont = inactiveFont;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.selected = selected;
        this.textSize = textSize;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        w.k scope = (w.k) obj;
        Q.o_2 composer = (Q.o_2) obj2;
        ((Number) obj3).intValue();
        u6.l_2.e(scope, "$this$AnimatedVisibility");
        String text = this.text;
        // A null text emits nothing. AnimatedVisibilityLambda also keeps the label hidden when
        // text is null.
        if (text != null) {
            t6.a_2 visibleProgress = this.visibleProgress;
            // The target switches between colorPair.l and colorPair.j, and the spec between
            // activeFont and inactiveFont, on the same supplier. That supplier is read three times
            // per pass.
            N0_2 animatedValue = x.g.b(((Boolean) visibleProgress.a()).booleanValue() ? this.colorPair.l : this.colorPair.j, ((Boolean) visibleProgress.a()).booleanValue() ? this.activeFont : this.inactiveFont, composer, 0);
            long color = ((Boolean) visibleProgress.a()).booleanValue() ? this.activeColor : this.inactiveColor;
            c0.j_2 baseModifier = c0.j_2.a;
            c0.m_2 paddingModifier = this.selected ? androidx.compose.foundation.layout.b_2.f(baseModifier, 20, 0.0f, 20, 0.0f, 10) : androidx.compose.foundation.layout.b_2.f(baseModifier, 20, 0.0f, 20, 0.0f, 10);
            int textSize = this.textSize;
            long fontSize = c8.d_2.T(textSize);
            N0.k fontWeight = N0.k.t;
            composer.S(-47459842);
            boolean valueChanged = composer.g(animatedValue);
            Object layerValue = composer.H();
            // Rebuilt only when animatedValue changes.
            if (valueChanged || layerValue == Q.k.a) {
                layerValue = new ChartGraphicsLayer(animatedValue, 1);
                composer.c0(layerValue);
            }
            t6.k layerBlock = (t6.k) layerValue;
            composer.p(false);
            c0.m_2 textModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.ui.graphics.a_2.a(baseModifier, layerBlock).c(paddingModifier), 0.0f, 5, 0.0f, 0.0f, 13);
            // Line height tracks textSize with 5 extra, so a textSize of 16 passes 21 to T.
            long lineHeight = c8.d_2.T(textSize + 5);
            J0_2.b(text, textModifier, color, fontSize, fontWeight, c8.d_2.S(0.3d), new U0.k(this.strokeWidth), lineHeight, 0, false, 0, 0, null, composer, 12779520, 0, 129360);
        }
        return f6.r_2.a;
    }
}
