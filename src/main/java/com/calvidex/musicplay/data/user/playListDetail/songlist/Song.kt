/*
 * Holds one song entry of a playlist's song list as an immutable data class. It does no work
 * itself, and being a data class it gets equality, hashing, copy and toString over every
 * constructor property.
 */
package com.calvidex.musicplay.data.user.playListDetail.songlist

/**
 * Every parameter has a default, so Song() builds with no arguments. Only shield and remark are
 * non-nullable. The lists start empty, the nested objects and add_mixsongid start null, and
 * publish_date starts as the string "0".
 */
data class Song(
    val add_mixsongid: Int? = null,
    val shield: Int = 0,
    val album_id: String? = "",
    val albuminfo: Albuminfo? = null,
    val audio_group_id: String? = "",
    val audio_id: Int? = 0,
    val bitrate: Int? = 0,
    val bpm: Int? = 0,
    val bpm_type: String? = "",
    val brief: String? = "",
    val collecttime: Int? = 0,
    val cover: String? = "",
    val csong: Int? = 0,
    val download: List<Download?>? = listOf(),
    val extname: String? = "",
    val feetype: Int? = 0,
    val fileid: Int? = 0,
    val has_obbligato: Int? = 0,
    val hash: String? = "",
    val heat: Int? = 0,
    val language: String? = "",
    val level: Int? = 0,
    val media_old_cpy: Int? = 0,
    val medistype: String? = "",
    val mixsongid: Int? = 0,
    val mvdata: List<Mvdata?>? = listOf(),
    val mvhash: String? = "",
    val mvtrack: Int? = 0,
    val mvtype: Int? = 0,
    val name: String? = "",
    val privilege: Int? = 0,
    val publish_date: String? = "0",
    val rcflag: Int? = 0,
    val relate_goods: List<RelateGood?>? = emptyList(),
    val remark: String = "",
    val singerinfo: List<Singerinfo?>? = emptyList(),
    val size: Int? = 0,
    val sort: Int? = 0,
    val tagmap: Tagmap? = null,
    val timelen: Int? = 0,
    val trans_param: TransParam? = null,
    val user_id: Int? = 0
)
