package com.calvidex.musicplay.data.user.playListDetail.songlist

/**
 * Transfer parameters of a song.
 */
data class TransParam(
    val cpy_attr0: Int? = 0,
    val display: Int? = 0,
    val hash_offset: Map<String, Any>? = null
)
