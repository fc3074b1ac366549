package com.calvidex.musicplay.data

/**
 * A song found by /search; FileHash is the hash /song/url takes.
 */
data class SearchSong(
    val SongName: String,
    val SingerName: String,
    val FileHash: String,
    val Duration: Int
)
