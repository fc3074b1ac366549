/*
 * Holds one flat, immutable record of playlist details with no behaviour of its own, and every
 * field is a non-null val.
 */
package com.calvidex.musicplay.data.user.playListDetail

/**
 * As a data class, its equality, hashCode, toString and copy are built from all the constructor
 * fields. Both list fields are typed List<Any>, so their elements have no static type and a reader
 * must check or cast each one.
 */
data class Data(
    val code: Int,
    val collect_total: Int,
    val count: Int,
    val create_time: Int,
    val create_user_gender: Int,
    val create_user_pic: String,
    val global_collection_id: String,
    val heat: Int,
    val intro: String,
    val is_custom_pic: Int,
    val is_def: Int,
    val is_drop: Int,
    val is_edit: Int,
    val is_featured: Int,
    val is_mine: Int,
    val is_per: Int,
    val is_pri: Int,
    val is_publish: Int,
    val kq_talent: Int,
    val list_create_gid: String,
    val list_create_listid: Int,
    val list_create_userid: Int,
    val list_create_username: String,
    val list_ver: Int,
    val listid: Int,
    val musiclib_id: Int,
    val musiclib_tags: List<Any>,
    val name: String,
    val number: Int,
    val parent_global_collection_id: String,
    val per_count: Int,
    val per_num: Int,
    val pic: String,
    val plist: List<Any>,
    val pub_new: Int,
    val pub_type: Int,
    val publish_date: String,
    val radio_id: Int,
    val sort: Int,
    val sound_quality: String,
    val source: Int,
    val status: Int,
    val tags: String,
    val type: Int,
    val update_time: Int
)
