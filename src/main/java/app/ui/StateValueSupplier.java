/*
 * Returns the wrapped state's current value on each call, cast to Boolean for kinds 0 and 1 and to
 * Float otherwise. A value of another type makes the cast throw.
 */
package app.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class StateValueSupplier implements Function0 {
    public final int kind;
    public final State state;

    public StateValueSupplier(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (Boolean) this.state.getValue();
            case 1:
                return (Boolean) this.state.getValue();
            default:
                return (Float) this.state.getValue();
        }
    }
}
