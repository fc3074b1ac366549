package N

import androidx.compose.material3.ColorScheme

/** Thin helper for the ColorScheme colours the queue sheet reads (packed; Java can't call the getters). */
object e_2 {
    /** ColorScheme.primary. */
    @JvmStatic
    fun a(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    /** ColorScheme.background. */
    @JvmStatic
    fun n(scheme: ColorScheme): Long = scheme.background.value.toLong()
}
