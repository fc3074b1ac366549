/*
 * Lets Java code compose a material3 ModalBottomSheet by passing packed colours, plain floats and
 * nullable lambdas in place of Kotlin default arguments. The single method wraps the real call in
 * a composable lambda and swaps each zero or null argument for the matching BottomSheetDefaults or
 * ModalBottomSheetDefaults value. It then invokes that lambda straight away with the caller's
 * composer and change flags, so the sheet joins the caller's composition group.
 */
package material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** material3 ModalBottomSheet for the Java queue sheet. */
@OptIn(ExperimentalMaterial3Api::class)
object ModalBottomSheets {
    /**
     * ModalBottomSheet, composed into the caller's composer. The caller passes zero or null for
     * each argument it leaves at its default; those take the material3 defaults here.
     */
    @JvmStatic
    fun ModalBottomSheet(
        onDismissRequest: () -> Unit,
        modifier: Modifier,
        sheetState: SheetState,
        sheetMaxWidth: Float,
        shape: Shape?,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        scrimColor: Long,
        dragHandle: (@Composable () -> Unit)?,
        contentWindowInsets: (@Composable () -> WindowInsets)?,
        properties: ModalBottomSheetProperties?,
        content: @Composable ColumnScope.() -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // Defaults are resolved inside the lambda because several of them, such as contentColorFor
        // and the drag handle, are composable reads. The content colour follows the resolved
        // container. With containerColor 0 and contentColor 0, the sheet gets
        // BottomSheetDefaults.ContainerColor and contentColorFor of it. With containerColor set
        // and contentColor 0, it gets contentColorFor of that colour. tonalElevation has no zero
        // default and is passed as given.
        val sheet: @Composable () -> Unit = {
            val container = if (containerColor == 0L) BottomSheetDefaults.ContainerColor else Color(containerColor.toULong())
            androidx.compose.material3.ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                modifier = modifier,
                sheetState = sheetState,
                sheetMaxWidth = if (sheetMaxWidth == 0f) BottomSheetDefaults.SheetMaxWidth else sheetMaxWidth.dp,
                shape = shape ?: BottomSheetDefaults.ExpandedShape,
                containerColor = container,
                contentColor = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
                tonalElevation = tonalElevation.dp,
                scrimColor = if (scrimColor == 0L) BottomSheetDefaults.ScrimColor else Color(scrimColor.toULong()),
                dragHandle = dragHandle ?: { BottomSheetDefaults.DragHandle() },
                contentWindowInsets = contentWindowInsets ?: { BottomSheetDefaults.windowInsets },
                properties = properties ?: ModalBottomSheetDefaults.properties,
                content = content,
            )
        }
        // A composable lambda is a (Composer, changed) function once compiled.
        @Suppress("UNCHECKED_CAST")
        (sheet as (Composer, Int) -> Unit)(composer, changed)
    }
}
