package com.calvidex.musicplay.data.user.likeplaylist

/**
 * The user's playlists, one Info each.
 */
data class Data(
    val info: List<Info>
)
