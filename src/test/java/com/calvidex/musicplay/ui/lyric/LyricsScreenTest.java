package com.calvidex.musicplay.ui.lyric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.navigation.Navigation;
import app.ui.LyricComposables;
import com.calvidex.musicplay.AppTestBase;
import com.calvidex.musicplay.R;
import com.calvidex.musicplay.data.objects.MainViewModelObject;
import com.calvidex.musicplay.data.objects.MediaViewModelObject;
import com.google.android.material.color.MaterialColors;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import model.LyricLine;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The lyrics screen, opened as a user does: a song of the stand-in plays through the app's
 * controller, the mini player opens the player, its lyrics button opens the lyrics. The song
 * "林深 - 银色的雨" has seven lines (the fourth an interlude), each sung line with a translation:
 * starts 2500, 7060, 11260, 14380 (interlude), 17880, 21960, 26400 ms.
 */
public class LyricsScreenTest extends AppTestBase {
    static final String SONG = "林深 - 银色的雨";
    static final String[] TRANSLATIONS = {"The lights come on one by one", "Rain falls on the old windowsill",
            "We will meet again someday", "I write my longing into a song", "Your name is still echoing",
            "The evening wind crosses the quiet street"};

    @Test
    public void linesFollowThePositionFillAndScroll() throws Exception {
        openLyrics(SONG, true, 4000);
        assertEquals(7, MediaViewModelObject.INSTANCE.getLrcEntries().getValue().size());
        Map<String, Rect> texts = texts();
        for (String t : TRANSLATIONS) assertNotNull(t + " listed", texts.get(t));
        assertEquals(0, syncIndex());
        // The current line sits at the same place whichever line it is.
        float anchor = texts.get(TRANSLATIONS[0]).getTop();
        Bitmap shot = shot();
        // At 4000 ms the first three words are sung, the last three not yet.
        float sung = ink(shot, TRANSLATIONS[0], 0, 3), unsung = ink(shot, TRANSLATIONS[0], 5, 8);
        assertTrue("sung words filled", sung > 1.5f * unsung);

        seek(6000);
        float later = ink(shot(), TRANSLATIONS[0], 5, 8);
        assertTrue("words fill as the position moves", later > 1.5f * unsung);

        seek(8000);
        assertEquals(1, syncIndex());
        assertEquals(anchor, texts().get(TRANSLATIONS[1]).getTop(), 3);

        // The interlude: its line shows the dots between the third and the fourth sung line.
        seek(15500);
        assertEquals(3, syncIndex());
        texts = texts();
        float gap = texts.get(TRANSLATIONS[3]).getTop() - texts.get(TRANSLATIONS[2]).getBottom();
        float step = texts.get(TRANSLATIONS[2]).getTop() - texts.get(TRANSLATIONS[1]).getBottom();
        assertTrue("interlude dots take room", gap > step + 60);
    }

    @Test
    public void tappingALineSeeksToItsStart() throws Exception {
        openLyrics(SONG, true, 4000);
        Rect line = texts().get(TRANSLATIONS[4]);
        tap(line.getLeft() + 100, line.getTop() - 80);
        idleFor(1500);
        assertEquals(21960, controller().getCurrentPosition());
        assertEquals(5, syncIndex());
    }

    @Test
    public void userScrollHoldsTheAutoScroll() throws Exception {
        openLyrics(SONG, true, 4000);
        float anchor = texts().get(TRANSLATIONS[0]).getTop();
        drag(600, 1600, 600, 1100);
        idleFor(300);
        seek(8000);
        assertEquals(1, syncIndex());
        assertTrue("no jump while the user scrolls", Math.abs(texts().get(TRANSLATIONS[1]).getTop() - anchor) > 50);
        idleFor(1600);
        seek(11500);
        assertEquals(2, syncIndex());
        assertEquals(anchor, texts().get(TRANSLATIONS[2]).getTop(), 3);
    }

    @Test
    public void aGivenLyricSourceIsShownInPlaceOfTheSongsLines() throws Exception {
        openLyrics(SONG, true, 4000);
        List<?> own = new ArrayList<>(MediaViewModelObject.INSTANCE.getLrcEntries().getValue().subList(0, 2));
        LyricsFragment fragment = lyricsFragment();
        LyricLine line = new LyricLine("", 200f, 16, 0.14f, 0.6f);
        Object black = Color.class.getMethod("box-impl", long.class).invoke(null, ColorKt.Color(0xFF000000));
        ComposeView view = new ComposeView(activity);
        view.setContent((Function2<Composer, Integer, Unit>) (composer, changed) -> {
            LyricComposables.YosLyricView(() -> own, () -> 4000, fragment, () -> true, () -> false, line,
                    () -> black, () -> black, () -> false, () -> Unit.INSTANCE, composer, 0);
            return Unit.INSTANCE;
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settle(1500);
        Map<String, Rect> texts = texts(view);
        assertNotNull(texts.get(TRANSLATIONS[1]));
        assertNull("only the given lines", texts.get(TRANSLATIONS[2]));
    }

    @Test
    public void songWithoutLyricsShowsTheMessage() throws Exception {
        openLyrics("Nora Vale - Midnight Rivers", false, 1000);
        assertTrue(MediaViewModelObject.INSTANCE.getLrcEntries().getValue().isEmpty());
        String message = activity.getString(R.string.lyric_empty);
        Rect rect = texts().get(message);
        assertNotNull("empty-lyrics message shown", rect);
        // A tap on the message goes back to the player.
        tap((rect.getLeft() + rect.getRight()) / 2, (rect.getTop() + rect.getBottom()) / 2);
        idleFor(1000);
        assertEquals(R.id.nav_show_list, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void settingsBlurTheArtworkAndHideTranslations() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("play_setting_prefs", Context.MODE_PRIVATE).edit().putBoolean("setting_blur", true).putBoolean("setting_translation", false).commit();
        openLyrics(SONG, true, 4000);
        int statusBar = activity.getWindow().getStatusBarColor();
        assertTrue(texts().isEmpty());
        assertEquals(0, syncIndex());
        LyricsFragment fragment = lyricsFragment();
        BitmapDrawable background = (BitmapDrawable) fragment.getBinding().backgroundImage.getDrawable();
        assertNotNull("artwork shown behind the lyrics", background);
        // The blur works on a half-size copy of the 64 px cover.
        assertEquals(32, background.getBitmap().getWidth());
        // The lyric colours move to the theme's container colours once the artwork is read.
        idleFor(500);
        assertEquals(MaterialColors.getColor(fragment.requireContext(), R.attr.colorOnSecondaryContainer, 0),
                MediaViewModelObject.INSTANCE.getColorOnSecondaryContainerFinalColor().getIntValue());
        int listeners = controllerListeners();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleFor(1000);
        assertNull(lyricsFragment());
        // the lyrics screen's controller listener went with it, the player screen's came back
        assertEquals(listeners, controllerListeners());
        assertEquals(statusBar, activity.getWindow().getStatusBarColor());
    }

    // ---- driving the app ----

    /** Starts the app, plays the song through the app's controller, pauses at positionMs and opens the lyrics from the player. */
    void openLyrics(String song, boolean lyrics, long positionMs) throws Exception {
        startApp();
        MediaItem item = songItem(song, lyrics);
        controller().setMediaItem(item);
        controller().play();
        // The stand-in's song may play to its end meanwhile; the position is set below.
        assertTrue("song loaded", idleUntil(() -> controller().getCurrentMediaItem() != null
                && item.mediaId.equals(controller().getCurrentMediaItem().mediaId)
                && controller().getPlaybackState() >= Player.STATE_READY
                && (!lyrics || !MediaViewModelObject.INSTANCE.getLrcEntries().getValue().isEmpty()), 30));
        controller().pause();
        controller().seekTo(positionMs);
        activity.findViewById(R.id.mini_player).performClick();
        idleFor(500);
        activity.findViewById(R.id.lyrics_button).performClick();
        settle(1500);
        assertNotNull("lyrics screen shown", lyricsFragment());
    }

    void seek(long positionMs) {
        controller().seekTo(positionMs);
        settle(1500);
    }

    /**
     * Runs the looper until its clock has moved by millis: the screen's animations run on that clock,
     * which idleFor moves by less than the real time when the machine is busy.
     */
    static void settle(long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) idleFor(20);
    }

    static int syncIndex() {
        return MainViewModelObject.INSTANCE.getSyncLyricIndex().getIntValue();
    }

    LyricsFragment lyricsFragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof LyricsFragment && f.getView() != null) return (LyricsFragment) f;
        }
        return null;
    }

    View composeView() {
        return lyricsFragment().getBinding().composeView;
    }

    void touch(int action, long down, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        composeView().dispatchTouchEvent(e);
        e.recycle();
    }

    /** A tap at x, y of the lyric ComposeView. */
    void tap(float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, down, x, y);
        idleFor(48);
        touch(MotionEvent.ACTION_UP, down, x, y);
    }

    /** A finger drag across the lyric ComposeView. */
    void drag(float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, down, x0, y0);
        for (int i = 1; i <= 10; i++) {
            idleFor(16);
            touch(MotionEvent.ACTION_MOVE, down, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        idleFor(200);
        touch(MotionEvent.ACTION_UP, down, x1, y1);
    }

    /** The texts the lyric view shows (translations, the empty-lyrics message), with their bounds in the ComposeView. */
    Map<String, Rect> texts() {
        return texts(composeView());
    }

    static Map<String, Rect> texts(View composeView) {
        Map<String, Rect> out = new LinkedHashMap<>();
        View root = ((ViewGroup) composeView).getChildAt(0);
        ((RootForTest) root).measureAndLayoutForTest();
        collect(((RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    static void collect(SemanticsNode node, Map<String, Rect> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.put(s.getText(), node.getBoundsInRoot());
        }
        for (SemanticsNode c : node.getChildren()) collect(c, out);
    }

    /** The lyrics screen's own views as drawn (a drawing of the whole window here still showed the player). */
    Bitmap shot() {
        View root = lyricsFragment().getView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        return bmp;
    }

    /**
     * How dark the words from..to (glyph positions) of the line above the given translation are
     * drawn against the background: sung words take the dark active colour, the others the light one.
     */
    float ink(Bitmap shot, String translation, int from, int to) {
        Rect t = texts().get(translation);
        int[] at = new int[2];
        int[] base = new int[2];
        composeView().getLocationInWindow(at);
        lyricsFragment().getView().getLocationInWindow(base);
        at[0] -= base[0];
        at[1] -= base[1];
        float glyph = 91.5f;
        int top = at[1] + (int) t.getTop() - 140, bottom = at[1] + (int) t.getTop() - 40;
        float bg = luminance(shot.getPixel(shot.getWidth() - 4, top));
        float sum = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = at[0] + (int) (t.getLeft() + from * glyph); x < at[0] + (int) (t.getLeft() + to * glyph); x++) {
                sum += Math.max(0, bg - luminance(shot.getPixel(x, y)));
            }
        }
        return sum;
    }

    static float luminance(int p) {
        return 0.3f * ((p >> 16) & 255) + 0.59f * ((p >> 8) & 255) + 0.11f * (p & 255);
    }

    // ---- the stand-in's songs ----

    /**
     * The item the app makes for a listed song (SongPlayer, PlaylistDetailFragment.prepareSong): the
     * /song/url stream, the best /search/lyric candidate (when lyrics is set), the song's cover as artwork.
     */
    static MediaItem songItem(String name, boolean lyrics) throws Exception {
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(name.getBytes(StandardCharsets.UTF_8))) hash.append(String.format("%02X", b));
        String stream = api("/song/url?hash=" + hash + "&quality=128").getJSONArray("url").getString(1);
        String uri = "musicplay://playurl?id=" + name + hash + "&url=" + URLEncoder.encode(stream, "UTF-8") + "&hash=" + hash;
        String[] parts = name.split(" - ");
        Bundle extras = new Bundle();
        extras.putString("songHash", hash.toString());
        extras.putString("songtitle", parts[1]);
        if (lyrics) {
            JSONObject lyric = api("/search/lyric?hash=" + hash).getJSONArray("candidates").getJSONObject(0);
            extras.putString("lrcId", lyric.getString("id"));
            extras.putString("lrcAccesskey", lyric.getString("accesskey"));
        }
        String cover = null;
        JSONArray songs = api("/playlist/track/all?id=99&page=1&pagesize=48").getJSONObject("data").getJSONArray("songs");
        for (int i = 0; i < songs.length(); i++) {
            if (songs.getJSONObject(i).getString("hash").equals(hash.toString())) cover = songs.getJSONObject(i).getString("cover");
        }
        return new MediaItem.Builder().setMediaId(name + hash).setUri(uri)
                .setMediaMetadata(new MediaMetadata.Builder().setTitle(parts[1]).setArtist(parts[0]).setExtras(extras)
                        .setArtworkUri(cover == null ? null : Uri.parse(cover)).build())
                .build();
    }
}
