/*
 * Builds the Jetpack Compose pieces of a lyric screen by calling the Composer API directly. Each
 * composable opens a restart group and turns its parameters into change flags. It skips its body
 * when those flags show nothing changed; otherwise it emits content and registers an object that
 * can restart it with the same arguments. A static initializer reads saved play settings once and
 * builds a shared lyric text style. The lyric view creates its scroll state, synced line index,
 * saved height and offset, and a chain of derived states once in the slot table, then hands the
 * same objects to several Surface content lambdas so they all read and write shared values.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.Clickables;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.fragment.app.Fragment;

import animation.AnimationSpecs;

import app.ui.actions.MediaMetadataAction;

import runtime.Saveables;
import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.data.objects.MainViewModelObject;
import com.calvidex.musicplay.data.objects.MediaViewModelObject;

import constants.ConstantLambda;

import content.PlayerContent;

import derived.DerivedLambda;

import graphics.Color;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import lambdas.ValueLambda;

import listing.ListSupplier;

import material.TextKt;

import model.LyricLine;

import runtime.ComposeRuntime;

import sequences.SwitchFunction;

import text.TextStyles;

import util.SurfaceKt;

/**
 * Declared abstract and holds only static members, so it cannot be instantiated directly; callers
 * use its static styles and composables.
 */
public abstract class LyricComposables {

    // ── Lyric display styles ──────────────────────────────────────────────

    /** Easing of the pulsing dot animation. */
    public static final CubicBezierEasing EASING_WORD = new CubicBezierEasing(0.75f, 0.0f, 0.25f, 1.0f);
    /**
     * This is set once in the static block to FastOutSlowInEasing and never reassigned.
     */
    public static final Easing fontWeightSpec;

    /** Lyric text style, built from the play settings (font weight and line balance). */
    public static final TextStyle lyricTextStyle;

    static {
        MainActivity activity = MainActivity.instance;
        // The preferences are read once, when the class is initialised, so the final style keeps
        // the settings of that moment and later changes to them do not reach it.
        SharedPreferences prefs = MainActivity.getApp()
                .getSharedPreferences("play_setting_prefs", Context.MODE_PRIVATE);
        // When the keys are absent, line balance defaults to false and the weight string defaults
        // to "Bold".
        boolean balanced = prefs.getBoolean("lyric_line_balance", false);
        String storedWeight = prefs.getString("lyric_font_weight", "Bold");

        fontWeightSpec = EasingKt.getFastOutSlowInEasing();

        // Resolve the font-weight string to the corresponding FontWeight constant.
        FontWeight weight;
        // A null weight string falls back to ExtraBold, the same as an unrecognised one.
        if (storedWeight != null) {
            // The string switch is case-sensitive: "Regular" maps to FontWeight Normal, but
            // "regular" or "bold" match no case and end in the default branch.
            switch (storedWeight) {
                case "Medium":     weight = FontWeight.Companion.getMedium();     break;
                case "ExtraLight": weight = FontWeight.Companion.getExtraLight(); break;
                case "Regular":    weight = FontWeight.Companion.getNormal();     break;
                case "Bold":       weight = FontWeight.Companion.getBold();       break;
                case "Thin":       weight = FontWeight.Companion.getThin();       break;
                case "Black":      weight = FontWeight.Companion.getBlack();      break;
                case "Light":      weight = FontWeight.Companion.getLight();      break;
                case "SemiBold":   weight = FontWeight.Companion.getSemiBold();   break;
                case "ExtraBold":  weight = FontWeight.Companion.getExtraBold();  break;
                // Any unmatched value, such as "Heavy", becomes ExtraBold, while a missing key
                // gives Bold through the preference default.
                default:           weight = FontWeight.Companion.getExtraBold();  break;
            }
        } else {
            weight = FontWeight.Companion.getExtraBold();
        }

        // Font size 30.5 sp with a 40.5 sp line height leaves 10 sp of extra vertical room per
        // line.
        long fontSize   = TextUnitKt.getSp(30.5);
        long lineHeight = TextUnitKt.getSp(40.5);
        long letterSpacing = TextUnitKt.getSp(0.05);
        LineHeightStyle lineHeightStyle = TextStyles.lineHeightStyle(0);
        // The strategy value is 3 when line balance is on and 1 when it is off. It is then ORed
        // with a fixed mask, so balanced text passes 3 | 0x00010100 = 0x00010103 as the last
        // argument.
        int breakStrategy = balanced ? 3 : 1;
        lyricTextStyle = TextStyles.textStyle(
                fontSize,
                weight,
                letterSpacing,
                lineHeight,
                lineHeightStyle,
                breakStrategy | 0x00010100);
    }

    /**
     * Three dots in a pulsing column; each dot fades in over its own third of {@code progress}.
     *
     * @param progress     progress fraction (0 to 1) that reveals the dots one after another
     * @param colorLambda  provider of the dot colour
     */
    public static final void ProgressDots(Function0 progress, Function0 colorLambda, Composer composer, int $changed) {
        // Both lambdas are required; a null argument fails here with an exception that names the
        // parameter, before any group is opened.
        Intrinsics.checkNotNullParameter(progress, "progress");
        Intrinsics.checkNotNullParameter(colorLambda, "colorLambda");
        // The group key identifies this call site in the slot table and must stay stable so that
        // remembered slots line up across recompositions.
        composer.startRestartGroup(-691417658);
        // Each parameter reports 2 when unchanged and 4 when changed. The mask 0x13 keeps bit 0
        // and the two "unchanged" bits, so the result equals 18 (2 | 16) only when both lambdas
        // are the same instances and bit 0 of $changed is clear. Only then, and only while the
        // composer allows skipping, is the body skipped.
        if ((((composer.changedInstance(progress) ? 4 : 2) | $changed | (composer.changedInstance(colorLambda) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // rememberedValue returns this sentinel for a slot that has never been written, so
            // comparing with it by identity detects the first composition.
            Object empty = Composer.Companion.getEmpty();
            // The transition is created on first composition and kept for the life of the slot.
            InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition(null, composer, 0, 1);
            // A 1800 ms tween in Reverse repeat mode scales up from 0.95 to 1.12 in 1800 ms and
            // back in another 1800 ms, a 3600 ms full cycle.
            TweenSpec repeatable = AnimationSpecKt.tween(1800, 0, EASING_WORD);
            RepeatMode repeatMode = RepeatMode.Reverse;
            InfiniteRepeatableSpec spec = AnimationSpecs.infiniteRepeatable(repeatable, repeatMode, 0);
            float minScale = 0.95f;
            float maxScale = 1.12f;
            State scaleState = InfiniteTransitionKt.animateFloat(transition, minScale, maxScale, spec, null, composer, 0, 8);
            Modifier.Companion companion = Modifier.Companion;
            composer.startReplaceGroup(-834129887);
            // The layer block is rebuilt only when composer.changed reports a different scale
            // State object. Animation frames keep the same State, so they reuse the cached block.
            boolean stateChanged = composer.changed(scaleState);
            Object rememberedBlock = composer.rememberedValue();
            if (stateChanged || rememberedBlock == empty) {
                rememberedBlock = new SwitchFunction(11, scaleState);
                composer.updateRememberedValue(rememberedBlock);
            }
            Function1 layerBlock = (Function1) rememberedBlock;
            composer.endReplaceGroup();
            // The scale is applied in a graphics layer around the box, which changes how the dots
            // are drawn without changing their measured size.
            Modifier layerModifier = GraphicsLayerModifierKt.graphicsLayer(companion, layerBlock);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Composed modifiers are resolved against the current composition before the node is
            // created, so that the node receives a plain modifier chain.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, layerModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeUiNodeFactory = ComposeUiNode.Companion.getConstructor();
            // The node is created only while inserting; on later passes the existing node is
            // reused, and the setters below update it in place.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeUiNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeRuntime.set(composer, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeRuntime.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written to the node only when inserting or when it differs
            // from the last stored value, which avoids redundant applies on every pass.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHash, nodeSetter);
            }
            ComposeRuntime.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            // The column uses a spacing arrangement built by LayoutModifiers.spacedBy with
            // argument 8, which sets the gap between the three dots.
            Arrangement.Vertical spacedArrangement = LayoutModifiers.spacedBy(8);
            Modifier paddedModifier = LayoutModifiers.padding(companion, 5, 0.0f);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.getDefaultColumnMeasurePolicy();
            // The shared default column policy is used only when the arrangement equals Top.
            // Otherwise a ColumnMeasurePolicy is cached in its own replace group and rebuilt when
            // the horizontal alignment changes.
            if (spacedArrangement.equals(Arrangement.INSTANCE.getTop()) && horizontalAlignment.equals(horizontalAlignment)) {
                composer.startReplaceGroup(-848964613);
                composer.endReplaceGroup();
                columnPolicy = ColumnKt.getDefaultColumnMeasurePolicy();
            } else {
                composer.startReplaceGroup(-848913742);
                boolean alignmentChanged = composer.changed(horizontalAlignment);
                Object rememberedPolicy = composer.rememberedValue();
                if (alignmentChanged || rememberedPolicy == empty) {
                    rememberedPolicy = new ColumnMeasurePolicy(spacedArrangement, horizontalAlignment);
                    composer.updateRememberedValue(rememberedPolicy);
                }
                columnPolicy = (MeasurePolicy) rememberedPolicy;
                composer.endReplaceGroup();
            }
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            // The column node is opened inside the box node, so it becomes the box's only child
            // and the three dots become children of the column.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeUiNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeRuntime.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeRuntime.set(composer, columnLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                composer.updateRememberedValue(columnKeyHash);
                composer.apply(columnKeyHash, nodeSetter);
            }
            ComposeRuntime.set(composer, columnMaterialized, ComposeUiNode.Companion.getSetModifier());
            // The loop sits in its own replace group so that the three dot Boxes keep stable slot
            // positions from one pass to the next.
            composer.startReplaceGroup(-1566063009);
            // Each dot fades from 0.2 to 1.0 alpha over its own third of the progress.
            for (int dot = 1; dot < 4; dot++) {
                float start = (dot - 1) * 0.33333334f;
                // Worked at progress 0.5: dot 1 gets (0.5 − 0)/0.333 × 0.8 = 1.2, clamped to 0.8,
                // so alpha 1.0. Dot 2 gets (0.5 − 0.333)/0.333 × 0.8 = 0.4, so alpha 0.6. Dot 3 is
                // negative, clamped to 0, so alpha 0.2.
                float alpha = RangesKt.coerceIn((((Number) progress.invoke()).floatValue() - start) / (dot * 0.33333334f - start) * 0.8f, 0.0f,
                        0.8f) + 0.2f;
                // Both lambdas are invoked inside composition for each dot, three times per pass.
                // Any snapshot state they read therefore makes this composable recompose when it
                // changes.
                BoxKt.Box(Clickables.background(LayoutModifiers.size(companion, 11),
                        Color.copyAlpha(Color.packedValue(colorLambda.invoke()), alpha), RectangleShapeKt.getRectangleShape()), composer, 0);
            }
            composer.endReplaceGroup();
            // The two endNode calls close the column node and then the box node, in reverse order of
            // opening. Any reordering must still mirror the startNode nesting.
            composer.endNode();
            composer.endNode();
        }
        // endRestartGroup returns null when nothing in the body can trigger a restart; otherwise
        // the scope gets an object holding the same arguments and $changed, so it can call this
        // composable again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MediaMetadataAction(progress, colorLambda, $changed, 2));
        }
    }

    /**
     * Lyric line content for a list item, drawn with the given style, measurer, modifier and alignment.
     */
    public static final void LyricWords(LazyItemScope $this$Item, List wordList, TextStyle lyricStyle, TextMeasurer textMeasurer, Modifier modifier, Alignment.Horizontal alignment, Function3 onLineClick, Composer composer, int $changed) {
        composer.startRestartGroup(-236306793);
        // Each parameter takes three bits, starting at bit 4 for wordList. The mask keeps bit 0
        // and each "unchanged" bit, and 599184 is the value where all six compared parameters are
        // unchanged. The receiver has no bit in the mask, so a change to it alone does not stop
        // skipping.
        if ((($changed | (composer.changedInstance(wordList) ? 32 : 16) | (composer.changed(lyricStyle) ? 256 : 128)
                | (composer.changed(textMeasurer) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192)
                | (composer.changed(alignment) ? 131072 : 65536) | (composer.changedInstance(onLineClick) ? 1048576 : 524288)) & 0x92491)
                == 599184 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // rememberComposableLambda keeps one lambda instance per key at this call site and
            // updates the captured arguments on each pass, so Surface receives a stable content
            // object.
            SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(747961012, true, new WordColumnContent(lyricStyle, wordList, alignment, modifier, textMeasurer, onLineClick), composer, 54), composer, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object also carries the list-item receiver, because a restart must call
            // this function with its full argument list.
            scope.updateScope(new WordLayoutContent($this$Item, wordList, lyricStyle, textMeasurer, modifier, alignment, onLineClick, $changed));
        }
    }

    /**
     * Container around a lyric line's content, with the given modifier, colour and alignment.
     */
    public static final void LyricLineBox(Function0 disclosureAlignment, Modifier modifier, long color, Alignment.Horizontal alignment, ComposableLambda content, Composer composer, int $changed) {
        composer.startRestartGroup(-798585504);
        // The mask 0x2493 keeps bit 0 and the "unchanged" bits of the first four parameters; 9362
        // means all four are unchanged. The content lambda is not compared, so a new content
        // instance alone does not prevent skipping.
        if ((((composer.changedInstance(disclosureAlignment) ? 4 : 2) | $changed | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(color) ? 256 : 128) | (composer.changed(alignment) ? 2048 : 1024))
                & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The container's alignment, colour, modifier and content are all captured in the
            // remembered content lambda given to Surface; nothing is emitted directly by this
            // function.
            SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(-74098269, true, new PaddedContent(disclosureAlignment, color, modifier, alignment, content), composer, 54), composer, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WordDrawAction(disclosureAlignment, modifier, color, alignment, content, $changed));
        }
    }

    /**
     * One lyric line of the lyric list. The line is aligned to the end when {@code hasLyrics}
     * is set, otherwise to the start.
     */
    public static final void LyricItem(LazyItemScope $this$LyricItem, Function0 isCurrentLambda, Function0 isTopLambda, List wordList, LyricLine line, String lyric, boolean songStart, int index, Function0 blur, long inactiveColor, long activeColor, TextMeasurer measurer, Function0 isLyricEmpty, Function0 nextTime, boolean hasLyrics, Function0 liveTimeLambda, Function0 onClick, Composer composer, int $changed) {
        // Only the lambdas, receiver and measurer are checked. wordList, line and lyric are passed
        // on without a null check.
        Intrinsics.checkNotNullParameter($this$LyricItem, "$this$LyricItem");
        Intrinsics.checkNotNullParameter(isCurrentLambda, "isCurrentLambda");
        Intrinsics.checkNotNullParameter(isTopLambda, "isTopLambda");
        Intrinsics.checkNotNullParameter(blur, "blur");
        Intrinsics.checkNotNullParameter(measurer, "measurer");
        Intrinsics.checkNotNullParameter(isLyricEmpty, "isLyricEmpty");
        Intrinsics.checkNotNullParameter(nextTime, "nextTime");
        Intrinsics.checkNotNullParameter(liveTimeLambda, "liveTimeLambda");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(1245326526);
        // Change flags for the first ten parameters.
        int dirty = $changed | (composer.changed($this$LyricItem) ? 4 : 2);
        dirty |= composer.changedInstance(isCurrentLambda) ? 32 : 16;
        dirty |= composer.changedInstance(isTopLambda) ? 256 : 128;
        dirty |= composer.changedInstance(wordList) ? 2048 : 1024;
        dirty |= composer.changed(line) ? 16384 : 8192;
        dirty |= composer.changed(lyric) ? 131072 : 65536;
        dirty |= (composer.changed(songStart) ? 1048576 : 524288) | (composer.changed(index) ? 8388608 : 4194304)
                | (composer.changedInstance(blur) ? 67108864 : 33554432) | (composer.changed(inactiveColor) ? 536870912 : 268435456);
        // Change flags for the remaining parameters.
        int dirty1 = (composer.changed(activeColor) ? 4 : 2) | (composer.changed(measurer) ? 32 : 16)
                | (composer.changedInstance(isLyricEmpty) ? 256 : 128) | (composer.changedInstance(nextTime) ? 2048 : 1024)
                | (composer.changed(hasLyrics) ? 16384 : 8192) | (composer.changedInstance(liveTimeLambda) ? 131072 : 65536)
                | (composer.changedInstance(onClick) ? 1048576 : 524288);
        // 306783378 is 0x12492492, which sets the "unchanged" bit of each of the ten parameters in
        // dirty with bit 0 clear. 599186 does the same for the seven in dirty1. The body is
        // skipped only when all seventeen are unchanged.
        if ((dirty & 0x12492493) == 306783378 && (0x92493 & dirty1) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // hasLyrics true gives End alignment and false gives Start alignment; the chosen value
            // is passed on to the line content.
            Alignment.Horizontal gravity = hasLyrics ? Alignment.Companion.getEnd() : Alignment.Companion.getStart();
            // The active colour is wrapped as a solid brush here, once per pass, and handed to the
            // line content.
            SolidColor solidColor = Color.solidColor(activeColor);
            Object[] inputs = {wordList};
            composer.startReplaceGroup(2127934399);
            // changedInstance compares by identity, so any new list object, even one with equal
            // contents, rebuilds the supplier.
            boolean listChanged = composer.changedInstance(wordList);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (listChanged || remembered == empty) {
                remembered = new ListSupplier(wordList);
                composer.updateRememberedValue(remembered);
            }
            Function0 stateInit = (Function0) remembered;
            composer.endReplaceGroup();
            // Because the list is also an input to rememberSaveable, a new list resets this state
            // to a fresh value from the supplier; otherwise the state survives recomposition and
            // saved-state restore.
            MutableState mutableState = (MutableState) Saveables.rememberSaveable(inputs, null, null, stateInit, composer, 0, 6);
            composer.startReplaceGroup(2127938695);
            // This check uses changed, which compares by equality. A new but equal list therefore
            // keeps the time state while still resetting the saveable state above.
            boolean listChanged2 = composer.changed(wordList);
            Object rememberedTime = composer.rememberedValue();
            if (listChanged2 || rememberedTime == empty) {
                // The live time is read only when the state is first built or the list changes. If
                // it is 12000 at that moment, the state starts at 12000, and later reads of the
                // lambda do not flow in here.
                int intValue = ((Number) liveTimeLambda.invoke()).intValue();
                MutableIntState snapshotMutableIntState = SnapshotIntStateKt.mutableIntStateOf(intValue);
                composer.updateRememberedValue(snapshotMutableIntState);
                rememberedTime = snapshotMutableIntState;
            }
            MutableIntState mutableIntState = (MutableIntState) rememberedTime;
            composer.endReplaceGroup();
            // Both Surface contents receive the same time state and saveable state objects, so a
            // write made by one is seen by the other.
            SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(794615067, true, new WordVisibilityContent(wordList, mutableIntState, liveTimeLambda, isLyricEmpty, mutableState), composer, 54), composer, 6);
            SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(-1527825788, true, new PageToggleContent(gravity, hasLyrics, wordList, isCurrentLambda, isLyricEmpty, mutableIntState, nextTime, inactiveColor, blur, isTopLambda, $this$LyricItem, measurer, onClick, mutableState, activeColor, solidColor, lyric, songStart, line, index), composer, 54), composer, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object carries every argument and $changed, so a restart runs the same
            // skip checks with the same inputs.
            scope.updateScope(new WordTextContent($this$LyricItem, isCurrentLambda, isTopLambda, wordList, line, lyric, songStart, index, blur, inactiveColor, activeColor, measurer, isLyricEmpty, nextTime, hasLyrics, liveTimeLambda, onClick, $changed));
        }
    }

    /**
     * The lyric view. Shows the lyric list when there are lyric lines and other-side lines;
     * otherwise shows the text of {@code line}, and a click on it calls {@code onBackClick}.
     */
    public static final void YosLyricView(Function0 liveLyrics, Function0 liveTimeLambda, Fragment fragment, Function0 seekCallback, Function0 controlCallback, LyricLine line, Function0 foregroundColor, Function0 backgroundColor, Function0 weightLambda, Function0 onBackClick, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(liveTimeLambda, "liveTimeLambda");
        Intrinsics.checkNotNullParameter(weightLambda, "weightLambda");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        composer.startRestartGroup(-1960254960);
        // The constant 6 sets both flag bits for liveLyrics, so that parameter never blocks
        // skipping. The last four parameters are not compared here: their "unchanged" bits can
        // come only from the caller's $changed.
        int dirty = $changed | 6 | (composer.changedInstance(liveTimeLambda) ? 32 : 16) | (composer.changed(fragment) ? 256 : 128)
                | (composer.changedInstance(seekCallback) ? 2048 : 1024) | (composer.changedInstance(controlCallback) ? 16384 : 8192)
                | (composer.changed(line) ? 131072 : 65536);
        Function0 lyricsLambda;
        // On a skip the body is not run, but lyricsLambda still takes the passed value so that the
        // restart object below receives it.
        if ((0x12492493 & dirty) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            lyricsLambda = liveLyrics;
        } else {
            // Default-argument resolution happens between startDefaults and endDefaults, so the
            // composer can track whether defaults need to be recomputed.
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // Bit 0 of $changed with valid defaults means the caller has already resolved
            // defaults, so liveLyrics is kept as passed; a given liveLyrics is kept too, and only a
            // null one takes the default (the current song's lines).
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                lyricsLambda = liveLyrics;
            } else if (liveLyrics != null) {
                lyricsLambda = liveLyrics;
            } else {
                composer.startReplaceGroup(653475553);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ConstantLambda(19);
                    composer.updateRememberedValue(remembered);
                }
                lyricsLambda = (Function0) remembered;
                composer.endReplaceGroup();
            }
            composer.endDefaults();
            // The print runs on every composition of this function that is not skipped, so its
            // output appears once per recomposition pass.
            System.out.println((Object) "\u91cd\u7ec4\uff1aYosLyricView");
            // Reading LocalContext here ties this composable to the context provided above it in
            // the tree.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Both colour states are built on this pass from the current colour lambdas, so they
            // hold the colours as of this composition.
            State foregroundState = SnapshotStateKt.mutableStateOf(foregroundColor.invoke(), SnapshotStateKt.structuralEqualityPolicy());
            State backgroundState = SnapshotStateKt.mutableStateOf(backgroundColor.invoke(), SnapshotStateKt.structuralEqualityPolicy());
            SnapshotStateList otherSideForLines = MediaViewModelObject.INSTANCE.getOtherSideForLines();
            // The lyric lambda is invoked once per pass, and the result decides the branch: an
            // empty lyric list or an empty other-side list both lead to the single-line fallback.
            List list = (List) lyricsLambda.invoke();
            if (list.isEmpty() || otherSideForLines.isEmpty()) {
                composer.startReplaceGroup(-1216178719);
                // The two booleans are concatenated; with no lyric lines and a non-empty other
                // side the printed text is "truefalse".
                String emptyFlags = "" + list.isEmpty() + otherSideForLines.isEmpty();
                System.out.println(emptyFlags);
                Alignment contentAlignment = Alignment.Companion.getCenter();
                // The fallback box fills 56% of the height when weightLambda returns true and the
                // full height otherwise, always at full width.
                Modifier fillModifier = SizeKt.fillMaxHeight(Modifier.Companion, ((Boolean) weightLambda.invoke()).booleanValue() ? 0.56f : 1.0f)
                        .then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
                composer.startReplaceGroup(653518804);
                Object rememberedSource = composer.rememberedValue();
                if (rememberedSource == empty) {
                    rememberedSource = InteractionSourceKt.MutableInteractionSource();
                    composer.updateRememberedValue(rememberedSource);
                }
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) rememberedSource;
                composer.endReplaceGroup();
                composer.startReplaceGroup(653520130);
                Object rememberedClick = composer.rememberedValue();
                // The click action is remembered without keys, so it keeps the onBackClick given
                // on the first composition of this branch.
                if (rememberedClick == empty) {
                    rememberedClick = new RepeatedAction(0, onBackClick);
                    composer.updateRememberedValue(rememberedClick);
                }
                Function0 clickAction = (Function0) rememberedClick;
                composer.endReplaceGroup();
                // A remembered interaction source keeps press and hover tracking stable for the
                // clickable box across passes.
                Modifier clickableModifier = Clickables.clickable(fillModifier, mutableInteractionSource, null, false, null, clickAction, 28);
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
                ComposeUiNode.Companion.getClass();
                Function0 composeUiNodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(composeUiNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.set(composer, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeRuntime.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                    composer.updateRememberedValue(keyHash);
                    composer.apply(keyHash, nodeSetter);
                }
                ComposeRuntime.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                long fontSize = TextUnitKt.getSp(18);
                long textColor = Color.packedValue(foregroundState.getValue());
                // The line text is drawn at 18 sp in the foreground colour read from the state
                // built on this pass.
                TextKt.Text(line.text, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                // One endNode closes the single box node opened above; the text is its only child.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1214967828);
                // The list scroll state starts at index 0, offset 0, and is kept in the slot table
                // for the life of this branch.
                LazyListState lazyListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
                composer.startReplaceGroup(653530878);
                Object rememberedIndex = composer.rememberedValue();
                if (rememberedIndex == empty) {
                    // The view model's synced index state is stored once, so later passes keep
                    // using that same state object.
                    rememberedIndex = MainViewModelObject.INSTANCE.getSyncLyricIndex();
                    composer.updateRememberedValue(rememberedIndex);
                }
                MutableIntState mutableIntState = (MutableIntState) rememberedIndex;
                composer.endReplaceGroup();
                composer.startReplaceGroup(653549077);
                // Bits 16–18 of dirty are the flags for line. If its own check set 0x20000
                // (changed), the second clause is true and the block is rebuilt. If it set 0x10000
                // (unchanged), (0x10000 ^ 0x30000) is 0x20000, which is not above 131072, and the
                // masked value is not 131072, so the cached block is kept.
                boolean lineChanged = ((dirty & 0x70000) ^ 0x30000) > 131072 && composer.changed(line) || (dirty & 0x30000) == 131072;
                Object rememberedLineBlock = composer.rememberedValue();
                if (lineChanged || rememberedLineBlock == empty) {
                    rememberedLineBlock = new SwitchFunction(10, line);
                    composer.updateRememberedValue(rememberedLineBlock);
                }
                Function1 lineBlock = (Function1) rememberedLineBlock;
                composer.endReplaceGroup();
                composer.startReplaceGroup(653558212);
                Object rememberedVisible = composer.rememberedValue();
                if (rememberedVisible == empty) {
                    // The visibility flag starts as true and is shared by the content lambdas
                    // below.
                    rememberedVisible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedVisible);
                }
                MutableState mutableState = (MutableState) rememberedVisible;
                composer.endReplaceGroup();
                Object[] noInputs = new Object[0];
                composer.startReplaceGroup(653583749);
                Object rememberedHeightInit = composer.rememberedValue();
                if (rememberedHeightInit == empty) {
                    rememberedHeightInit = new ConstantLambda(18);
                    composer.updateRememberedValue(rememberedHeightInit);
                }
                Object[] heightInputs = new Object[1];
                Function0 heightInit = (Function0) rememberedHeightInit;
                composer.endReplaceGroup();
                // The height is saved under a fixed key with no inputs, so it survives
                // recomposition and saved-state restore until something writes a new value.
                MutableIntState heightState = (MutableIntState) Saveables.rememberSaveable(noInputs, null, "YosLyricView_height", heightInit, composer, 3456, 2);
                // The current height value becomes the input of the target-offset state, so any
                // change in height resets the saved offset.
                heightInputs[0] = heightState.getIntValue();
                composer.startReplaceGroup(653588919);
                boolean heightChanged = composer.changed(heightState);
                Object rememberedOffsetInit = composer.rememberedValue();
                if (heightChanged || rememberedOffsetInit == empty) {
                    // The initialiser is rebuilt only when the height state object changes. It is
                    // rerun whenever the height value differs from the one used last time, for
                    // example after a layout pass stores a new height.
                    rememberedOffsetInit = new ValueLambda(heightState);
                    composer.updateRememberedValue(rememberedOffsetInit);
                }
                Function0 offsetInit = (Function0) rememberedOffsetInit;
                composer.endReplaceGroup();
                float targetOffset = ((Number) Saveables.rememberSaveable(heightInputs, null, "YosLyricView_targetOffset", offsetInit, composer, 384, 2)).floatValue();
                // The extra offset is a fixed 0 and is passed unchanged to the screen content.
                float extraOffset = 0;
                Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
                FontFamily.Resolver fontFamilyResolver = composer.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
                LayoutDirection resolvedTextStyle = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                // The measurer is rebuilt when density, font resolver or layout direction changes,
                // since measured text depends on all three.
                boolean measurerChanged = composer.changed(density) | composer.changed(fontFamilyResolver) | composer.changed(resolvedTextStyle);
                Object rememberedMeasurer = composer.rememberedValue();
                if (measurerChanged || rememberedMeasurer == empty) {
                    rememberedMeasurer = new TextMeasurer(fontFamilyResolver, density, resolvedTextStyle, 8);
                    composer.updateRememberedValue(rememberedMeasurer);
                }
                TextMeasurer textMeasurer = (TextMeasurer) rememberedMeasurer;
                composer.startReplaceGroup(653599713);
                Object rememberedDerived = composer.rememberedValue();
                if (rememberedDerived == empty) {
                    // The list-derived states are created once; derivedStateOf recomputes them
                    // when the list state they read changes, and it notifies readers only when the
                    // result changes.
                    rememberedDerived = SnapshotStateKt.derivedStateOf(new LayoutValueProvider(lazyListState, 0));
                    composer.updateRememberedValue(rememberedDerived);
                }
                State derivedState = (State) rememberedDerived;
                composer.endReplaceGroup();
                composer.startReplaceGroup(653605346);
                Object rememberedDerived2 = composer.rememberedValue();
                if (rememberedDerived2 == empty) {
                    // This state combines the first derived value with the synced index, so it
                    // updates when either the list state or the index changes.
                    rememberedDerived2 = SnapshotStateKt.derivedStateOf(new DerivedLambda(4, derivedState, mutableIntState));
                    composer.updateRememberedValue(rememberedDerived2);
                }
                State derivedState2 = (State) rememberedDerived2;
                composer.endReplaceGroup();
                composer.startReplaceGroup(653613049);
                boolean offsetChanged = composer.changed(targetOffset);
                Object rememberedDerived3 = composer.rememberedValue();
                if (offsetChanged || rememberedDerived3 == empty) {
                    // targetOffset is a float captured by value at construction. The derived
                    // states that use it must therefore be rebuilt when it changes, which is why
                    // this group checks targetOffset.
                    rememberedDerived3 = SnapshotStateKt.derivedStateOf(new FontSizeProvider(derivedState2, targetOffset, 0));
                    composer.updateRememberedValue(rememberedDerived3);
                }
                State derivedState3 = (State) rememberedDerived3;
                composer.endReplaceGroup();
                composer.startReplaceGroup(653619500);
                boolean offsetChanged2 = composer.changed(targetOffset);
                Object rememberedDerived4 = composer.rememberedValue();
                if (offsetChanged2 || rememberedDerived4 == empty) {
                    // This state is chained on the previous one with the same offset, so both are
                    // replaced together whenever targetOffset changes.
                    rememberedDerived4 = SnapshotStateKt.derivedStateOf(new FontSizeProvider(derivedState3, targetOffset, 1));
                    composer.updateRememberedValue(rememberedDerived4);
                }
                State derivedState4 = (State) rememberedDerived4;
                composer.endReplaceGroup();
                composer.startReplaceGroup(653625335);
                Object rememberedDerived5 = composer.rememberedValue();
                if (rememberedDerived5 == empty) {
                    rememberedDerived5 = SnapshotStateKt.derivedStateOf(new LayoutValueProvider(lazyListState, 1));
                    composer.updateRememberedValue(rememberedDerived5);
                }
                State derivedState5 = (State) rememberedDerived5;
                composer.endReplaceGroup();
                Object[] noInputs2 = new Object[0];
                composer.startReplaceGroup(653631763);
                Object rememberedBlurInit = composer.rememberedValue();
                if (rememberedBlurInit == empty) {
                    rememberedBlurInit = new ConstantLambda(20);
                    composer.updateRememberedValue(rememberedBlurInit);
                }
                Function0 blurInit = (Function0) rememberedBlurInit;
                composer.endReplaceGroup();
                // The blur setting is saved under a fixed key with no inputs and read once per
                // pass as a plain boolean.
                boolean supportBlur = ((Boolean) Saveables.rememberSaveable(noInputs2, null, "supportBlur", blurInit, composer, 3456, 2)).booleanValue();
                composer.startReplaceGroup(653634991);
                Object rememberedFlag = composer.rememberedValue();
                if (rememberedFlag == empty) {
                    rememberedFlag = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedFlag);
                }
                MutableState mutableState2 = (MutableState) rememberedFlag;
                composer.endReplaceGroup();
                composer.startReplaceGroup(653637860);
                Object rememberedHolder = composer.rememberedValue();
                if (rememberedHolder == empty) {
                    // The tracker wraps the false-initialised flag state and is created once, so
                    // the same flag object is shared with the player content below.
                    rememberedHolder = new NestedScrollTracker(mutableState2);
                    composer.updateRememberedValue(rememberedHolder);
                }
                NestedScrollTracker flagHolder = (NestedScrollTracker) rememberedHolder;
                composer.endReplaceGroup();
                // PlayerContent gets the tracker's flag and the visibility flag, so it sees the
                // same states that ScreenContent and ContentHost use.
                SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(-1823904055, true, new PlayerContent(mutableState2, mutableState), composer, 54), composer, 6);
                // The screen content receives almost every object built above; it shares the list
                // state, synced index, derived states and visibility flag with the two Surfaces
                // that follow.
                SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(-406401870, true, new ScreenContent(onBackClick, flagHolder, heightState, lazyListState, lineBlock, list, controlCallback, supportBlur, seekCallback, line, foregroundState, backgroundState, textMeasurer, liveTimeLambda, context, fragment, derivedState4, mutableIntState, derivedState2, derivedState, extraOffset, mutableState, otherSideForLines, derivedState5), composer, 54), composer, 6);
                // ContentHost gets the synced index, the list state, the offset and two of the
                // derived states, so scrolling and seeking act on the same values the screen
                // content reads.
                SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(743430417, true, new ContentHost(mutableIntState, seekCallback, list, lazyListState, derivedState4, targetOffset, mutableState, derivedState2), composer, 54), composer, 6);
                // OverlayContent reads the live time together with the list state, offset and
                // synced index.
                SurfaceKt.Surface(ComposableLambdaKt.rememberComposableLambda(1893262704, true, new OverlayContent(liveTimeLambda, list, lazyListState, targetOffset, mutableIntState), composer, 54), composer, 6);
                composer.endReplaceGroup();
            }
        }
        // The restart object gets the resolved lyricsLambda, not the original argument, so a
        // restart passes a non-null lambda and keeps it instead of taking the default again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WordBrushContent(lyricsLambda, liveTimeLambda, fragment, seekCallback, controlCallback, line, foregroundColor, backgroundColor, weightLambda, onBackClick, $changed));
        }
    }
}
