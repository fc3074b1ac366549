package animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.player.WavyProgressDrawable;

/**
 * Animator listener of the wavy progress bar (kind 6): once the amplitude animation ends, the
 * drawable drops its reference to it.
 */
public final class ListenerCallbacks extends AnimatorListenerAdapter {
    public final int kind;
    public final WavyProgressDrawable drawable;

    public ListenerCallbacks(int kind, WavyProgressDrawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.drawable.animator = null;
    }
}
