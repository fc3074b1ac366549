/*
 * Drives the playlist detail screen end to end against the app's API. Each test starts the app and
 * reaches a playlist, either through the user page of a saved login or by navigating with a
 * playlistId argument. It then compares what the screen lists or queues with what api returns for
 * the same id. Songs are read from the RecyclerView's ItemAdapter items, and playback is checked
 * through the shared media controller, whose item mediaId is the song's name followed by its hash.
 */
package com.calvidex.musicplay.ui.playlistdetail;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Bundle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters.ItemAdapter;
import com.calvidex.musicplay.R;
import com.calvidex.musicplay.data.user.playListDetail.songlist.Song;
import com.calvidex.musicplay.ui.user.UserTestBase;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import music.api.MusicApi;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlaylistDetailFragmentTest extends UserTestBase {

    /** Bob's playlists on his user page: 0 liked, 1 his own, 2 a collected tag list, 3 all 48 songs. */
    private PlaylistDetailFragment openBobsPlaylist(int position) throws Exception {
        // The login is saved before the user page opens, so the page loads that account's
        // playlists and position picks one of them by order.
        savedLogin("bob", "bob456");
        RecyclerView lists = openUserPage().getBinding().playlistRecycler;
        // The adapter fills asynchronously; waiting for more than position items makes the scroll
        // below target a row that exists.
        assertTrue(idleUntil(() -> lists.getAdapter() != null && lists.getAdapter().getItemCount() > position, 15));
        lists.scrollToPosition(position);
        // scrollToPosition only requests a layout, and the view holder exists only once the looper
        // has laid the row out, so clicking earlier would hit null.
        assertTrue(idleUntil(() -> lists.findViewHolderForAdapterPosition(position) != null, 5));
        lists.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(idleUntil(() -> current() instanceof PlaylistDetailFragment && current().getView() != null, 10));
        return (PlaylistDetailFragment) current();
    }

    @SuppressWarnings("unchecked")
    private static List<Song> songs(PlaylistDetailFragment detail) {
        // The cast is unchecked because the adapter's items are a raw list; these tests treat
        // every item as a Song.
        return (List<Song>) ((ItemAdapter) detail.getBinding().songRecycler.getAdapter()).items;
    }

    /** The stand-in's own list, all pages at once. */
    private static JSONObject tracks(String id) throws Exception {
        // A page size of 300 fetches the whole list in one request, for comparison with the
        // screen, which has to assemble a longer list from more than one load.
        return api("/playlist/track/all?id=" + id + "&page=1&pagesize=300").getJSONObject("data");
    }

    @Test
    public void headerAndEverySongOfAListLongerThanAPageOnceInOrder() throws Exception {
        startApp();
        PlaylistDetailFragment detail = openBobsPlaylist(3);
        String id = detail.requireArguments().getString("playlistId");
        JSONObject head = api("/playlist/detail?ids=" + id).getJSONArray("data").getJSONObject(0);
        JSONArray expected = tracks(id).getJSONArray("songs");
        // Keeps the premise in the test's name: the list must hold more than 30 songs.
        assertTrue(expected.length() > 30);

        // The wait uses >= rather than ==, so a duplicated page still ends it, and the later exact
        // comparison then fails on the repeat.
        assertTrue(idleUntil(() -> songs(detail).size() >= expected.length()
                && detail.getBinding().playlistName.getText().length() > 0, 20));
        // The extra 500 ms lets any late load land before the lists are compared.
        idleFor(500);
        assertEquals(head.getString("name"), detail.getBinding().playlistName.getText().toString());
        assertEquals(head.getString("list_create_username"), detail.getBinding().creatorName.getText().toString());
        assertEquals(head.getString("intro"), detail.getBinding().playlistIntro.getText().toString());
        List<String> hashes = new ArrayList<>();
        for (Song song : songs(detail)) hashes.add(song.getHash());
        List<String> want = new ArrayList<>();
        for (int i = 0; i < expected.length(); i++) want.add(expected.getJSONObject(i).getString("hash"));
        // Comparing whole lists checks order and count together, so a song listed twice, missing
        // or out of place fails here.
        assertEquals(want, hashes);
    }

    @Test
    public void aTappedSongPlaysTheStreamTheStandInGaveThroughPlayService() throws Exception {
        startApp();
        PlaylistDetailFragment detail = openBobsPlaylist(2);
        RecyclerView rows = detail.getBinding().songRecycler;
        assertTrue(idleUntil(() -> rows.findViewHolderForAdapterPosition(2) != null, 15));
        // The Song is read from the adapter at the same index as the clicked row, so the expected
        // song matches the tapped one.
        Song song = songs(detail).get(2);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();

        MediaController player = controller();
        // Matching name plus hash makes this wait for the tapped song specifically, not for an
        // item left over from before.
        assertTrue(idleUntil(() -> player.getCurrentMediaItem() != null
                && (song.getName() + song.getHash()).equals(player.getCurrentMediaItem().mediaId), 20));
        MediaItem item = player.getCurrentMediaItem();
        // Builds a /song/url request from the same inputs: the hash, the stored quality (128 if
        // none is stored) and, when a token is present, a cookie carrying token and user id.
        Uri.Builder ask = Uri.parse("/song/url").buildUpon().appendQueryParameter("hash", song.getHash())
                .appendQueryParameter("quality", MusicApi.prefs.getString("song_quality", "128"));
        if (MusicApi.token != null) ask.appendQueryParameter("cookie", "token=" + MusicApi.token + ";userid=" + MusicApi.userId);
        JSONArray urls = api(ask.build().toString()).getJSONArray("url");
        // The media item's uri carries the stream address in its url query parameter, which must
        // equal the second entry of the returned url array.
        assertEquals(urls.getString(1), item.localConfiguration.uri.getQueryParameter("url"));
        // The song name must split into artist and title around " - ": a name "A - B" means artist
        // A and title B.
        assertEquals(song.getName(), item.mediaMetadata.artist + " - " + item.mediaMetadata.title);
        assertTrue(idleUntil(() -> player.getPlaybackState() == Player.STATE_READY && player.isPlaying()
                && player.getCurrentPosition() > 0, 30));
        long position = player.getCurrentPosition();
        // The position must move more than 300 ms past the first reading, so playback keeps
        // running after it starts.
        assertTrue(idleUntil(() -> player.getCurrentPosition() > position + 300, 10));
    }

    @Test
    public void playAllQueuesTheWholeListInOrder() throws Exception {
        startApp();
        PlaylistDetailFragment detail = openBobsPlaylist(2);
        // The expected length is the API's count field, not the length of an array.
        int count = tracks(detail.requireArguments().getString("playlistId")).getInt("count");
        assertTrue(idleUntil(() -> songs(detail).size() == count, 15));
        detail.getBinding().playAllButton.performClick();

        MediaController player = controller();
        assertTrue(idleUntil(() -> player.getMediaItemCount() == count, 60));
        // Each queue position must hold the song at the same adapter index, which shows the queue
        // keeps the list's order.
        for (int i = 0; i < count; i++) {
            Song song = songs(detail).get(i);
            assertEquals(song.getName() + song.getHash(), player.getMediaItemAt(i).mediaId);
        }
        assertTrue(idleUntil(player::isPlaying, 30));
    }

    @Test
    public void anUnknownPlaylistShowsTheFailureToastAndNoSongs() {
        startApp();
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        // Main-thread exceptions are collected instead of ending the test, so a throwing load is
        // caught by the empty-list assertion below.
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        PlaylistDetailFragment detail;
        try {
            Bundle args = new Bundle();
            args.putString("playlistId", "collection_3_1_1_0");
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.playlistDetailFragment, args);
            assertTrue(idleUntil(() -> current() instanceof PlaylistDetailFragment && current().getView() != null, 10));
            detail = (PlaylistDetailFragment) current();
            // Until the header and song loads have ended.
            Job loads = JobKt.getJob(LifecycleOwnerKt.getLifecycleScope(detail.getViewLifecycleOwner()).getCoroutineContext());
            assertTrue(idleUntil(() -> !loads.getChildren().iterator().hasNext(), 30));
        } finally {
            // Restored in finally so the collecting handler never stays on the main thread after
            // this test, even when a wait fails.
            main.setUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
        // The failure shows only as this toast: the song list stays empty and the name stays
        // blank.
        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, songs(detail).size());
        assertEquals("", detail.getBinding().playlistName.getText().toString());
    }
}
