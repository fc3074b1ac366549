package y0

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** Thin helper for the R8 name of [Measurable]: `measure` has a value-class JVM name Java cannot call. */
object C_2 {
    /** `measurable.measure(Constraints(constraints))`. */
    @JvmStatic
    fun c(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))
}
