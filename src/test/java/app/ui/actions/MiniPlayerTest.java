/*
 * Plays three songs from the local API through the app's controller and checks the mini player's
 * buttons by the colour drawn at their centre and by the controller's item index. It then waits
 * for the position to reach play_setting_prefs, closes the app and starts it again. After the
 * restart it expects a fresh controller holding the same three items at index 1, the mini player's
 * title and artist taken from the second song, and a grey placeholder cover before and after
 * playback resumes.
 */
package app.ui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.session.MediaController;
import com.calvidex.musicplay.AppTestBase;
import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The mini player from the app's start: cover, title, artist, play/pause and next. */
public class MiniPlayerTest extends AppTestBase {
    /**
     * Opaque ARGB values compared with getPixel of an ARGB_8888 bitmap: a playing player shows
     * PAUSE_ORANGE on its button, a paused one PLAY_GREEN, and a cover without artwork MUSIC_GREY.
     */
    static final int PLAY_GREEN = 0xFF2E7D32, PAUSE_ORANGE = 0xFFEF6C00, MUSIC_GREY = 0xFF78909C;

    @Test
    public void miniPlayerFollowsTheQueueAndShowsItAfterARestart() throws Exception {
        startApp();
        MediaController player = controller();
        List<MediaItem> songs = threeSongs();
        // setMediaItems replaces the queue but issues no play(); the check that follows still
        // expects playback to begin within 20 seconds.
        player.setMediaItems(songs);
        LinearLayout mini = MainActivity.getMiniPlayer();
        ImageButton play = mini.findViewById(R.id.bottomplaybutton);
        assertTrue("plays", idleUntil(player::isPlaying, 20));
        assertEquals(PAUSE_ORANGE, centre(play));
        // The click runs at once, but the player's new state reaches the controller through
        // main-looper messages, so the pause is awaited rather than asserted directly.
        play.performClick();
        assertTrue("paused", idleUntil(() -> !player.isPlaying(), 10));
        assertEquals(PLAY_GREEN, centre(play));
        mini.findViewById(R.id.bottomnextbutton).performClick();
        assertTrue("next song", idleUntil(() -> player.getCurrentMediaItemIndex() == 1, 10));

        // The app is closed (its service stops) once the queue is saved, and started again.
        assertTrue("queue saved", idleUntil(() -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("play_setting_prefs", 0).getInt("lastplayitem", -1) == 1, 10));
        // The first activity must be destroyed and its service unbound before the next start;
        // AppTestBase notes that media3 keeps one session per id per process.
        closeApp();
        startApp();
        // The controller is fetched again after the restart; the earlier one is not reused.
        MediaController restarted = controller();
        LinearLayout mini2 = MainActivity.getMiniPlayer();
        TextView title = mini2.findViewById(R.id.playbar_txt), artist = mini2.findViewById(R.id.playbar_artis);
        // Item count and title are awaited in one condition because the restored queue and the
        // mini player's text can settle at different moments; the title belongs to song 1 because
        // index 1 was the saved position.
        assertTrue("queue restored", idleUntil(() -> restarted.getMediaItemCount() == 3
                && title.getText().toString().equals(songs.get(1).mediaMetadata.title.toString()), 20));
        assertEquals(songs.get(1).mediaMetadata.artist.toString(), artist.getText().toString());
        assertEquals(1, restarted.getCurrentMediaItemIndex());
        // No artwork: the cover is the ic_music placeholder, and stays so while the player changes state.
        View cover = mini2.findViewById(R.id.bottomart);
        assertTrue("cover", idleUntil(() -> centre(cover) == MUSIC_GREY, 10));
        mini2.findViewById(R.id.bottomplaybutton).performClick();
        assertTrue("plays again", idleUntil(restarted::isPlaying, 20));
        assertEquals(PAUSE_ORANGE, centre(mini2.findViewById(R.id.bottomplaybutton)));
        // Half a second of looper time lets further player updates run before checking that the
        // cover is still the placeholder.
        idleFor(500);
        assertEquals(MUSIC_GREY, centre(cover));
    }

    /** The colour at the centre of a view as drawn. */
    static int centre(View view) {
        // The bitmap takes the view's laid-out size, so the view must already be measured:
        // createBitmap rejects a width or height of 0.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // For a 48x48 view this samples pixel (24, 24).
        return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Three songs of the local API, as app/playlist/SongPlayer makes their items: the stream from
     * /song/url in a musicplay://playurl uri, title and artist from the "artist - title" name.
     */
    public static List<MediaItem> threeSongs() throws Exception {
        List<MediaItem> items = new ArrayList<>();
        JSONArray listed = api("/playlist/track/all?id=collection_3_20000_99_0&page=1&pagesize=3").getJSONObject("data").getJSONArray("songs");
        for (int i = 0; i < listed.length(); i++) {
            String name = listed.getJSONObject(i).getString("name"), hash = listed.getJSONObject(i).getString("hash");
            // Element 1 of the answer's "url" array becomes the stream link.
            String url = api("/song/url?hash=" + hash + "&quality=128").getJSONArray("url").getString(1);
            // The stream link is percent-encoded so that its own '?' and '&' stay inside the outer
            // url parameter.
            Uri uri = Uri.parse("musicplay://playurl?id=" + name + hash + "&url=" + URLEncoder.encode(url, "UTF-8") + "&hash=" + hash);
            // For "A - B" the index is 1, giving title substring(4) = "B" and artist substring(0,
            // 1) = "A". A name without " - " yields -1, and substring(0, -1) then throws.
            int dash = name.indexOf(" - ");
            Bundle extras = new Bundle();
            extras.putString("songHash", hash);
            extras.putString("songtitle", name.substring(dash + 3));
            // The media id is read back from the parsed uri, so it is exactly what the uri's id
            // parameter yields.
            items.add(new MediaItem.Builder().setMediaId(uri.getQueryParameter("id")).setUri(uri)
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle(name.substring(dash + 3))
                            .setArtist(name.substring(0, dash)).setExtras(extras).build())
                    .build());
        }
        return items;
    }
}
