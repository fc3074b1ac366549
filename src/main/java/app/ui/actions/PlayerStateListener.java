package app.ui.actions;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.media3.common.Player;
import androidx.media3.session.MediaController;

import com.bumptech.glide.Glide;
import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;

import kotlin.text.StringsKt;

/**
 * Keeps the bottom play button icon and artwork in step with the playing state.
 */
public final class PlayerStateListener implements Player.Listener {
    public final String artworkUrl;
    public final MediaController player;
    public final ImageView artView;

    public PlayerStateListener(String artworkUrl, MediaController player, ImageView artView) {
        this.artworkUrl = artworkUrl;
        this.player = player;
        this.artView = artView;
    }

    @Override
    public final void onIsPlayingChanged(boolean playBoolean) {
        MainActivity instance = MainActivity.instance;
        // The controller outlives the activity: once it is gone there is no mini player to update.
        if (instance.isDestroyed()) return;
        ((ImageButton)MainActivity.getMiniPlayer().findViewById(R.id.bottomplaybutton)).setImageResource(playBoolean ? R.drawable.ic_pause : R.drawable.ic_play);
        // Tests the string captured at construction, not the player's current artwork. A song
        // without artwork shows the ic_music placeholder (a null model would leave the view empty).
        if (!StringsKt.isBlank(artworkUrl)) {
            Glide.with(MainActivity.getMiniPlayer()).load(player.getMediaMetadata().artworkUri).placeholder(R.drawable.ic_music).into(artView);
        }

    }
}
