package com.calvidex.musicplay.data.user.playListDetail.songlist

/**
 * One page of a playlist's songs; count is the size of the whole playlist.
 */
data class Data(
    val count: Int = 0,
    val songs: List<Song> = emptyList()
)
