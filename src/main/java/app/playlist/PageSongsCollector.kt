/*
 * Fetches pages 2 through pageCount of a playlist's song list concurrently on the IO dispatcher
 * and emits their songs to a flow collector in page order. Each page goes through
 * SongListPageFetcher, sharing one semaphore that caps concurrent requests. Page 1 is not fetched
 * here.
 */
package app.playlist

import com.calvidex.musicplay.data.user.playListDetail.songlist.Song
import com.calvidex.musicplay.data.user.playListDetail.songlist.SongListBase
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Semaphore

class PageSongsCollector(
    private val pageCount: Int,
    private val lock: Semaphore,
    private val playlistId: String,
    private val parser: JsonAdapter<SongListBase>,
    private val collector: FlowCollector<Song>
) {
    suspend fun collect(scope: CoroutineScope) {
        // With pageCount 1 or less the range is empty and nothing is fetched.
        val deferreds = (2..pageCount).map { page ->
            scope.async(Dispatchers.IO) {
                SongListPageFetcher(lock, playlistId, page, parser).fetch()
            }
        }

        // Awaiting in list order keeps page order even when later pages finish first; emits happen
        // here, not inside async.
        deferreds.forEach { deferred ->
            val songs = deferred.await()
            songs.forEach { song ->
                collector.emit(song)
            }
        }
    }
}
