package com.calvidex.musicplay.data.user

/**
 * Answer of /user/detail: the logged-in user's profile in data.
 */
data class UserDetail(
    val data: Data,
    val error_code: Int,
    val status: Int
)
