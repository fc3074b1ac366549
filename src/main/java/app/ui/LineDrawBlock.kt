package app.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.text.TextLayoutResult

/**
 * drawWithCache block of a measured lyric line: hands the cache scope, the line's
 * constraints (boxed) and its text layout to the line's draw callback [content].
 */
class LineDrawBlock(
    private val content: (CacheDrawScope, Any?, TextLayoutResult) -> DrawResult,
    private val constraints: Any?,
    private val layout: TextLayoutResult
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = content(scope, constraints, layout)
}
