package app.ui;

import x.j0_2;

public final class AnimatedVisibilityLambda implements t6.n_2 {
    public final boolean visible;
    public final String text;
    public final t6.a_2 alphaSource;
    public final z4.b_2 colorPair;
    public final j0_2 activeFont;
    public final j0_2 inactiveFont;
    public final long activeColor;
    public final long inactiveColor;
    public final boolean selected;
    public final int textSize;
    public final int strokeWidth;

    public AnimatedVisibilityLambda(boolean visible, String text, t6.a_2 alphaSource, z4.b_2 colorPair, j0_2 activeFont, j0_2 inactiveFont, long activeColor, long inactiveColor, boolean selected, int textSize, int strokeWidth) {
        this.visible = visible;
        this.text = text;
        this.alphaSource = alphaSource;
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
    public final Object invoke(Object obj, Object obj2) {
        Q.o_2 composer = (Q.o_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            // Both conditions must hold. A null text keeps the content hidden even when visible is
            // true, matching the null guard inside AnimatedLabelLambda.
            boolean visible = this.visible && this.text != null;
            // A fresh AnimatedLabelLambda is built on every pass and handed to Y.j_2.d under a
            // constant key.
            androidx.compose.animation.a_2.b(visible, null, null, null, null, Y.j_2.d(1338470898, new AnimatedLabelLambda(this.text, this.alphaSource, this.colorPair, this.activeFont, this.inactiveFont, this.activeColor, this.inactiveColor, this.selected, this.textSize, this.strokeWidth), composer), composer, 1572864, 30);
        }
        return f6.r_2.a;
    }
}
