@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the packed value of a Compose value class is internal to Compose

package text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import unit.PackedUnits.textUnit

/** TextStyle building for the Java lyric code, which holds text units as packed longs. */
object TextStyles {
    /** Line height style with the given vertical alignment of the text in its line and no trim. */
    @JvmStatic
    fun lineHeightStyle(alignment: Float): LineHeightStyle =
        LineHeightStyle(LineHeightStyle.Alignment(alignment), LineHeightStyle.Trim.None)

    /**
     * A text style of the given size, weight, letter spacing and line height. [lineBreak] is packed
     * as LineBreak packs it: strategy in bits 0 to 7, strictness in bits 8 to 15, word break in
     * bits 16 to 23.
     */
    @JvmStatic
    fun textStyle(
        fontSize: Long,
        fontWeight: FontWeight,
        letterSpacing: Long,
        lineHeight: Long,
        lineHeightStyle: LineHeightStyle,
        lineBreak: Int,
    ): TextStyle = TextStyle(
        fontSize = textUnit(fontSize),
        fontWeight = fontWeight,
        letterSpacing = textUnit(letterSpacing),
        lineHeight = textUnit(lineHeight),
        lineHeightStyle = lineHeightStyle,
        lineBreak = lineBreak(lineBreak),
    )

    /**
     * `style.copy(textAlign = TextAlign.End)`, in the specialised form the callers (the end-aligned
     * lines) use: its default mask leaves only `textAlign` set; the other arguments are unused.
     */
    @JvmStatic
    fun alignEnd(style: TextStyle, unused1: Long, unused2: Any?, unused3: Any?, unused4: Long, unused5: Long, unused6: Any?, mask: Int): TextStyle =
        style.copy(textAlign = TextAlign.End)

    /** `style.lineHeight` (the paragraph style's line height), packed TextUnit. */
    @JvmStatic
    fun lineHeight(style: TextStyle): Long = style.lineHeight.packedValue

    private fun lineBreak(mask: Int): LineBreak = LineBreak(
        strategy = when (mask and 0xFF) {
            2 -> LineBreak.Strategy.HighQuality
            3 -> LineBreak.Strategy.Balanced
            else -> LineBreak.Strategy.Simple
        },
        strictness = when ((mask shr 8) and 0xFF) {
            2 -> LineBreak.Strictness.Loose
            3 -> LineBreak.Strictness.Normal
            4 -> LineBreak.Strictness.Strict
            else -> LineBreak.Strictness.Default
        },
        wordBreak = when ((mask shr 16) and 0xFF) {
            2 -> LineBreak.WordBreak.Phrase
            else -> LineBreak.WordBreak.Default
        },
    )
}
