package com.calvidex.musicplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import com.calvidex.musicplay.util.NodeBridge;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import helper.AppHolder;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** MainActivity's start: unpacking, the first screen, the bars, tabs and back, the theme mode. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsTheDashboardWithItsDataAndUnpacksOnce() {
        startApp();
        File script = new File(activity.getFilesDir(), "nodejs_files/main.js");
        assertTrue(script.isFile());
        // The API came up after the dashboard was made: the ready broadcast shows it again, loaded.
        View root = activity.getWindow().getDecorView();
        assertTrue("dashboard lists filled", idleUntil(() -> AppLauncher.listsLoaded(root), 20));
        assertEquals(R.id.dashboardFragment, destination());
        assertTrue(activity.findViewById(R.id.bottom_nav).isShown());
        assertTrue(MainActivity.getMiniPlayer().isShown());

        // Tabs switch the destination.
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        nav.findViewById(R.id.userFragment).performClick();
        idleUntil(() -> destination() == R.id.userFragment, 5);
        assertEquals(R.id.userFragment, destination());
        nav.findViewById(R.id.dashboardFragment).performClick();
        idleUntil(() -> destination() == R.id.dashboardFragment, 5);
        assertEquals(R.id.dashboardFragment, destination());

        // A second start does not unpack again.
        assertTrue(script.delete());
        // (closed again: a live activity would follow a later test's night mode change)
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        assertFalse(script.exists());
        // Its end unbinds the service and unregisters the ready receiver.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().contains(second.serviceConnection));
        second.enabled = false;
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(NodeBridge.ACTION_NODE_READY));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.enabled);
    }

    @Test
    public void playerScreenAndSettingsHideTheBarsAndBackBringsThemBack() {
        startApp();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        LinearLayout mini = MainActivity.getMiniPlayer();
        mini.performClick();
        animate();
        assertEquals(R.id.nav_show_list, destination());
        assertEquals(View.GONE, nav.getVisibility());
        assertEquals(View.GONE, mini.getVisibility());
        activity.onBackPressed();
        animate();
        assertEquals(R.id.dashboardFragment, destination());
        assertTrue(nav.isShown() && mini.isShown());
        assertEquals(0f, nav.getTranslationY(), 0f);
        assertEquals(0f, mini.getTranslationY(), 0f);

        AppHolder.getNavController(activity).navigate(R.id.settingsFragment);
        animate();
        assertEquals(View.GONE, nav.getVisibility());
        activity.onBackPressed();
        animate();
        assertEquals(R.id.dashboardFragment, destination());
        assertTrue(nav.isShown());
        assertEquals(0f, nav.getTranslationY(), 0f);
    }

    @Test
    public void themeModeOneIsNightAndTwoIsLight() {
        try {
            assertEquals(Configuration.UI_MODE_NIGHT_YES, nightOfStartWith("1"));
            // A new start is a new process: the night mode set by the last one is gone.
            closeApp();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            RuntimeEnvironment.setQualifiers("+night");
            assertEquals(Configuration.UI_MODE_NIGHT_NO, nightOfStartWith("2"));
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /** Starts the app with the given theme_mode; the night bits of the screen it then shows. */
    private int nightOfStartWith(String themeMode) {
        RuntimeEnvironment.getApplication().getSharedPreferences("play_setting_prefs", 0).edit()
                .putString("theme_mode", themeMode).commit();
        // Applying a mode other than the system's recreates the activity once; Robolectric's
        // recreation needs the frames a device draws meanwhile.
        ShadowChoreographer.setPaused(false);
        activityController = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return activityController.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    private int destination() {
        NavController nav = AppHolder.getNavController(activity);
        return nav.getCurrentDestination().getId();
    }

    /** Runs the main looper's clock past the bars' 100 ms slides and the screens' transitions. */
    private static void animate() {
        for (int i = 0; i < 40; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
}
