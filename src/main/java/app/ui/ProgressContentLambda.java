/*
 * Middle layer of a lyric line. It reads progressA as a float and animates toward it with a
 * SnapSpec whose delay depends on progressB. It also keeps a derived state, DerivedLambda kind 6,
 * over the supplier and the animated value. That derived state, read one level down as a Modifier,
 * goes with the other fields into a ProgressLayoutLambda composed inside a Surface. The derived
 * state is rebuilt only when items changes or on first composition.
 */
package app.ui;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.SnapSpec;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextMeasurer;

import java.util.List;

import derived.DerivedLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import model.LyricLine;
import util.SurfaceKt;

public final class ProgressContentLambda implements Function2 {
    /**
     * Read once per pass as a Number, and also captured by the derived state.
     */
    public final Function0 progressA;
    public final Function0 progressB;
    public final List items;
    public final Alignment.Horizontal alignment;
    public final boolean enabled;
    /**
     * Forwarded as ProgressLayoutLambda's content, the boolean supplier for both of its children.
     */
    public final Function0 alphaSource;
    public final LazyItemScope itemScope;
    public final TextMeasurer measurer;
    /**
     * Forwarded as ProgressLayoutLambda's alphaSource, which becomes the word row's click action.
     */
    public final Function0 visibleAlpha;
    public final MutableState animationState;
    public final long delayMs;
    public final long durationMs;
    public final MutableIntState animatable;
    public final Brush gradient;
    public final String title;
    public final boolean selected;
    public final LyricLine line;
    public final int textSize;

    public ProgressContentLambda(Function0 progressA, Function0 progressB, List items, Alignment.Horizontal alignment, boolean enabled, Function0 alphaSource, LazyItemScope itemScope, TextMeasurer measurer, Function0 visibleAlpha, MutableState animationState, long delayMs, long durationMs, MutableIntState animatable, Brush gradient, String title, boolean selected, LyricLine line, int textSize) {
        this.progressA = progressA;
        this.progressB = progressB;
        this.items = items;
        this.alignment = alignment;
        this.enabled = enabled;
        this.alphaSource = alphaSource;
        this.itemScope = itemScope;
        this.measurer = measurer;
        this.visibleAlpha = visibleAlpha;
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
        // Same skip rule as the other bodies: unchanged flags plus a skipping composer keep the
        // last content.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function0 progressA = this.progressA;
            float floatValue = ((Number) progressA.invoke()).floatValue();
            boolean booleanValue = ((Boolean) this.progressB.invoke()).booleanValue();
            int duration = 0;
            // The snap delay is 260 when progressB is true and 0 when it is false.
            if (booleanValue) {
                duration = 260;
            }
            // SnapSpec jumps to the target without animating, after its delay. With progressB true
            // and progressA at 0.8, the State keeps its old value for 260 ms and then becomes 0.8.
            State animatedValue = AnimateAsStateKt.animateFloatAsState(floatValue, new SnapSpec(duration), 0.0f, null, null, composer, 0, 28);
            composer.startReplaceGroup(589530440);
            // Keyed only on items, so a new progressA supplier alone reuses the old derived state.
            boolean itemsChanged = composer.changed(this.items);
            Object modifierValue = composer.rememberedValue();
            if (itemsChanged || modifierValue == Composer.Companion.getEmpty()) {
                modifierValue = SnapshotStateKt.derivedStateOf(new DerivedLambda(6, progressA, animatedValue));
                composer.updateRememberedValue(modifierValue);
            }
            State modifierState = (State) modifierValue;
            composer.endReplaceGroup();
            // The layout lambda is remembered under a fixed key and updated on each pass, so the
            // Surface content sees the current fields.
            SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(1414057002, true, new ProgressLayoutLambda(modifierState, this.alignment, this.enabled, this.items, this.alphaSource, this.itemScope, this.measurer, this.visibleAlpha, this.animationState, this.delayMs, this.durationMs, this.animatable, this.gradient, this.title, this.selected, this.line, this.textSize), composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
