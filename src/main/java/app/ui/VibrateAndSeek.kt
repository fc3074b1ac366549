/*
 * A click callback that vibrates, marks position as the current lyric line and seeks playback to
 * that line's start time.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.runtime.MutableIntState
import androidx.fragment.app.Fragment
import com.calvidex.musicplay.ui.lyric.LyricsFragment

class VibrateAndSeek(
    private val context: Context,
    private val state: MutableIntState,
    private val position: Int,
    private val lyricsHolder: Fragment,
    private val values: List<*>
) : () -> Unit {
    override fun invoke() {
        /*震动反馈*/
        val vibrator =
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 29 and up use the predefined click effect; older versions vibrate for 30 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(30L)
        }
        state.intValue = position
        // values must start with a Pair whose first item is a number, truncated for seeking:
        // 1234.6 becomes 1234.
        val newTime = ((values.first() as Pair<*, *>).first as Number).toFloat().toInt()
        (lyricsHolder as LyricsFragment).viewModel.seekTo(newTime.toLong())
    }
}
