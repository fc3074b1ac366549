/*
 * Chooses how a measured text line is drawn. When expandedState is true, the content is drawn
 * through ContentDrawLambda with startOffset; when labelVisible returns false, it is drawn through
 * ContentDrawLambda with endOffset. Otherwise segments, which are pairs of a boundary number and a
 * text, are walked character by character. Each character becomes a DrawWord with its own measured
 * layout, lifted offset, horizontal position and gradient and progress lambdas, and the list is
 * drawn behind the content through SwitchFunction.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Constraints;

import geometry.Offsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import sequences.SwitchFunction;
import text.TextLayouts;
import text.TextStyles;

public final class ChartLineLayout implements Function3 {
    public final MutableState expandedState;
    /**
     * Called only when not expanded; its result chooses between the endOffset draw and the
     * per-character path.
     */
    public final Function0 labelVisible;
    /**
     * Pairs of a Number boundary, compared with progress, and a String. The list must be non-empty
     * on the per-character path because first is taken.
     */
    public final List segments;
    public final long startOffset;
    public final long endOffset;
    public final MutableIntState progress;
    public final TextMeasurer measurer;
    /**
     * Selects the alignEnd variant of lyricTextStyle for each character measurement.
     */
    public final boolean hasTitle;
    public final Brush lineStyle;

    public ChartLineLayout(
            MutableState expandedState,
            Function0 labelVisible,
            List segments,
            long startOffset,
            long endOffset,
            MutableIntState progress,
            TextMeasurer measurer,
            boolean hasTitle,
            Brush lineStyle) {
        this.expandedState = expandedState;
        this.labelVisible = labelVisible;
        this.segments = segments;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.progress = progress;
        this.measurer = measurer;
        this.hasTitle = hasTitle;
        this.lineStyle = lineStyle;
    }

    @Override // Function3
    public final Object invoke(Object scopeArg, Object secondArg, Object resultArg) {
        CacheDrawScope drawScope = (CacheDrawScope) scopeArg;
        Constraints ignored = (Constraints) secondArg;
        TextLayoutResult measureResult = (TextLayoutResult) resultArg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Line");
        Intrinsics.checkNotNullParameter(measureResult, "measureResult");
        boolean expanded = ((Boolean) this.expandedState.getValue()).booleanValue();
        long startOffset = this.startOffset;
        if (expanded) {
            return drawScope.onDrawWithContent(new ContentDrawLambda(0, startOffset, measureResult));
        }
        boolean labelShown = ((Boolean) this.labelVisible.invoke()).booleanValue();
        long endOffset = this.endOffset;
        if (!labelShown) {
            return drawScope.onDrawWithContent(new ContentDrawLambda(1, endOffset, measureResult));
        }
        List list = this.segments;
        // startX adds up each character's share of its segment's span, starting at the first
        // boundary, so positions run on across segments.
        float startX = ((Number) ((Pair) CollectionsKt.first(list)).getFirst()).floatValue();
        ArrayList words = new ArrayList();
        int size = list.size();
        // subIndex counts characters of non-empty segments across the whole list and picks each
        // character's bounding box in measureResult.
        int subIndex = 0;
        for (int lineIndex = 0; lineIndex < size; lineIndex++) {
            Pair lineData = (Pair) list.get(lineIndex);
            String text = (String) lineData.getSecond();
            // Empty texts are skipped without moving startX or subIndex, which also avoids
            // dividing by a zero length below.
            if (text.length() != 0) {
                Object lineEnd = lineData.getFirst();
                float startXRaw;
                // The first segment measures from its own boundary, so its span is 0 and every one
                // of its characters gets endPos 0 and lineProgress 0.
                if (lineIndex == 0) {
                    startXRaw = ((Number) lineEnd).floatValue();
                } else {
                    startXRaw = ((Number) ((Pair) list.get(lineIndex - 1)).getFirst()).floatValue();
                }
                Number number = (Number) lineEnd;
                // Example: a first segment (100, "x") then (300, "ab") gives span 200 and endPos
                // 100, so a and b get nextX 200 and 300.
                float endPos = (number.floatValue() - startXRaw) / text.length();
                float span = number.floatValue() - startXRaw;
                float lineProgress;
                if (span == 0.0f) {
                    lineProgress = 0.0f;
                } else {
                    // With progress 250 in that example, elapsed is 150 and lineProgress is 0.75;
                    // progress below 100 gives 0 and progress above 300 gives 1.
                    float elapsed = this.progress.getIntValue() - startXRaw;
                    if (elapsed < 0.0f) {
                        elapsed = 0.0f;
                    }
                    lineProgress = RangesKt.coerceIn(elapsed / (number.floatValue() - startXRaw), 0.0f, 1.0f);
                }
                // liftY is EASING_WORD's output for lineProgress scaled by 4, and every character
                // of this segment shares it.
                float liftY = 4 * LyricComposables.EASING_WORD.transform(lineProgress);
                int charIndex = 0;
                while (charIndex < text.length()) {
                    String character = String.valueOf(text.charAt(charIndex));
                    TextStyle charStyle = this.hasTitle
                            ? TextStyles.alignEnd(LyricComposables.lyricTextStyle, 0L, null, null, 0L, 0L, null, 16744447)
                            : LyricComposables.lyricTextStyle;
                    // Each character is measured alone with the same constraints as the full line
                    // layout.
                    long constraints = TextLayouts.constraints(measureResult.getLayoutInput());
                    TextLayoutResult charLayout = TextLayouts.measure(
                            this.measurer,
                            character,
                            charStyle,
                            constraints,
                            988);
                    // totalLength counts the characters of all segments, including empty ones, and
                    // bounds the box lookup below.
                    Iterator it = list.iterator();
                    int totalLength = 0;
                    while (it.hasNext()) {
                        totalLength += ((String) ((Pair) it.next()).getSecond()).length();
                    }
                    // Clamp the running character index to the laid-out text.
                    int boxIndex = totalLength - 1;
                    // Example: totalLength 3 and subIndex 5 give boxIndex 2; totalLength 0 gives
                    // -1, which is raised to 0 next.
                    if (subIndex <= boxIndex) {
                        boxIndex = subIndex;
                    }
                    if (boxIndex < 0) {
                        boxIndex = 0;
                    }
                    // The box's top-left corner places the character where the full layout put it,
                    // before it is combined with the lift.
                    Rect box = measureResult.getBoundingBox(boxIndex);
                    long left = Float.floatToRawIntBits(box.getLeft());
                    // The left edge is packed into the high 32 bits and the top into the low 32 bits,
                    // matching the layout of the (0, liftY) pair beside it.
                    long offset = Offsets.plus(
                            Float.floatToRawIntBits(box.getTop()) & 0xffffffffL | left << 32,
                            (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(liftY) & 0xffffffffL);
                    float nextX = startX + endPos;
                    // startX here is still this character's start, so ProgressFractionLambda gets
                    // the position before the advance at the end of the loop, while DrawWord gets
                    // nextX.
                    words.add(new DrawWord(
                            nextX,
                            character,
                            charLayout,
                            offset,
                            new GradientStopsLambda(text, this.lineStyle, endOffset, startOffset),
                            new ProgressFractionLambda(text, this.progress, startX, endPos)));
                    charIndex++;
                    startX = nextX;
                    subIndex++;
                }
            }
        }
        // The collected words are wrapped with 13 in SwitchFunction for onDrawBehind; the list is
        // empty when every segment text is empty.
        return drawScope.onDrawBehind(new SwitchFunction(13, words));
    }
}
