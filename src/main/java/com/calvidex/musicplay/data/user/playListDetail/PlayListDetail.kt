package com.calvidex.musicplay.data.user.playListDetail

/**
 * Answer of /playlist/detail: one Data per requested playlist id.
 */
data class PlayListDetail(
    val data: List<Data?>,
    val error_code: Int,
    val status: Int
)
