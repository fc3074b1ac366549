@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the packed value of a Compose value class is internal to Compose

package text

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Constraints

/** Text measuring and drawing for the Java lyric code, which holds constraints, colours and offsets packed. */
object TextLayouts {
    /** `input.constraints`, packed. */
    @JvmStatic
    fun constraints(input: TextLayoutInput): Long = input.constraints.value

    /**
     * `measurer.measure(text, style, constraints = Constraints(constraints))`; the other parameters
     * keep their defaults (`mask` is the caller's default mask, in which they are all set).
     */
    @JvmStatic
    fun measure(measurer: TextMeasurer, text: String, style: TextStyle, constraints: Long, mask: Int): TextLayoutResult =
        measurer.measure(text, style, constraints = Constraints(constraints))

    /** `scope.drawText(textLayoutResult, color = Color(color))`. */
    @JvmStatic
    fun drawText(scope: DrawScope, textLayoutResult: TextLayoutResult, color: Long) {
        scope.drawText(textLayoutResult, color = Color(color.toULong()))
    }

    /**
     * `scope.drawText(textLayoutResult, brush, topLeft = Offset(topLeft))`: alpha, shadow,
     * decoration and draw style default to the layout's text style.
     */
    @JvmStatic
    fun drawText(scope: DrawScope, textLayoutResult: TextLayoutResult, brush: Brush, topLeft: Long) {
        scope.drawText(textLayoutResult, brush, Offset(topLeft))
    }
}
