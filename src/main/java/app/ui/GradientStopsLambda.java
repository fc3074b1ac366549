/*
 * Builds a horizontal linear-gradient brush that blends two colours across a band from position
 * minus spread to position plus spread, with both ends clamped to 0..1. A label of a single space
 * returns the fallback brush instead.
 */
package app.ui;

import androidx.compose.ui.graphics.Brush;

import graphics.Brushes;
import graphics.Color;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class GradientStopsLambda implements Function2 {
    public final String label;
    public final Brush fallbackBrush;
    public final long startColor;
    public final long endColor;

    public GradientStopsLambda(String label, Brush fallbackBrush, long startColor, long endColor) {
        this.label = label;
        this.fallbackBrush = fallbackBrush;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float spread = ((Float) obj).floatValue();
        float position = ((Float) obj2).floatValue();
        if (Intrinsics.areEqual(this.label, " ")) {
            return this.fallbackBrush;
        }
        long start = this.startColor;
        long end = this.endColor;
        // Position 0.5 gives left = end and right = start. Position 0 or less makes both start,
        // and 1 or more makes both end. With spread 0.1 at position 0.5, the stops are (0, end),
        // (0.4, end), (0.6, start).
        long leftColor = position <= 0.0f ? start : end;
        long rightColor = position >= 1.0f ? end : start;
        // There are three stops: the left colour holds from 0 to the band's start, then blends to
        // the right colour at the band's end, which holds to the edge.
        Pair[] stops = {new Pair(Float.valueOf(0.0f), Color.box(leftColor)), new Pair(RangesKt.coerceIn(position - spread, 0.0f, 1.0f), Color.box(leftColor)), new Pair(RangesKt.coerceIn(position + spread, 0.0f, 1.0f), Color.box(rightColor))};
        Pair[] stopsCopy = Arrays.copyOf(stops, 3);
        // packed offsets (0, 0) and (+Infinity, 0)
        long startOffset = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
        long endOffset = (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
        int length = stopsCopy.length;
        ArrayList colors = new ArrayList(length);
        // Colours and offsets are split into two parallel lists in stop order, the form
        // linearGradient takes.
        for (int i = 0; i < length; i++) {
            long value = Color.packedValue(stopsCopy[i].getSecond());
            colors.add(Color.box(value));
        }
        int length2 = stopsCopy.length;
        ArrayList offsets = new ArrayList(length2);
        for (int i = 0; i < length2; i++) {
            offsets.add(Float.valueOf(((Number) stopsCopy[i].getFirst()).floatValue()));
        }
        return Brushes.linearGradient(colors, offsets, startOffset, endOffset);
    }
}
