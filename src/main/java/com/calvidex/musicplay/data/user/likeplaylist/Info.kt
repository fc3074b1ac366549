/*
 * Holds one liked-playlist record as immutable values: counts, timestamps, creator details, flags,
 * cover picture and tags. Tags are kept twice, once as a list of MusiclibTag objects and once as a
 * single string.
 */
package com.calvidex.musicplay.data.user.likeplaylist

/**
 * Every property is a non-null val, so callers must supply each one, and changes are made with
 * copy(). Equality and hashCode compare all the properties.
 */
data class Info(
    val count: Int,
    val create_time: Int,
    val create_user_pic: String,
    val cutd: Int,
    val from_listid: Int,
    val global_collection_id: String,
    val intro: String,
    val is_custom_pic: Int,
    val is_def: Int,
    val is_del: Int,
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
    val m_count: Int,
    val musiclib_tags: List<MusiclibTag>,
    val name: String,
    val per_count: Int,
    val per_num: Int,
    val pic: String,
    val pub_new: Int,
    val pub_time: Int,
    val pub_type: Int,
    val radio_id: Int,
    val sort: Int,
    val sound_quality: String,
    val source: Int,
    val status: Int,
    val tags: String,
    val type: Int,
    val update_time: Int
)
