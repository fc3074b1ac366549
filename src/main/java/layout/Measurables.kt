package layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import unit.PackedUnits

/** Measuring for the Java lyric code, which holds constraints and text units packed. */
object Measurables {
    /** `measurable.measure(Constraints(constraints))`. */
    @JvmStatic
    fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))

    /** `with(scope) { TextUnit(packed).roundToPx() }`. */
    @JvmStatic
    fun roundToPx(scope: SubcomposeMeasureScope, packed: Long): Int = with(scope) { PackedUnits.textUnit(packed).roundToPx() }
}
