package com.calvidex.musicplay.data.user.playListDetail.songlist

/**
 * A download offer of a song.
 */
data class Download(
    val hash: String? = "",
    val status: Int? = 0,
    val fail_process: Int? = 0
)
