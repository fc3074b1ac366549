package com.calvidex.musicplay.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.navigation.Navigation;
import app.adapters.ItemAdapter;
import com.calvidex.musicplay.AppTestBase;
import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;
import com.calvidex.musicplay.data.user.playListDetail.songlist.Song;
import com.calvidex.musicplay.databinding.FragmentPlayerBinding;
import com.calvidex.musicplay.ui.playlistdetail.PlaylistDetailFragment;
import com.google.android.material.color.MaterialColors;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import music.api.MusicApi;
import org.json.JSONObject;
import org.junit.Test;
import util.FormatTimeKt;

/** The player screen, reached as a user does: a song of a playlist played, then the mini player tapped. */
public class PlayerFragmentTest extends AppTestBase {
    /** The stand-in's list of all 48 songs. */
    private static final String ALL_SONGS = "collection_3_20000_99_0";

    @Test
    public void showsTheSongAndItsControlsActOnThePlayer() throws Exception {
        startApp();
        playFromPlaylist(-1);
        FragmentPlayerBinding b = openPlayer()._binding;
        assertEquals(R.id.nav_show_list, destination());

        b.playPauseButton.performClick();
        assertFalse(controller().getPlayWhenReady());
        assertTrue(idleUntil(() -> Integer.valueOf(2).equals(b.playPauseButton.getTag()), 10));
        assertShows(b);

        int index = controller().getCurrentMediaItemIndex();
        b.nextButton.performClick();
        assertTrue(idleUntil(() -> controller().getCurrentMediaItemIndex() == index + 1 && controller().getDuration() > 0, 20));
        // the new song's title, artwork and length, the bar's range with it
        assertShows(b);
        assertEquals((int) controller().getDuration(), b.seekBar.getMax());

        b.previousButton.performClick();
        assertTrue(idleUntil(() -> controller().getCurrentMediaItemIndex() == index, 20));
        assertShows(b);

        b.playPauseButton.performClick();
        assertTrue(controller().getPlayWhenReady());
        assertTrue(idleUntil(() -> Integer.valueOf(1).equals(b.playPauseButton.getTag()), 10));

        // the screen's controller listener goes with it
        PlayerFragment player = (PlayerFragment) current();
        int listeners = controllerListeners();
        back(b);
        assertTrue(idleUntil(() -> player._binding == null, 5));
        assertEquals(listeners - 1, controllerListeners());
        assertTrue(activity.findViewById(R.id.bottom_nav).isShown());
        // the lyrics button, on the screen opened again
        openPlayer()._binding.lyricsButton.performClick();
        tick(100);
        assertEquals(R.id.nav_lyric, destination());
    }

    @Test
    public void seekBarSeeksOnReleaseWithTheWaveStoppedAndASwipeOpensTheLyrics() {
        startApp();
        playFromPlaylist(0);
        PlayerFragment player = openPlayer();
        FragmentPlayerBinding b = player._binding;
        tick(200);
        assertTrue(player.progressDrawable.isAnimating);

        // held in the middle for a while: the thumb stays under the finger and the wave stands still
        long down = stroke(b.seekBar, false, 0.1f, 0.3f, 0.5f);
        tick(400);
        assertFalse(player.progressDrawable.isAnimating);
        int max = b.seekBar.getMax();
        assertEquals(max / 2f, b.seekBar.getProgress(), max * 0.05f);
        touch(b.seekBar, MotionEvent.ACTION_UP, 0.5f, down, 500);
        // the seek is made on release, to where the thumb was let go (the song plays on meanwhile)
        assertEquals(b.seekBar.getProgress(), controller().getCurrentPosition(), 300);
        // and the wave moves again once the song plays on from there
        assertTrue(idleUntil(() -> player.progressDrawable.isAnimating, 10));

        // a left swipe across the artwork
        stroke(b.artworkView, true, 0.9f, 0.7f, 0.4f, 0.1f);
        tick(100);
        assertEquals(R.id.nav_lyric, destination());
    }

    @Test
    public void sliderSeeksWhereItIsDraggedAndStandsEmptyWithNothingPlaying() {
        startApp();
        prefs().putBoolean("default_progress_bar", true).commit();
        // nothing queued: no length, an empty range that still draws
        controller().clearMediaItems();
        FragmentPlayerBinding empty = openPlayer()._binding;
        assertEquals(View.VISIBLE, empty.slider.getVisibility());
        assertEquals(View.GONE, empty.seekBar.getVisibility());
        tick(300);
        draw(empty.root);
        assertEquals("0:00", empty.durationText.getText().toString());
        back(empty);

        playFromPlaylist(0);
        FragmentPlayerBinding b = openPlayer()._binding;
        b.playPauseButton.performClick();
        tick(300);
        stroke(b.slider, true, 0.2f, 0.35f, 0.5f, 0.5f);
        tick(300);
        assertEquals(controller().getDuration() / 2f, controller().getCurrentPosition(), controller().getDuration() * 0.05f);
        assertEquals(FormatTimeKt.formatTime(controller().getCurrentPosition()), b.positionText.getText().toString());
        draw(b.root);
    }

    @Test
    public void badgeNamesTheStreamQuality() throws Exception {
        startApp();
        prefs().putBoolean("audio_quality_info", true).commit();
        quality("128");
        playFromPlaylist(0);
        FragmentPlayerBinding b = openPlayer()._binding;
        assertLabel("16bit / 22.05kHz / 1ch / 352kbps", R.drawable.badge_cd, b);
        back(b);

        // "high" is served to a VIP only: a saved login whose user has claimed the day's VIP
        JSONObject account = api("/login?username=alice&password=alice123").getJSONObject("data");
        String token = account.getString("token"), user = account.getString("userid");
        MainActivity.userInfo.edit().putString("user_token", token).putString("user_id", user).commit();
        MusicApi.loadLoginState();
        api("/youth/vip?token=" + token + "&userid=" + user);
        quality("high");
        playFromPlaylist(1);
        FragmentPlayerBinding high = openPlayer()._binding;
        assertLabel("24bit / 48.0kHz / 2ch / 2304kbps", R.drawable.badge_hd, high);

        // turned off, the label goes
        prefs().putBoolean("audio_quality_info", false).commit();
        back(high);
        FragmentPlayerBinding off = openPlayer()._binding;
        tick(700);
        assertEquals(View.INVISIBLE, off.formatLabel.getVisibility());
    }

    @Test
    public void coloursComeFromTheArtworkWhenContentBasedColourIsOn() {
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.set(e));
        try {
            startApp();
            playFromPlaylist(-1);
            PlayerFragment player = openPlayer();
            FragmentPlayerBinding b = player._binding;
            b.playPauseButton.performClick();
            int themed = themedBackground(player);
            int first = settledBackground(player, MaterialColors.getColor(b.root, com.google.android.material.R.attr.colorSurface));
            assertNotEquals(themed, first);
            b.nextButton.performClick();
            int second = settledBackground(player, first);
            assertNotEquals(themed, second);

            // off: the next song keeps the theme's colours
            prefs().putBoolean("content_based_color", false).commit();
            b.nextButton.performClick();
            assertEquals(themed, settledBackground(player, second));

            // on again, a song without artwork: the theme's colours, and nothing thrown
            prefs().putBoolean("content_based_color", true).commit();
            b.previousButton.performClick();
            assertEquals(second, settledBackground(player, themed));
            MediaItem item = controller().getCurrentMediaItem();
            controller().setMediaItem(item.buildUpon().setMediaMetadata(item.mediaMetadata.buildUpon().setArtworkUri(null).build()).build());
            assertEquals(themed, settledBackground(player, second));
            assertNull(uncaught.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    // ---- steps ----

    /**
     * Opens the list of all songs and taps the song at row, or (row -1) its play-all control; waits
     * until it plays.
     */
    private void playFromPlaylist(int row) {
        Bundle args = new Bundle();
        args.putString("playlistId", ALL_SONGS);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.playlistDetailFragment, args);
        assertTrue(idleUntil(() -> current() instanceof PlaylistDetailFragment, 10));
        PlaylistDetailFragment detail = (PlaylistDetailFragment) current();
        List<?> songs = ((ItemAdapter) detail.getBinding().songRecycler.getAdapter()).items;
        // play all queues the songs listed so far: wait for the whole list
        assertTrue(idleUntil(() -> songs.size() == 48 && detail.getBinding().songRecycler.getChildCount() > 3, 20));
        if (row < 0) {
            detail.getBinding().playAllButton.performClick();
        } else {
            detail.getBinding().songRecycler.getChildAt(row).performClick();
        }
        Song song = (Song) songs.get(Math.max(row, 0));
        String id = song.getName() + song.getHash();
        boolean plays = idleUntil(() -> controller().isPlaying() && (row < 0 ? controller().getMediaItemCount() == songs.size()
                : controller().getMediaItemCount() == 1 && id.equals(controller().getCurrentMediaItem().mediaId)), 60);
        assertTrue("state " + controller().getPlaybackState() + ", error " + controller().getPlayerError(), plays);
    }

    /** Taps the mini player and waits for the player screen. */
    private PlayerFragment openPlayer() {
        MainActivity.getMiniPlayer().performClick();
        assertTrue(idleUntil(() -> current() instanceof PlayerFragment && ((PlayerFragment) current())._binding != null, 10));
        tick(100);
        return (PlayerFragment) current();
    }

    /** Leaves the player screen with its back button. */
    private void back(FragmentPlayerBinding b) {
        b.backButton.performClick();
        assertTrue(idleUntil(() -> !(current() instanceof PlayerFragment), 10));
    }

    /** Title, artist, artwork and times of the controller's current song. */
    private void assertShows(FragmentPlayerBinding b) {
        tick(300);
        assertTrue(idleUntil(() -> b.artworkView.getDrawable() != null, 10));
        assertEquals(String.valueOf(controller().getMediaMetadata().title), b.titleText.getText().toString());
        assertEquals(String.valueOf(controller().getMediaMetadata().artist), b.artistText.getText().toString());
        assertEquals(FormatTimeKt.formatTime(controller().getDuration()), b.durationText.getText().toString());
        assertEquals(FormatTimeKt.formatTime(controller().getCurrentPosition()), b.positionText.getText().toString());
    }

    /** The format label, faded in, reads text next to the badge (each badge a shape of its own colour). */
    private void assertLabel(String text, int badge, FragmentPlayerBinding b) {
        // a new screen fades the label out, then in with the song's format (300 ms each)
        tick(700);
        assertTrue(b.formatLabel.getText().toString(), idleUntil(() -> text.equals(b.formatLabel.getText().toString()) && b.formatLabel.getAlpha() == 1f, 10));
        assertEquals(View.VISIBLE, b.formatLabel.getVisibility());
        GradientDrawable shown = (GradientDrawable) b.formatLabel.getCompoundDrawablesRelative()[0];
        GradientDrawable expected = (GradientDrawable) ContextCompat.getDrawable(activity, badge);
        assertEquals(expected.getShape(), shown.getShape());
        assertEquals(expected.getColor().getDefaultColor(), shown.getColor().getDefaultColor());
    }

    /** The screen's background once its colour animation has ended on a colour other than from. */
    private static int settledBackground(PlayerFragment player, int from) {
        int[] last = {from};
        assertTrue("background changes from " + Integer.toHexString(from), idleUntil(() -> {
            tick(100);
            int now = ((ColorDrawable) player._binding.root.getBackground()).getColor();
            boolean settled = now != from && now == last[0] && now == player.getLastBackgroundColor();
            last[0] = now;
            return settled;
        }, 20));
        return last[0];
    }

    /** The background the player animates to from its own theme (surface lifted toward primary). */
    private static int themedBackground(PlayerFragment player) {
        int surface = MaterialColors.getColor(player.requireContext(), com.google.android.material.R.attr.colorSurface, 0);
        return colors.ColorTransformer.INSTANCE.transform(surface, colortypes.ColorType.COLOR_BACKGROUND_ELEVATED, player.requireContext());
    }

    /** Sets the stream quality as the settings screen does. */
    private static void quality(String quality) {
        prefs().putString("song_quality", quality).commit();
    }

    private static SharedPreferences.Editor prefs() {
        return MainActivity.getApp().getSharedPreferences("play_setting_prefs", 0).edit();
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** Runs the main looper while its clock moves ms ahead (the screen's progress ticks every 100 ms). */
    private static void tick(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            idleFor(10);
        }
    }

    /**
     * A finger put down at fraction xs[0] of the view's width (mid-height), moved through the next
     * ones 50 ms apart and, if up, lifted at the last; sent through the window as the system does.
     */
    private long stroke(View view, boolean up, float... xs) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : up && i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            touch(view, action, xs[i], down, i * 50L);
        }
        return down;
    }

    private void touch(View view, int action, float fx, long downTime, long after) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        MotionEvent e = MotionEvent.obtain(downTime, downTime + after, action, at[0] + view.getWidth() * fx, at[1] + view.getHeight() / 2f, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(e);
        e.recycle();
    }

    private static void draw(View v) {
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
