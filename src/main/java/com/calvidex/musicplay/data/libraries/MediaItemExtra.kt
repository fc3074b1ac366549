package com.calvidex.musicplay.data.libraries

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem

// Readers of a queue item, one per media_items column (SavePlaylistCoroutine saves with them,
// mediaitem.toMediaItem writes them back). Fields media3's MediaMetadata has come from it; the
// others travel in MediaMetadata.extras under the column's name ("songHash", "lrcId", ...).

private val MediaItem.extras: Bundle?
    get() = mediaMetadata.extras

private fun MediaItem.extraLong(key: String): Long? =
    extras?.takeIf { it.containsKey(key) }?.getLong(key)

private fun MediaItem.extraInt(key: String): Int? =
    extras?.takeIf { it.containsKey(key) }?.getInt(key)

fun MediaItem.getUri(): Uri? = localConfiguration?.uri

fun MediaItem.getTitle(): String? = mediaMetadata.title?.toString()

fun MediaItem.getWriter(): String? = mediaMetadata.writer?.toString()

fun MediaItem.getCompilation(): String? = mediaMetadata.compilation?.toString()

fun MediaItem.getComposer(): String? = mediaMetadata.composer?.toString()

fun MediaItem.getArtistsName(): String? = artistsName

fun MediaItem.getAlbum(): String? = mediaMetadata.albumTitle?.toString()

fun MediaItem.getAlbumArtists(): String? = mediaMetadata.albumArtist?.toString()

fun MediaItem.getThumb(): Uri? = mediaMetadata.artworkUri

fun MediaItem.getTrackNumber(): Int? = mediaMetadata.trackNumber

fun MediaItem.getDiscNumber(): Int? = mediaMetadata.discNumber

fun MediaItem.getGenre(): String? = mediaMetadata.genre?.toString()

fun MediaItem.getRecordingDay(): Int? = mediaMetadata.recordingDay

fun MediaItem.getRecordingMonth(): Int? = mediaMetadata.recordingMonth

fun MediaItem.getRecordingYear(): Int? = mediaMetadata.recordingYear

fun MediaItem.getReleaseYear(): Int? = mediaMetadata.releaseYear

fun MediaItem.getArtistId(): Long? = extraLong("artistId")

fun MediaItem.getAlbumId(): Long? = extraLong("albumId")

fun MediaItem.getGenreId(): Long? = extraLong("genreId")

fun MediaItem.getAuthor(): String? = extras?.getString("author")

fun MediaItem.getAddDate(): Long? = extraLong("addDate")

/** The duration in ms; 0 while unknown, as the column is NOT NULL. */
fun MediaItem.getDuration(): Long = mediaMetadata.durationMs ?: 0L

fun MediaItem.getModifiedDate(): Long? = extraLong("modifiedDate")

fun MediaItem.getCdTrackNumber(): Int? = extraInt("cdTrackNumber")

/** The song hash; items built by SongPlayer also carry it as the hash parameter of their URI. */
fun MediaItem.getSongHash(): String? =
    extras?.getString("songHash") ?: localConfiguration?.uri?.getQueryParameter("hash")

fun MediaItem.getLrcId(): String? = extras?.getString("lrcId")

fun MediaItem.getLrcAccesskey(): String? = extras?.getString("lrcAccesskey")

/** The song's own title, kept apart from the title that the lyric push may overwrite. */
fun MediaItem.getSongtitle(): String? = extras?.getString("songtitle")
