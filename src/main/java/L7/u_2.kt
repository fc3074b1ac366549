package L7

/**
 * Key of a lyric row in the lyric LazyColumn (kind 9): the line's hash, the same value the row
 * keys its movable group with, so equal lines keep their state when the list changes.
 */
class u_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(line: Any?): Any? = line.hashCode()
}
