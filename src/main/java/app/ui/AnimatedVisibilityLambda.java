/*
 * Shows or hides a label in a column through AnimatedVisibility, visible only when the flag is set
 * and the text is non-null. All remaining fields go unchanged into the AnimatedLabelLambda that
 * composes the label.
 */
package app.ui;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import model.LyricLine;

public final class AnimatedVisibilityLambda implements Function2 {
    public final boolean visible;
    public final String text;
    /**
     * Boolean supplier forwarded as the label's visibleProgress, which picks its alpha target,
     * spec and colour.
     */
    public final Function0 alphaSource;
    public final LyricLine line;
    public final TweenSpec activeFont;
    public final TweenSpec inactiveFont;
    public final long activeColor;
    public final long inactiveColor;
    public final boolean selected;
    public final int textSize;
    public final int strokeWidth;

    public AnimatedVisibilityLambda(boolean visible, String text, Function0 alphaSource, LyricLine line, TweenSpec activeFont, TweenSpec inactiveFont, long activeColor, long inactiveColor, boolean selected, int textSize, int strokeWidth) {
        this.visible = visible;
        this.text = text;
        this.alphaSource = alphaSource;
        this.line = line;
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
        Composer composer = (Composer) obj;
        // Skips the body when the changed flags mark no input as changed and the composer allows
        // skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A null text forces visible to false, so AnimatedVisibility hides the content instead
            // of showing an empty label. The label lambda also checks for null on its own.
            boolean visible = this.visible && this.text != null;
            // A fresh AnimatedLabelLambda is built on every pass and handed to
            // rememberComposableLambda under a constant key.
            AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, visible, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1338470898, true, new AnimatedLabelLambda(this.text, this.alphaSource, this.line, this.activeFont, this.inactiveFont, this.activeColor, this.inactiveColor, this.selected, this.textSize, this.strokeWidth), composer, 54), composer, 1572864, 30);
        }
        // The result is always Unit; the body works only through the composer.
        return Unit.INSTANCE;
    }
}
