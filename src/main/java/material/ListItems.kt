package material

import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** material3 ListItem and its colours, for the Java queue sheet. The callers use no overline. */
object ListItems {
    /** ListItem; a null colors takes ListItemDefaults.colors(). */
    @JvmStatic
    @Composable
    fun ListItem(
        headlineContent: @Composable () -> Unit,
        modifier: Modifier,
        supportingContent: (@Composable () -> Unit)?,
        leadingContent: (@Composable () -> Unit)?,
        trailingContent: (@Composable () -> Unit)?,
        colors: ListItemColors?,
        tonalElevation: Float = ListItemDefaults.Elevation.value,
        shadowElevation: Float = ListItemDefaults.Elevation.value,
    ) {
        androidx.compose.material3.ListItem(
            headlineContent = headlineContent,
            modifier = modifier,
            supportingContent = supportingContent,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            colors = colors ?: ListItemDefaults.colors(),
            tonalElevation = tonalElevation.dp,
            shadowElevation = shadowElevation.dp,
        )
    }

    /**
     * ListItemDefaults.colors with the given container colour; every other colour takes its
     * default (the caller's third argument is that default mask).
     */
    @JvmStatic
    @Composable
    fun colors(containerColor: Long): ListItemColors =
        ListItemDefaults.colors(containerColor = Color(containerColor.toULong()))
}
