package material

import androidx.compose.material3.ColorScheme

/** The ColorScheme colours the queue sheet reads, packed. */
object ColorSchemes {
    /** ColorScheme.primary. */
    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    /** ColorScheme.background. */
    @JvmStatic
    fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()
}
