@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the packed value of a Compose value class is internal to Compose

package V0

import androidx.compose.ui.unit.Constraints

/** Thin helper for the R8 name of [Constraints]: its value-class members Java cannot call. */
object a_2 {
    /** The packed value of a boxed [Constraints] (`Constraints.unbox-impl`). */
    @JvmStatic
    fun a(constraints: Any): Long = (constraints as Constraints).value

    /** `Constraints(value).maxWidth` (`Constraints.getMaxWidth-impl`). */
    @JvmStatic
    fun h(value: Long): Int = Constraints(value).maxWidth
}
