/*
 * Wraps a nullable theme_list payload, so callers must handle data being null.
 */
package com.calvidex.musicplay.data

data class ThemeMusicList(
    val data: theme_list?,
    val error_code: String,
    val status: Int
)
