package app.ui;

import coroutines.Continuation;

import nestedscroll.NestedScrollConnection;

import runtime.MutableState;

/**
 * Sets selectedState to true when a scroll begins and back to false after a fling ends.
 */
public final class NestedScrollTracker implements NestedScrollConnection {
    public final MutableState selectedState;

    public NestedScrollTracker(MutableState selectedState) {
        this.selectedState = selectedState;
    }

    @Override
    public final long onPreScroll(int i, long y) {
        selectedState.setValue(true);
        // Returning 0 consumes nothing, so the scroll passes on unchanged.
        return 0L;
    }

    @Override
    public final Object onPostFling(long offset, long velocity, Continuation cont) {
        selectedState.setValue(false);
        return NestedScrollConnection.super.onPostFling(offset, velocity, cont);
    }
}
