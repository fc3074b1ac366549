/*
 * Composes one lyric line box. A remembered FloatStateProvider kind 2 over state becomes the
 * progress supplier. The remaining fields are packed into a ProgressContentLambda held by
 * rememberComposableLambda. Both go, with the modifier, transform origin and alignment, to
 * LyricComposables.LyricLineBox. Most fields are not read here and only travel down through
 * ProgressContentLambda and ProgressLayoutLambda to the word row and the label.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextMeasurer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import model.LyricLine;

public final class ProgressBoxLambda implements Function2 {
    public final State state;
    public final Modifier modifier;
    public final long transformOrigin;
    public final Alignment.Horizontal alignment;
    /**
     * Becomes ProgressContentLambda's progressA, which is read there as a number and animated.
     */
    public final Function0 alphaSource;
    /**
     * Becomes progressB there, a boolean that picks the snap delay.
     */
    public final Function0 textAlpha;
    public final List items;
    public final boolean enabled;
    /**
     * Two levels down, this is the boolean supplier that AnimatedColumnLambda and
     * AnimatedLabelLambda read to choose active or inactive targets.
     */
    public final Function0 colorSource;
    public final LazyItemScope itemScope;
    public final TextMeasurer measurer;
    /**
     * Two levels down, this becomes the click action that AnimatedColumnLambda wraps in
     * RepeatedAction.
     */
    public final Function0 sizeSource;
    public final MutableState animationState;
    public final long delayMs;
    public final long durationMs;
    public final MutableIntState animatable;
    public final Brush gradient;
    public final String title;
    public final boolean selected;
    public final LyricLine line;
    public final int textSize;

    public ProgressBoxLambda(State state, Modifier modifier, long transformOrigin, Alignment.Horizontal alignment, Function0 alphaSource, Function0 textAlpha, List items, boolean enabled, Function0 colorSource, LazyItemScope itemScope, TextMeasurer measurer, Function0 sizeSource, MutableState animationState, long delayMs, long durationMs, MutableIntState animatable, Brush gradient, String title, boolean selected, LyricLine line, int textSize) {
        this.state = state;
        this.modifier = modifier;
        this.transformOrigin = transformOrigin;
        this.alignment = alignment;
        this.alphaSource = alphaSource;
        this.textAlpha = textAlpha;
        this.items = items;
        this.enabled = enabled;
        this.colorSource = colorSource;
        this.itemScope = itemScope;
        this.measurer = measurer;
        this.sizeSource = sizeSource;
        this.animationState = animationState;
        this.delayMs = delayMs;
        this.durationMs = durationMs;
        this.animatable = animatable;
        this.gradient = gradient;
        this.title = title;
        this.selected = selected;
        this.line = line;
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the body when the changed flags mark no input as changed and the composer allows
        // skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(260152472);
            State state = this.state;
            // Keyed on the State object, so the provider is built once per state and rebuilt only
            // when a different state is passed.
            boolean stateChanged = composer.changed(state);
            Object providerValue = composer.rememberedValue();
            if (stateChanged || providerValue == Composer.Companion.getEmpty()) {
                providerValue = new FloatStateProvider(state, 2);
                composer.updateRememberedValue(providerValue);
            }
            Function0 progressProvider = (Function0) providerValue;
            composer.endReplaceGroup();
            // rememberComposableLambda keeps one ComposableLambda under this key and swaps in the
            // fresh ProgressContentLambda on each pass. Its captured fields stay current while the
            // lambda's identity stays stable.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1467467545, true, new ProgressContentLambda(this.alphaSource, this.textAlpha, this.items, this.alignment, this.enabled, this.colorSource, this.itemScope, this.measurer, this.sizeSource, this.animationState, this.delayMs, this.durationMs, this.animatable, this.gradient, this.title, this.selected, this.line, this.textSize), composer, 54);
            // alignment goes both to LyricLineBox and, through the content lambda, to
            // columnMeasurePolicy when the column's measure policy is built.
            LyricComposables.LyricLineBox(progressProvider, this.modifier, this.transformOrigin, this.alignment, content, composer, 24576);
        }
        return Unit.INSTANCE;
    }
}
