/*
 * Holds one singer's fields; each property has a default, so the constructor needs no arguments.
 */
package com.calvidex.musicplay.data.user.playListDetail.songlist

data class Singerinfo(
    val avatar: String = "",
    val id: Int = 0,
    val name: String = "",
    val publish: Int = 0,
    val type: Int = 0
)
