/*
 * Composes one lyric row as an outer column node whose content depends on what isLyricEmpty
 * returns during that run. When it returns true, an inner column shows AnimatedChartVisibility
 * inside AnimatedVisibility, with visibility and a count taken from two derived states built on
 * wordList, pageSource, nextTime and the current-line lambda. Otherwise a Surface hosts
 * ProgressBoxLambda, which receives most of the stored fields. Both branches share a scale
 * animation driven by isCurrentLambda, a side padding chosen by hasLyrics and the same horizontal
 * alignment. Nodes are opened and closed in matched pairs, and the remembered groups run in the
 * same order on every pass.
 */
package app.ui;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextMeasurer;

import animation.Transitions;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import model.LyricLine;
import runtime.ComposeRuntime;
import util.SurfaceKt;

/**
 * Content that lays out one container holding either the animated chart variant or the progress
 * box. The choice follows the current isLyricEmpty value; every constructor argument is stored
 * unchanged and read on each run.
 */
public final class PageToggleContent implements Function2 {

    public final Alignment.Horizontal gravity;
    public final boolean hasLyrics;
    public final List wordList;
    public final Function0 isCurrentLambda;
    public final Function0 isLyricEmpty;
    public final MutableIntState pageSource;
    public final Function0 nextTime;
    public final long inactiveColor;
    public final Function0 blur;
    public final Function0 isTopLambda;
    public final LazyItemScope itemScope;
    public final TextMeasurer measurer;
    public final Function0 onClick;
    public final MutableState scrollState;
    public final long activeColor;
    public final Brush solidColor;
    public final String lyric;
    public final boolean songStart;
    public final LyricLine line;
    public final int index;

    public PageToggleContent(Alignment.Horizontal gravity, boolean hasLyrics, List wordList, Function0 isCurrentLambda, Function0 isLyricEmpty, MutableIntState pageSource, Function0 nextTime, long inactiveColor, Function0 blur, Function0 isTopLambda, LazyItemScope itemScope, TextMeasurer measurer, Function0 onClick, MutableState scrollState, long activeColor, Brush solidColor, String lyric, boolean songStart, LyricLine line, int index) {
        this.gravity = gravity;
        this.hasLyrics = hasLyrics;
        this.wordList = wordList;
        this.isCurrentLambda = isCurrentLambda;
        this.isLyricEmpty = isLyricEmpty;
        this.pageSource = pageSource;
        this.nextTime = nextTime;
        this.inactiveColor = inactiveColor;
        this.blur = blur;
        this.isTopLambda = isTopLambda;
        this.itemScope = itemScope;
        this.measurer = measurer;
        this.onClick = onClick;
        this.scrollState = scrollState;
        this.activeColor = activeColor;
        this.solidColor = solidColor;
        this.lyric = lyric;
        this.songStart = songStart;
        this.line = line;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the second argument equal 2 and composer.getSkipping() is true,
        // the whole body is skipped and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = LayoutModifiers.padding(modifierCompanion, 9, 0.0F);

            Arrangement.Vertical contentMeasurement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal alignment = this.gravity;
            // The outer column stacks its children from the top and aligns them horizontally by
            // gravity. The same alignment is later handed to both content variants.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(contentMeasurement, alignment, composer, 0);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            // The key hash, composition locals and materialized modifier are gathered before the
            // node opens because they are written onto it right afterwards.
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);

            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Each startReusableNode must be closed by one endNode. This outer node closes at the
            // end of the else block, after either branch has run.
            composer.startReusableNode();
            // On first composition a new layout node is created. On later passes the existing node
            // is reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeRuntime.set(composer, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeRuntime.set(composer, compositionLocals, setLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered one,
            // so unchanged passes skip the apply.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }

            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeRuntime.set(composer, materializedModifier, setModifier);

            // Both values take their first argument from the hasLyrics field, 1 or 0. fadeInAlpha
            // feeds only the animated transitions, while offsetAlpha goes to both variants.
            long fadeInAlpha = TransformOriginKt.TransformOrigin(this.hasLyrics ? 1.0f : 0.0f, 0.25f);
            // These are TransformOrigin pivot fractions: x 1.0 is the right edge and 0 the left, y
            // 0.25 is a quarter of the way down and 0.5 the middle. With hasLyrics true,
            // fadeInAlpha is (1.0, 0.25).
            long offsetAlpha = TransformOriginKt.TransformOrigin(this.hasLyrics ? 1.0f : 0.0f, 0.5f);

            composer.startReplaceGroup(-366577477);
            List wordList = this.wordList;
            // Both animation specs are rebuilt only when wordList changes or nothing is stored yet,
            // so runs with the same list reuse the same instances.
            boolean itemsChanged = composer.changed(wordList);
            Object o = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (itemsChanged || o == empty) {
                Easing easing = LyricComposables.fontWeightSpec;
                // Runs for 270 ms after a 110 ms delay, eased by fontWeightSpec.
                o = new TweenSpec(270, 110, easing);
                composer.updateRememberedValue(o);
            }
            TweenSpec fastScale = (TweenSpec) o;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-366568827);
            boolean itemsChanged2 = composer.changed(wordList);
            Object o2 = composer.rememberedValue();
            if (itemsChanged2 || o2 == empty) {
                Easing easing2 = LyricComposables.fontWeightSpec;
                // Runs for 300 ms after a 45 ms delay, with the same easing as fastScale.
                o2 = new TweenSpec(300, 45, easing2);
                composer.updateRememberedValue(o2);
            }
            TweenSpec regularScale = (TweenSpec) o2;
            composer.endReplaceGroup();

            // Visible content targets 1.005 with the fastScale spec, otherwise 1.0 with
            // regularScale. isCurrentLambda is read twice, once for each choice.
            State scaleState = AnimateAsStateKt.animateFloatAsState(((Boolean) this.isCurrentLambda.invoke()).booleanValue() ? 1.005f : 1.0f, ((Boolean) this.isCurrentLambda.invoke()).booleanValue() ? fastScale : regularScale, 0.0f, null, null, composer, 0, 28);

            // The same value 28 goes to the first slot when hasLyrics and to the third slot
            // otherwise, so the two states offset content on different sides.
            Modifier fillModifier = this.hasLyrics
                    ? LayoutModifiers.padding(modifierCompanion, 28, 0.0f, 0.0f, 0.0f)
                    : LayoutModifiers.padding(modifierCompanion, 0.0f, 0.0f, 28, 0.0f);

            Function0 isLyricEmpty = this.isLyricEmpty;
            // The branch follows isLyricEmpty's current value. fillModifier, both alpha values
            // and the flag passed to ProgressBoxLambda follow the hasLyrics field instead, and the
            // two may disagree.
            boolean lyricEmpty = ((Boolean) isLyricEmpty.invoke()).booleanValue();
            MutableIntState pageSource = this.pageSource;
            List items2 = this.wordList;
            long inactiveColor = this.inactiveColor;
            Function0 isCurrentLambda = this.isCurrentLambda;

            if (lyricEmpty) {
                // Animated variant: content enters/exits with fade and scale transitions
                composer.startReplaceGroup(1522097286);

                // Transitions.animateContentSize supplies the inner column's modifier, so this
                // column starts from it rather than from the outer padding modifier.
                Modifier animationModifier = Transitions.animateContentSize();

                // The inner column aligns its children to the start instead of using gravity,
                // while alignment is still passed on to AnimatedChartVisibility.
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(contentMeasurement, Alignment.Companion.getStart(), composer, 0);
                int compositeKeyHash2 = composer.getCompoundKeyHash();
                CompositionLocalMap compositionLocals2 = composer.getCurrentCompositionLocalMap();
                Modifier animModifier2 = ComposedModifierKt.materializeModifier(composer, animationModifier);

                // Opens the inner node. The endNode just before this branch's group ends closes
                // it, and the outer endNode below then closes the outer node.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy);
                ComposeRuntime.set(composer, compositionLocals2, setLocalMap);
                // Follows the same insert-or-changed rule as the outer node, using the inner key
                // hash.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash2)) {
                    composer.updateRememberedValue(Integer.valueOf(compositeKeyHash2));
                    composer.apply(Integer.valueOf(compositeKeyHash2), setCompositeKeyHash);
                }
                ComposeRuntime.set(composer, animModifier2, setModifier);

                composer.startReplaceGroup(260061085);
                // Only a change in wordList rebuilds countState. A new pageSource or
                // nextTime alone keeps the earlier derived state and the references it
                // captured.
                boolean pageChanged = composer.changed(items2);
                Object o3 = composer.rememberedValue();
                if (pageChanged || o3 == empty) {
                    Function0 nextTime = this.nextTime;
                    Function0 lambda = new InterludeDerivation(items2, pageSource, nextTime, 1);
                    // derivedStateOf recomputes only when a snapshot state read inside the lambda
                    // changes, and it notifies readers only when the result differs.
                    o3 = SnapshotStateKt.derivedStateOf(lambda);
                    composer.updateRememberedValue(o3);
                }
                // countState is shared: visibilityState reads it, and AnimatedChartVisibility
                // receives it.
                State countState = (State) o3;
                composer.endReplaceGroup();

                composer.startReplaceGroup(260072796);
                boolean pageChanged2 = composer.changed(items2);
                Object o4 = composer.rememberedValue();
                if (pageChanged2 || o4 == empty) {
                    // visibilityState combines isLyricEmpty, isCurrentLambda and countState
                    // through a second derived state. Like countState, it is rebuilt only when
                    // wordList changes.
                    Function0 lambda2 = new InterludeDerivation(isLyricEmpty, isCurrentLambda, countState, 2);
                    o4 = SnapshotStateKt.derivedStateOf(lambda2);
                    composer.updateRememberedValue(o4);
                }
                State visibilityState = (State) o4;
                composer.endReplaceGroup();

                // Reading the value here subscribes this content, so a change in visibility
                // triggers recomposition and starts the enter or exit transition.
                boolean isVisible = ((Boolean) visibilityState.getValue()).booleanValue();
                Easing animEasing = LyricComposables.fontWeightSpec;
                // Enter and exit both target fadeInAlpha, so each transition moves toward the
                // value that the hasLyrics field selected.
                EnterTransition enterTransition = EnterExitTransitionKt.fadeIn(new TweenSpec(550, 300, animEasing), 0.0f).plus(Transitions.scaleIn(new TweenSpec(550, 300, animEasing), fadeInAlpha));
                // Exit: Transitions.fadeOut with no arguments plus a 340 ms scale-out that starts
                // at once.
                ExitTransition exitTransition = Transitions.fadeOut().plus(Transitions.scaleOut(new TweenSpec(340, 0, animEasing), fadeInAlpha));

                // The content lambda is remembered under its own key and receives scaleState,
                // fillModifier, offsetAlpha, alignment, countState and inactiveColor. isVisible
                // decides whether it is shown.
                AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, isVisible, null, enterTransition, exitTransition, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-2063713147, true, new AnimatedChartVisibility(scaleState, fillModifier, offsetAlpha, alignment, countState, inactiveColor), composer, 54), composer, 1572870, 18);

                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // This branch opens no node of its own here, so it needs no endNode before its
                // group ends.
                composer.startReplaceGroup(1525386851);
                LyricLine line = this.line;
                Brush solidColor = this.solidColor;
                String lyric = this.lyric;
                boolean songStart = this.songStart;
                Function0 blur = this.blur;
                Function0 isTopLambda = this.isTopLambda;
                LazyItemScope itemScope = this.itemScope;
                TextMeasurer measurer = this.measurer;
                Function0 onClick = this.onClick;
                MutableState scrollState = this.scrollState;
                long activeColor = this.activeColor;
                int index = this.index;

                // The remaining fields are read only in this branch. blur,
                // isTopLambda, itemScope and the rest go unused while isLyricEmpty is true.
                SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(69465159, true, new ProgressBoxLambda(scaleState, fillModifier, offsetAlpha, alignment, blur, isTopLambda, items2, this.hasLyrics, isCurrentLambda, itemScope, measurer, onClick, scrollState, inactiveColor, activeColor, pageSource, solidColor, lyric, songStart, line, index), composer, 54), composer, 6);
                composer.endReplaceGroup();
            }

            // Closes the outer node in both branches. The inner node of the first branch was
            // already closed, so the pairing holds either way.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
