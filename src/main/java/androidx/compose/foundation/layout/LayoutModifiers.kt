/*
 * Lets Java code build Compose size, padding and spacing from plain floats. Each method turns its
 * floats into Dp with .dp and passes them to the Compose function of the same name, so 16f becomes
 * 16.dp.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size, padding and spacing with dp values as plain floats, for the Java lyric code. */
object LayoutModifiers {
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /**
     * The four-sided form. Java picks between the two padding overloads by how many float
     * arguments it gets.
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    @JvmStatic
    fun paddingValues(horizontal: Float, vertical: Float): PaddingValues =
        PaddingValues(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
