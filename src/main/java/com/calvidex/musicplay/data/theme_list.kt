package com.calvidex.musicplay.data

/**
 * The data object of /theme/music; the class is named after its only field.
 */
data class theme_list(
    val theme_list: List<ThemeMusicScene>
)
