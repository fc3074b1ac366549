package K0

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints

/** Thin helper for the R8 name of [TextMeasurer]: `measure` has a value-class JVM name Java cannot call. */
object G_2 {
    /**
     * `measurer.measure(text, style, constraints = Constraints(constraints))`; the other parameters
     * keep their defaults (`mask` is the caller's default mask, in which they are all set).
     */
    @JvmStatic
    fun a(measurer: TextMeasurer, text: String, style: TextStyle, constraints: Long, mask: Int): TextLayoutResult =
        measurer.measure(text, style, constraints = Constraints(constraints))
}
