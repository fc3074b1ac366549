package app.ui.actions;

import R1.W_2;

import V2.z_2;

import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;

import kotlin.text.StringsKt;

/**
 * Keeps the bottom play button icon and artwork in step with the flag passed to V.
 */
public final class PlayerStateListener implements W_2 {
    public final String artworkUrl;
    public final z_2 player;
    public final ImageView artView;

    public PlayerStateListener(String artworkUrl, z_2 player, ImageView artView) {
        this.artworkUrl = artworkUrl;
        this.player = player;
        this.artView = artView;
    }

    @Override
    public final void V(boolean playBoolean) {
        MainActivity instance = MainActivity.instance;
        ((ImageButton)android.support.v4.media.session.b_2.F().findViewById(R.id.bottomplaybutton)).setImageResource(playBoolean ? R.drawable.ic_pause : R.drawable.ic_play);
        // Tests the string captured at construction, not the player's current artwork.
        if (!StringsKt.isBlank(artworkUrl)) {
            Glide.with(android.support.v4.media.session.b_2.F()).load(player.n().artworkUri).into(artView);
        }

    }
}
