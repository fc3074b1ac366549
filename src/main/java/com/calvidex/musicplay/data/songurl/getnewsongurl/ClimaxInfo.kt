package com.calvidex.musicplay.data.songurl.getnewsongurl

/**
 * The chorus part of a song, in milliseconds.
 */
data class ClimaxInfo(
    val start_time: Int,
    val end_time: Int
)
