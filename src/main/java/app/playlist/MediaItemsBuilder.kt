package app.playlist

import androidx.media3.common.MediaItem
import com.calvidex.musicplay.data.user.playListDetail.songlist.Song
import com.calvidex.musicplay.ui.playlistdetail.PlaylistDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Resolves the playlist's items for play all: each item's song gets its stream and lyric
 * (fragment.fetchSongUrl), at most five at a time, as children of this scope. The result keeps
 * the list order and leaves out the songs whose stream can't be had.
 */
suspend fun CoroutineScope.buildMediaItems(fragment: PlaylistDetailFragment, mediaItems: ArrayList<MediaItem>): List<MediaItem> {
    val lock = Semaphore(5) // 限流
    return mediaItems.toList().map { item ->
        async {
            val song = item.localConfiguration?.tag as? Song
            song?.let { lock.withPermit { fragment.fetchSongUrl(it) } }
        }
    }.awaitAll().filterNotNull()
}
