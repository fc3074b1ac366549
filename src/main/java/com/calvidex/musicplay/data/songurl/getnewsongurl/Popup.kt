package com.calvidex.musicplay.data.songurl.getnewsongurl

/**
 * A notice that comes with a song's stream (e.g. a purchase hint).
 */
data class Popup(
    val content: String,
    val title: String
)
