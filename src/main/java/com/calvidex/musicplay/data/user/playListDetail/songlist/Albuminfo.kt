package com.calvidex.musicplay.data.user.playListDetail.songlist

/**
 * The album of a song.
 */
data class Albuminfo(
    val id: Int? = 0,
    val name: String? = "",
    val publish: Int? = 0
)
