package w

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.scaleIn
import androidx.compose.ui.graphics.TransformOrigin

/** Thin helper for the R8 name of `EnterTransitionImpl`: Java cannot call `scaleIn` (value-class JVM name). */
object w_2 {
    /** `scaleIn(animationSpec, transformOrigin = ` the packed TransformOrigin `)`. */
    @JvmStatic
    fun scaleIn(animationSpec: FiniteAnimationSpec<Float>, transformOrigin: Long): EnterTransition =
        scaleIn(
            animationSpec = animationSpec,
            transformOrigin = TransformOrigin(
                Float.fromBits((transformOrigin ushr 32).toInt()),
                Float.fromBits(transformOrigin.toInt())
            )
        )
}
