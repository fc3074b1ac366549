/*
 * Serves as a coroutine body for the play-all action, switching to the main dispatcher and there
 * setting the playlist's media items through MediaItemsSetter.
 */
package app.playlist

import androidx.media3.common.MediaItem
import com.calvidex.musicplay.ui.playlistdetail.PlaylistDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaItemsUpdater(private val fragment: PlaylistDetailFragment, private val mediaItems: ArrayList<MediaItem>) : suspend (CoroutineScope) -> Unit {
    // The play-all click launches this object as the coroutine's body.
    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        // The switch keeps the player call on the main thread whatever dispatcher launched this
        // body.
        withContext(Dispatchers.Main){
            MediaItemsSetter(fragment, mediaItems).set()
        }
    }
}
