package j0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Thin helper for the R8 name of `LinearGradient`, whose constructor is internal to Compose. */
object v_2 {
    /** `Brush.linearGradient(*colorStops, start, end)` from parallel colour and stop lists and packed Offsets. */
    @JvmStatic
    fun a(colors: List<Any>, stops: List<Float>, start: Long, end: Long): Brush =
        Brush.linearGradient(
            *stops.zip(colors) { stop, color -> stop to (color as Color) }.toTypedArray(),
            start = Offset(start),
            end = Offset(end)
        )
}
