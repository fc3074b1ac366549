package c8

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

/** Thin helper for the R8 name of merged statics that Java cannot call by their JVM names. */
object d_2 {
    /** `checkArithmetic(TextUnit)`: TextUnit arithmetic needs a specified unit. */
    @JvmStatic
    fun i(packed: Long) {
        val unit: TextUnit = V0.n_2.textUnit(packed)
        require(!unit.isUnspecified) { "Cannot perform operation for Unspecified type." }
    }
}
