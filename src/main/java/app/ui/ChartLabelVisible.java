/*
 * Decides whether a label counts as visible: always when expandedState holds true, otherwise once
 * progress reaches the boundary number of one chosen segment.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ChartLabelVisible implements Function0 {
    public final MutableState expandedState;
    public final MutableIntState progress;
    public final List segments;
    public final String suffix;

    public ChartLabelVisible(
            MutableState expandedState, MutableIntState progress, List segments, String suffix) {
        this.expandedState = expandedState;
        this.progress = progress;
        this.segments = segments;
        this.suffix = suffix;
    }

    @Override // Function0
    public final Object invoke() {
        boolean expanded = ((Boolean) this.expandedState.getValue()).booleanValue();
        List list = this.segments;
        if (expanded) {
            return true;
        }
        // The segment checked is third from last when suffix is non-null and last otherwise; for
        // example, with 5 segments that is index 2 or 4. Progress 120 against a boundary of 100.0
        // gives true.
        return this.progress.getIntValue()
                >= ((Number) ((Pair) list.get(list.size() - (this.suffix != null ? 3 : 1)))
                                .getFirst())
                        .floatValue();
    }
}
