package com.bumptech.glide

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText

/** Thin helper for an R8-merged class (Compose drawText here) whose real member Java cannot call. */
object d_2 {
    /** `scope.drawText(textLayoutResult, color = Color(color))` (JVM name `drawText-d8-rzKo`). */
    @JvmStatic
    fun n(scope: DrawScope, textLayoutResult: TextLayoutResult, color: Long) {
        scope.drawText(textLayoutResult, color = Color(color.toULong()))
    }

    /**
     * `scope.drawText(textLayoutResult, brush, topLeft = Offset(topLeft))` (JVM name `drawText-LVfH_YU`):
     * alpha, shadow, decoration and draw style default to the layout's text style.
     */
    @JvmStatic
    fun drawText(scope: DrawScope, textLayoutResult: TextLayoutResult, brush: Brush, topLeft: Long) {
        scope.drawText(
            textLayoutResult, brush,
            Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt()))
        )
    }
}
