package app.ui.player

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Factory of a queue row's Modifier.clickable(onClick), as wrapped in a composed modifier. */
class ClickableModifierFactory(private val onClick: () -> Unit) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.clickable(onClick = onClick)
}
