package w

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** Thin helper for the R8 name of `fadeIn` / `fadeOut` called with defaults (Java cannot call `$default`). */
object r_2 {
    /** `fadeIn(animationSpec)`; `mask` bit 1 leaves initialAlpha at its default. */
    @JvmStatic
    fun a(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = fadeIn(animationSpec)

    /** `fadeOut()`. */
    @JvmStatic
    fun b(): ExitTransition = fadeOut()
}
