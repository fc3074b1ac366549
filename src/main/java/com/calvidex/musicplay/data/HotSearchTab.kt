package com.calvidex.musicplay.data

/**
 * One hot-search category: its name and its keywords, most searched first.
 */
data class HotSearchTab(
    val name: String,
    val keywords: List<HotKeyword>
)
