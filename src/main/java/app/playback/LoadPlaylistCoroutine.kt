/*
 * Restores the saved queue into an ExoPlayer. It takes the first emission of the DAO's all flow,
 * converts each non-null row to a MediaItem and prepares the player. It then seeks to the index
 * that savePlaylistCoroutine stored under lastplayitem and shows the title and artist on the play
 * bar.
 */
package app.playback

import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import com.calvidex.musicplay.MainActivity
import com.calvidex.musicplay.R
import com.calvidex.musicplay.service.PlayService
import kotlinx.coroutines.flow.first
import mediaitem.toMediaItem

suspend fun loadPlaylistCoroutine(service: PlayService, player: ExoPlayer) {
    val items = service.repo.dao.all.first()
    val mediaItems = items.filterNotNull().map { it.toMediaItem() }

    if (mediaItems.isNotEmpty()) {
        val index = service.prefs.getInt("lastplayitem", -1)
        // 设置播放队列并准备
        player.setMediaItems(mediaItems)
        player.prepare()

        // -1 is the getInt default, meaning no index was ever saved, so no seek is made.
        if (index != -1) {
            // 跳到上次播放的条目
            player.seekToDefaultPosition(index)
        }

        // 读取当前媒体元数据：b 为艺术家，a 为标题
        val artists = player.mediaMetadata?.artist
        val title = player.mediaMetadata?.title
        val playbarartist = MainActivity.instance.findViewById<TextView>(R.id.playbar_artis)
        val playbartitle = MainActivity.instance.findViewById<TextView>(R.id.playbar_txt)

        // Null or blank metadata falls back to placeholder labels.
        playbarartist.text = artists.takeUnless { it.isNullOrBlank() } ?: "未知艺术家"
        playbartitle.text = title.takeUnless { it.isNullOrBlank() } ?: "未知歌曲"
    }
}
