@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the packed value of a Compose value class is internal to Compose

package K0

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** Thin helper for the R8 name of [TextStyle]: its value-class copy and getters Java cannot call. */
object I_2 {
    /**
     * The R8-specialised `style.copy(textAlign = TextAlign.End)`: its default mask leaves only
     * `textAlign` set, and the one value both callers (the end-aligned lines) pass was folded into
     * the copy; the other arguments are the unused default placeholders.
     */
    @JvmStatic
    fun a(style: TextStyle, unused1: Long, unused2: Any?, unused3: Any?, unused4: Long, unused5: Long, unused6: Any?, mask: Int): TextStyle =
        style.copy(textAlign = TextAlign.End)

    /** `style.lineHeight` (the paragraph style's line height), packed TextUnit. */
    @JvmStatic
    fun getLineHeight(style: TextStyle): Long = style.lineHeight.packedValue
}
