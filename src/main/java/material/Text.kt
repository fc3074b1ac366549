/*
 * Exposes material3 Text to Java using plain types. The colour and the three text units arrive as
 * packed longs and are unpacked here, and the overflow arrives as an int that goes through
 * textOverflow. A null style stands for the ambient LocalTextStyle, and every other argument
 * passes through unchanged. textOverflow is internal so that the short-form Texts.Text in the same
 * package decodes overflow the same way.
 */
@file:JvmName("TextKt")

package material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import unit.PackedUnits.textUnit

/**
 * material3 Text with the colour and the text units as packed longs, so Java can call it. The
 * parameters, their order and their defaults are material3's.
 */
@Composable
@JvmName("Text")
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = UNSPECIFIED_TEXT_UNIT,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = UNSPECIFIED_TEXT_UNIT,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Long = UNSPECIFIED_TEXT_UNIT,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle? = null,
) {
    // Color(color.toULong()) reinterprets the long's bits instead of converting its numeric value,
    // so the default Color.Unspecified.value.toLong() round-trips to Color.Unspecified. textUnit
    // splits each packed long into its unit type and its float value.
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier,
        color = Color(color.toULong()),
        fontSize = textUnit(fontSize),
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = textUnit(letterSpacing),
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = textUnit(lineHeight),
        overflow = textOverflow(overflow),
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style ?: androidx.compose.material3.LocalTextStyle.current,
    )
}

/** A TextUnit packs its unit type in bits 32 to 39 and its float value in the low 32 bits. */
private const val UNSPECIFIED_TEXT_UNIT = 0x7FC00000L

/**
 * Unmatched codes, including the default 1, fall to Clip. For example, 2 gives Ellipsis, while 0
 * or 6 give Clip, which is also material3's own default.
 */
internal fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}
