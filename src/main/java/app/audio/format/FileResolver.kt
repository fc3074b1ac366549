package app.audio.format

import android.content.ContentResolver
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.core.os.BundleCompat
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import java.io.File

/**
 * Finds what the player screen and the service need about the current track: its local file, the
 * formats it plays in, and the start of the play/pause icon animations.
 */
object FileResolver {
    /**
     * Keys of the audio-format Bundle that PlayService keeps as its session extras (and returns for
     * the "get_audio_format" command). Each entry is optional.
     */
    const val KEY_BITRATE = "bitrate"
    const val KEY_AUDIO_SINK_INPUT_FORMAT = "audio_sink_input_format"
    const val KEY_AUDIO_TRACK_INFO = "audio_track_info"
    const val KEY_HAL_FORMAT = "hal_format"
    const val KEY_BT_CODEC_INFO = "bt_codec_info"

    /** The local file that [item] plays from, or null when it streams or the file is gone. */
    @JvmStatic
    fun getFile(item: MediaItem): File? {
        val uri = item.localConfiguration?.uri ?: return null
        val path = when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path
            else -> null
        } ?: return null
        return File(path).takeIf { it.isFile }
    }

    /**
     * The formats of what this controller plays: the selected audio track's format, and whatever
     * the service published about its pipeline and the bitrate.
     */
    @JvmStatic
    fun MediaController.resolveFormats(): AudioFormats {
        val audioGroup = currentTracks.groups.firstOrNull { it.type == C.TRACK_TYPE_AUDIO && it.isSelected }
        val downstreamFormat = audioGroup?.let { group ->
            (0 until group.length).firstOrNull { group.isTrackSelected(it) }?.let { group.getTrackFormat(it) }
        }
        val extras = sessionExtras
        extras.classLoader = FileResolver::class.java.classLoader
        return AudioFormats(
            downstreamFormat,
            extras.getBundle(KEY_AUDIO_SINK_INPUT_FORMAT)?.let { Format.fromBundle(it) },
            BundleCompat.getParcelable(extras, KEY_AUDIO_TRACK_INFO, AudioTrackInfo::class.java),
            BundleCompat.getParcelable(extras, KEY_HAL_FORMAT, HalFormat::class.java),
            if (extras.containsKey(KEY_BITRATE)) extras.getLong(KEY_BITRATE) else null,
            BundleCompat.getParcelable(extras, KEY_BT_CODEC_INFO, BtCodecInfo::class.java)
        )
    }

    /** Starts the drawable's animation when it has one (the play/pause icons do). */
    @JvmStatic
    fun Drawable.animate() {
        if (this is Animatable) start()
    }
}
