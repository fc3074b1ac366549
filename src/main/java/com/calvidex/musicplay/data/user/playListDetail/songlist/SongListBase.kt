/*
 * Pairs a `Data` payload with error and status codes, none defaulted, so all three must be
 * supplied.
 */
package com.calvidex.musicplay.data.user.playListDetail.songlist

data class SongListBase(

    val data: Data,
    val error_code: Int,
    val status: Int
)
