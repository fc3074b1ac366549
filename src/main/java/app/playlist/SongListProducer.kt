/*
 * Produces a cold flow of a playlist's songs: page 1 is fetched and emitted first, then the
 * remaining pages are fetched concurrently by PageSongsCollector under a five-permit semaphore.
 * The page count comes from the total in the first response, and each collection repeats every
 * request.
 */
package app.playlist

import com.calvidex.musicplay.data.user.playListDetail.songlist.Song
import com.calvidex.musicplay.data.user.playListDetail.songlist.SongListBase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Semaphore
import music.api.MusicApi

class SongListProducer(private val playlistId: String) {
    fun produce(): Flow<Song> = flow {
        val builder = Moshi.Builder()
        builder.add(KotlinJsonAdapterFactory())
        // The Moshi adapter is built once per collection and shared with every page fetch.
        val parser: JsonAdapter<SongListBase> = builder.build().adapter(SongListBase::class.java)

        // A null first response ends the flow with no songs.
        val stringBuilder = MusicApi.getPlaylistTracks(1, playlistId, 30)
            ?: return@flow

        // A failed request returns its status code as text ("404"), which is no song list.
        val songResponse: SongListBase =
            try { parser.fromJson(stringBuilder) } catch (e: Exception) { null }
            ?: return@flow

        val data = songResponse.data ?: return@flow
        // Ceiling division by the page size 30: count 61 gives (61+29)/30 = 3 pages; count 0 gives
        // 0.
        val pageCount = (data.count + 29) / 30

        // 发送第一页的歌曲
        data.songs.forEach { song ->
            emit(song)
        }

        val lock = Semaphore(5) // 限流

        // coroutineScope keeps the flow open until every page finishes; this@flow is the collector
        // receiving emits.
        coroutineScope {
            PageSongsCollector(pageCount, lock, playlistId, parser, this@flow)
                .collect(this)
        }
    }
}
