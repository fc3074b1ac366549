/*
 * Hands the given media items to the detail fragment's player, after passing them through
 * buildMediaItems, replacing whatever the player held.
 */
package app.playlist

import androidx.media3.common.MediaItem
import com.calvidex.musicplay.ui.playlistdetail.PlaylistDetailFragment
import kotlinx.coroutines.coroutineScope

class MediaItemsSetter(private val fragment: PlaylistDetailFragment, private val mediaItems: ArrayList<MediaItem>) {
    suspend fun set() {
        val player = fragment.player
        // coroutineScope returns only after its block and any children started in it finish.
        val items = coroutineScope {
            buildMediaItems(fragment, mediaItems)
        }

        player.setMediaItems(items)
    }
}
