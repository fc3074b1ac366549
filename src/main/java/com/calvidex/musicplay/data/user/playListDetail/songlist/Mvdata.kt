package com.calvidex.musicplay.data.user.playListDetail.songlist

/**
 * A music video of a song.
 */
data class Mvdata(
    val hash: String? = "",
    val id: String? = "",
    val typ: Int? = 0
)
