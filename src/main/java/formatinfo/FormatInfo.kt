package formatinfo

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import app.audio.format.AudioFormatDetails
import app.audio.format.AudioFormats
import app.audio.format.AudioQuality
import app.audio.format.SpatialFormat

/** Turns the current audio formats into the details the player's format label shows. */
object FormatInfo {
    /** Codecs that keep every sample; only for these do bit depth and sample rate set the tier. */
    private val LOSSLESS_MIME_TYPES = setOf(
        MimeTypes.AUDIO_FLAC, MimeTypes.AUDIO_ALAC, MimeTypes.AUDIO_RAW, MimeTypes.AUDIO_WAV, MimeTypes.AUDIO_TRUEHD
    )

    /**
     * The details of the playing track, or null when no audio track is known. The track's own
     * format comes first; the audio sink's input format fills in a sample rate or bit depth it
     * lacks, and the service's bitrate wins over the one the container states.
     */
    @JvmStatic
    fun AudioFormats.describe(): AudioFormatDetails? {
        val format = downstreamFormat ?: return null
        val sinkFormat = audioSinkInputFormat
        val mimeType = format.sampleMimeType
        val lossless = mimeType?.let { it in LOSSLESS_MIME_TYPES }
        val sampleRate = format.sampleRate.known() ?: sinkFormat?.sampleRate?.known()
        // Decoded lossy audio has a PCM depth too, but it says nothing about the source.
        val bitDepth = if (lossless == true) bitDepth(format) ?: sinkFormat?.let { bitDepth(it) } else null
        val channels = format.channelCount.known()
        val bitrate = bitrate ?: (format.averageBitrate.known() ?: format.bitrate.known())?.toLong()
        return AudioFormatDetails(
            quality(lossless, sampleRate, bitDepth),
            sampleRate,
            bitDepth,
            lossless,
            channels,
            bitrate,
            format.codecs ?: mimeType,
            spatialFormat(mimeType, channels),
            format.encoderPadding,
            format.encoderDelay
        )
    }

    private fun Int.known(): Int? = takeIf { it != Format.NO_VALUE }

    /** Bits per sample of a PCM format, or null when the format is not linear PCM. */
    private fun bitDepth(format: Format): Int? {
        val encoding = format.pcmEncoding
        return if (encoding != Format.NO_VALUE && Util.isEncodingLinearPcm(encoding)) Util.getPcmFrameSize(encoding, 1) * 8 else null
    }

    /**
     * CD is lossless up to 16 bit and 48 kHz; HD goes beyond one of them; Hi-Res has more than
     * 48 kHz at 24 bit or more. Without a known codec the tier is unknown.
     */
    private fun quality(lossless: Boolean?, sampleRate: Int?, bitDepth: Int?): AudioQuality = when {
        lossless == null -> AudioQuality.UNKNOWN
        !lossless -> AudioQuality.LOSSY
        (sampleRate ?: 0) > 48_000 && (bitDepth ?: 24) >= 24 -> AudioQuality.HIRES
        (bitDepth ?: 16) > 16 || (sampleRate ?: 0) > 48_000 -> AudioQuality.HD
        else -> AudioQuality.CD
    }

    /** Dolby and DTS formats go by codec; everything else by its channel count. */
    private fun spatialFormat(mimeType: String?, channels: Int?): SpatialFormat = when (mimeType) {
        MimeTypes.AUDIO_AC4 -> SpatialFormat.DOLBY_AC4
        MimeTypes.AUDIO_AC3 -> SpatialFormat.DOLBY_AC3
        MimeTypes.AUDIO_E_AC3 -> SpatialFormat.DOLBY_EAC3
        MimeTypes.AUDIO_E_AC3_JOC -> SpatialFormat.DOLBY_EAC3_JOC
        MimeTypes.AUDIO_TRUEHD -> SpatialFormat.DOLBY_TRUEHD
        MimeTypes.AUDIO_DTS -> SpatialFormat.DTS
        MimeTypes.AUDIO_DTS_EXPRESS -> SpatialFormat.DTS_EXPRESS
        MimeTypes.AUDIO_DTS_HD -> SpatialFormat.DTS_HD
        MimeTypes.AUDIO_DTS_X -> SpatialFormat.DTSX
        else -> when (channels) {
            null, 1 -> SpatialFormat.NONE
            2 -> SpatialFormat.STEREO
            4 -> SpatialFormat.QUAD
            5 -> SpatialFormat.SURROUND_5_0
            6 -> SpatialFormat.SURROUND_5_1
            7 -> SpatialFormat.SURROUND_6_1
            8 -> SpatialFormat.SURROUND_7_1
            else -> SpatialFormat.OTHER
        }
    }
}
