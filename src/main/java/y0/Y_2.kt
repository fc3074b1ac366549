package y0

import androidx.compose.ui.layout.SubcomposeMeasureScope

/** Thin helper for the R8 name of [SubcomposeMeasureScope]: its value-class members Java cannot call. */
object Y_2 {
    /** `with(scope) { TextUnit(packed).roundToPx() }`. */
    @JvmStatic
    fun w(scope: SubcomposeMeasureScope, packed: Long): Int = with(scope) { V0.n_2.textUnit(packed).roundToPx() }
}
