package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/** Small composables of the play-queue sheet. */
object ParcelIo {
    /** A one-line title; text too long for the row ends in an ellipsis. */
    @JvmStatic
    @Composable
    fun Label(title: String, modifier: Modifier) {
        Text(
            text = title,
            modifier = modifier,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
