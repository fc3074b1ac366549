package N

import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Thin helper for ListItemDefaults (its colors() is mangled for Java). */
object y_2 {
    /**
     * ListItemDefaults.colors with the given container colour; every other colour takes its
     * default (the caller's third argument is that default mask).
     */
    @JvmStatic
    @Composable
    fun a(containerColor: Long): ListItemColors =
        ListItemDefaults.colors(containerColor = Color(containerColor.toULong()))
}
