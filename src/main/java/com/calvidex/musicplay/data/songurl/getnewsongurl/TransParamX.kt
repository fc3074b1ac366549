package com.calvidex.musicplay.data.songurl.getnewsongurl

/**
 * Transfer parameters of a song's stream.
 */
data class TransParamX(
    val cpy_attr0: Int,
    val display: Int,
    val ipmap: Ipmap,
    val qualitymap: Qualitymap
)
