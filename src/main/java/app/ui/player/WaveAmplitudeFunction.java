/*
 * Computes the vertical offset of one wave crest or trough for WavyProgressDrawable at a given x,
 * scaled by the drawable's amplitude and waveHeight and signed by the second argument.
 */
package app.ui.player;

import kotlin.jvm.functions.Function2;

public final class WaveAmplitudeFunction implements Function2 {
    public final WavyProgressDrawable wave;
    public final float center;

    public WaveAmplitudeFunction(WavyProgressDrawable wave, float center) {
        this.wave = wave;
        this.center = center;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        float x = (Float) p0;
        float sign = (Float) p1;
        float result;
        WavyProgressDrawable wave = this.wave;
        if (wave.tapered) {
            // Amplitude fades out across a window around the center point
            float halfRange = wave.transitionRange * wave.wavelength / 2.0f;
            float center = this.center;
            float upper = center + halfRange;
            float lower = center - halfRange;
            float norm;
            // upper equals lower only when halfRange is zero, and norm 0 then avoids a division by zero.
            if (upper == lower) {
                norm = 0.0f;
            } else {
                // norm falls from 1 at lower to 0 at upper. Example: transitionRange 1.5,
                // wavelength 40 and center 100 give halfRange 30, upper 130 and lower 70. x = 100
                // then yields (100 - 130) / (70 - 130) = 0.5, so the offset is half the full one.
                norm = (x - upper) / (lower - upper);
            }
            if (norm < 0.0f) {
                norm = 0.0f;
            }
            float clamped = norm > 1.0f ? 1.0f : norm;
            result = sign * wave.amplitude * wave.waveHeight * clamped;
        } else {
            result = sign * wave.amplitude * wave.waveHeight;
        }
        return result;
    }
}
