package com.calvidex.musicplay.data.objects

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem

/** Player and lyric state shared by the screens and the play service. */
object MediaViewModelObject {
    val mediaItems = mutableStateOf<List<MediaItem>>(emptyList())
    val showControl = mutableStateOf(true)
    val surfaceTransition = mutableIntStateOf(0)
    val colorOnSecondaryContainerFinalColor = mutableIntStateOf(0)
    val colorSecondaryContainerFinalColor = mutableIntStateOf(0)
    /** The current song's lyric lines, as app.ui.parseLyrics returns them. */
    val lrcEntries = mutableStateOf<List<List<Pair<Float, String>>>>(emptyList())
    /** One entry per lyric line: true when the line belongs to the second voice (end-aligned). */
    val otherSideForLines = mutableStateListOf<Boolean>()
}
