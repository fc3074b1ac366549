/*
 * Texts.Text lets Java call material3 Text with a composer and a default mask. Each parameter is
 * used only when its bit in mask is clear; otherwise material3's default takes its place. The call
 * is wrapped in a composable lambda that runs directly in the caller's composer. Colour and text
 * units are unpacked as in the Java-facing Text, overflow goes through the shared textOverflow,
 * and alignment goes through textAlign, which accepts a boxed TextAlign or an int code.
 */
package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import unit.PackedUnits

/**
 * material3 `Text` in the short form the Java lyric labels call: 13 of Text's parameters; `mask` is Text's default mask (bit = position
 * in Text's own parameter list), so a set bit leaves that parameter at Text's default.
 */
object Texts {
    @JvmStatic
    fun Text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        mask: Int
    ) {
        // True when the bit is clear. For example, mask 0x8 sets only bit 3, so fontSize becomes
        // TextUnit.Unspecified while every other argument is used; mask 0 uses them all.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // A given modifier or style that is null still falls back to Modifier or
        // LocalTextStyle.current. An alignment code that textAlign cannot read becomes null, which
        // leaves the alignment to the style.
        val content: @Composable () -> Unit = {
            androidx.compose.material3.Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) PackedUnits.textUnit(fontSize) else TextUnit.Unspecified,
                fontWeight = if (given(5)) fontWeight else null,
                letterSpacing = if (given(7)) PackedUnits.textUnit(letterSpacing) else TextUnit.Unspecified,
                textAlign = if (given(9)) textAlign(textAlign) else null,
                lineHeight = if (given(10)) PackedUnits.textUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11)) textOverflow(overflow) else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                style = if (given(16) && style != null) style else LocalTextStyle.current
            )
        }
        // At runtime a composable lambda takes the composer and a changed mask. Passing 0 marks
        // none of its captured values as unchanged, so its body runs in the caller's composition.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A TextAlign given boxed or as its int value (1 Left ... 6 End). */
    private fun textAlign(value: Any?): TextAlign? = when (value) {
        is TextAlign -> value
        // Codes 1 to 6 map in order. A boxed TextAlign passes through, and null or any other value
        // gives null.
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }
}
