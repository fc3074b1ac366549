package j0

import androidx.compose.ui.graphics.Color

/** Thin helper for androidx.compose.ui.graphics.Color, whose members Java can't call (value class). */
class p_2 {
    companion object {
        /** Color.copy(alpha) of a packed colour, packed. */
        @JvmStatic
        fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** Color.Transparent, packed. */
        @JvmField
        val e: Long = Color.Transparent.value.toLong()

        /** A boxed Color of the packed value (`Color.box-impl`). */
        @JvmStatic
        fun box(value: Long): Any = Color(value.toULong())

        /** The packed value of a boxed Color (`Color.unbox-impl`). */
        @JvmStatic
        fun unbox(color: Any): Long = (color as Color).value.toLong()
    }
}
