package com.calvidex.musicplay.data.songurl.getnewsongurl

/**
 * Transfer parameters of a related stream.
 */
data class TransParam(
    val cpy_attr0: Int,
    val display: Int,
    val qualitymap: Qualitymap
)
