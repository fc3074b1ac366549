@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the packed value of a Compose value class is internal to Compose

package unit

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.isUnspecified

/** Constraints and TextUnit values for the Java lyric code, which holds them packed. */
object PackedUnits {
    /** The packed value of a boxed [Constraints]. */
    @JvmStatic
    fun constraintsValue(constraints: Any): Long = (constraints as Constraints).value

    /** `Constraints(value).maxWidth`. */
    @JvmStatic
    fun maxWidth(value: Long): Int = Constraints(value).maxWidth

    /** `TextUnit(packed).value`. */
    @JvmStatic
    fun textUnitValue(packed: Long): Float = textUnit(packed).value

    /** The [TextUnit] of a packed value: type in bits 32-39, float value in the low 32 bits. */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit =
        TextUnit(Float.fromBits(packed.toInt()), TextUnitType(packed and 0xFF00000000L))

    /** TextUnit arithmetic needs a specified unit. */
    @JvmStatic
    fun checkArithmetic(packed: Long) {
        val unit: TextUnit = textUnit(packed)
        require(!unit.isUnspecified) { "Cannot perform operation for Unspecified type." }
    }
}
