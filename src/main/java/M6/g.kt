package M6

import androidx.compose.runtime.State

/** Reads [state]'s current value (the lyric rows' `isLyricEmpty` supplier, kind 2). */
class g(private val kind: Int, private val state: State<*>) : () -> Any? {
    override fun invoke(): Any? = state.value
}
