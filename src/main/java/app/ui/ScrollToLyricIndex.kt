/*
 * Snaps the lyric list to the line matching the playback position without animation, then records
 * that line in lyricStateHolder. Each entry is a list whose first element is a Pair holding the
 * line's start time.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

suspend fun scrollToLyricIndex(
    currentPosition: () -> Number,
    lyricsFlow: List<Any?>,
    lyricStateHolder: MutableIntState,
    lazyListState: LazyListState,
    rowsToShow: Float
) {
    try {
        val posMs = currentPosition().toInt()

        // 找到当前播放时间对应的歌词索引
        val foundIndex = lyricsFlow.indexOfFirst { lyric ->
            val lyricPair = lyric as List<*>
            val time = lyricPair.first() as Pair<*, *>
            (time.first as Number).toFloat() > posMs
        }

        // foundIndex is the first line starting after posMs, so the current line is foundIndex -
        // 1; starts 0, 1000, 2000 at 1500 ms give 2, current 1.
        if (foundIndex != -1 && foundIndex - 1 != lyricStateHolder.intValue) {
            val targetIndex = foundIndex.coerceAtLeast(0)

            val offset = -rowsToShow.toInt()
            lazyListState.scrollToItem(targetIndex, offset)

            lyricStateHolder.intValue = foundIndex - 1
        } else if (foundIndex == -1 && lyricStateHolder.intValue != lyricsFlow.size - 1) {
            // 滚到最后一项
            val offset = -rowsToShow.toInt()
            lazyListState.scrollToItem(lyricsFlow.size, offset)

            lyricStateHolder.intValue = lyricsFlow.size - 1
        }
    } catch (e: Exception) {

    }
}
