/*
 * One click listener class shared by the player's buttons, with the action code choosing what a
 * click does. 0 goes back, 1 opens navigation, 2 toggles playback with haptic feedback, 3 skips to
 * the next item, and any other value goes to the previous one.
 */
package app.player.ui;

import android.view.View;

import com.calvidex.musicplay.ui.player.PlayerFragment;

import androidx.media3.session.MediaController;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerButtonClickListener implements View.OnClickListener {

    public final PlayerFragment fragment;
    public final int action;

    public PlayerButtonClickListener(PlayerFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        PlayerFragment owner = fragment;
        switch (action) {
            case 0: owner.requireActivity().onBackPressed(); break;
            case 1: owner.openNavigation(); break;
            case 2:
                view.performHapticFeedback(6);
                MediaController player = owner.player;
                if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
                // Toggling on playWhenReady rather than isPlaying means a player that is buffering
                // but set to play gets paused, not started again.
                if (player.getPlayWhenReady()) {
                    player.pause();
                } else {
                    player.play();
                }
                break;
            case 3:
                MediaController player2 = owner.player;
                if (player2 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
                player2.seekToNext();
                break;
            // All codes other than 0 to 3 land here.
            default:
                MediaController player3 = owner.player;
                if (player3 == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
                player3.seekToPrevious();
                break;
        }
    }
}
