/*
 * Bundles a SongData payload with an integer error code, message and status.
 */
package com.calvidex.musicplay.data

data class SongDataBase(
    val data: SongData,
    val error_code: Int,
    val error_msg: String,
    val status: Int
)
