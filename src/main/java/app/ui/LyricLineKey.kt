package app.ui

/**
 * Key of a lyric row in the lyric LazyColumn: the line's hash, the same value the row keys its
 * movable group with, so equal lines keep their state when the list changes.
 */
class LyricLineKey : (Any?) -> Any? {
    override fun invoke(line: Any?): Any? = line.hashCode()
}
