/*
 * Builds a padding modifier with zero vertical values and 20 on both horizontal sides, unless the
 * colon case narrows the end side.
 */
package app.ui;

import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ChartLabelPadding implements Function0 {
    public final boolean hasColon;
    public final List segments;

    public ChartLabelPadding(boolean hasColon, List segments) {
        this.hasColon = hasColon;
        this.segments = segments;
    }

    @Override // Function0
    public final Object invoke() {
        Modifier.Companion modifier = Modifier.Companion;
        // Only this branch reads segments, calling last on it, so segments must be non-empty when
        // hasColon is true.
        if (this.hasColon) {
            float start = 20;
            // With a colon, end padding drops from 20 to 3 when the last segment's text ends with
            // the fullwidth colon U+FF1A.
            float end =
                    StringsKt.endsWith((String) ((Pair) CollectionsKt.last(this.segments)).getSecond(), "\uFF1A", false) ? 3 : start;
            return LayoutModifiers.padding(modifier, start, 0.0f, end, 0.0f);
        }
        // Without a colon the last segment is never read, so an empty segments list is accepted
        // here.
        float horizontal = 20;
        return LayoutModifiers.padding(modifier, horizontal, 0.0f, horizontal, 0.0f);
    }
}
