package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChartLineLayout implements t6.o_2 {
    public final Q.X_2 expandedState;
    public final t6.a_2 labelVisible;
    public final List segments;
    public final long startOffset;
    public final long endOffset;
    public final Q.W_2 progress;
    public final K0.G_2 textStyle;
    public final boolean hasTitle;
    public final j0.G_2 lineStyle;

    public ChartLineLayout(
            Q.X_2 expandedState,
            t6.a_2 labelVisible,
            List segments,
            long startOffset,
            long endOffset,
            Q.W_2 progress,
            K0.G_2 textStyle,
            boolean hasTitle,
            j0.G_2 lineStyle) {
        this.expandedState = expandedState;
        this.labelVisible = labelVisible;
        this.segments = segments;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.progress = progress;
        this.textStyle = textStyle;
        this.hasTitle = hasTitle;
        this.lineStyle = lineStyle;
    }

    @Override // t6.o_2
    public final Object g(Object scopeArg, Object secondArg, Object resultArg) {
        g0.d_2 drawScope = (g0.d_2) scopeArg;
        V0.a_2 ignored = (V0.a_2) secondArg;
        K0.E_2 measureResult = (K0.E_2) resultArg;
        u6.l_2.e(drawScope, "$this$Line");
        u6.l_2.e(measureResult, "measureResult");
        boolean expanded = ((Boolean) this.expandedState.getValue()).booleanValue();
        long startOffset = this.startOffset;
        // When expanded, one solid line is drawn at startOffset and all per-character layout is
        // skipped.
        if (expanded) {
            return drawScope.a(new SolidLineDraw(0, startOffset, measureResult));
        }
        boolean labelShown = ((Boolean) this.labelVisible.a()).booleanValue();
        long endOffset = this.endOffset;
        // While the label is hidden, a solid line is drawn at endOffset instead.
        if (!labelShown) {
            return drawScope.a(new SolidLineDraw(1, endOffset, measureResult));
        }
        List list = this.segments;
        float startX = ((Number) ((f6.i_2) g6.o_2.g0(list)).o).floatValue();
        ArrayList words = new ArrayList();
        int size = list.size();
        int subIndex = 0;
        // subIndex counts characters across all non-empty segments and indexes the laid-out text
        // boxes. Empty segments add nothing to it.
        for (int lineIndex = 0; lineIndex < size; lineIndex++) {
            f6.i_2 lineData = (f6.i_2) list.get(lineIndex);
            String text = (String) lineData.p;
            if (text.length() != 0) {
                Object lineEnd = lineData.o;
                float startXRaw;
                // The first segment starts at its own end value, so its span is 0 and its progress
                // stays 0.
                if (lineIndex == 0) {
                    startXRaw = ((Number) lineEnd).floatValue();
                } else {
                    startXRaw = ((Number) ((f6.i_2) list.get(lineIndex - 1)).o).floatValue();
                }
                Number number = (Number) lineEnd;
                // Per-character width: a segment starting at 1000 and ending at 1600 with three
                // characters gives 200 each.
                float endPos = (number.floatValue() - startXRaw) / text.length();
                float span = number.floatValue() - startXRaw;
                float lineProgress;
                // This guards the division below, where a zero span would give NaN or infinity.
                if (span == 0.0f) {
                    lineProgress = 0.0f;
                } else {
                    // Progress before the segment start counts as 0, and the ratio is clamped to
                    // [0, 1]. For example, progress 1300 on 1000–1600 gives 0.5.
                    float elapsed = ((Q.c0_2) this.progress).e() - startXRaw;
                    if (elapsed < 0.0f) {
                        elapsed = 0.0f;
                    }
                    lineProgress = c8.d_2.q(elapsed / (number.floatValue() - startXRaw), 0.0f, 1.0f);
                }
                float liftY = 4 * LyricComposables.liftEasing.a(lineProgress);
                int charIndex = 0;
                while (charIndex < text.length()) {
                    String character = String.valueOf(text.charAt(charIndex));
                    K0.I_2 charStyle = this.hasTitle
                            ? K0.I_2.a(LyricComposables.lyricTextStyle, 0L, null, null, 0L, 0L, null, 16744447)
                            : LyricComposables.lyricTextStyle;
                    long constraints = measureResult.a.j;
                    K0.E_2 charLayout = K0.G_2.a(
                            this.textStyle,
                            character,
                            charStyle,
                            constraints,
                            988);
                    Iterator it = list.iterator();
                    int totalLength = 0;
                    while (it.hasNext()) {
                        totalLength += ((String) ((f6.i_2) it.next()).p).length();
                    }
                    // Clamp the running character index to the laid-out text.
                    int boxIndex = totalLength - 1;
                    if (subIndex <= boxIndex) {
                        boxIndex = subIndex;
                    }
                    if (boxIndex < 0) {
                        boxIndex = 0;
                    }
                    i0.c_2 box = measureResult.a(boxIndex);
                    long left = Float.floatToRawIntBits(box.a);
                    // box.a is packed into the high 32 bits and box.b into the low 32 bits,
                    // matching the layout of the (0, liftY) pair beside it.
                    long offset = i0.b_2.d(
                            Float.floatToRawIntBits(box.b) & 0xffffffffL | left << 32,
                            (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(liftY) & 0xffffffffL);
                    float nextX = startX + endPos;
                    // Each character's lambda captures startX before it advances, so it sees that
                    // character's own start.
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
        return drawScope.a(new W6.a_2(11, new I7.p_2(13, words)));
    }
}
