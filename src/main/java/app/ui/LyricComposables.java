package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import animation.AnimationDefaults;
import animation.AnimationSpecs;
import animation.CubicBezierEasing;
import animation.Easings;
import animation.InfiniteFloatState;
import animation.InfiniteTransition;
import animation.InfiniteTransitionSpec;
import animation.RepeatMode;
import animation.RepeatableSpec;

import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.data.objects.MainViewModelObject;
import com.calvidex.musicplay.data.objects.MediaViewModelObject;

import composable.ComposableLambda;
import composable.ComposableLambdaKt;

import constants.ConstantLambda;

import content.PlayerContent;

import core.Alignment;
import core.Alignments;
import core.BiasAlignment;
import core.ComposedModifierKt;
import core.HorizontalAlignment;
import core.Modifier;
import core.ModifierCompanion;

import derived.DerivedLambda;

import font.Density;
import font.FontWeight;

import functions.Function0;
import functions.Function1;
import functions.LyricCallback;

import graphics.Color;
import graphics.SolidColor;

import helpers.Reconciler;

import interaction.MutableInteractionSource;

import intrinsics.Intrinsics;

import java.util.List;

import sequences.SwitchFunction;
import lambdas.ValueLambda;

import layout.ArrangedColumnMeasurePolicy;
import layout.Arrangement;
import layout.BoxKt;
import layout.ColumnDefaults;
import layout.SpacedArrangement;
import layout.VerticalArrangement;

import lazy.LazyItemScope;
import lazy.LazyListState;
import lazy.LazyListStates;

import listing.ListSupplier;

import material.PulseAnimation;
import material.TextKt;

import measure.BoxMeasurePolicy;

import model.LyricLine;

import node.ComposeNodeHolder;
import node.ComposeUiNode;
import node.ComposeUiNodeFactory;
import node.NodeSetter;

import platform.CompositionLocals;
import platform.DrawFunction;
import platform.LocalsHolder;

import app.ui.actions.MediaMetadataAction;

import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.DerivedState;
import runtime.Empty;
import runtime.MutableIntState;
import runtime.MutableState;
import runtime.ScopeUpdateScope;
import runtime.SnapshotMutableIntState;
import runtime.State;

import shape.Shapes;

import snapshots.StateList;

import style.LineBreakDefaults;
import style.TextIndent;

import text.TextMeasurer;
import text.TextStyle;

import unit.FontFamilyResolver;
import unit.ResolvedTextStyle;

import util.SurfaceKt;
import util.TextUnitKt;

public abstract class LyricComposables {

    // ── Lyric display styles ──────────────────────────────────────────────

    /** Easing of the pulsing dot animation. */
    public static final CubicBezierEasing EASING_WORD = new CubicBezierEasing(0.75f, 0.0f, 0.25f, 1.0f);
    /**
     * This is set once in the static block to Easings.standard and never reassigned.
     */
    public static final CubicBezierEasing fontWeightSpec;

    /** Lyric text style, built from the play settings (font weight and line balance). */
    public static final TextStyle lyricTextStyle;

    static {
        MainActivity activity = MainActivity.instance;
        // Preferences are read once, when the class is initialised. lyricTextStyle and the weight
        // do not follow later edits to play_setting_prefs while the process lives.
        SharedPreferences prefs = android.support.v4.media.session.b_2.D()
                .getSharedPreferences("play_setting_prefs", 0);
        boolean balanced = prefs.getBoolean("lyric_line_balance", false);
        String storedWeight = prefs.getString("lyric_font_weight", "Bold");

        fontWeightSpec = Easings.standard;

        // Resolve the font-weight string to the corresponding FontWeight constant.
        FontWeight weight;
        // A missing key yields "Bold" through the default above. ExtraBold is used for null or for
        // any name not listed, including a listed name in other letter case, since the switch
        // compares exactly.
        if (storedWeight != null) {
            switch (storedWeight) {
                case "Medium":     weight = FontWeight.Medium;     break;
                case "ExtraLight": weight = FontWeight.ExtraLight; break;
                case "Regular":    weight = FontWeight.Regular;    break;
                case "Bold":       weight = FontWeight.Bold;       break;
                case "Thin":       weight = FontWeight.Thin;       break;
                case "Black":      weight = FontWeight.Black;      break;
                case "Light":      weight = FontWeight.Light;      break;
                case "SemiBold":   weight = FontWeight.SemiBold;   break;
                case "ExtraBold":  weight = FontWeight.ExtraBold;  break;
                default:           weight = FontWeight.ExtraBold;  break;
            }
        } else {
            weight = FontWeight.ExtraBold;
        }

        long fontSize   = TextUnitKt.sp(30.5);
        long lineHeight = TextUnitKt.sp(40.5);
        long letterSpacing = TextUnitKt.sp(0.05);
        TextIndent textIndent = new TextIndent(0, LineBreakDefaults.Simple);
        // The value is 3 when line balance is on and 1 otherwise. The fixed constant OR-ed in
        // below leaves the two lowest bits clear, so this value keeps its bits there unchanged.
        int breakStrategy = balanced ? 3 : 1;
        lyricTextStyle = new TextStyle(
                fontSize,
                weight,
                letterSpacing,
                lineHeight,
                textIndent,
                breakStrategy | 0x00010100,
                13500281);
    }

    /**
     * Three dots in a pulsing column; each dot fades in over its own third of {@code progress}.
     *
     * @param progress     progress fraction (0 to 1) that reveals the dots one after another
     * @param colorLambda  provider of the dot colour
     */
    public static final void ProgressDots(Function0 progress, Function0 colorLambda, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        Intrinsics.checkNotNullParameter(colorLambda, "colorLambda");
        composer.startRestartGroup(-691417658);
        // This skips only when both parameters report unchanged (2 for progress, 16 for
        // colorLambda) and bit 0, the force flag, is clear. Mask 0x13 keeps exactly those three
        // bits.
        if ((((composer.changedInstance(progress) ? 4 : 2) | $changed | (composer.changedInstance(colorLambda) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object remembered = composer.rememberedValue();
            Empty empty = ComposerKt.Empty;
            // ComposerKt.Empty marks a slot never written. The transition is created on first
            // composition and kept for the life of the slot.
            if (remembered == empty) {
                remembered = new InfiniteTransition();
                composer.updateRememberedValue(remembered);
            }
            InfiniteTransition transition = (InfiniteTransition) remembered;
            transition.run(0, composer);
            // The scale runs from 0.95 to 1.12 over 1800 ms and back again without end. The
            // transition itself is remembered, so recomposition does not restart the cycle.
            RepeatableSpec repeatable = AnimationSpecs.infiniteRepeatable(1800, EASING_WORD);
            RepeatMode repeatMode = RepeatMode.Reverse;
            InfiniteTransitionSpec spec = new InfiniteTransitionSpec(repeatable, repeatMode, 0);
            Float minScale = Float.valueOf(0.95f);
            Float maxScale = Float.valueOf(1.12f);
            vectors.VectorConverter converter = AnimationDefaults.FloatToVector;
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
                rememberedState = new InfiniteFloatState(transition, minScale, maxScale, spec);
                composer.updateRememberedValue(rememberedState);
            }
            InfiniteFloatState scaleState = (InfiniteFloatState) rememberedState;
            boolean specChanged = composer.changedInstance(spec);
            Object rememberedEffect = composer.rememberedValue();
            if (specChanged || rememberedEffect == empty) {
                PulseAnimation pulseAnimation = new PulseAnimation(minScale, scaleState, maxScale, spec, 2);
                composer.updateRememberedValue(pulseAnimation);
                rememberedEffect = pulseAnimation;
            }
            ComposeRuntime.sideEffect((Function0) rememberedEffect, composer);
            boolean transitionChanged = composer.changedInstance(transition);
            Object rememberedDisposable = composer.rememberedValue();
            if (transitionChanged || rememberedDisposable == empty) {
                rememberedDisposable = new DrawFunction(26, transition, scaleState);
                composer.updateRememberedValue(rememberedDisposable);
            }
            ComposeRuntime.produce(scaleState, (Function1) rememberedDisposable, composer);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // startGroup keys must stay fixed and distinct within this function, because Compose
            // matches groups across recompositions by these keys.
            composer.startGroup(-834129887);
            boolean stateChanged = composer.changed(scaleState);
            Object rememberedBlock = composer.rememberedValue();
            if (stateChanged || rememberedBlock == empty) {
                rememberedBlock = new SwitchFunction(11, scaleState);
                composer.updateRememberedValue(rememberedBlock);
            }
            Function1 layerBlock = (Function1) rememberedBlock;
            composer.endGroup(false);
            Modifier layerModifier = androidx.compose.ui.graphics.a_2.a(companion, layerBlock);
            BoxMeasurePolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(Alignments.Center, false);
            int keyHash = composer.compositeKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composer, layerModifier);
            ComposeNodeHolder.Companion.getClass();
            ComposeUiNodeFactory composeUiNodeFactory = ComposeUiNode.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeUiNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeRuntime.set(composer, boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy);
            ComposeRuntime.set(composer, localMap, ComposeUiNode.SetCompositionLocalMap);
            NodeSetter nodeSetter = ComposeUiNode.SetCompositeKeyHash;
            // The key hash is written to the node only on insertion or when the remembered hash
            // differs, which avoids a write on every pass.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                Reconciler.reconcileKeyHash(keyHash, composer, keyHash, nodeSetter);
            }
            ComposeRuntime.set(composer, materialized, ComposeUiNode.SetModifier);
            VerticalArrangement verticalArrangement = Arrangement.Top;
            SpacedArrangement spacedArrangement = new SpacedArrangement(8);
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.e(companion, 5, 0.0f, 2);
            HorizontalAlignment horizontalAlignment = Alignments.CenterHorizontally;
            ArrangedColumnMeasurePolicy columnPolicy = ColumnDefaults.DefaultPolicy;
            if (spacedArrangement.equals(Arrangement.Top) && horizontalAlignment.equals(horizontalAlignment)) {
                composer.startGroup(-848964613);
                composer.endGroup(false);
                columnPolicy = ColumnDefaults.DefaultPolicy;
            } else {
                composer.startGroup(-848913742);
                boolean alignmentChanged = composer.changed(horizontalAlignment);
                Object rememberedPolicy = composer.rememberedValue();
                if (alignmentChanged || rememberedPolicy == empty) {
                    // This policy applies the 8-unit spacing and is rebuilt only when
                    // horizontalAlignment reports a change.
                    rememberedPolicy = new ArrangedColumnMeasurePolicy(spacedArrangement);
                    composer.updateRememberedValue(rememberedPolicy);
                }
                columnPolicy = (ArrangedColumnMeasurePolicy) rememberedPolicy;
                composer.endGroup(false);
            }
            int columnKeyHash = composer.compositeKeyHash;
            CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materialize(composer, paddedModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeUiNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeRuntime.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy);
            ComposeRuntime.set(composer, columnLocalMap, ComposeUiNode.SetCompositionLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                Reconciler.reconcileKeyHash(columnKeyHash, composer, columnKeyHash, nodeSetter);
            }
            ComposeRuntime.set(composer, columnMaterialized, ComposeUiNode.SetModifier);
            composer.startGroup(-1566063009);
            // Each dot fades from 0.2 to 1.0 alpha over its own third of the progress.
            for (int dot = 1; dot < 4; dot++) {
                float start = (dot - 1) * 0.33333334f;
                // Each dot covers its own third of progress: dot 1 covers 0 to 0.333, dot 2 covers
                // 0.333 to 0.667 and dot 3 covers 0.667 to 1. The ratio is scaled by 0.8, clamped
                // to 0..0.8 and raised by 0.2, so alpha runs from 0.2 to 1.0. At progress 0.5, dot
                // 1 gives 1.2, clamped to 0.8, so alpha is 1.0. Dot 2 gives 0.4, so alpha is 0.6.
                // Dot 3 is negative, so alpha is 0.2. Progress below 0 or above 1 pins every dot
                // at 0.2 or 1.0.
                float alpha = TextUnitKt.clamp((((Number) progress.invoke()).floatValue() - start) / (dot * 0.33333334f - start) * 0.8f, 0.0f,
                        0.8f) + 0.2f;
                BoxKt.Box(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.g(companion, 11),
                        Color.copyAlpha(((Color) colorLambda.invoke()).packedValue, alpha), Shapes.Rectangle), composer, 0);
            }
            composer.endGroup(false);
            // The two true calls close the column node and then the box node, in reverse order of
            // opening. Any reordering must still mirror the startNode nesting.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        // This is null when nothing read here can invalidate the scope. Otherwise the block
        // re-runs ProgressDots with the same arguments and $changed.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MediaMetadataAction(progress, colorLambda, $changed, 2);
        }
    }

    /**
     * Lyric line content for a list item, drawn with the given style, measurer, modifier and alignment.
     */
    public static final void LyricWords(LazyItemScope $this$Item, List wordList, TextStyle lyricStyle, TextMeasurer textMeasurer, Modifier modifier, Alignment alignment, LyricCallback onLineClick, Composer composer, int $changed) {
        composer.startRestartGroup(-236306793);
        // wordList through onLineClick are checked against the composer. $this$Item is never
        // queried and its slot lies outside the skip mask, so it never affects skipping.
        if ((($changed | (composer.changedInstance(wordList) ? 32 : 16) | (composer.changed(lyricStyle) ? 256 : 128)
                | (composer.changed(textMeasurer) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192)
                | (composer.changed(alignment) ? 131072 : 65536) | (composer.changedInstance(onLineClick) ? 1048576 : 524288)) & 0x92491)
                == 599184 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SurfaceKt.Surface(ComposableLambdaKt.composableLambda(747961012, new WordColumnContent(lyricStyle, wordList, alignment, modifier, textMeasurer, onLineClick), composer), composer, 6);
        }
        // The restart block re-runs LyricWords with the same arguments, including the caller's
        // $changed.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LyricPanelUpdate($this$Item, wordList, lyricStyle, textMeasurer, modifier, alignment, onLineClick, $changed);
        }
    }

    /**
     * Container around a lyric line's content, with the given modifier, colour and alignment.
     */
    public static final void LyricLineBox(Function0 disclosureAlignment, Modifier modifier, long color, Alignment alignment, ComposableLambda content, Composer composer, int $changed) {
        composer.startRestartGroup(-798585504);
        // content is never checked on the composer. Its bit in the mask comes from the caller's
        // $changed alone, so content counts as unchanged only when the caller marks it so.
        if ((((composer.changedInstance(disclosureAlignment) ? 4 : 2) | $changed | (composer.changed(modifier) ? 32 : 16)
                | (composer.changedLong(color) ? 256 : 128) | (composer.changed(alignment) ? 2048 : 1024))
                & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SurfaceKt.Surface(ComposableLambdaKt.composableLambda(-74098269, new PaddedContent(disclosureAlignment, color, modifier, alignment, content), composer), composer, 6);
        }
        // The restart block re-runs LyricLineBox with the same arguments and $changed.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new WordDrawAction(disclosureAlignment, modifier, color, alignment, content, $changed);
        }
    }

    /**
     * One lyric line of the lyric list. The line is aligned to the end when {@code hasLyrics}
     * is set, otherwise to the start.
     */
    public static final void LyricItem(LazyItemScope $this$LyricItem, Function0 isCurrentLambda, Function0 isTopLambda, List wordList, LyricLine line, String lyric, boolean songStart, int index, Function0 blur, long inactiveColor, long activeColor, TextMeasurer measurer, Function0 isLyricEmpty, Function0 nextTime, boolean hasLyrics, Function0 liveTimeLambda, Function0 onClick, Composer composer, int $changed) {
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
        dirty |= (composer.changedBoolean(songStart) ? 1048576 : 524288) | (composer.changedInt(index) ? 8388608 : 4194304)
                | (composer.changedInstance(blur) ? 67108864 : 33554432) | (composer.changedLong(inactiveColor) ? 536870912 : 268435456);
        // Change flags for the remaining parameters.
        int dirty1 = (composer.changedLong(activeColor) ? 4 : 2) | (composer.changed(measurer) ? 32 : 16)
                | (composer.changedInstance(isLyricEmpty) ? 256 : 128) | (composer.changedInstance(nextTime) ? 2048 : 1024)
                | (composer.changedBoolean(hasLyrics) ? 16384 : 8192) | (composer.changedInstance(liveTimeLambda) ? 131072 : 65536)
                | (composer.changedInstance(onClick) ? 1048576 : 524288);
        // This skips only when all seventeen parameters report unchanged and the force bit of
        // $changed is clear. Both masks must hold.
        if ((dirty & 0x12492493) == 306783378 && (0x92493 & dirty1) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Alignment gravity = hasLyrics ? Alignments.CenterEnd : Alignments.CenterStart;
            SolidColor solidColor = new SolidColor(activeColor);
            Object[] inputs = {wordList};
            composer.startGroup(2127934399);
            boolean listChanged = composer.changedInstance(wordList);
            Object remembered = composer.rememberedValue();
            Empty empty = ComposerKt.Empty;
            if (listChanged || remembered == empty) {
                remembered = new ListSupplier(wordList, 1);
                composer.updateRememberedValue(remembered);
            }
            Function0 stateInit = (Function0) remembered;
            composer.endGroup(false);
            // The init lambda passed here is rebuilt whenever the wordList instance changes, and
            // wordList is also the only entry of inputs.
            MutableState mutableState = (MutableState) com.bumptech.glide.e_2.C(inputs, null, null, stateInit, composer, 0, 6);
            composer.startGroup(2127938695);
            boolean listChanged2 = composer.changed(wordList);
            Object rememberedTime = composer.rememberedValue();
            // The start time is sampled from liveTimeLambda only when wordList changes or on first
            // composition. Later ticks of the live time do not reset it.
            if (listChanged2 || rememberedTime == empty) {
                int intValue = ((Number) liveTimeLambda.invoke()).intValue();
                SnapshotMutableIntState snapshotMutableIntState = new SnapshotMutableIntState(intValue);
                composer.updateRememberedValue(snapshotMutableIntState);
                rememberedTime = snapshotMutableIntState;
            }
            // The same int state goes to both content lambdas below, so they share one start time.
            MutableIntState mutableIntState = (MutableIntState) rememberedTime;
            composer.endGroup(false);
            SurfaceKt.Surface(ComposableLambdaKt.composableLambda(794615067, new WordVisibilityContent(wordList, mutableIntState, liveTimeLambda, isLyricEmpty, mutableState), composer), composer, 6);
            SurfaceKt.Surface(ComposableLambdaKt.composableLambda(-1527825788, new PageToggleContent(gravity, hasLyrics, wordList, isCurrentLambda, isLyricEmpty, mutableIntState, nextTime, inactiveColor, blur, isTopLambda, $this$LyricItem, measurer, onClick, mutableState, activeColor, solidColor, lyric, songStart, line, index), composer), composer, 6);
        }
        // The restart block passes only the first flag word. dirty1 is rebuilt from the composer
        // on each run.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new WordTextContent($this$LyricItem, isCurrentLambda, isTopLambda, wordList, line, lyric, songStart, index, blur, inactiveColor, activeColor, measurer, isLyricEmpty, nextTime, hasLyrics, liveTimeLambda, onClick, $changed);
        }
    }

    /**
     * The lyric view. Shows the lyric list when there are lyric lines and other-side lines;
     * otherwise shows the text of {@code line}, and a click on it calls {@code onBackClick}.
     */
    public static final void YosLyricView(Function0 liveLyrics, Function0 liveTimeLambda, com.bumptech.glide.g modifier, Function0 seekCallback, Function0 controlCallback, LyricLine line, Function0 foregroundColor, Function0 backgroundColor, Function0 weightLambda, Function0 onBackClick, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(liveTimeLambda, "liveTimeLambda");
        Intrinsics.checkNotNullParameter(weightLambda, "weightLambda");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        composer.startRestartGroup(-1960254960);
        // OR-ing 6 into slot 0 marks liveLyrics as decided without asking the composer.
        // foregroundColor through onBackClick are never queried, so their bits in the skip mask
        // come from the caller's $changed alone.
        int dirty = $changed | 6 | (composer.changedInstance(liveTimeLambda) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128)
                | (composer.changedInstance(seekCallback) ? 2048 : 1024) | (composer.changedInstance(controlCallback) ? 16384 : 8192)
                | (composer.changed(line) ? 131072 : 65536);
        Function0 lyricsLambda;
        if ((0x12492493 & dirty) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            lyricsLambda = liveLyrics;
        } else {
            composer.startDefaults();
            Empty empty = ComposerKt.Empty;
            // Bit 0 of $changed with valid defaults means the caller has already resolved
            // defaults, so liveLyrics is kept as passed.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                lyricsLambda = liveLyrics;
            } else {
                composer.startGroup(653475553);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ConstantLambda(19);
                    composer.updateRememberedValue(remembered);
                }
                lyricsLambda = (Function0) remembered;
                composer.endGroup(false);
            }
            composer.endDefaults();
            System.out.println((Object) "\u91cd\u7ec4\uff1aYosLyricView");
            Context context = (Context) composer.consume(LocalsHolder.contextLocal);
            // These states are not remembered: a fresh state holding the current colour is built
            // on every recomposition of this function.
            State foregroundState = ComposeRuntime.mutableStateOf(foregroundColor.invoke());
            State backgroundState = ComposeRuntime.mutableStateOf(backgroundColor.invoke());
            StateList otherSideForLines = MediaViewModelObject.INSTANCE.getOtherSideForLines();
            List list = (List) lyricsLambda.invoke();
            if (list.isEmpty() || otherSideForLines.isEmpty()) {
                composer.startGroup(-1216178719);
                String str = "" + list.isEmpty() + otherSideForLines.isEmpty();
                System.out.println((Object) str);
                BiasAlignment contentAlignment = Alignments.CenterVertically;
                // The fraction is 0.56 when weightLambda yields true and 1.0 otherwise.
                Modifier fillModifier = androidx.compose.foundation.layout.b_2.b(((Boolean) weightLambda.invoke()).booleanValue() ? 0.56f : 1.0f)
                        .then(androidx.compose.foundation.layout.b_2.a);
                composer.startGroup(653518804);
                Object rememberedSource = composer.rememberedValue();
                if (rememberedSource == empty) {
                    rememberedSource = new MutableInteractionSource();
                    composer.updateRememberedValue(rememberedSource);
                }
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) rememberedSource;
                composer.endGroup(false);
                composer.startGroup(653520130);
                Object rememberedClick = composer.rememberedValue();
                // This is remembered with no key, so the wrapper keeps the onBackClick seen on
                // first composition. ScreenContent below receives the current onBackClick
                // directly.
                if (rememberedClick == empty) {
                    rememberedClick = new RepeatedAction(0, onBackClick);
                    composer.updateRememberedValue(rememberedClick);
                }
                Function0 clickAction = (Function0) rememberedClick;
                composer.endGroup(false);
                Modifier clickableModifier = androidx.compose.foundation.a_2.c(fillModifier, mutableInteractionSource, null, false, null, clickAction, 28);
                BoxMeasurePolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(contentAlignment, false);
                int keyHash = composer.compositeKeyHash;
                CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materialize(composer, clickableModifier);
                ComposeNodeHolder.Companion.getClass();
                ComposeUiNodeFactory composeUiNodeFactory = ComposeUiNode.Constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(composeUiNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.set(composer, boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy);
                ComposeRuntime.set(composer, localMap, ComposeUiNode.SetCompositionLocalMap);
                NodeSetter nodeSetter = ComposeUiNode.SetCompositeKeyHash;
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                    Reconciler.reconcileKeyHash(keyHash, composer, keyHash, nodeSetter);
                }
                ComposeRuntime.set(composer, materialized, ComposeUiNode.SetModifier);
                long fontSize = TextUnitKt.sp(18);
                long textColor = ((Color) foregroundState.getValue()).packedValue;
                TextKt.Text(line.text, null, textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1214967828);
                LazyListState lazyListState = LazyListStates.rememberLazyListState(composer);
                composer.startGroup(653530878);
                Object rememberedIndex = composer.rememberedValue();
                if (rememberedIndex == empty) {
                    // The shared sync index from MainViewModelObject is captured once for this
                    // slot and passed on to the derived states and the content lambdas below.
                    rememberedIndex = MainViewModelObject.INSTANCE.getSyncLyricIndex();
                    composer.updateRememberedValue(rememberedIndex);
                }
                MutableIntState mutableIntState = (MutableIntState) rememberedIndex;
                composer.endGroup(false);
                composer.startGroup(653549077);
                // The composer is consulted only when the flags for line (bits 16 to 18) are not
                // already decisive. Flags that already mark it Different (0x20000) force a rebuild
                // without a second check.
                boolean lineChanged = ((dirty & 0x70000) ^ 0x30000) > 131072 && composer.changed(line) || (dirty & 0x30000) == 131072;
                Object rememberedLineBlock = composer.rememberedValue();
                if (lineChanged || rememberedLineBlock == empty) {
                    rememberedLineBlock = new SwitchFunction(10, line);
                    composer.updateRememberedValue(rememberedLineBlock);
                }
                Function1 lineBlock = (Function1) rememberedLineBlock;
                composer.endGroup(false);
                composer.startGroup(653558212);
                Object rememberedVisible = composer.rememberedValue();
                if (rememberedVisible == empty) {
                    rememberedVisible = ComposeRuntime.mutableStateOf(Boolean.TRUE);
                    composer.updateRememberedValue(rememberedVisible);
                }
                MutableState mutableState = (MutableState) rememberedVisible;
                composer.endGroup(false);
                Object[] noInputs = new Object[0];
                composer.startGroup(653583749);
                Object rememberedHeightInit = composer.rememberedValue();
                if (rememberedHeightInit == empty) {
                    rememberedHeightInit = new ConstantLambda(18);
                    composer.updateRememberedValue(rememberedHeightInit);
                }
                Object[] heightInputs = new Object[1];
                Function0 heightInit = (Function0) rememberedHeightInit;
                composer.endGroup(false);
                SnapshotMutableIntState heightState = (SnapshotMutableIntState) (MutableIntState) com.bumptech.glide.e_2.C(noInputs, null, "YosLyricView_height", heightInit, composer, 3456, 2);
                // The current height is the only input for the offset below, so targetOffset is
                // recomputed whenever the saved height changes.
                heightInputs[0] = heightState.getIntValue();
                composer.startGroup(653588919);
                boolean heightChanged = composer.changed(heightState);
                Object rememberedOffsetInit = composer.rememberedValue();
                if (heightChanged || rememberedOffsetInit == empty) {
                    rememberedOffsetInit = new ValueLambda(10, heightState);
                    composer.updateRememberedValue(rememberedOffsetInit);
                }
                Function0 offsetInit = (Function0) rememberedOffsetInit;
                composer.endGroup(false);
                float targetOffset = ((Number) com.bumptech.glide.e_2.C(heightInputs, null, "YosLyricView_targetOffset", offsetInit, composer, 384, 2)).floatValue();
                float extraOffset = 0;
                Density density = (Density) composer.consume(CompositionLocals.density);
                FontFamilyResolver fontFamilyResolver = (FontFamilyResolver) composer.consume(CompositionLocals.fontFamilyResolver);
                ResolvedTextStyle resolvedTextStyle = (ResolvedTextStyle) composer.consume(CompositionLocals.textStyle);
                // The three changed() calls are joined with | rather than ||, so each one runs on
                // every pass. Short-circuiting would skip composer slot reads and shift every
                // remembered value that follows.
                boolean measurerChanged = composer.changed(density) | composer.changed(fontFamilyResolver) | composer.changed(resolvedTextStyle);
                Object rememberedMeasurer = composer.rememberedValue();
                if (measurerChanged || rememberedMeasurer == empty) {
                    rememberedMeasurer = new TextMeasurer(density, fontFamilyResolver, resolvedTextStyle);
                    composer.updateRememberedValue(rememberedMeasurer);
                }
                TextMeasurer textMeasurer = (TextMeasurer) rememberedMeasurer;
                composer.startGroup(653599713);
                Object rememberedDerived = composer.rememberedValue();
                if (rememberedDerived == empty) {
                    rememberedDerived = ComposeRuntime.derivedStateOf(new WordBrushContent(lazyListState, 0));
                    composer.updateRememberedValue(rememberedDerived);
                }
                DerivedState derivedState = (DerivedState) rememberedDerived;
                composer.endGroup(false);
                composer.startGroup(653605346);
                Object rememberedDerived2 = composer.rememberedValue();
                if (rememberedDerived2 == empty) {
                    // This combines the first derived state with the shared sync index captured
                    // above. Both are remembered, so the derived state never needs rebuilding.
                    rememberedDerived2 = ComposeRuntime.derivedStateOf(new DerivedLambda(4, derivedState, mutableIntState));
                    composer.updateRememberedValue(rememberedDerived2);
                }
                DerivedState derivedState2 = (DerivedState) rememberedDerived2;
                composer.endGroup(false);
                composer.startGroup(653613049);
                boolean offsetChanged = composer.changedFloat(targetOffset);
                Object rememberedDerived3 = composer.rememberedValue();
                if (offsetChanged || rememberedDerived3 == empty) {
                    // derivedState3 and derivedState4 capture targetOffset by value, so both are
                    // rebuilt whenever it changes. The keyless derived states around them read
                    // only remembered state objects and are built once.
                    rememberedDerived3 = ComposeRuntime.derivedStateOf(new FontSizeProvider(derivedState2, targetOffset, 0));
                    composer.updateRememberedValue(rememberedDerived3);
                }
                DerivedState derivedState3 = (DerivedState) rememberedDerived3;
                composer.endGroup(false);
                composer.startGroup(653619500);
                boolean offsetChanged2 = composer.changedFloat(targetOffset);
                Object rememberedDerived4 = composer.rememberedValue();
                if (offsetChanged2 || rememberedDerived4 == empty) {
                    rememberedDerived4 = ComposeRuntime.derivedStateOf(new FontSizeProvider(derivedState3, targetOffset, 1));
                    composer.updateRememberedValue(rememberedDerived4);
                }
                DerivedState derivedState4 = (DerivedState) rememberedDerived4;
                composer.endGroup(false);
                composer.startGroup(653625335);
                Object rememberedDerived5 = composer.rememberedValue();
                if (rememberedDerived5 == empty) {
                    rememberedDerived5 = ComposeRuntime.derivedStateOf(new WordBrushContent(lazyListState, 1));
                    composer.updateRememberedValue(rememberedDerived5);
                }
                DerivedState derivedState5 = (DerivedState) rememberedDerived5;
                composer.endGroup(false);
                Object[] noInputs2 = new Object[0];
                composer.startGroup(653631763);
                Object rememberedBlurInit = composer.rememberedValue();
                if (rememberedBlurInit == empty) {
                    rememberedBlurInit = new ConstantLambda(20);
                    composer.updateRememberedValue(rememberedBlurInit);
                }
                Function0 blurInit = (Function0) rememberedBlurInit;
                composer.endGroup(false);
                // The value is passed on as a plain boolean, so content sees a different value
                // only when this function recomposes.
                boolean supportBlur = ((Boolean) com.bumptech.glide.e_2.C(noInputs2, null, "supportBlur", blurInit, composer, 3456, 2)).booleanValue();
                composer.startGroup(653634991);
                Object rememberedFlag = composer.rememberedValue();
                if (rememberedFlag == empty) {
                    rememberedFlag = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(rememberedFlag);
                }
                MutableState mutableState2 = (MutableState) rememberedFlag;
                composer.endGroup(false);
                composer.startGroup(653637860);
                Object rememberedHolder = composer.rememberedValue();
                if (rememberedHolder == empty) {
                    // The holder wraps the same flag state that PlayerContent receives, so both
                    // see one value.
                    rememberedHolder = new FlagHolder(mutableState2);
                    composer.updateRememberedValue(rememberedHolder);
                }
                FlagHolder flagHolder = (FlagHolder) rememberedHolder;
                composer.endGroup(false);
                // The order of these Surface calls fixes their slot positions. Inserting a call
                // between them shifts what each one remembers.
                SurfaceKt.Surface(ComposableLambdaKt.composableLambda(-1823904055, new PlayerContent(mutableState2, mutableState, 1), composer), composer, 6);
                SurfaceKt.Surface(ComposableLambdaKt.composableLambda(-406401870, new ScreenContent(onBackClick, flagHolder, heightState, lazyListState, lineBlock, list, controlCallback, supportBlur, seekCallback, line, foregroundState, backgroundState, textMeasurer, liveTimeLambda, context, modifier, derivedState4, mutableIntState, derivedState2, derivedState, extraOffset, mutableState, otherSideForLines, derivedState5), composer), composer, 6);
                SurfaceKt.Surface(ComposableLambdaKt.composableLambda(743430417, new ContentHost(mutableIntState, seekCallback, list, lazyListState, derivedState4, targetOffset, mutableState, derivedState2), composer), composer, 6);
                SurfaceKt.Surface(ComposableLambdaKt.composableLambda(1893262704, new OverlayContent(liveTimeLambda, list, lazyListState, targetOffset, mutableIntState), composer), composer, 6);
                composer.endGroup(false);
            }
        }
        // lyricsLambda, not liveLyrics, is stored for restart, so a restarted run keeps the list
        // source resolved in this pass.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LyricViewUpdate(lyricsLambda, liveTimeLambda, modifier, seekCallback, controlCallback, line, foregroundColor, backgroundColor, weightLambda, onBackClick, $changed);
        }
    }
}
