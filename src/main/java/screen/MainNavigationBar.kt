package screen

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.media3.common.MediaItem
import app.ui.player.PlayerScaffoldContent
import state.PlayerState

/** Content of the activity's ComposeView. */
object MainNavigationBar {
    /**
     * The play-queue sheet host: while PlayerState's flag is set it shows the queue in a modal
     * bottom sheet (PlayerScaffoldContent, PlayerSheetContent, then the rows). Tapping a row
     * calls onPlayItem, its remove button onRemoveItem; dismissing the sheet calls onDismiss.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun Content(
        modifier: Modifier,
        songs: () -> List<MediaItem>,
        currentIndex: () -> Int,
        onPlayItem: (Int, MediaItem) -> Unit,
        onRemoveItem: (Int, MediaItem) -> Unit,
        onDismiss: () -> Unit,
    ) {
        val sheetState = rememberModalBottomSheetState()
        val listState = rememberLazyListState()
        val colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()
        Box(modifier) {
            if (PlayerState.sessionController.mediaId.value) {
                MaterialTheme(colorScheme = colorScheme) {
                    PlayerScaffoldContent(
                        onDismiss, sheetState, songs, listState, currentIndex(), onPlayItem, onRemoveItem, currentIndex,
                    ).invoke(currentComposer, 0)
                }
            }
        }
    }
}
