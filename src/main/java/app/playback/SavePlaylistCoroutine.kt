/*
 * Snapshots the player's current queue into the repository and remembers the playing index, as the
 * counterpart of loadPlaylistCoroutine. It reads the ExoPlayer behind the service's media session
 * and returns early when the player is idle or its timeline is empty. Otherwise it copies every
 * media item's metadata into a MediaItemEntity, replaces all stored rows with that list, and
 * writes currentMediaItemIndex to prefs under lastplayitem.
 */
package app.playback

import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import com.calvidex.musicplay.data.libraries.MediaItemEntity
import com.calvidex.musicplay.data.libraries.getAddDate
import com.calvidex.musicplay.data.libraries.getAlbum
import com.calvidex.musicplay.data.libraries.getAlbumArtists
import com.calvidex.musicplay.data.libraries.getAlbumId
import com.calvidex.musicplay.data.libraries.getArtistId
import com.calvidex.musicplay.data.libraries.getArtistsName
import com.calvidex.musicplay.data.libraries.getAuthor
import com.calvidex.musicplay.data.libraries.getCdTrackNumber
import com.calvidex.musicplay.data.libraries.getComposer
import com.calvidex.musicplay.data.libraries.getCompilation
import com.calvidex.musicplay.data.libraries.getDiscNumber
import com.calvidex.musicplay.data.libraries.getDuration
import com.calvidex.musicplay.data.libraries.getGenre
import com.calvidex.musicplay.data.libraries.getGenreId
import com.calvidex.musicplay.data.libraries.getLrcAccesskey
import com.calvidex.musicplay.data.libraries.getLrcId
import com.calvidex.musicplay.data.libraries.getModifiedDate
import com.calvidex.musicplay.data.libraries.getRecordingDay
import com.calvidex.musicplay.data.libraries.getRecordingMonth
import com.calvidex.musicplay.data.libraries.getRecordingYear
import com.calvidex.musicplay.data.libraries.getReleaseYear
import com.calvidex.musicplay.data.libraries.getSongHash
import com.calvidex.musicplay.data.libraries.getSongtitle
import com.calvidex.musicplay.data.libraries.getThumb
import com.calvidex.musicplay.data.libraries.getTitle
import com.calvidex.musicplay.data.libraries.getTrackNumber
import com.calvidex.musicplay.data.libraries.getUri
import com.calvidex.musicplay.data.libraries.getWriter
import com.calvidex.musicplay.service.PlayService

suspend fun savePlaylistCoroutine(service: PlayService) {
    // The cast expects the session player to be an ExoPlayer, and any other Player type throws
    // ClassCastException here.
    val player = service.mediaSession.player as ExoPlayer

    // 播放状态 1 表示空闲
    if (player.playbackState == 1) {
        Log.d("ExoPlayer", "播放列表未就绪")
        return
    }
    // An empty timeline means there are no items, so returning keeps the stored list from being
    // replaced with an empty one.
    val timeline = player.currentTimeline
    if (timeline.isEmpty) {
        Log.d("ExoPlayer", "播放列表未就绪")
        return
    }

    // With three items and the second playing, 1 is stored, and loadPlaylistCoroutine later passes
    // it to seekToDefaultPosition.
    val index = player.currentMediaItemIndex

    val dao = service.repo
    val itemCount = player.mediaItemCount
    val items = mutableListOf<MediaItemEntity>()

    // Entities are built in queue order from 0 to itemCount-1, matching the indices the saved
    // position refers to. Uri, thumb and songHash are stored as strings through toString, and null
    // stays null.
    for (i in 0 until itemCount) {
        val item = player.getMediaItemAt(i)
        items.add(
            MediaItemEntity(
                uri = item.getUri()?.toString(),
                mediaId = item.mediaId,
                title = item.getTitle(),
                writer = item.getWriter(),
                compilation = item.getCompilation(),
                composer = item.getComposer(),
                artists = item.getArtistsName(),
                album = item.getAlbum(),
                albumArtists = item.getAlbumArtists(),
                thumb = item.getThumb()?.toString(),
                trackNumber = item.getTrackNumber(),
                discNumber = item.getDiscNumber(),
                genre = item.getGenre(),
                recordingDay = item.getRecordingDay(),
                recordingMonth = item.getRecordingMonth(),
                recordingYear = item.getRecordingYear(),
                releaseYear = item.getReleaseYear(),
                artistId = item.getArtistId(),
                albumId = item.getAlbumId(),
                genreId = item.getGenreId(),
                author = item.getAuthor(),
                addDate = item.getAddDate(),
                duration = item.getDuration(),
                modifiedDate = item.getModifiedDate(),
                cdTrackNumber = item.getCdTrackNumber(),
                songHash = item.getSongHash()?.toString(),
                lrcId = item.getLrcId(),
                lrcAccesskey = item.getLrcAccesskey(),
                songtitle = item.getSongtitle()
            )
        )

    }

    // replaceAll runs before the prefs write, so the index is stored only after the list it points
    // into has gone to the repository.
    dao.replaceAll(items)
    val editor = service.prefs.edit()
    // apply writes asynchronously, so the value may not be on disk yet when this function returns.
    editor.putInt("lastplayitem", index).apply()
    Log.d("ExoPlayer", "当前播放索引：$index")
    return
}
