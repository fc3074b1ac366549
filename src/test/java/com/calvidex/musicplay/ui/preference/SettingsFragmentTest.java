/*
 * Checks the settings screen reached through the user page's toolbar menu. It covers each choice's
 * summary row, the list dialog that stores a pick in the play_setting_prefs preferences, and three
 * effects outside the screen: the theme mode after a restart, and the song quality and format
 * label in the player. Rows are found by their title text among the RecyclerView's attached
 * children, so a row must be laid out to be read or clicked. The night mode set here is
 * process-wide, which is why closeApp resets it after each test.
 */
package com.calvidex.musicplay.ui.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.calvidex.musicplay.AppTestBase;
import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;
import com.calvidex.musicplay.ui.player.PlayerFragment;
import com.calvidex.musicplay.ui.playlistdetail.PlaylistDetailFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen, opened from the user page, and the three settings whose effect shows elsewhere. */
public class SettingsFragmentTest extends AppTestBase {

    /** Robolectric's activity recreation (theme mode, rotation) needs the frames a device draws meanwhile. */
    @Before
    public void framesRun() {
        // Robolectric can pause the choreographer; unpausing lets frame callbacks run as the
        // looper idles, which the recreation in the first test relies on.
        ShadowChoreographer.setPaused(false);
    }

    /** The night mode is process-wide: a later test's start begins where the app's default leaves it. */
    @After
    @Override
    public void closeApp() {
        super.closeApp();
        // The reset comes after super.closeApp, so the mode change lands once the test's activity
        // is already closed.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void opensFromUserMenuAndShowsEachChoiceAsSummary() {
        startApp();
        SettingsFragment settings = openSettings();
        View bottomNav = activity.findViewById(R.id.bottom_nav);
        // The settings screen hides the bottom navigation; the wait allows for it being hidden
        // after the fragment appears.
        assertTrue(idleUntil(() -> bottomNav.getVisibility() == View.GONE, 5));

        RecyclerView list = settings.getListView();
        String[] themes = activity.getResources().getStringArray(R.array.theme_mode_entries);
        // These are the defaults before any pick: the first theme entry, the first quality entry,
        // and Bold for the font weight.
        assertEquals(themes[0], summary(list, R.string.settings_theme_mode));
        assertEquals(activity.getResources().getStringArray(R.array.song_quality_entries)[0], summary(list, R.string.settings_song_quality));
        assertEquals("Bold", summary(list, R.string.settings_lyric_font_weight));

        // the dialog marks the stored choice; a pick is stored and becomes the summary
        ListView choices = openChoices(list, R.string.settings_theme_mode);
        assertEquals(0, choices.getCheckedItemPosition());
        pick(choices, 2);
        assertEquals(themes[2], summary(list, R.string.settings_theme_mode));
        // The preference stores the entry's value, not its label: "2" for the third theme entry.
        assertEquals("2", prefs().getString("theme_mode", null));
        // Reopening reads the stored value back, so the dialog now checks position 2.
        assertEquals(2, openChoices(list, R.string.settings_theme_mode).getCheckedItemPosition());
        // Dismissed so that no dialog stays open across the recreation below.
        ShadowDialog.getLatestDialog().dismiss();

        // a recreated activity (e.g. a rotation) shows the screen again, with the stored choice
        activityController.recreate();
        // recreate replaces the activity object; without refreshing the field, later lookups would
        // go to the destroyed one.
        activity = activityController.get();
        assertTrue(idleUntil(() -> current() instanceof SettingsFragment && ((SettingsFragment) current()).getListView().getChildCount() > 0, 5));
        assertEquals(themes[2], summary(((SettingsFragment) current()).getListView(), R.string.settings_theme_mode));
        // The bar is looked up again in the new activity, because bottomNav belongs to the
        // destroyed one.
        View bar = activity.findViewById(R.id.bottom_nav);
        assertTrue(idleUntil(() -> bar.getVisibility() == View.GONE, 5));

        // back leaves the settings and brings the bottom bar back
        activity.onBackPressed();
        assertTrue(idleUntil(() -> !(current() instanceof SettingsFragment) && bar.getVisibility() == View.VISIBLE, 5));
        assertEquals(R.id.userFragment, androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void themeModeAppliesOnNextStart() {
        startApp();
        SettingsFragment settings = openSettings();
        // Entry 1 of the theme modes; the assertions below show that it selects the night mode.
        pick(openChoices(settings.getListView(), R.string.settings_theme_mode), 1);
        assertEquals(activity.getResources().getStringArray(R.array.theme_mode_entries)[1],
                summary(settings.getListView(), R.string.settings_theme_mode));

        // leave the app and start it again
        super.closeApp();
        activityController = Robolectric.buildActivity(MainActivity.class).setup();
        // A fresh activity is built and set up directly, and the test waits until its enabled
        // field turns true.
        assertTrue(idleUntil(() -> activityController.get().enabled, 30));
        // UI_MODE_NIGHT_MASK isolates the night bits of uiMode, which must read YES once the
        // stored mode has been applied.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                activityController.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void songQualityAndFormatInfoReachThePlayer() throws Exception {
        startApp();
        // a stored quality the list does not offer selects none of its entries
        prefs().edit().putString("song_quality", "999").commit();
        SettingsFragment settings = openSettings();
        RecyclerView list = settings.getListView();
        pick(openChoices(list, R.string.settings_song_quality), 1);
        // Position 1 of the quality list stores "320".
        assertEquals("320", prefs().getString("song_quality", null));
        // The click flips the switch's stored flag, which must read true afterwards.
        row(list, R.string.settings_audio_quality_info).performClick();
        assertTrue(prefs().getBoolean("audio_quality_info", false));
        // Leaving settings brings the bottom bar back, which the dashboard tap below needs.
        activity.onBackPressed();

        // play the first song of a theme playlist and open the player
        activity.findViewById(R.id.dashboardFragment).performClick();
        assertTrue(idleUntil(() -> current() instanceof com.calvidex.musicplay.ui.dashboard.DashboardFragment
                && ((com.calvidex.musicplay.ui.dashboard.DashboardFragment) current()).binding.themeRecycler.getChildCount() > 0, 20));
        ((com.calvidex.musicplay.ui.dashboard.DashboardFragment) current()).binding.themeRecycler.getChildAt(0).performClick();
        assertTrue(idleUntil(() -> current() instanceof PlaylistDetailFragment
                && ((PlaylistDetailFragment) current()).getBinding().songRecycler.getChildCount() > 0, 20));
        ((PlaylistDetailFragment) current()).getBinding().songRecycler.getChildAt(0).performClick();
        // The mini player is tapped only once the controller plays, so that it has a current song
        // to open.
        assertTrue(idleUntil(() -> controller().isPlaying(), 30));
        MainActivity.getMiniPlayer().performClick();
        assertTrue(idleUntil(() -> current() instanceof PlayerFragment, 10));

        // the stream is the 320 one (two channels at 32 kHz; the default 128 is one at 22.05 kHz)
        // and its format is shown
        TextView label = ((PlayerFragment) current())._binding.formatLabel;
        // Waits until the label is shown and names the 320 stream's rate and channels; an
        // immediate check could see the label before it has faded in.
        assertTrue(idleUntil(() -> label.isShown() && label.getText().toString().contains("32.0kHz / 2ch"), 10));
    }

    private SettingsFragment openSettings() {
        // The user tab opens the user page, whose toolbar menu holds the settings item.
        activity.findViewById(R.id.userFragment).performClick();
        assertTrue(idleUntil(() -> current() != null && current().getView() != null
                && current().getView().findViewById(R.id.toolbar) != null, 5));
        Toolbar toolbar = current().getView().findViewById(R.id.toolbar);
        // performIdentifierAction fires the menu item as a tap would, without opening the overflow
        // menu.
        toolbar.getMenu().performIdentifierAction(R.id.menu_settings, 0);
        assertTrue(idleUntil(() -> current() instanceof SettingsFragment
                && ((SettingsFragment) current()).getListView().getChildCount() > 0, 5));
        return (SettingsFragment) current();
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; this is the same file the player test writes its
        // settings into.
        return activity.getSharedPreferences("play_setting_prefs", 0);
    }

    private View row(RecyclerView list, int title) {
        String text = activity.getString(title);
        // Only attached children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(android.R.id.title);
            if (t != null && text.contentEquals(t.getText())) return list.getChildAt(i);
        }
        // Throwing AssertionError fails the test and names the missing title.
        throw new AssertionError("no row " + text);
    }

    private String summary(RecyclerView list, int title) {
        return ((TextView) row(list, title).findViewById(android.R.id.summary)).getText().toString();
    }

    private ListView openChoices(RecyclerView list, int title) {
        row(list, title).performClick();
        idleFor(100);
        // The most recently shown dialog is taken to be the one this click just opened.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    private static void pick(ListView choices, int index) {
        // Passes the child view, position and id as a real tap would, so the list's item-click
        // handling stores the choice.
        choices.performItemClick(choices.getChildAt(index), index, choices.getItemIdAtPosition(index));
        idleFor(100);
    }
}
