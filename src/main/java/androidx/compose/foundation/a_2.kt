package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Thin helper for androidx.compose.foundation modifiers whose JVM names are mangled. */
object a_2 {
    /** Modifier.background(color, shape) with a packed colour. */
    @JvmStatic
    fun a(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /**
     * `modifier.clickable(interactionSource, indication, enabled, onClickLabel, onClick = onClick)`.
     * In `mask` a set bit leaves that parameter at its default (bit 0 interactionSource,
     * 1 indication, 2 enabled, 3 onClickLabel, 4 role).
     */
    @JvmStatic
    fun c(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: () -> Unit,
        mask: Int
    ): Modifier =
        modifier.clickable(
            interactionSource = if (mask and 1 != 0) null else interactionSource,
            indication = if (mask and 2 != 0) null else indication,
            enabled = if (mask and 4 != 0) true else enabled,
            onClickLabel = if (mask and 8 != 0) null else onClickLabel,
            onClick = onClick
        )
}
