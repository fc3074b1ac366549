package app.ui.player

import android.widget.ImageView
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import com.bumptech.glide.Glide
import com.calvidex.musicplay.R
import widgets.ParcelIo

// The slots of the queue sheet's ListItems. Each is a composable lambda (Composer, changed) that
// the Java rows hand to rememberComposableLambda.

@Suppress("UNCHECKED_CAST")
private fun slot(content: @Composable () -> Unit): (Composer, Int) -> Unit =
    content as (Composer, Int) -> Unit

/** Square artwork loaded with Glide; ic_music while loading and when there is none. */
@Composable
private fun Artwork(uri: Any?, description: String?) {
    AndroidView(
        factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp)),
        update = { view ->
            view.contentDescription = description
            Glide.with(view).load(uri ?: R.drawable.ic_music).placeholder(R.drawable.ic_music).into(view)
        },
    )
}

/** Sheet header texts: kind 0 the current song's title, kind 1 the line under it. */
class SongTitleSlot(title: String, kind: Int) : (Composer, Int) -> Unit by slot({
    if (kind == 0) {
        ParcelIo.Label(title, Modifier)
    } else {
        Text(
            text = if (title.isEmpty()) "播放队列为空" else "正在播放",
            style = MaterialTheme.typography.bodySmall,
        )
    }
})

/** Sheet header artwork of the current song. */
class SongArtworkSlot(artworkUri: String?, lastSong: State<*>, kind: Int) : (Composer, Int) -> Unit by slot({
    Artwork(artworkUri, (lastSong.value as MediaItem?)?.mediaMetadata?.title?.toString())
})

/** Queue row slots: kind 0 the title, 1 the artist, 2 the artwork. */
class QueueItemSlot(kind: Int, item: MediaItem) : (Composer, Int) -> Unit by slot({
    val metadata = item.mediaMetadata
    when (kind) {
        0 -> ParcelIo.Label(metadata.title?.toString() ?: "", Modifier)
        1 -> Text(
            text = metadata.artist?.toString().takeUnless { it.isNullOrBlank() } ?: "未知艺术家",
            style = MaterialTheme.typography.bodySmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        else -> Artwork(metadata.artworkUri, metadata.title?.toString())
    }
})

/** Queue row's trailing button: removes the row's item. */
class QueueItemTrailing(onReorder: (Int, MediaItem) -> Unit, index: Int, item: MediaItem) :
    (Composer, Int) -> Unit by slot({
        IconButton(onClick = { onReorder(index, item) }) {
            Icon(Icons.Default.Close, contentDescription = "移除")
        }
    })

/** Queue row click: hands the row's index and item to onSelect. */
class QueueItemCallback(
    private val onSelect: (Int, MediaItem) -> Unit,
    private val index: Int,
    private val item: MediaItem,
    kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(index, item)
    }
}
