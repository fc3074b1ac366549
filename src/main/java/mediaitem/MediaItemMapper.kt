package mediaitem

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.calvidex.musicplay.data.libraries.MediaItemEntity

/**
 * Rebuilds a queue item from its saved row, the reverse of the readers in
 * com.calvidex.musicplay.data.libraries: columns MediaMetadata has go there, the others into its
 * extras under the column's name. The title shown is the song's own title when one was saved,
 * since the saved title may be a lyric line pushed to the session.
 */
fun MediaItemEntity.toMediaItem(): MediaItem {
    val extras = Bundle()
    artistId?.let { extras.putLong("artistId", it) }
    albumId?.let { extras.putLong("albumId", it) }
    genreId?.let { extras.putLong("genreId", it) }
    author?.let { extras.putString("author", it) }
    addDate?.let { extras.putLong("addDate", it) }
    modifiedDate?.let { extras.putLong("modifiedDate", it) }
    cdTrackNumber?.let { extras.putInt("cdTrackNumber", it) }
    songHash?.let { extras.putString("songHash", it) }
    lrcId?.let { extras.putString("lrcId", it) }
    lrcAccesskey?.let { extras.putString("lrcAccesskey", it) }
    songtitle?.let { extras.putString("songtitle", it) }

    val metadata = MediaMetadata.Builder()
        .setTitle(songtitle ?: title)
        .setArtist(artists)
        .setWriter(writer)
        .setCompilation(compilation)
        .setComposer(composer)
        .setAlbumTitle(album)
        .setAlbumArtist(albumArtists)
        .setArtworkUri(thumb?.let { Uri.parse(it) })
        .setTrackNumber(trackNumber)
        .setDiscNumber(discNumber)
        .setGenre(genre)
        .setRecordingDay(recordingDay)
        .setRecordingMonth(recordingMonth)
        .setRecordingYear(recordingYear)
        .setReleaseYear(releaseYear)
        .setDurationMs(duration.takeIf { it > 0 })
        .setExtras(extras)
        .build()

    val builder = MediaItem.Builder().setUri(uri).setMediaMetadata(metadata)
    mediaId?.let { builder.setMediaId(it) }
    return builder.build()
}
