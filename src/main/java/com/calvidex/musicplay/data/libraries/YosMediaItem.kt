package com.calvidex.musicplay.data.libraries

import androidx.media3.common.MediaItem

/**
 * A queue item of this app: a media3 MediaItem whose artist line may name several artists.
 */
typealias YosMediaItem = MediaItem

/** The artist line as the item carries it, e.g. "A、B". */
val YosMediaItem.artists: String?
    get() = mediaMetadata.artist?.toString()

private val ARTIST_SEPARATORS = Regex("[、/,，;；]")

/** Splits an artist line into names: "A / B、C" gives [A, B, C]; blank parts are dropped. */
fun String.toMultipleArtists(): List<String> =
    split(ARTIST_SEPARATORS).map { it.trim() }.filter { it.isNotEmpty() }

/** Joins artist names into one line with the app's separator "、". */
fun List<String>.toArtistsString(): String = joinToString("、")
