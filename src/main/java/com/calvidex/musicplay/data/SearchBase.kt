package com.calvidex.musicplay.data

/**
 * Answer of /search/suggest: one SearchData per suggestion group.
 */
data class SearchBase(
    val data: List<SearchData>
)
