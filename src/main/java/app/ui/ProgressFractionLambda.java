package app.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class ProgressFractionLambda implements Function0 {
    public final String label;
    public final MutableIntState state;
    public final float offset;
    public final float range;

    public ProgressFractionLambda(String label, MutableIntState state, float offset, float range) {
        this.label = label;
        this.state = state;
        this.offset = offset;
        this.range = range;
    }

    @Override
    public final Object invoke() {
        float fraction;
        if (Intrinsics.areEqual(this.label, " ")) {
            fraction = 0.0f;
        } else {
            // If the state is 150, offset 100 and range 200, the fraction is 0.25. A range of 0 divides
            // to infinity or NaN before coerceIn sees it.
            fraction = RangesKt.coerceIn((this.state.getIntValue() - this.offset) / this.range, 0.0f, 1.0f);
        }
        return Float.valueOf(fraction);
    }
}
