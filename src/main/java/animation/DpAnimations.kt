package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/** Dp values and animateDpAsState for the Java lyric code, with dp values as plain floats. */
object DpAnimations {
    /** A boxed Dp, as states and animation specs hold it. */
    @JvmStatic
    fun dp(value: Float): Any = Dp(value)

    @JvmStatic
    fun isEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    @JvmStatic
    @Composable
    fun animateDpAsState(target: Float, spec: AnimationSpec<Dp>): State<Dp> = animateDpAsState(Dp(target), spec)
}
