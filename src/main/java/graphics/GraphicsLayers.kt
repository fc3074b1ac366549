package graphics

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/** [GraphicsLayerScope] setters for the Java lyric code, which holds their values packed. */
object GraphicsLayers {
    /** `scope.compositingStrategy = CompositingStrategy(value)` (0 Auto, 1 Offscreen, 2 ModulateAlpha). */
    @JvmStatic
    fun setCompositingStrategy(scope: GraphicsLayerScope, value: Int) {
        scope.compositingStrategy = when (value) {
            1 -> CompositingStrategy.Offscreen
            2 -> CompositingStrategy.ModulateAlpha
            else -> CompositingStrategy.Auto
        }
    }

    /** `scope.transformOrigin = ` the packed TransformOrigin. */
    @JvmStatic
    fun setTransformOrigin(scope: GraphicsLayerScope, transformOrigin: Long) {
        scope.transformOrigin = transformOrigin(transformOrigin)
    }

    /** The TransformOrigin of a packed value: pivot fraction x in the high, y in the low 32 bits. */
    fun transformOrigin(packed: Long): TransformOrigin =
        TransformOrigin(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
