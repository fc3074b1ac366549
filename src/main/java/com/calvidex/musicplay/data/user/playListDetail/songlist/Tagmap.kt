/*
 * Holds a single required integer tag, `genre0`, with no default value.
 */
package com.calvidex.musicplay.data.user.playListDetail.songlist

data class Tagmap(
    val genre0: Int
)
