package com.calvidex.musicplay.data.objects

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/** Queue position and the synced lyric line, shared by the activity, the sheet and the lyric view. */
object MainViewModelObject {
    val currentMediaItemIndex = mutableStateOf(0)
    val syncLyricIndex = mutableIntStateOf(-1)
}
