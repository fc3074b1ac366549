package app.playback

import com.calvidex.musicplay.service.PlayService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs nodeStartCoroutine on the IO dispatcher and suspends the caller until it returns.
 */
suspend fun PlaybackTask(service: PlayService) {
    withContext(Dispatchers.IO) {
        nodeStartCoroutine(service)
    }
}
