/*
 * Pairs a Data payload with integer error_code and status values, all required and non-null.
 */
package com.calvidex.musicplay.data.user.likeplaylist

data class LikePlayListBase(
    val data: Data,
    val error_code: Int,
    val status: Int
)
