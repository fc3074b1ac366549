/*
 * Immutable value holder for a tag's id, name and parent id, compared by value.
 */
package com.calvidex.musicplay.data.user.likeplaylist

data class MusiclibTag(
    val parent_id: Int,
    val tag_id: Int,
    val tag_name: String
)
