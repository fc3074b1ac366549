/*
 * Click handler that opens the player screen and then hides the bottom navigation and the mini
 * player. Both kinds run the same code: navigate to playerFragment with the default enter, exit,
 * pop-enter and pop-exit animations, find bottom_nav in the activity, and pass it to
 * MainActivity's hide helpers.
 */
package app.ui.actions;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class MainNavClickListener implements View.OnClickListener{
    public final int kind;
    public final NavController navController;
    public final MainActivity activity;

    public MainNavClickListener(NavController navController, MainActivity activity, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        NavController navController = this.navController;
        switch (kind) {
            case 0:
                MainActivity instance = MainActivity.instance;
                // The NavOptions arguments turn off single-top and restore-state and give -1 as
                // the pop-up-to destination with inclusive and save-state off. Nothing is popped
                // from the back stack before the player screen is pushed.
                navController.navigate(R.id.playerFragment, null, new NavOptions(false, false, -1, false, false, R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim, R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim));
                BottomNavigationView bottomNav = (BottomNavigationView)activity.findViewById(R.id.bottom_nav);
                // Throws a null-pointer error if the layout has no bottom_nav view, before either
                // hide call receives it.
                Intrinsics.checkNotNull(bottomNav);
                MainActivity.hideBottomNav(bottomNav);
                // The mini player is hidden together with the bottom_nav view found above, so both
                // go away once navigation has been requested.
                MainActivity.hideMiniPlayer(MainActivity.getMiniPlayer(), bottomNav);
                return;
            default:
                instance = MainActivity.instance;
                navController.navigate(R.id.playerFragment, null, new NavOptions(false, false, -1, false, false, R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim, R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim));
                bottomNav = (BottomNavigationView)activity.findViewById(R.id.bottom_nav);
                Intrinsics.checkNotNull(bottomNav);
                MainActivity.hideBottomNav(bottomNav);
                MainActivity.hideMiniPlayer(MainActivity.getMiniPlayer(), bottomNav);
        }
    }
}
