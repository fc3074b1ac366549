package i0

import androidx.compose.ui.geometry.Offset

/** Thin helper for the R8 name of [Offset] statics that Java cannot call by their JVM names. */
object b_2 {
    /** `Offset(a) == Offset(b)` (`Offset.equals-impl0`). */
    @JvmStatic
    fun b(a: Long, b: Long): Boolean = Offset(a) == Offset(b)

    /** `Offset(a) + Offset(b)`, packed (`Offset.plus-MK-Hz9U`). */
    @JvmStatic
    fun d(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

    /** `Offset(value).toString()` (`Offset.toString-impl`). */
    @JvmStatic
    fun g(value: Long): String = Offset(value).toString()
}
