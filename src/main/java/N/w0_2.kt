package N

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Thin helper for material3 HorizontalDivider (mangled for Java). */
object w0_2 {
    /** HorizontalDivider; a null modifier, zero thickness or zero colour takes the default. */
    @JvmStatic
    @Composable
    fun a(modifier: Modifier?, thickness: Float, color: Long) {
        HorizontalDivider(
            modifier = modifier ?: Modifier,
            thickness = if (thickness == 0f) DividerDefaults.Thickness else thickness.dp,
            color = if (color == 0L) DividerDefaults.color else Color(color.toULong()),
        )
    }
}
