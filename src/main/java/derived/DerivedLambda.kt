package derived

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

/**
 * The lyric and queue screens' derivedStateOf calculations, one per kind; [first] and [second]
 * are what each one reads.
 */
class DerivedLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // The queue's current MediaItem: the item at the index first() gives in the list second()
        // gives, or null when there is none at that index.
        2 -> {
            val index = ((first as () -> Any?)() as Number).toInt()
            ((second as () -> Any?)() as List<*>).getOrNull(index)
        }
        // The visible row of the current lyric line: the list's rows are one header item and then
        // the lines, so line n is the row at index n + 1. Null while that row is off screen.
        4 -> {
            val line = (second as MutableIntState).intValue
            ((first as State<*>).value as List<LazyListItemInfo>).firstOrNull { it.index == line + 1 }
        }
        // Whether the line needs the playback time: an interlude (its dots follow the time) or a
        // line whose words are filled by time rather than drawn in one colour.
        5 -> ((first as () -> Any?)() as Boolean) || !((second as State<*>).value as Boolean)
        // The line's blur: none at once when the target radius (first) is 0, otherwise the
        // animated radius (second) in dp.
        6 -> {
            val target = ((first as () -> Any?)() as Number).toFloat()
            if (target == 0f) Modifier else Modifier.blur(((second as State<*>).value as Number).toFloat().dp)
        }
        // The line's alpha: full for a line drawn in one colour (first), otherwise the animated
        // alpha (second).
        7 -> if ((first as State<*>).value as Boolean) 1f else ((second as State<*>).value as Number).toFloat()
        else -> throw IllegalArgumentException("DerivedLambda kind $kind")
    }
}
