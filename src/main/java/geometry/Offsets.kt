package geometry

import androidx.compose.ui.geometry.Offset

/** [Offset] operations for the Java lyric code, which holds offsets packed. */
object Offsets {
    /** `Offset(a) == Offset(b)`. */
    @JvmStatic
    fun isEqual(a: Long, b: Long): Boolean = Offset(a) == Offset(b)

    /** `Offset(a) + Offset(b)`, packed. */
    @JvmStatic
    fun plus(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

    /** `Offset(value).toString()`. */
    @JvmStatic
    fun toString(value: Long): String = Offset(value).toString()
}
