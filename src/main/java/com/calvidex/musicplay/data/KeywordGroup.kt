package com.calvidex.musicplay.data

/**
 * A hot-search tab as the dashboard shows it: its name over its first keywords.
 */
data class KeywordGroup(
    val name: String,
    val items: List<KeywordItem>
)
