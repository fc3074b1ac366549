package app.ui;

import Q.N0_2;

public final class StateValueSupplier implements t6.a_2 {
    public final int kind;
    public final N0_2 state;

    public StateValueSupplier(N0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Kinds 0 and 1 cast the stored value to Boolean and other kinds cast it to Float. A different
     * stored type throws ClassCastException.
     */
    @Override
    public final Object a() {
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
