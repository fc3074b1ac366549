package app.ui.actions;

import V2.z_2;

import android.view.View;
import android.widget.ImageButton;

import androidx.compose.runtime.MutableState;

import com.calvidex.musicplay.MainActivity;
import com.calvidex.musicplay.R;

import p5.p_2;

import state.PlayerState;

/**
 * Click handler for the playback controls. Kinds 0 and 2 run identical toggle code and kind 1
 * calls B. Kind 3 and every other value set the session controller's mediaId state to true.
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
                // When o() is true, u() is called and the button switches to the play icon.
                // Otherwise t() is called and it switches to pause. The icon is set directly after
                // the call, not from a player callback.
                if (((z_2)((p_2)android.support.v4.media.session.b_2.A()).get()).o()) {
                    ((z_2)((p_2)android.support.v4.media.session.b_2.A()).get()).u();
                    ((ImageButton) android.support.v4.media.session.b_2.F().findViewById(R.id.bottomplaybutton)).setImageResource(R.drawable.ic_play);
                } else {
                    ((z_2)((p_2)android.support.v4.media.session.b_2.A()).get()).t();
                    ((ImageButton) android.support.v4.media.session.b_2.F().findViewById(R.id.bottomplaybutton)).setImageResource(R.drawable.ic_pause);
                }
                break;
            case 1:
                instance = MainActivity.instance;
                ((z_2)((p_2)android.support.v4.media.session.b_2.A()).get()).B();
                break;
            case 2:
                instance = MainActivity.instance;
                if (((z_2)((p_2)android.support.v4.media.session.b_2.A()).get()).o()) {
                    ((z_2)((p_2)android.support.v4.media.session.b_2.A()).get()).u();
                    ((ImageButton) android.support.v4.media.session.b_2.F().findViewById(R.id.bottomplaybutton)).setImageResource(R.drawable.ic_play);
                } else {
                    ((z_2)((p_2)android.support.v4.media.session.b_2.A()).get()).t();
                    ((ImageButton) android.support.v4.media.session.b_2.F().findViewById(R.id.bottomplaybutton)).setImageResource(R.drawable.ic_pause);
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
