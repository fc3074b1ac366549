package animation;

import android.animation.ValueAnimator;

import app.ui.player.WavyProgressDrawable;

/**
 * Animator update callback of the wavy progress bar: each frame's value becomes the
 * drawable's wave amplitude factor, and the drawable redraws.
 */
public final class UpdateCallbacks implements ValueAnimator.AnimatorUpdateListener {
    public final WavyProgressDrawable drawable;

    public UpdateCallbacks(WavyProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.drawable.amplitude = (Float) animation.getAnimatedValue();
        this.drawable.invalidateSelf();
    }
}
