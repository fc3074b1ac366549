/*
 * Drives PlayService through the real UI and the app's MediaController: it opens one fixed
 * playlist screen, taps a row or play-all, and waits on controller state. It checks that a tapped
 * stream plays and its link lands in url_cache, and that a saved item with expired links plays
 * after a restart and refreshes the cache. It also checks that lyrics are saved and the shown line
 * follows seeks, that queue and index survive a restart, and that a custom command answers the
 * bitrate. Each database read and write goes through background, as the test thread is the main
 * thread.
 */
package com.calvidex.musicplay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.calvidex.musicplay.AppTestBase;
import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;
import com.calvidex.musicplay.data.libraries.MediaItemEntity;
import com.calvidex.musicplay.data.libraries.UrlCacheEntry;
import com.calvidex.musicplay.data.objects.MediaViewModelObject;
import com.calvidex.musicplay.ui.playlistdetail.PlaylistDetailFragment;
import com.calvidex.musicplay.util.AppDatabase;
import com.google.common.util.concurrent.ListenableFuture;
import helper.AppHolder;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import music.api.MusicApi;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** PlayService's jobs, from the app's start: songs are played the way the playlist screen plays them. */
public class PlayServiceTest extends AppTestBase {
    /**
     * openPlaylist waits for three laid-out rows, so this playlist must list at least three songs.
     */
    private static final String PLAYLIST = "collection_3_20000_101_0";

    @Test
    public void tappedSongPlaysFromItsStreamAndTheLinkIsCached() throws Exception {
        startApp();
        tapSong(openPlaylist(), 0);
        MediaController c = controller();
        // Both conditions are required: isPlaying alone can hold while the player is still
        // buffering.
        assertTrue("not playing", idleUntil(() -> c.isPlaying() && c.getPlaybackState() == Player.STATE_READY, 30));

        Uri uri = c.getCurrentMediaItem().localConfiguration.uri;
        assertEquals("musicplay", uri.getScheme());
        long start = c.getCurrentPosition();
        idleFor(1500);
        // After 1500 ms of idling the position must have moved by over 300 ms; starting at 0, the
        // position must pass 300.
        assertTrue("position stands at " + start, c.isPlaying() && c.getCurrentPosition() > start + 300);

        UrlCacheEntry row = cached(uri.getQueryParameter("hash"));
        assertNotNull("no url_cache row", row);
        // The cache row for the song's hash must carry the same link the playing item's uri holds.
        assertEquals(uri.getQueryParameter("url"), row.getUrl());
    }

    @Test
    public void savedSongWhoseLinksDiedPlaysFromAFreshLink() throws Exception {
        startApp();
        tapSong(openPlaylist(), 1);
        MediaController c = controller();
        assertTrue("not playing", idleUntil(() -> c.isPlaying(), 30));
        Uri uri = c.getCurrentMediaItem().localConfiguration.uri;
        String hash = uri.getQueryParameter("hash");
        String link = uri.getQueryParameter("url");
        // A single tapped song gives a one-item queue; it must be saved before closeApp, or the
        // restart would find nothing to restore.
        assertTrue(idleUntil(() -> saved().size() == 1, 10));
        closeApp();

        // While the app was away the song's links expired: the one in the saved item and the cached one.
        String dead = link.replace(hash, hash + "0");
        // The query is cleared and rebuilt, so only the url differs from the saved uri while id
        // and hash keep their values.
        Uri stale = uri.buildUpon().clearQuery().appendQueryParameter("id", uri.getQueryParameter("id"))
                .appendQueryParameter("url", dead).appendQueryParameter("hash", hash).build();
        background(() -> {
            // The UPDATE has no WHERE clause, so every saved row gets the stale uri; with a
            // one-item queue that is just this song.
            AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase()
                    .execSQL("UPDATE media_items SET uri = ?", new Object[] {stale.toString()});
            // The cache row is stamped with the current time, so by its age it looks fresh
            // although its link is dead.
            AppHolder.urlCacheDao.insert(new UrlCacheEntry(hash, dead, System.currentTimeMillis()));
            return null;
        });

        startApp();
        MediaController again = controller();
        assertTrue(idleUntil(() -> again.getMediaItemCount() == 1, 10));
        // The restored item must still carry the stale uri; only playback may replace the link.
        assertEquals(stale, again.getCurrentMediaItem().localConfiguration.uri);
        MainActivity.getMiniPlayer().findViewById(R.id.bottomplaybutton).performClick();
        assertTrue("not playing", idleUntil(() -> again.isPlaying() && again.getPlaybackState() == Player.STATE_READY, 30));
        // Playback succeeding and the cache returning to the original link show a new link was
        // fetched for the hash.
        assertEquals(link, cached(hash).getUrl());
    }

    @Test
    public void lyricsOfTheSongArriveAndTheLineFollowsThePosition() throws Exception {
        startApp();
        tapSong(openPlaylist(), 2);
        MediaController c = controller();
        assertTrue("not playing", idleUntil(() -> c.isPlaying() && c.getCurrentMediaItem() != null, 30));
        String hash = c.getCurrentMediaItem().mediaMetadata.extras.getString("songHash");
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lrc/" + hash + ".lrc");
        assertTrue("lyrics not arrived", idleUntil(() -> saved.isFile() && !lines().isEmpty()
                && lines().equals(app.ui.LyricParserKt.parseLyrics(read(saved))), 20));
        List<List<Pair<Float, String>>> lines = lines();
        // Words between the line start and the translation at the end.
        assertTrue(lines.get(0).size() > 2);
        // The last pair of the first line must carry non-empty text.
        assertNotEquals("", lines.get(0).get(lines.get(0).size() - 1).getSecond());

        TextView title = MainActivity.getMiniPlayer().findViewById(R.id.playbar_txt);
        for (int k : new int[] {3, 1}) {
            // 100 ms past a line's start lands inside that line: a line starting at 12000 gives a
            // seek to 12100.
            c.seekTo(lines.get(k).get(0).getFirst().longValue() + 100);
            String words = words(lines.get(k));
            assertTrue("line " + k + " not shown: " + title.getText(), idleUntil(() -> words.equals(title.getText().toString()), 5));
        }
        // With the setting on, the line is the session's title too.
        RuntimeEnvironment.getApplication().getSharedPreferences("play_setting_prefs", 0).edit()
                .putBoolean(PlayService.KEY_SESSION_LYRIC, true).commit();
        c.seekTo(lines.get(4).get(0).getFirst().longValue() + 100);
        String words = words(lines.get(4));
        // String.valueOf turns a null title into "null" instead of throwing, so the condition
        // simply stays false until the title arrives.
        assertTrue("session title " + c.getMediaMetadata().title, idleUntil(() -> words.equals(String.valueOf(c.getMediaMetadata().title)), 5));
    }

    /** The text of a lyric line: its words, without the line start and the translation. */
    private static String words(List<Pair<Float, String>> line) {
        StringBuilder words = new StringBuilder();
        // Every pair except the last is joined; texts "a", "b", "c" give "ab", and a one-pair line
        // gives "".
        for (Pair<Float, String> word : line.subList(0, line.size() - 1)) words.append(word.getSecond());
        return words.toString();
    }

    @Test
    public void queueAndCurrentItemComeBackAfterTheAppStartsAgain() throws Exception {
        startApp();
        PlaylistDetailFragment detail = openPlaylist();
        // Play-all queues the playlist, so the queue must hold at least three items before the
        // next presses.
        detail.getBinding().playAllButton.performClick();
        MediaController c = controller();
        assertTrue(idleUntil(() -> c.getMediaItemCount() >= 3 && c.getPlaybackState() == Player.STATE_READY, 30));
        List<String> queue = new ArrayList<>();
        for (int i = 0; i < c.getMediaItemCount(); i++) queue.add(c.getMediaItemAt(i).mediaId);
        // Saved as soon as it is set, before any change of item.
        assertTrue("queue not saved", idleUntil(() -> queue.equals(saved()), 10));
        // Each next press is awaited before the following one, so the index moves 0, 1, 2 without
        // two clicks merging.
        MainActivity.getMiniPlayer().findViewById(R.id.bottomnextbutton).performClick();
        assertTrue(idleUntil(() -> c.getCurrentMediaItemIndex() == 1, 10));
        MainActivity.getMiniPlayer().findViewById(R.id.bottomnextbutton).performClick();
        assertTrue(idleUntil(() -> c.getCurrentMediaItemIndex() == 2, 10));
        MediaItem current = c.getCurrentMediaItem();
        // The index must reach play_setting_prefs before closing; otherwise the restart could
        // restore an older position.
        assertTrue("index not saved", idleUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences("play_setting_prefs", 0).getInt("lastplayitem", -1) == 2, 10));

        closeApp();
        // serviceState is read right after closeApp, before startApp binds the service again.
        assertEquals(0, PlayService.serviceState);
        startApp();
        MediaController again = controller();
        assertTrue("queue not restored", idleUntil(() -> again.getMediaItemCount() == queue.size(), 10));
        List<String> restored = new ArrayList<>();
        for (int i = 0; i < again.getMediaItemCount(); i++) restored.add(again.getMediaItemAt(i).mediaId);
        assertEquals(queue, restored);
        assertEquals(2, again.getCurrentMediaItemIndex());
        assertEquals(current.localConfiguration.uri, again.getCurrentMediaItem().localConfiguration.uri);
        // The lrcId extra must survive the save and restore along with uri and title.
        assertEquals(current.mediaMetadata.extras.getString("lrcId"), again.getCurrentMediaItem().mediaMetadata.extras.getString("lrcId"));
        assertEquals(current.mediaMetadata.title.toString(),
                ((TextView) MainActivity.getMiniPlayer().findViewById(R.id.playbar_txt)).getText().toString());
    }

    @Test
    public void audioFormatCommandAnswersTheStreamBitrate() throws Exception {
        startApp();
        tapSong(openPlaylist(), 0);
        MediaController c = controller();
        assertTrue(idleUntil(() -> c.getPlaybackState() == Player.STATE_READY, 30));
        ListenableFuture<SessionResult> answer = c.sendCustomCommand(new SessionCommand(PlayService.AUDIO_FORMAT_COMMAND, Bundle.EMPTY), Bundle.EMPTY);
        // The command's answer completes through main-looper messages, so it is awaited with the
        // looper running.
        assertTrue(idleUntil(answer::isDone, 5));
        SessionResult result = answer.get();
        assertEquals(SessionResult.RESULT_SUCCESS, result.resultCode);

        String hash = c.getCurrentMediaItem().mediaMetadata.extras.getString("songHash");
        long kbps = new JSONObject(MusicApi.getSongUrl(hash)).getLong("bitRate");
        // The answer's bitrate divided by 1000 and rounded must equal the API's bitRate: 128400
        // gives 128.
        assertEquals(kbps, Math.round(result.extras.getLong("bitrate", -1) / 1000.0));
        // The default of -1 makes missing session extras fail instead of matching a missing
        // answer.
        assertEquals(result.extras.getLong("bitrate"), c.getSessionExtras().getLong("bitrate", -1));
    }

    // ---- driving the app ----

    private PlaylistDetailFragment openPlaylist() {
        Bundle args = new Bundle();
        args.putString("playlistId", PLAYLIST);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.playlistDetailFragment, args);
        // The one-element array carries the fragment out of the lambda, which can capture only
        // effectively final locals.
        PlaylistDetailFragment[] detail = new PlaylistDetailFragment[1];
        assertTrue("playlist not shown", idleUntil(() -> {
            Fragment f = current();
            if (!(f instanceof PlaylistDetailFragment) || ((PlaylistDetailFragment) f).getBinding() == null) return false;
            detail[0] = (PlaylistDetailFragment) f;
            // Three laid-out rows are needed because the tests tap rows 0 to 2.
            return detail[0].getBinding().songRecycler.getChildCount() >= 3;
        }, 20));
        return detail[0];
    }

    private static void tapSong(PlaylistDetailFragment detail, int row) {
        RecyclerView list = detail.getBinding().songRecycler;
        // getChildAt indexes laid-out children, which match adapter positions only while the list
        // sits at its top.
        list.getChildAt(row).performClick();
    }

    private static List<List<Pair<Float, String>>> lines() {
        // The current value of the shared view model's parsed lyric lines.
        return MediaViewModelObject.INSTANCE.getLrcEntries().getValue();
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures become unchecked, so read can be called inside idleUntil conditions, which
            // cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static UrlCacheEntry cached(String hash) throws Exception {
        // runBlocking on a worker thread runs the suspend DAO call, with the continuation passed
        // in explicitly from Java.
        return background(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AppHolder.urlCacheDao.getUrlByHash(hash, cont)));
    }

    /** The media ids of the saved queue (media_items), in order. */
    private static List<String> saved() {
        AppDatabase db = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        try {
            List<MediaItemEntity> rows = background(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> FlowKt.first(db.getMediaItemDao().getAll(), cont)));
            List<String> ids = new ArrayList<>();
            for (MediaItemEntity row : rows) ids.add(row.getMediaId());
            return ids;
        } catch (Exception e) {
            // Wrapped as unchecked so saved() can be used inside idleUntil conditions.
            throw new AssertionError(e);
        }
    }

    // Room refuses blocking calls on the main thread, which is the test's.
    private static <T> T background(Callable<T> call) throws Exception {
        // get blocks the calling thread until the call ends, and rethrows its failure wrapped in
        // an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }
}
