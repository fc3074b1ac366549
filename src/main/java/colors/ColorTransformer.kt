package colors

import android.content.Context
import colortypes.ColorType
import com.calvidex.musicplay.R
import com.google.android.material.color.MaterialColors

/** Derives the player and lyrics screens' background and accent colours from theme colours. */
object ColorTransformer {
    /** Opacity of the primary tint on an elevated surface (Material's second elevation level). */
    private const val ELEVATION_TINT = 0.08f
    private const val FAINT_BLEND = 0.5f

    /** [color] changed as [type] says, against the theme colours of [context]. */
    fun transform(color: Int, type: ColorType, context: Context): Int = when (type) {
        ColorType.COLOR_BACKGROUND_ELEVATED ->
            MaterialColors.layer(color, MaterialColors.getColor(context, R.attr.colorPrimary, color), ELEVATION_TINT)
        ColorType.COLOR_CONTRAST_FAINTED ->
            MaterialColors.layer(color, MaterialColors.getColor(context, R.attr.colorSurface, color), FAINT_BLEND)
    }
}
