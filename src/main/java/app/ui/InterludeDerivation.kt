package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

/** derivedStateOf calculations of an interlude line's dots, one per kind. */
class InterludeDerivation(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Progress through the interlude: how far the line's time (second) has gone from the
        // line's start (its first pair, in first) towards the next line's start (third()).
        1 -> {
            val start = (((first as List<*>).first() as Pair<*, *>).first as Number).toFloat()
            val next = ((third as () -> Any?)() as Number).toFloat()
            ((second as MutableIntState).intValue - start) / (next - start)
        }
        // Dots shown while the interlude (first()) is the current line (second()) and has not
        // reached the next line (third).
        2 -> ((first as () -> Any?)() as Boolean) && ((second as () -> Any?)() as Boolean) &&
            ((third as State<*>).value as Number).toFloat() < 1f
        else -> throw IllegalArgumentException("InterludeDerivation kind $kind")
    }
}
