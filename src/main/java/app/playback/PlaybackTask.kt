package app.playback

import com.calvidex.musicplay.service.PlayService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs nodeStartCoroutine on the IO dispatcher and suspends the caller until it returns.
 */
suspend fun PlaybackTask(service: PlayService) {
    withContext(Dispatchers.IO) {
        nodeStartCoroutine(service)
    }
}

// NodeStartCoroutine is this call's compiled suspend body; it runs in the caller's scope.
@Suppress("UNCHECKED_CAST")
private suspend fun nodeStartCoroutine(service: PlayService) =
    coroutineScope(NodeStartCoroutine(service, null) as suspend CoroutineScope.() -> Any?)
