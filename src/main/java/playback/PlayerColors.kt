package playback

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import app.player.ui.ApplyColorsCoroutine
import app.player.ui.ArtworkColorCoroutineOnViewCreated
import app.player.ui.StartAnimatorsCoroutine
import com.calvidex.musicplay.ui.player.PlayerFragment
import com.google.android.material.color.DynamicColors
import com.google.android.material.color.DynamicColorsOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// The player's colour steps. The bodies of the first three are the coroutine classes in
// app.player.ui; they run here as the suspend blocks they are.

@Suppress("UNCHECKED_CAST")
private fun block(body: Any) = body as suspend CoroutineScope.() -> Unit

/** Loads the artwork at [uri] (Glide blocks, so on the IO dispatcher) and recolours the player. */
suspend fun loadArtworkColors(fragment: PlayerFragment, uri: Uri) =
    withContext(Dispatchers.IO, block(ArtworkColorCoroutineOnViewCreated(fragment, uri, null)))

/** Starts the five colour animators together while the player's view exists. */
suspend fun startColorAnimators(
    fragment: PlayerFragment,
    first: ValueAnimator,
    second: ValueAnimator,
    third: ValueAnimator,
    fourth: ValueAnimator,
    fifth: ValueAnimator
) = coroutineScope(block(StartAnimatorsCoroutine(fragment, first, second, third, fourth, fifth, null)))

/** Applies the text, card and button colours while the player's view exists. */
suspend fun applyThemeColors(
    fragment: PlayerFragment,
    primaryColor: Int,
    secondaryColor: Int,
    cardColor: Int,
    accentTint: ColorStateList?,
    iconTint: ColorStateList?,
    tertiaryColor: Int
) = coroutineScope(
    block(ApplyColorsCoroutine(fragment, primaryColor, secondaryColor, cardColor, accentTint, iconTint, tertiaryColor, null))
)

/**
 * Gives the player a colour context whose Material colours come from the artwork, then animates
 * to them.
 */
suspend fun applyArtworkTheme(drawable: Drawable, fragment: PlayerFragment) {
    val options = DynamicColorsOptions.Builder().setContentBasedSource(drawable.toBitmap()).build()
    fragment.fallbackContext = DynamicColors.wrapContextIfAvailable(fragment.context, options)
    fragment.animateColors()
}

/** Animates the player back to its own theme colours (resetBackground has dropped the artwork's). */
suspend fun restoreDefaultColors(fragment: PlayerFragment) = fragment.animateColors()
