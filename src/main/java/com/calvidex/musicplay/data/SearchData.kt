/*
 * Immutable holder pairing an Int count and a label string with a list of RecordData items.
 */
package com.calvidex.musicplay.data

data class SearchData(
    val RecordCount: Int,
    val LableName: String,
    val RecordDatas: List<RecordData>
)
