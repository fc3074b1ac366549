/*
 * Composes one label line inside an AnimatedVisibility block when its text is non-null. A boolean
 * supplier chooses the alpha target from the line's translation active or inactive alpha, the
 * TweenSpec that drives it, and the packed colour. The animated State is wrapped in a remembered
 * ChartGraphicsLayer kind 1 and applied as a graphics layer, followed by paddings. Texts.Text then
 * draws the text in black weight, with a font size and line height built from textSize.
 */
package app.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.Texts;
import model.LyricLine;

/**
 * Called with the AnimatedVisibilityScope, the Composer and an int of changed flags. It has no
 * skip check, so the body runs on every invocation.
 */
public final class AnimatedLabelLambda implements Function3 {
    public final String text;
    public final Function0 visibleProgress;
    public final LyricLine line;
    public final TweenSpec activeFont;
    public final TweenSpec inactiveFont;
    /**
     * Packed colour longs; visibleProgress picks one of them on each pass.
     */
    public final long activeColor;
    public final long inactiveColor;
    public final boolean selected;
    /**
     * Font size in sp; the line height uses this value plus 5.
     */
    public final int textSize;
    public final int strokeWidth;

    public AnimatedLabelLambda(String text, Function0 visibleProgress, LyricLine line, TweenSpec activeFont, TweenSpec inactiveFont, long activeColor, long inactiveColor, boolean selected, int textSize, int strokeWidth) {
        this.text = text;
        this.visibleProgress = visibleProgress;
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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // The receiver must be non-null; a null scope throws before anything is composed.
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        String text = this.text;
        // With no text nothing is emitted, so the visibility block stays empty.
        if (text != null) {
            Function0 visibleProgress = this.visibleProgress;
            // The target switches between the active and inactive translation alpha, and the spec
            // between activeFont and inactiveFont, on the same supplier. That supplier is read three
            // times per pass.
            State animatedValue = AnimateAsStateKt.animateFloatAsState(((Boolean) visibleProgress.invoke()).booleanValue() ? this.line.translationActiveAlpha : this.line.translationInactiveAlpha, ((Boolean) visibleProgress.invoke()).booleanValue() ? this.activeFont : this.inactiveFont, 0.0f, null, null, composer, 0, 28);
            long color = ((Boolean) visibleProgress.invoke()).booleanValue() ? this.activeColor : this.inactiveColor;
            Modifier.Companion baseModifier = Modifier.Companion;
            Modifier paddingModifier = this.selected ? LayoutModifiers.padding(baseModifier, 20, 0.0f, 20, 0.0f) : LayoutModifiers.padding(baseModifier, 20, 0.0f, 20, 0.0f);
            int textSize = this.textSize;
            long fontSize = TextUnitKt.getSp(textSize);
            FontWeight fontWeight = FontWeight.Companion.getBlack();
            composer.startReplaceGroup(-47459842);
            // Keyed on the animated State object, which animateFloatAsState keeps stable. The
            // layer block is therefore built once, not once per frame.
            boolean valueChanged = composer.changed(animatedValue);
            Object layerValue = composer.rememberedValue();
            if (valueChanged || layerValue == Composer.Companion.getEmpty()) {
                layerValue = new ChartGraphicsLayer(animatedValue, 1);
                composer.updateRememberedValue(layerValue);
            }
            Function1 layerBlock = (Function1) layerValue;
            composer.endReplaceGroup();
            // The graphics layer comes first in the chain, then the selection padding, then a
            // further padding.
            Modifier textModifier = LayoutModifiers.padding(GraphicsLayerModifierKt.graphicsLayer(baseModifier, layerBlock).then(paddingModifier), 0.0f, 5, 0.0f, 0.0f);
            // Line height tracks textSize with 5 extra, so a textSize of 16 passes 21 to getSp.
            long lineHeight = TextUnitKt.getSp(textSize + 5);
            // strokeWidth and the 0.3 sp value are passed through to Texts.Text unchanged.
            Texts.Text(text, textModifier, color, fontSize, fontWeight, TextUnitKt.getSp(0.3d), this.strokeWidth, lineHeight, 0, false, 0, 0, null, composer, 12779520, 0, 129360);
        }
        return Unit.INSTANCE;
    }
}
