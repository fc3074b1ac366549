package graphics

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color as ComposeColor

/** Colour operations for the Java lyric code, which holds colours as packed longs. */
object Color {
    /** The packed value of a boxed Compose colour. */
    @JvmStatic
    fun packedValue(color: Any): Long = (color as ComposeColor).value.toLong()

    /** The packed colour with its alpha replaced. */
    @JvmStatic
    fun copyAlpha(color: Long, alpha: Float): Long = ComposeColor(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Transparent, packed. */
    @JvmField
    val transparent: Long = ComposeColor.Transparent.value.toLong()

    /** A boxed Compose colour of the packed value. */
    @JvmStatic
    fun box(value: Long): Any = ComposeColor(value.toULong())

    /** A solid brush of the packed colour. */
    @JvmStatic
    fun solidColor(color: Long): SolidColor = SolidColor(ComposeColor(color.toULong()))
}
