package app.ui.actions;

import V2.B_2;

import androidx.lifecycle.ViewModel;

public final class MainViewModel extends ViewModel {
    public B_2 state;
    /**
     * Mirrors MainActivity.isBound and is set false on disconnect.
     */
    public boolean isBound;
}
