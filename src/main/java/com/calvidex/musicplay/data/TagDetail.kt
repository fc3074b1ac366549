/*
 * Groups a content string with integer rankid, type and version values.
 */
package com.calvidex.musicplay.data

data class TagDetail(
    val content: String,
    val rankid: Int,
    val type: Int,
    val version: Int
)
