/*
 * Holds one song list's details as immutable values. Every property has a default of 0, an empty
 * string or an empty list, so an instance can be built from any subset of named arguments, or from
 * none at all.
 */
package com.calvidex.musicplay.data.user.playListDetail.songlist

/**
 * As a data class, equals, hashCode, toString and copy all use every listed property. The three
 * List<Any> properties hold untyped elements, so callers must cast them before reading them. All
 * the is_ flags are plain Int values rather than Boolean.
 */
data class ListInfo(
    val abtags: List<Any> = listOf(),
    val code: Int = 0,
    val collect_total: Int = 0,
    val count: Int = 0,
    val create_time: Int = 0,
    val create_user_gender: Int = 0,
    val create_user_pic: String = "",
    val global_collection_id: String = "",
    val heat: Int = 0,
    val intro: String = "",
    val is_custom_pic: Int = 0,
    val is_def: Int = 0,
    val is_drop: Int = 0,
    val is_edit: Int = 0,
    val is_featured: Int = 0,
    val is_mine: Int = 0,
    val is_per: Int = 0,
    val is_pri: Int = 0,
    val is_publish: Int = 0,
    val kq_talent: Int = 0,
    val list_create_gid: String = "",
    val list_create_listid: Int = 0,
    val list_create_userid: Int = 0,
    val list_create_username: String = "",
    val list_ver: Int = 0,
    val listid: Int = 0,
    val musiclib_id: Int = 0,
    val musiclib_tags: List<Any> = listOf(),
    val name: String = "",
    val parent_global_collection_id: String = "",
    val per_count: Int = 0,
    val per_num: Int = 0,
    val pic: String = "",
    val plist: List<Any> = listOf(),
    val pub_new: Int = 0,
    val pub_type: Int = 0,
    val publish_date: String = "",
    val radio_id: Int = 0,
    val sort: Int = 0,
    val sound_quality: String = "",
    val source: Int = 0,
    val status: Int = 0,
    val tags: String = "",
    val type: Int = 0,
    val update_time: Int = 0
)
