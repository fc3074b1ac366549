package com.calvidex.musicplay.data

/**
 * The hot-search tabs in server order.
 */
data class HotSearchData(
    val list: List<HotSearchTab>
)
