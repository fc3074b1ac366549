package w

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.scaleOut
import androidx.compose.ui.graphics.TransformOrigin

/** Thin helper for the R8 name of `ExitTransitionImpl`: Java cannot call `scaleOut` (value-class JVM name). */
object x_2 {
    /** `scaleOut(animationSpec, transformOrigin = ` the packed TransformOrigin `)`. */
    @JvmStatic
    fun scaleOut(animationSpec: FiniteAnimationSpec<Float>, transformOrigin: Long): ExitTransition =
        scaleOut(
            animationSpec = animationSpec,
            transformOrigin = TransformOrigin(
                Float.fromBits((transformOrigin ushr 32).toInt()),
                Float.fromBits(transformOrigin.toInt())
            )
        )
}
