/*
 * Builds its state once from Q.b_2.n with a StateInitializer of initial.
 */
package app.state;

import Q.f0_2;

public final class StateHolder implements StateOwner {
    public final f0_2 state;

    public StateHolder(int initial) {
        this.state = Q.b_2.n(new StateInitializer(initial));
    }
}
