package com.calvidex.musicplay.data

/**
 * Answer of /search/hot: data.list holds one tab per hot-search category.
 */
data class HotSearchResponse(
    val data: HotSearchData
)
