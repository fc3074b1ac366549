/*
 * Holds the main activity layout's root and four child views so callers reach them through fields
 * instead of repeated lookups. It has no inflate or bind method: the public constructor takes
 * views its caller has already found and stores each one unchanged.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding of layout/activity_main. MainActivity.initializeUi looks the views up and builds it.
 */
public final class ActivityMainBinding {
    private final ConstraintLayout rootView;
    /** Hosts the play-queue sheet. */
    public final ComposeView composeView;
    public final BottomNavigationView bottomNav;
    public final LinearLayout miniPlayer;
    /** The mini player's queue button. */
    public final ImageButton button;

    /**
     * Nothing here checks for null, so a missing view shows up only when a caller uses its field.
     */
    public ActivityMainBinding(ConstraintLayout rootView, ComposeView composeView,
                               BottomNavigationView bottomNav, LinearLayout miniPlayer,
                               ImageButton button) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.bottomNav = bottomNav;
        this.miniPlayer = miniPlayer;
        this.button = button;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
