/*
 * Fetches one 30-song page of a playlist's track list and parses it into songs. The shared
 * semaphore limits how many fetches run at once, and each holder waits 200 ms before its request.
 */
package app.playlist

import com.calvidex.musicplay.data.user.playListDetail.songlist.Song
import com.calvidex.musicplay.data.user.playListDetail.songlist.SongListBase
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import music.api.MusicApi

class SongListPageFetcher(
    private val lock: Semaphore,
    private val playlistId: String,
    private val startPage: Int,
    private val jsonParser: JsonAdapter<SongListBase>
) {
    suspend fun fetch(): List<Song> {
        val songs = mutableListOf<Song>()
        
        lock.withPermit {
            // The delay runs while the permit is held, so waiting fetches are slowed too.
            delay(200) // 限流
            
            // A request or parse failure is printed and yields an empty list, so other pages carry
            // on.
            try {
                val stringBuilder = MusicApi.getPlaylistTracks(startPage, playlistId, 30)

                // A null response also yields an empty list.
                if (stringBuilder != null) {
                    val songResponse: SongListBase? =
                        jsonParser.fromJson(stringBuilder)
                    songResponse?.data?.songs?.let { songList ->
                        songs.addAll(songList)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        return songs
    }
}
