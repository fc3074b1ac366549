package com.calvidex.musicplay.data

/**
 * displayText is what the row shows (with its rank); actualKeyword is what goes into the search.
 */
data class KeywordItem(
    val displayText: String,
    val actualKeyword: String
)
