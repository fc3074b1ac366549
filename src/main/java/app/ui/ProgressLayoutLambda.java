/*
 * Emits a column layout node by hand and fills it with the word row and the label. Its Modifier is
 * the derived modifierState value followed by fillMaxWidth, measured by a column policy with top
 * arrangement and the given alignment. After the node is created or reused, the measure policy,
 * composition locals, composite key and Modifier are set on it in that order. Two remembered
 * TweenSpecs then feed two Surfaces, one holding AnimatedColumnLambda and one holding
 * AnimatedVisibilityLambda, before endNode closes the node.
 */
package app.ui;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextMeasurer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import model.LyricLine;
import runtime.ComposeRuntime;
import util.SurfaceKt;

public final class ProgressLayoutLambda implements Function2 {
    public final State modifierState;
    public final Alignment.Horizontal alignment;
    public final boolean enabled;
    public final List items;
    /**
     * Boolean supplier passed to both children: as AnimatedColumnLambda's progress and as the
     * label's visibility supplier.
     */
    public final Function0 content;
    public final LazyItemScope itemScope;
    public final TextMeasurer measurer;
    /**
     * Becomes AnimatedColumnLambda's click action.
     */
    public final Function0 alphaSource;
    public final MutableState animationState;
    /**
     * delayMs and durationMs go to AnimatedColumnLambda under those names, and to
     * AnimatedVisibilityLambda in its two colour slots.
     */
    public final long delayMs;
    public final long durationMs;
    public final MutableIntState animatable;
    public final Brush gradient;
    public final String title;
    /**
     * Becomes the label child's visible flag, with title as its text.
     */
    public final boolean selected;
    public final LyricLine line;
    public final int textSize;

    public ProgressLayoutLambda(State modifierState, Alignment.Horizontal alignment, boolean enabled, List items, Function0 content, LazyItemScope itemScope, TextMeasurer measurer, Function0 alphaSource, MutableState animationState, long delayMs, long durationMs, MutableIntState animatable, Brush gradient, String title, boolean selected, LyricLine line, int textSize) {
        this.modifierState = modifierState;
        this.alignment = alignment;
        this.enabled = enabled;
        this.items = items;
        this.content = content;
        this.itemScope = itemScope;
        this.measurer = measurer;
        this.alphaSource = alphaSource;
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
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // modifierState.getValue() is read during composition, so a new derived Modifier
            // recomposes this body.
            Modifier columnModifier = ((Modifier) this.modifierState.getValue()).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal alignment = this.alignment;
            // Built through the composer, so the same policy is reused across passes while
            // arrangement and alignment stay the same.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
            // startReusableNode() opens the node, which stays open until endNode() at the end, so
            // both children compose inside it. When inserting, a new node comes from nodeFactory;
            // otherwise useNode() is called.
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            // materializeModifier resolves any composed modifiers against this composer before the
            // node receives them.
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeRuntime.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeRuntime.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is kept in a slot and pushed to the node only on insert or
            // when it differs from the stored value, so an unchanged key costs no node update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                composer.updateRememberedValue(Integer.valueOf(compositeKey));
                composer.apply(Integer.valueOf(compositeKey), setCompositeKey);
            }
            ComposeRuntime.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // 6 when enabled, 5 otherwise; only the label child receives it.
            int strokeWidth = this.enabled ? 6 : 5;
            composer.startReplaceGroup(-1325933096);
            // Both specs are keyed only on items and share EASING_WORD. The same pair feeds both
            // children, with enterSpec in the active slot and exitSpec in the inactive slot.
            boolean itemsChanged = composer.changed(this.items);
            Object enterValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (itemsChanged || enterValue == empty) {
                Easing easing = LyricComposables.EASING_WORD;
                // TweenSpec(350, 145, easing) runs for 350 ms after a 145 ms delay.
                enterValue = new TweenSpec(350, 145, easing);
                composer.updateRememberedValue(enterValue);
            }
            TweenSpec enterSpec = (TweenSpec) enterValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1325918281);
            boolean itemsChangedForExit = composer.changed(this.items);
            Object exitValue = composer.rememberedValue();
            if (itemsChangedForExit || exitValue == empty) {
                Easing easing = LyricComposables.EASING_WORD;
                // The exit spec starts after 80 ms instead.
                exitValue = new TweenSpec(350, 80, easing);
                composer.updateRememberedValue(exitValue);
            }
            TweenSpec exitSpec = (TweenSpec) exitValue;
            composer.endReplaceGroup();
            // The word row gets content as its progress, so its alpha target and spec switch with
            // that supplier.
            SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(1995388259, true, new AnimatedColumnLambda(this.content, enterSpec, exitSpec, this.items, this.itemScope, this.enabled, this.measurer, this.alphaSource, alignment, this.animationState, this.delayMs, this.durationMs, this.animatable, this.gradient, this.title), composer, 54), composer, 6);
            // The label child receives enabled in its selected slot, along with the computed
            // strokeWidth.
            SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(-847312614, true, new AnimatedVisibilityLambda(this.selected, this.title, this.content, this.line, enterSpec, exitSpec, this.delayMs, this.durationMs, this.enabled, this.textSize, strokeWidth), composer, 54), composer, 6);
            // Pairs with startReusableNode; the column policy stacks the two Surfaces from the
            // top.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
