package com.calvidex.musicplay.data

/**
 * A theme card: its title and cover, and the playlist it opens.
 */
data class ThemeMusicScene(
    val title: String,
    val pic: String,
    val global_collection_id: String
)
