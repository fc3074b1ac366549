/*
 * Ties the progress bar to the player. Touching the bar stops the wavy progress animation.
 * Releasing it seeks the controller to the chosen position and restarts the animation if playback
 * is running or requested.
 */
package app.player.ui;

import android.widget.SeekBar;

import com.calvidex.musicplay.ui.player.PlayerFragment;

import app.ui.player.WavyProgressDrawable;

import androidx.media3.session.MediaController;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final PlayerFragment fragment;

    public SeekBarListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
            PlayerFragment owner = fragment;

            // Stop animation during seeking
            WavyProgressDrawable wavyProgressDrawable = owner.progressDrawable;
            if (wavyProgressDrawable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressDrawable");
                throw null;
            }
            wavyProgressDrawable.setAnimating(false);
        }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        PlayerFragment owner = fragment;
        MediaController currentPlayer = owner.player;
        if (currentPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        if (currentPlayer.getCurrentMediaItem() != null && seekBar != null) {
            MediaController player = owner.player;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            // The progress value goes to seekTo unchanged, so the bar's range must be in
            // milliseconds, the unit seekTo takes.
            player.seekTo(seekBar.getProgress());
        }

            // Resume animation if playing
            WavyProgressDrawable wavyProgressDrawable = owner.progressDrawable;
            if (wavyProgressDrawable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressDrawable");
                throw null;
            }
            MediaController playerForState = owner.player;
            if (playerForState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            // playWhenReady covers buffering. With play requested but audio not yet flowing,
            // isPlaying is false, yet the wave still resumes.
            wavyProgressDrawable.setAnimating(playerForState.isPlaying() || playerForState.getPlayWhenReady());
        }

}
