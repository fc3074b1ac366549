/*
 * Groups six string fields, the counts among them, so numeric values stay text here.
 */
package com.calvidex.musicplay.data

data class SingerShortcut(
    val album_count: String,
    val id: String,
    val fans_count: String,
    val name: String,
    val img: String,
    val song_count: String
)
