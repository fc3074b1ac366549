/*
 * Holds one category's id and name plus its child tags, which default to an empty list.
 */
package com.calvidex.musicplay.data

data class PlayCategory(
    val tag_id: String,
    val tag_name: String,
    val son: List<PlayListTag> = emptyList()
)
