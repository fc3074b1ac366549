package tasks

import android.os.Handler
import app.playback.LyricUpdater
import com.calvidex.musicplay.data.objects.MediaViewModelObject
import com.calvidex.musicplay.service.PlayService
import kotlin.jvm.internal.Ref

/**
 * PlayService's lyric ticker. Every 100 ms on the main thread, while the service is up, it finds
 * the line of the current lyrics at the playback position (the last line starting at or before
 * it, as the lyric screen does) and hands it to LyricUpdater: mini player text, and, when the
 * settings ask for it, the session title and SuperLyric. HandlerPoster posts it first; it posts
 * itself again until PlayService.serviceState drops to 0.
 */
class MainThreadTask(private val service: PlayService, private val handler: Lazy<Handler>) : Runnable {
    // The line LyricUpdater showed last, so an unchanged line is not pushed again.
    private val shownLine = Ref.ObjectRef<Any?>()

    override fun run() {
        if (PlayService.serviceState == 0) return
        val player = service.mediaSession.player
        val lines = MediaViewModelObject.lrcEntries.value
        if (player.isPlaying && lines.isNotEmpty()) {
            val position = player.currentPosition
            // A line is a list of (time ms, text) pairs; the first pair's time is the line start.
            val next = lines.indexOfFirst { line ->
                ((((line as? List<*>)?.firstOrNull() as? Pair<*, *>)?.first as? Number)?.toLong() ?: 0L) > position
            }
            service.currentLineIndex = if (next == -1) lines.lastIndex else next - 1
            val pushSuperLyric = service.prefs.getBoolean(PlayService.KEY_SUPER_LYRIC, false)
            LyricUpdater(
                lines,
                service,
                shownLine,
                service.prefs.getBoolean(PlayService.KEY_SESSION_LYRIC, false),
                pushSuperLyric,
                if (pushSuperLyric) service.iconBase64 else ""
            ).invoke()
        }
        handler.value.postDelayed(this, 100)
    }
}
