package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Gradient brushes for the Java lyric code, which holds colours and offsets packed. */
object Brushes {
    /** `Brush.linearGradient(*colorStops, start, end)` from parallel colour and stop lists and packed Offsets. */
    @JvmStatic
    fun linearGradient(colors: List<Any>, stops: List<Float>, start: Long, end: Long): Brush =
        Brush.linearGradient(
            *stops.zip(colors) { stop, color -> stop to (color as Color) }.toTypedArray(),
            start = Offset(start),
            end = Offset(end)
        )
}
