package com.calvidex.musicplay.data.user.playListDetail.songlist

/**
 * Another quality of the same song.
 */
data class RelateGood(
    val hash: String? = "",
    val level: Int? = 0,
    val quality: String? = "",
    val size: Int? = 0
)
