package animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.player.WavyProgressDrawable;

/**
 * Animator listener of the wavy progress bar: once the amplitude animation ends, the
 * drawable drops its reference to it.
 */
public final class ListenerCallbacks extends AnimatorListenerAdapter {
    public final WavyProgressDrawable drawable;

    public ListenerCallbacks(WavyProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.drawable.animator = null;
    }
}
