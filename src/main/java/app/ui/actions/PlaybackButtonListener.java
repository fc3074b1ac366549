package app.ui.actions;

import android.view.View;
import android.widget.ImageButton;

import androidx.compose.runtime.MutableState;

import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;
import com.google.common.util.concurrent.Futures;

import state.PlayerState;

/**
 * Click handler for the playback controls. Kinds 0 and 2 run identical toggle code and kind 1
 * skips to the next item. Kind 3 and every other value set the session controller's mediaId state to true.
 */
public final class PlaybackButtonListener implements View.OnClickListener {
    public final int kind;

    public PlaybackButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity instance;
        switch(this.kind) {
            case 0:
                instance = MainActivity.instance;
                // While playing, playback pauses and the button switches to the play icon.
                // Otherwise playback starts and it switches to pause. The icon is set directly after
                // the call, not from a player callback.
                if (Futures.getUnchecked(MainActivity.controllerFuture).isPlaying()) {
                    Futures.getUnchecked(MainActivity.controllerFuture).pause();
                    ((ImageButton) MainActivity.getMiniPlayer().findViewById(R.id.bottomplaybutton)).setImageResource(R.drawable.ic_play);
                } else {
                    Futures.getUnchecked(MainActivity.controllerFuture).play();
                    ((ImageButton) MainActivity.getMiniPlayer().findViewById(R.id.bottomplaybutton)).setImageResource(R.drawable.ic_pause);
                }
                break;
            case 1:
                instance = MainActivity.instance;
                Futures.getUnchecked(MainActivity.controllerFuture).seekToNext();
                break;
            case 2:
                instance = MainActivity.instance;
                if (Futures.getUnchecked(MainActivity.controllerFuture).isPlaying()) {
                    Futures.getUnchecked(MainActivity.controllerFuture).pause();
                    ((ImageButton) MainActivity.getMiniPlayer().findViewById(R.id.bottomplaybutton)).setImageResource(R.drawable.ic_play);
                } else {
                    Futures.getUnchecked(MainActivity.controllerFuture).play();
                    ((ImageButton) MainActivity.getMiniPlayer().findViewById(R.id.bottomplaybutton)).setImageResource(R.drawable.ic_pause);
                }
                break;
            case 3:
                instance = MainActivity.instance;
                ((MutableState)PlayerState.sessionController.mediaId).setValue(true);
                break;
            default:
                ((MutableState)PlayerState.sessionController.mediaId).setValue(true);
        }

    }
}
