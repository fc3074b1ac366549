package Z2

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.text.TextLayoutResult

/**
 * drawWithCache block of a measured lyric line (kind 1): hands the cache scope, the line's
 * constraints (boxed) and its text layout to the line's draw callback [content].
 */
class h_2(
    private val content: (CacheDrawScope, Any?, TextLayoutResult) -> DrawResult,
    private val constraints: Any?,
    private val layout: TextLayoutResult,
    private val kind: Int
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = content(scope, constraints, layout)
}
