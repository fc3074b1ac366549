/*
 * Runs fetchBoolean for the fragment on the IO dispatcher, then passes its result to callback on
 * the caller's dispatcher.
 */
package app.dashboard.fetch

import com.calvidex.musicplay.ui.dashboard.DashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sequences.ResultFunction

suspend fun BooleanLoadSuspend(
    callback: ResultFunction,
    fragment: DashboardFragment
) {
    val result = withContext(Dispatchers.IO) {
        fetchBoolean(fragment)
    }
    callback(result)
}
