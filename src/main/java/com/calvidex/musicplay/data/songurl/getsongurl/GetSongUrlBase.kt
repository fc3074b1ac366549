package com.calvidex.musicplay.data.songurl.getsongurl

/**
 * Answer of /song/url: the stream addresses of one song (url, backupUrl; either may be missing)
 * and the song's hash.
 */
data class GetSongUrlBase(
    val hash: String?,
    val url: List<String>?,
    val backupUrl: List<String>?
)
