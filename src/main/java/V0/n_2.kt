package V0

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** Thin helper for the R8 name of [TextUnit]: its value-class members Java cannot call. */
object n_2 {
    /** `TextUnit(packed).value` (`TextUnit.getValue-impl`). */
    @JvmStatic
    fun c(packed: Long): Float = textUnit(packed).value

    /** The [TextUnit] of a packed value: type in bits 32-39, float value in the low 32 bits. */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit =
        TextUnit(Float.fromBits(packed.toInt()), TextUnitType(packed and 0xFF00000000L))
}
