package com.calvidex.musicplay.service

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.core.graphics.drawable.toBitmap
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import app.audio.format.AudioTrackInfo
import app.audio.format.FileResolver
import app.playback.BitrateLoader
import app.playback.HandlerPoster
import app.playback.PlaybackTask
import app.playback.fetchLyricsCoroutine
import app.playback.loadPlaylistCoroutine
import app.playback.savePlaylistCoroutine
import app.ui.parseLyrics
import com.calvidex.musicplay.data.libraries.MediaItemRepository
import com.calvidex.musicplay.data.libraries.RedirectingDataSourceFactory
import com.calvidex.musicplay.data.libraries.getLrcAccesskey
import com.calvidex.musicplay.data.libraries.getLrcId
import com.calvidex.musicplay.data.libraries.getSongHash
import com.calvidex.musicplay.data.objects.MediaViewModelObject
import com.calvidex.musicplay.util.AppDatabase
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tasks.MainThreadTask

/**
 * The playback service: one ExoPlayer (musicplay:// items opened through RedirectingDataSource)
 * in one MediaSession that MainActivity's controller connects to. On start it launches the local
 * API (PlaybackTask), restores the saved queue and starts the lyric ticker; on each new item it
 * loads the item's lyrics and bitrate, and it saves the queue whenever it changes.
 */
@OptIn(UnstableApi::class)
class PlayService : MediaSessionService() {
    lateinit var mediaSession: MediaSession

    /** Bitrate of the current item in bit/s (BitrateLoader); null when unknown. */
    @JvmField
    var bitrate: Long? = null

    /** Index of the lyric line at the playback position (set by the ticker, read by LyricUpdater). */
    @JvmField
    var currentLineIndex: Int = 0

    /** The lyric line last pushed to the session or SuperLyric. */
    @JvmField
    var currentLyric: String = ""

    /** Folder under filesDir that keeps fetched lyrics, one file per song. */
    val lrcDir = "lrc"

    /** play_setting_prefs: the settings, and lastplayitem (index of the saved queue's current item). */
    lateinit var prefs: SharedPreferences

    lateinit var repo: MediaItemRepository

    /** The app icon as Base64 PNG, for SuperLyric. */
    val iconBase64: String by lazy {
        val out = ByteArrayOutputStream()
        applicationInfo.loadIcon(packageManager).toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
        Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    private var lyricsItemUri: Any? = null
    private var lyricsJob: Job? = null
    private var audioTrackInfo: AudioTrackInfo? = null

    override fun onCreate() {
        super.onCreate()
        serviceState = 1
        prefs = getSharedPreferences("play_setting_prefs", MODE_PRIVATE)
        repo = MediaItemRepository(AppDatabase.getInstance(this))
        val player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(RedirectingDataSourceFactory(DefaultDataSource.Factory(this))))
            .build()
        player.addListener(PlayerEvents())
        player.addAnalyticsListener(object : AnalyticsListener {
            override fun onAudioTrackInitialized(eventTime: AnalyticsListener.EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {
                audioTrackInfo = AudioTrackInfo(audioTrackConfig.encoding, audioTrackConfig.sampleRate, audioTrackConfig.channelConfig, audioTrackConfig.offload)
                mediaSession.setSessionExtras(audioFormatExtras())
            }

            override fun onAudioInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
                mediaSession.setSessionExtras(audioFormatExtras())
            }
        })
        mediaSession = MediaSession.Builder(this, player).setCallback(SessionCallback()).build()

        scope.launch { PlaybackTask(this@PlayService) }
        scope.launch { loadPlaylistCoroutine(this@PlayService, player) }
        scope.launch(block = body(HandlerPoster(MainThreadTask(this, handler), handler, null)))
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession = mediaSession

    /** Redraws the media notification after the session's current item changed (LyricUpdater). */
    fun refreshMediaSession(session: MediaSession, startInForegroundRequired: Boolean) {
        onUpdateNotification(session, startInForegroundRequired)
    }

    override fun onDestroy() {
        serviceState = 0
        scope.cancel()
        mediaSession.player.release()
        mediaSession.release()
        super.onDestroy()
    }

    // The current item's lyrics: the saved file when this song was fetched before, else fetched
    // by lrcId/accesskey; none (empty lines) for an item without a lyric id.
    private fun loadLyrics(item: MediaItem?) {
        // A load still running for the previous item must not set its lines over this item's.
        lyricsJob?.cancel()
        MediaViewModelObject.lrcEntries.value = emptyList()
        val lrcId = item?.getLrcId() ?: return
        val accesskey = item.getLrcAccesskey() ?: return
        val fileName = (item.getSongHash() ?: lrcId) + ".lrc"
        lyricsJob = scope.launch {
            val saved = withContext(Dispatchers.IO) { readFile(this@PlayService, lrcDir, fileName) }
            if (saved != null) {
                MediaViewModelObject.lrcEntries.value = parseLyrics(saved)
            } else {
                fetchLyricsCoroutine(this@PlayService, fileName, lrcId, accesskey)
            }
        }
    }

    private inner class PlayerEvents : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // The lyric push replaces the current item with a new title; that is no new song.
            val uri = mediaItem?.localConfiguration?.uri
            if (uri != lyricsItemUri || mediaItem == null) {
                lyricsItemUri = uri
                loadLyrics(mediaItem)
                scope.launch {
                    withContext(Dispatchers.IO, body(BitrateLoader(this@PlayService, mediaItem, null)))
                    mediaSession.setSessionExtras(audioFormatExtras())
                }
            }
            scope.launch { savePlaylistCoroutine(this@PlayService) }
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) {
                scope.launch { savePlaylistCoroutine(this@PlayService) }
            }
        }
    }

    // What the service knows of the audio format, under FileResolver's keys (each only when known):
    // the bitrate (BitrateLoader reads a local file's; a stream's is the one its format states) and
    // the AudioTrack the player opened. Kept as the session extras and returned for the custom
    // command "get_audio_format" (BitrateLoader broadcasts it too).
    private fun audioFormatExtras(): Bundle {
        val extras = Bundle()
        val format = (mediaSession.player as ExoPlayer).audioFormat
        val streamBitrate = format?.averageBitrate.takeIf { it != Format.NO_VALUE } ?: format?.bitrate.takeIf { it != Format.NO_VALUE }
        (bitrate ?: streamBitrate?.toLong())?.let { extras.putLong(FileResolver.KEY_BITRATE, it) }
        audioTrackInfo?.let { extras.putParcelable(FileResolver.KEY_AUDIO_TRACK_INFO, it) }
        return extras
    }

    private inner class SessionCallback : MediaSession.Callback {
        override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult =
            MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailableSessionCommands(
                    MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                        .add(SessionCommand(AUDIO_FORMAT_COMMAND, Bundle.EMPTY))
                        .build()
                )
                .build()

        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {
            if (customCommand.customAction != AUDIO_FORMAT_COMMAND) {
                return super.onCustomCommand(session, controller, customCommand, args)
            }
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS, audioFormatExtras()))
        }

        // Controllers only set the items (SongPlayer, play all); playing them is the service's part.
        // Launched on the scope the queue's save runs on, so the save (which skips an idle player)
        // comes after the prepare.
        override fun onSetMediaItems(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>,
            startIndex: Int,
            startPositionMs: Long
        ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
            scope.launch {
                session.player.prepare()
                session.player.play()
            }
            return super.onSetMediaItems(session, controller, mediaItems, startIndex, startPositionMs)
        }
    }

    // The coroutine bodies of app.playback are suspend lambdas written out as classes; this hands
    // one to launch as its block.
    @Suppress("UNCHECKED_CAST")
    private fun body(block: Function2<*, *, *>) = block as suspend CoroutineScope.() -> Unit

    companion object {
        const val AUDIO_FORMAT_COMMAND = "get_audio_format"

        /** play_setting_prefs switches: push the lyric line as the session title / to SuperLyric. */
        const val KEY_SESSION_LYRIC = "setting_session_lyric"
        const val KEY_SUPER_LYRIC = "setting_super_lyric"

        /** 1 while the service is up, 0 before it starts and after it is destroyed. */
        @JvmField
        var serviceState: Int = 0

        private val KRC_LINE = Regex("""^\[(\d+),(\d+)](.*)$""")
        private val KRC_WORD = Regex("""<(\d+),(\d+),-?\d+>([^<]*)""")

        private fun lrcTime(ms: Long): String =
            String.format(Locale.ROOT, "%02d:%02d.%02d", ms / 60000, ms / 1000 % 60, ms % 1000 / 10)

        // The translation of each lyric line from KRC's [language:<base64 json>] tag: the entry of
        // type 1, one list of text parts per line.
        private fun krcTranslations(lines: List<String>): List<String> {
            val tag = lines.firstOrNull { it.startsWith("[language:") } ?: return emptyList()
            return runCatching {
                val json = String(Base64.decode(tag.removePrefix("[language:").removeSuffix("]").trim(), Base64.DEFAULT))
                JsonParser.parseString(json).asJsonObject.getAsJsonArray("content")
                    .map { it.asJsonObject }
                    .first { it.get("type").asInt == 1 }
                    .getAsJsonArray("lyricContent")
                    .map { line -> line.asJsonArray.joinToString("") { it.asString } }
            }.getOrDefault(emptyList())
        }

        /**
         * KRC text to LRC. A KRC line "[start,duration]<offset,duration,0>word..." (ms) becomes
         * "[mm:ss.xx]<mm:ss.xx>word...<mm:ss.xx>": each <time> starts the word after it, the last one
         * ends the line; its translation (from the [language:] tag) follows as a line with the same
         * stamp. Other lines (header tags, lines already in LRC) stay as they are.
         */
        fun processLyric(lyric: String?): String {
            val lines = lyric.orEmpty().lines()
            val translations = krcTranslations(lines)
            var lineIndex = 0
            return lines.filterNot { it.startsWith("[language:") }.joinToString("\n") { line ->
                val match = KRC_LINE.find(line.trim()) ?: return@joinToString line
                val start = match.groupValues[1].toLong()
                val text = match.groupValues[3]
                val out = StringBuilder("[").append(lrcTime(start)).append(']')
                val words = KRC_WORD.findAll(text).toList()
                if (words.isEmpty()) {
                    out.append('<').append(lrcTime(start)).append('>').append(text)
                }
                for (word in words) {
                    out.append('<').append(lrcTime(start + word.groupValues[1].toLong())).append('>').append(word.groupValues[3])
                }
                out.append('<').append(lrcTime(start + match.groupValues[2].toLong())).append('>')
                val translation = translations.getOrNull(lineIndex++)
                if (!translation.isNullOrBlank()) {
                    out.append("\n[").append(lrcTime(start)).append(']').append(translation)
                }
                out.toString()
            }
        }

        /** Writes content to filesDir/folder/fileName, creating the folder. */
        fun saveFile(appContext: Context, folder: String, fileName: String, content: String) {
            val dir = File(appContext.filesDir, folder)
            dir.mkdirs()
            File(dir, fileName).writeText(content)
        }

        /** The text of filesDir/folder/fileName, or null when there is no such file. */
        fun readFile(appContext: Context, folder: String, fileName: String): String? {
            val file = File(File(appContext.filesDir, folder), fileName)
            return if (file.isFile) file.readText() else null
        }
    }
}
