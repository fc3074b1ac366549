package com.calvidex.musicplay.data.songurl

/**
 * Answer of /search/lyric: the lyrics found for a song hash, best first. id and accesskey of a
 * candidate fetch its text from /lyric.
 */
data class LyricSearchBase(
    val candidates: List<LyricCandidate>?
)

data class LyricCandidate(
    val id: String,
    val accesskey: String
)
