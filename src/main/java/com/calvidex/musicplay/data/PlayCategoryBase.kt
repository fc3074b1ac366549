/*
 * Wraps a list of categories, defaulting to empty, with an error code and integer status.
 */
package com.calvidex.musicplay.data

data class PlayCategoryBase(
    val `data`: List<PlayCategory> = emptyList(),
    val error_code: String,
    val status: Int
)
