/*
 * Pairs two integers in an immutable data class with value-based equality.
 */
package com.calvidex.musicplay.data.songurl.getnewsongurl

data class Qualitymap(
    val attr0: Int,
    val attr1: Int
)
