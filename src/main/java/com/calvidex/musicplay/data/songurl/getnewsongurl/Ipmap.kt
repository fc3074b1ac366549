/*
 * Wraps one integer in an immutable data class with value-based equality.
 */
package com.calvidex.musicplay.data.songurl.getnewsongurl

data class Ipmap(
    val attr0: Int
)
