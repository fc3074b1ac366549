package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import graphics.GraphicsLayers

/** Enter and exit transitions and the content-size animation for the Java lyric code, with defaults and packed values. */
object Transitions {
    /** `fadeOut()`. */
    @JvmStatic
    fun fadeOut(): ExitTransition = androidx.compose.animation.fadeOut()

    /** `scaleIn(animationSpec, transformOrigin = ` the packed TransformOrigin `)`. */
    @JvmStatic
    fun scaleIn(animationSpec: FiniteAnimationSpec<Float>, transformOrigin: Long): EnterTransition =
        androidx.compose.animation.scaleIn(
            animationSpec = animationSpec,
            transformOrigin = GraphicsLayers.transformOrigin(transformOrigin)
        )

    /** `scaleOut(animationSpec, transformOrigin = ` the packed TransformOrigin `)`. */
    @JvmStatic
    fun scaleOut(animationSpec: FiniteAnimationSpec<Float>, transformOrigin: Long): ExitTransition =
        androidx.compose.animation.scaleOut(
            animationSpec = animationSpec,
            transformOrigin = GraphicsLayers.transformOrigin(transformOrigin)
        )

    /** `Modifier.animateContentSize()`. */
    @JvmStatic
    fun animateContentSize(): Modifier = Modifier.animateContentSize()
}
