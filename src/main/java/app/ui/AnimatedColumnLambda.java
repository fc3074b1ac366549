/*
 * Composes one row of lyric words with its animated layer, padding and click handling. A float
 * animates to 1.0 or 0.14 according to a boolean supplier, and derived states keyed on items
 * combine it with animationState into graphics-layer and padding inputs. The Modifier is chained
 * as graphicsLayer, padding, the derived padding Modifier and clickable. That Modifier goes to
 * LyricComposables.LyricWords together with a remembered ChartLineLayout and the chosen TextStyle.
 * Each cached value lives in its own replace group, and the groups open and close in a fixed order
 * so every slot read lines up on each recomposition.
 */
package app.ui;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.Clickables;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import derived.DerivedLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import text.TextStyles;

/**
 * Composes one LyricWords. activeColor and inactiveColor are TweenSpec values passed to
 * animateFloatAsState and chosen by progress.
 */
public final class AnimatedColumnLambda implements Function2 {
    /**
     * Boolean supplier read twice per pass to pick both the animation target and its TweenSpec. It
     * is also a cache key for ChartLineLayout and is captured by it.
     */
    public final Function0 progress;
    public final TweenSpec activeColor;
    public final TweenSpec inactiveColor;
    /**
     * Key of every derived-state cache in invoke. When it changes, the layer, padding and
     * visibility states are rebuilt together with the line layout.
     */
    public final List items;
    public final LazyItemScope itemScope;
    /**
     * Selects the alignEnd text style and is passed to ChartLabelPadding and ChartLineLayout.
     */
    public final boolean enabled;
    public final TextMeasurer measurer;
    /**
     * Click action, wrapped by RepeatedAction and rebuilt only when this supplier object changes.
     */
    public final Function0 alphaSource;
    public final Alignment.Horizontal alignment;
    public final MutableState animationState;
    public final long delayMs;
    public final long durationMs;
    public final MutableIntState animatable;
    public final Brush gradient;
    public final String title;

    public AnimatedColumnLambda(Function0 progress, TweenSpec activeColor, TweenSpec inactiveColor, List items, LazyItemScope itemScope, boolean enabled, TextMeasurer measurer, Function0 alphaSource, Alignment.Horizontal alignment, MutableState animationState, long delayMs, long durationMs, MutableIntState animatable, Brush gradient, String title) {
        this.progress = progress;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.items = items;
        this.itemScope = itemScope;
        this.enabled = enabled;
        this.measurer = measurer;
        this.alphaSource = alphaSource;
        this.alignment = alignment;
        this.animationState = animationState;
        this.delayMs = delayMs;
        this.durationMs = durationMs;
        this.animatable = animatable;
        this.gradient = gradient;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // whole body is skipped and the last emitted content is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function0 progress = this.progress;
            // The target is 1.0 when progress is true and 0.14 when it is false, with activeColor
            // or inactiveColor as the spec. A flip of the supplier sends the animation toward the
            // other target with the other spec.
            State animatedValue = AnimateAsStateKt.animateFloatAsState(((Boolean) progress.invoke()).booleanValue() ? 1.0f : 0.14f, ((Boolean) progress.invoke()).booleanValue() ? this.activeColor : this.inactiveColor, 0.0f, null, null, composer, 0, 28);
            composer.startReplaceGroup(-898231224);
            boolean itemsChanged = composer.changed(this.items);
            Object layerValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Rebuilt only when items differs from the last pass, or on first composition while
            // the slot still holds the empty marker. A new animationState alone does not rebuild
            // it.
            if (itemsChanged || layerValue == empty) {
                // derivedStateOf recomputes DerivedLambda kind 7 only when a state it read
                // changes, so readers of layerState are not invalidated by unrelated writes.
                layerValue = SnapshotStateKt.derivedStateOf(new DerivedLambda(7, this.animationState, animatedValue));
                composer.updateRememberedValue(layerValue);
            }
            State layerState = (State) layerValue;
            // Every startReplaceGroup(key) must be closed by endReplaceGroup() before the next group
            // opens, or later slot reads shift.
            composer.endReplaceGroup();
            composer.startReplaceGroup(-898214426);
            boolean itemsChangedForPadding = composer.changed(this.items);
            Object paddingValue = composer.rememberedValue();
            if (itemsChangedForPadding || paddingValue == empty) {
                paddingValue = SnapshotStateKt.derivedStateOf(new ChartLabelPadding(this.enabled, this.items));
                composer.updateRememberedValue(paddingValue);
            }
            State paddingState = (State) paddingValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-898185235);
            boolean itemsChangedForVisibility = composer.changed(this.items);
            Object visibleValue = composer.rememberedValue();
            if (itemsChangedForVisibility || visibleValue == empty) {
                visibleValue = SnapshotStateKt.derivedStateOf(new ChartLabelVisible(this.animationState, this.animatable, this.items, this.title));
                composer.updateRememberedValue(visibleValue);
            }
            composer.endReplaceGroup();
            // When enabled, the shared lyric style is copied through TextStyles.alignEnd;
            // otherwise lyricTextStyle is used as it is.
            TextStyle style = this.enabled ? TextStyles.alignEnd(LyricComposables.lyricTextStyle, 0L, null, null, 0L, 0L, null, 16744447) : LyricComposables.lyricTextStyle;
            Modifier.Companion baseModifier = Modifier.Companion;
            composer.startReplaceGroup(-898155651);
            // Keyed on the State object itself, not on its value, so the layer block is rebuilt
            // only when layerState above is replaced.
            boolean layerChanged = composer.changed(layerState);
            Object layerValueBlock = composer.rememberedValue();
            if (layerChanged || layerValueBlock == empty) {
                layerValueBlock = new ChartGraphicsLayer(layerState, 0);
                composer.updateRememberedValue(layerValueBlock);
            }
            Function1 layerBlock = (Function1) layerValueBlock;
            composer.endReplaceGroup();
            // paddingState.getValue() is read during composition, so a new derived Modifier
            // recomposes this body and rebuilds the chain.
            Modifier rowModifier = LayoutModifiers.padding(GraphicsLayerModifierKt.graphicsLayer(baseModifier, layerBlock), 0.0f, 4).then((Modifier) paddingState.getValue());
            composer.startReplaceGroup(-898136180);
            Object interactionValue = composer.rememberedValue();
            // Remembered with no key, so one MutableInteractionSource lives for as long as this
            // group stays in the composition.
            if (interactionValue == empty) {
                interactionValue = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionValue);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-898133362);
            Function0 alphaSource = this.alphaSource;
            boolean alphaChanged = composer.changed(alphaSource);
            Object clickValue = composer.rememberedValue();
            if (alphaChanged || clickValue == empty) {
                // RepeatedAction kind 1 over alphaSource becomes the onClick handler of clickable
                // below.
                clickValue = new RepeatedAction(1, alphaSource);
                composer.updateRememberedValue(clickValue);
            }
            Function0 onClick = (Function0) clickValue;
            composer.endReplaceGroup();
            Modifier clickModifier = Clickables.clickable(rowModifier, interactionSource, null, false, null, onClick, 28);
            composer.startReplaceGroup(-898119058);
            // The line layout is keyed on every value it captures. The non-short-circuit | makes
            // each changed() call run on every pass; each call consumes a slot, and skipping one
            // would shift the later reads. items is compared with changedInstance, that is, by
            // identity.
            boolean stateChanged = composer.changed(this.animationState) | composer.changed(this.delayMs);
            boolean inputsChanged = composer.changed(progress) | stateChanged | composer.changed(this.durationMs) | composer.changedInstance(this.items) | composer.changed(this.animatable) | composer.changed(this.measurer) | composer.changed(this.enabled);
            Brush gradient = this.gradient;
            boolean changed = inputsChanged | composer.changed(gradient);
            Object layoutValue = composer.rememberedValue();
            if (changed || layoutValue == empty) {
                ChartLineLayout lineLayout = new ChartLineLayout(this.animationState, this.progress, this.items, this.delayMs, this.durationMs, this.animatable, this.measurer, this.enabled, gradient);
                composer.updateRememberedValue(lineLayout);
                layoutValue = lineLayout;
            }
            Function3 lineContent = (Function3) layoutValue;
            composer.endReplaceGroup();
            LyricComposables.LyricWords(this.itemScope, this.items, style, this.measurer, clickModifier, this.alignment, lineContent, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
