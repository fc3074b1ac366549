package playback

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import com.calvidex.musicplay.data.objects.MediaViewModelObject
import com.calvidex.musicplay.ui.player.PlayerFragment

/**
 * Applies one animated player colour each frame. [role]: 0 contrast (artwork backdrop, slider's
 * inactive track), 1 background (screen, also handed to the lyrics screen as its starting
 * background), 2 accent (wavy progress, slider), 3 icon (play/pause button), 4 secondary
 * (play/pause glyph). Frames after the view is gone change nothing.
 */
class ColorAnimatorListener(private val fragment: PlayerFragment, private val role: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val color = animation.animatedValue as Int
        val binding = fragment._binding ?: return
        val tint = ColorStateList.valueOf(color)
        when (role) {
            0 -> {
                binding.artworkView.setBackgroundColor(color)
                binding.slider.setTrackInactiveTintList(tint)
            }
            1 -> {
                binding.root.setBackgroundColor(color)
                MediaViewModelObject.surfaceTransition.intValue = color
            }
            2 -> {
                fragment.progressDrawable.setTint(color)
                binding.slider.setTrackActiveTintList(tint)
                binding.slider.setThumbTintList(tint)
            }
            3 -> binding.playPauseButton.backgroundTintList = tint
            else -> binding.playPauseButton.iconTint = tint
        }
    }
}
