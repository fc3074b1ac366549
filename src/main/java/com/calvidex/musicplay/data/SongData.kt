package com.calvidex.musicplay.data

/**
 * The data object of /search: the matching songs.
 */
data class SongData(
    val lists: List<SearchSong>
)
