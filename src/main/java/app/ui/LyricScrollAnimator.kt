/*
 * Scrolls the lyric list toward the current line, but only while userHasScrolled is true. When
 * translateX holds a non-null value it animates by sliderWidth pixels over 550 ms; otherwise it
 * jumps to the line after lyricStateHolder's index. Any exception, from casts or from the list
 * state, is swallowed, so a failed call just leaves the list where it was.
 */
package app.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun scrollLyricIntoView(
    userHasScrolled: MutableState<Boolean>,
    lyricStateHolder: MutableIntState,
    lyricsFlow: List<Any?>,
    translateX: State<Any?>,
    lazyListState: LazyListState,
    sliderWidth: State<Number>,
    rowsToShow: Float
) {
    try {
        if (!userHasScrolled.value) return

        // Skips scrolling when the previous entry's second element is a Pair with blank text; an
        // index or cast failure here counts as not blank.
        val shouldReturn = try {
            val prevIndex = lyricStateHolder.intValue - 1
            prevIndex >= 0 && (((lyricsFlow[prevIndex] as List<*>)[1] as Pair<*, *>).second as CharSequence).isBlank()
        } catch (e: Exception) {
            false
        }
        if (shouldReturn) return

        if (translateX.value != null) {
            lazyListState.animateScrollBy(
                sliderWidth.value.toFloat(),
                tween(durationMillis = 550, easing = LyricComposables.EASING_WORD)
            )
        } else {
            val targetIndex = (lyricStateHolder.intValue + 1).coerceAtLeast(0)
            val offset = -rowsToShow.toInt()
            lazyListState.animateScrollToItem(targetIndex, offset)
        }
    } catch (e: Exception) {
    }
}
