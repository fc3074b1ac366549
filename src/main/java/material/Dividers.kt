package material

import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** material3 HorizontalDivider for the Java queue sheet. */
object Dividers {
    /** HorizontalDivider; a null modifier, zero thickness or zero colour takes the default. */
    @JvmStatic
    @Composable
    fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long) {
        androidx.compose.material3.HorizontalDivider(
            modifier = modifier ?: Modifier,
            thickness = if (thickness == 0f) DividerDefaults.Thickness else thickness.dp,
            color = if (color == 0L) DividerDefaults.color else Color(color.toULong()),
        )
    }
}
