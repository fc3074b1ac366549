package common;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * Derived state of a lyric row: whether the row is shown. A line with text always is; an interlude
 * only while it is the synced line.
 */
public final class CombinedOffset implements Function0 {
    public final MutableState interlude;
    public final State current;

    public CombinedOffset(MutableState interlude, State current) {
        this.interlude = interlude;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        return !((Boolean) this.interlude.getValue()).booleanValue() || ((Boolean) this.current.getValue()).booleanValue();
    }
}
