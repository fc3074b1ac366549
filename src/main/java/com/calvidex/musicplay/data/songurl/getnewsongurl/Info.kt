package com.calvidex.musicplay.data.songurl.getnewsongurl

/**
 * The file facts of a song's stream.
 */
data class Info(
    val bitrate: Int,
    val duration: Int,
    val extname: String,
    val filesize: Int,
    val image: String
)
