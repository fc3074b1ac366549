/*
 * Holds one tag's id, name and sort value, all kept as strings.
 */
package com.calvidex.musicplay.data

data class PlayListTag(
    val tag_id: String,
    val tag_name: String,
    val sort: String
)
