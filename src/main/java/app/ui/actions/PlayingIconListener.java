/*
 * Player listener that sets the mini player's play button to the pause icon while playing and to
 * the play icon otherwise, looking up the button again on each callback.
 */
package app.ui.actions;

import android.widget.ImageButton;

import androidx.media3.common.Player;

import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;

public final class PlayingIconListener implements Player.Listener {
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        MainActivity instance = MainActivity.instance;
        ((ImageButton)MainActivity.getMiniPlayer().findViewById(R.id.bottomplaybutton)).setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
    }
}
