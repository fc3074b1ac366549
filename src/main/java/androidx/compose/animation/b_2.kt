package androidx.compose.animation

import androidx.compose.ui.Modifier

/** Thin helper for the R8 name of `animateContentSize` called with defaults (Java cannot call `$default`). */
object b_2 {
    /** `Modifier.animateContentSize()`. */
    @JvmStatic
    fun a(): Modifier = Modifier.animateContentSize()
}
