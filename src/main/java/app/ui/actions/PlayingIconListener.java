package app.ui.actions;

import R1.W_2;

import android.widget.ImageButton;

import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;

/**
 * Only updates the bottom play button, showing pause while playing and play otherwise.
 */
public final class PlayingIconListener implements W_2 {
    @Override
    public final void V(boolean isPlaying) {
        MainActivity instance = MainActivity.instance;
        ((ImageButton)android.support.v4.media.session.b_2.F().findViewById(R.id.bottomplaybutton)).setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
    }
}
