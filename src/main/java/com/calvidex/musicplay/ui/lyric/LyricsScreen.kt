package com.calvidex.musicplay.ui.lyric

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.NavHostFragment
import app.ui.LyricComposables
import com.calvidex.musicplay.R
import com.calvidex.musicplay.data.objects.MainViewModelObject
import com.calvidex.musicplay.data.objects.MediaViewModelObject
import com.google.android.material.color.MaterialColors
import model.LyricLine

/**
 * The lyrics screen: the synced lyric view of the current song, in the colours LyricsFragment
 * publishes for the artwork (the theme's text colours until the first artwork is read).
 */
@Composable
fun LyricsScreen(fragment: LyricsFragment) {
    val controller = fragment.viewModel
    val position = remember { mutableIntStateOf(controller.currentPosition.toInt()) }
    // The synced line is the view's own: an index left from an earlier opening of the screen would
    // match the current line and skip the view's first jump to it.
    remember { MainViewModelObject.syncLyricIndex.intValue = -1 }
    // Follows playback once per frame: the position drives the word fill, and the line that
    // started last is the synced line.
    LaunchedEffect(controller) {
        while (true) {
            withFrameMillis { }
            val time = controller.currentPosition.toInt()
            position.intValue = time
            val current = MediaViewModelObject.lrcEntries.value.indexOfLast { line -> line.first().first <= time }
            if (MainViewModelObject.syncLyricIndex.intValue != current) {
                MainViewModelObject.syncLyricIndex.intValue = current
            }
        }
    }
    val context = fragment.requireContext()
    val textColor = MaterialColors.getColor(context, R.attr.colorOnSurface, 0)
    val dimTextColor = MaterialColors.getColor(context, R.attr.colorOnSurfaceVariant, 0)
    // The header and footer rows let the first and last lines reach the synced position, a
    // quarter of the view down.
    val line = LyricLine(stringResource(R.string.lyric_empty), LocalConfiguration.current.screenHeightDp / 4f, 16, 0.14f, 0.6f)
    LyricComposables.YosLyricView(
        null,
        { position.intValue },
        fragment,
        { fragment.translationEnabled },
        { fragment.blurEnabled },
        line,
        { Color(MediaViewModelObject.colorOnSecondaryContainerFinalColor.intValue.takeIf { it != 0 } ?: textColor) },
        { Color(MediaViewModelObject.colorSecondaryContainerFinalColor.intValue.takeIf { it != 0 } ?: dimTextColor) },
        { MediaViewModelObject.showControl.value },
        { NavHostFragment.findNavController(fragment).popBackStack() },
        currentComposer,
        0,
    )
}
