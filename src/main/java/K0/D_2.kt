@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the packed value of a Compose value class is internal to Compose

package K0

import androidx.compose.ui.text.TextLayoutInput

/** Thin helper for the R8 name of [TextLayoutInput]: its value-class getter Java cannot call. */
object D_2 {
    /** `input.constraints`, packed. */
    @JvmStatic
    fun j(input: TextLayoutInput): Long = input.constraints.value
}
