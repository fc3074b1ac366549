/*
 * One keyword of a hot-search tab, as HotSearchTab.keywords lists it.
 */
package com.calvidex.musicplay.data

data class HotKeyword(
    val keyword: String
)
