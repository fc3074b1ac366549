package app.ui;

import java.util.List;

public final class ChartLabelVisible implements t6.a_2 {
    public final Q.X_2 expandedState;
    public final Q.W_2 progress;
    public final List segments;
    public final String suffix;

    public ChartLabelVisible(
            Q.X_2 expandedState, Q.W_2 progress, List segments, String suffix) {
        this.expandedState = expandedState;
        this.progress = progress;
        this.segments = segments;
        this.suffix = suffix;
    }

    @Override // t6.a_2
    public final Object a() {
        boolean expanded = ((Boolean) this.expandedState.getValue()).booleanValue();
        List list = this.segments;
        if (expanded) {
            return true;
        }
        // Expanded always counts as visible. A suffix moves the index back two more: with 5
        // segments, index 2 instead of 4. Fewer than 3 (or 1) segments throws.
        return ((Q.c0_2) this.progress).e()
                >= ((Number) ((f6.i_2) list.get(list.size() - (this.suffix != null ? 3 : 1)))
                                .o)
                        .floatValue();
    }
}
