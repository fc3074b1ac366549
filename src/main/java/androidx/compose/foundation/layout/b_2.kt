package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Thin helper for the R8 name of foundation-layout modifiers whose real members Java cannot call
 * (value-class Dp parameters, internal singletons). In the `mask` arguments a set bit marks a
 * parameter left at its default (0 dp), as in Kotlin's `$default` functions.
 */
object b_2 {
    /** `Modifier.fillMaxWidth()`. */
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    /** `Modifier.fillMaxSize()`. */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** `modifier.padding(horizontal, vertical)` in dp. */
    @JvmStatic
    fun e(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp
        )

    /** `modifier.padding(start, top, end, bottom)` in dp. */
    @JvmStatic
    fun f(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp
        )
}
