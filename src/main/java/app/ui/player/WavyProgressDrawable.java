/*
 * Draws an animated wavy progress bar as an Android Drawable. The level, 0 to 10000, sets how far
 * the wave is drawn in the active paint. The rest is drawn in the faded track paint, as the same
 * wave when tapered or as a flat line otherwise. setAnimating starts a ValueAnimator running from
 * the current amplitude toward 1 or 0. While animating, draw advances the phase from elapsed
 * uptime and calls invalidateSelf so frames keep coming. The height at each x comes from
 * WaveAmplitudeFunction, which reads this drawable's fields.
 */
package app.ui.player;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.PathInterpolator;

public final class WavyProgressDrawable extends Drawable {
    public final Paint activePaint = new Paint();
    public final Paint trackPaint = new Paint();
    public final Path wavePath = new Path();
    public float phase;
    public float phaseSpeed;
    public float amplitude;
    public float wavelength;
    public float waveHeight;
    public float clipPadding;
    public final float transitionRange;
    public final float fullLevel;
    public boolean tapered;
    public ValueAnimator animator;
    public boolean isAnimating;
    public long animationStartTime;

    public WavyProgressDrawable() {
        this.transitionRange = 1.5f;
        this.fullLevel = 1.0f;
        this.tapered = true;
        this.animationStartTime = -1L;
        Paint.Cap roundCap = Paint.Cap.ROUND;
        activePaint.setStrokeCap(roundCap);
        this.trackPaint.setStrokeCap(roundCap);
        Paint.Style strokeStyle = Paint.Style.STROKE;
        this.trackPaint.setStyle(strokeStyle);
        this.activePaint.setStyle(strokeStyle);
        // 77 of 255, about 30%, is the track's base opacity; setColorAndAlpha keeps the same ratio
        // when alpha changes.
        this.trackPaint.setAlpha(77);
    }

    @Override
    public final int getAlpha() {
        return this.activePaint.getAlpha();
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, as both paints can carry partial alpha.
        return -3;
    }

    @Override
    public final boolean onLevelChange(int level) {
        // The result tells setLevel's caller whether the drawable changed, and it is true only
        // while animating.
        return this.isAnimating;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.setColorAndAlpha(this.activePaint.getColor(), alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.activePaint.setColorFilter(colorFilter);
        this.trackPaint.setColorFilter(colorFilter);
    }

    @Override
    public final void setTint(int color) {
        this.setColorAndAlpha(color, this.activePaint.getAlpha());
    }

    @Override
    public final void setTintList(ColorStateList tint) {
        if (tint == null) return;
        this.setColorAndAlpha(tint.getDefaultColor(), this.activePaint.getAlpha());
    }

    public final void setAnimating(boolean playing) {
        if (this.isAnimating == playing) return;
        this.isAnimating = playing;
        if (playing) {
            // Restarting the clock here keeps the first frame's elapsed time from covering the
            // whole paused period.
            this.animationStartTime = SystemClock.uptimeMillis();
        }
        ValueAnimator previous = this.animator;
        if (previous != null) {
            previous.cancel();
        }
        // The animator runs from the current amplitude value, so reversing mid-animation begins
        // there rather than at 0 or 1.
        ValueAnimator newAnim = ValueAnimator.ofFloat(this.amplitude, this.isAnimating ? 1.0f : 0.0f);
        if (this.isAnimating) {
            newAnim.setStartDelay(60L);
            newAnim.setDuration(800L);
            newAnim.setInterpolator(new PathInterpolator(0.05f, 0.7f, 0.1f, 1.0f));
        } else {
            newAnim.setDuration(550L);
            newAnim.setInterpolator(new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f));
        }
        newAnim.addUpdateListener(new animation.UpdateCallbacks(this));
        newAnim.addListener(new animator.ListenerCallbacks(this));
        newAnim.start();
        this.animator = newAnim;
    }

    public final float getStrokeWidth() {
        return this.activePaint.getStrokeWidth();
    }

    /**
     * Both paints stroke at this width, and the clip grows by the same amount so the round caps at
     * the crests are not cut.
     */
    public final void setStrokeWidth(float width) {
        this.activePaint.setStrokeWidth(width);
        this.trackPaint.setStrokeWidth(width);
        this.clipPadding = width;
    }

    public final void setColorAndAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        this.activePaint.setColor(color & 0xFFFFFF | (alpha << 24));
        // The track's alpha is scaled to 77/255 of the given alpha. 255 gives 77, and 128 gives
        // 128 / 255 * 77 = 38.65, truncated to 38.
        int trackAlpha = (int) (alpha / 255.0f * 77);
        if (trackAlpha < 0 || trackAlpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        this.trackPaint.setColor(color & 0xFFFFFF | (trackAlpha << 24));
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.isAnimating) {
            this.invalidateSelf();
            long now = SystemClock.uptimeMillis();
            float dt = (now - this.animationStartTime) / 1000.0f;
            this.animationStartTime = now;
            // The phase advances by phaseSpeed per second of uptime and wraps at one wavelength,
            // so it stays within [0, wavelength) while the speed is non-negative.
            this.phase = (this.phase + (dt * this.phaseSpeed)) % this.wavelength;
        }
        float progress = (float) this.getLevel() / 10000.0f;
        float width = (float) this.getBounds().width();
        float progressWidth = width * progress;
        boolean showWavyTransition = this.tapered;
        float translatedProgress = progress;
        if (showWavyTransition) {
            float endProgress = this.fullLevel;
            if (progress <= endProgress) {
                float startProgress = 0.0f;
                // With startProgress 0 and fullLevel 1.0, fraction equals progress, so
                // translatedProgress equals progress for any level up to 10000.
                float fraction = startProgress == endProgress ? 0.0f : (progress - startProgress) / (endProgress - startProgress);
                translatedProgress = (endProgress - 0.0f) * fraction + 0.0f;
            }
        }
        float activeWidth = width * translatedProgress;
        // The wave starts half a wavelength left of the origin, shifted by phase, so it is already
        // underway at x 0. With wavelength 40 and phase 0 it starts at -20.
        float waveStart = -this.phase - (this.wavelength / 2.0f);
        float waveEnd = showWavyTransition ? width : activeWidth;
        WaveAmplitudeFunction calculateAmplitude = new WaveAmplitudeFunction(this, activeWidth);
        Path path = this.wavePath;
        path.rewind();
        path.moveTo(waveStart, 0.0f);
        float controlY = ((Number) calculateAmplitude.invoke(waveStart, 1.0f)).floatValue();
        float phaseStep = this.wavelength / 2.0f;
        float sign = 1.0f;
        float x = waveStart;
        // Each step adds half a wavelength and flips the sign, so segments alternate crest and
        // trough. Both control points sit at the segment's midpoint x, one at the previous height
        // and one at the new, which gives a smooth S-curve.
        while (x < waveEnd) {
            sign = -sign;
            float control1X = x + (phaseStep / 2);
            x += phaseStep;
            float control2Y = ((Number) calculateAmplitude.invoke(x, sign)).floatValue();
            path.cubicTo(control1X, controlY, control1X, control2Y, x, control2Y);
            controlY = control2Y;
        }

        float halfHeight = waveHeight + this.clipPadding;
        canvas.save();
        // Translating to the left edge and the vertical centre makes y 0 the bar's midline, which
        // the path and the clip rectangles assume.
        canvas.translate((float) this.getBounds().left, (float) this.getBounds().centerY());
        canvas.save();
        canvas.clipRect(0.0f, -1.0f * halfHeight, progressWidth, halfHeight);
        canvas.drawPath(path, this.activePaint);
        canvas.restore();
        if (showWavyTransition) {
            canvas.save();
            canvas.clipRect(progressWidth, -1.0f * halfHeight, width, halfHeight);
            canvas.drawPath(path, this.trackPaint);
            canvas.restore();
        } else {
            canvas.drawLine(progressWidth, 0.0f, width, 0.0f, this.trackPaint);
        }

        // The dot at x 0 sits at the wave's height there. With phase 0, |waveStart| is half a
        // wavelength, the angle is π and dotY is -waveHeight * amplitude.
        float dotRadians = (Math.abs(waveStart) / wavelength) * 2.0f * ((float) Math.PI);
        float dotY = ((float) Math.cos(dotRadians)) * waveHeight * amplitude;
        canvas.drawPoint(0.0f, dotY, this.activePaint);
        canvas.restore();
    }
}
