/*
 * Resolves a song's playable URL and plays it on the media controller. HashSongUrlTask runs on the
 * IO dispatcher, its text is parsed with Gson as GetSongUrlBase, one URL is chosen, and the
 * fragment builds a media item from a musicplay URI carrying the name, hash and encoded URL.
 * Failures show a toast.
 */
package app.playlist

import android.net.Uri
import android.widget.Toast
import com.calvidex.musicplay.MainActivity
import com.calvidex.musicplay.data.songurl.getsongurl.GetSongUrlBase
import com.calvidex.musicplay.data.user.playListDetail.songlist.Song
import com.calvidex.musicplay.ui.playlistdetail.PlaylistDetailFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SongPlayer(private val fragment: PlaylistDetailFragment, private val song: Song) : suspend (CoroutineScope) -> Unit {
    // A song row's click launches this object as the coroutine's body.
    override suspend fun invoke(scope: CoroutineScope) = play()

    suspend fun play() {
        // The cast lets withContext run HashSongUrlTask as its block.
        val result = withContext(Dispatchers.IO, HashSongUrlTask(song, null) as suspend CoroutineScope.() -> String?)

        // Only null and the literal codes 502 and 404 count as failed here; other text goes to the
        // parser.
        if (result == "502" || result == "404" || result == null) {
            Toast.makeText(
                fragment.requireActivity(),
                "SongAdapter 数据加载失败",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        try {
            val gson = Gson()
            val data: GetSongUrlBase = gson.fromJson(
                result,
                TypeToken.get(GetSongUrlBase::class.java)
            )

            // Order tried: second then first url entry, then second then first backupUrl entry,
            // else empty; url [a] with backupUrl [b, c] gives a.
            val firstUrl = (data.url?.getOrNull(1)
                ?: data.url?.getOrNull(0)
                ?: data.backupUrl?.getOrNull(1)
                ?: data.backupUrl?.getOrNull(0)
                ?: "")

            // Percent-encoding keeps the URL's own ? and & from splitting the query, e.g. &
            // becomes %26.
            val encodedSongUrl = URLEncoder.encode(firstUrl, "UTF-8")
            // The id value is name followed by hash and is not encoded.
            val pi: String = Uri.parse("musicplay://playurl?id=" + song.name + song.hash + "&url=" + encodedSongUrl + "&hash=" + song.hash).toString()
            val nameParts = song.name?.let { fragment.splitSongName(it) }
            // A null result from prepareSong skips playback.
            fragment.prepareSong(nameParts?.first, nameParts?.second, pi, data)?.let { mediaItem ->
                val player = MainActivity.controllerFuture.get()
                // setMediaItem replaces the player's queue with this single item.
                player.setMediaItem(mediaItem)
            }

        } catch (e: Exception) {
            // 处理 JSON 解析异常
            e.printStackTrace()
            Toast.makeText(
                fragment.requireActivity(),
                "数据加载失败: ${e.message}",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
