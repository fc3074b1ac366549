/*
 * Reads a media item's bitrate on a coroutine, stores it on the play service, then broadcasts a
 * custom session command. invoke builds a fresh instance through create and runs invokeSuspend
 * once. The body resolves the item's file, reads metadata key 20 with MediaMetadataRetriever,
 * parses it as a Long, writes it to service.bitrate and broadcasts get_audio_format. Any failure
 * during the read yields a null bitrate, which is still stored and broadcast.
 */
package app.playback;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;

import app.audio.format.FileResolver;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;

import com.calvidex.musicplay.service.PlayService;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class BitrateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayService service;
    public final MediaItem song;

    public BitrateLoader(PlayService service, MediaItem song, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.song = song;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured service and item into a new instance bound to the given
        // continuation, so each run starts from a clean state.
        return new BitrateLoader(this.service, this.song, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and returns Unit whatever invokeSuspend yields.
        BitrateLoader bitrateLoader = (BitrateLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bitrateLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // MediaMetadataRetriever.release() declares a checked exception, which is rethrown unchecked
        try {
            ResultKt.throwOnFailure(obj);
            Long bitrate = null;
            MediaItem songItem = this.song;
            // A null item skips the read, so the stored bitrate becomes null.
            if (songItem != null) {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    File file = FileResolver.getFile(songItem);
                    if (file != null) {
                        String path = file.getPath();
                        if (path != null) {
                            mediaMetadataRetriever.setDataSource(path);
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(20);
                            // A missing key, or text that is not a whole number such as "128k",
                            // gives null rather than an error.
                            bitrate = extractMetadata != null ? StringsKt.toLongOrNull(extractMetadata) : null;
                        }
                    }
                } catch (Exception e) {
                    Log.w("getBitrate", Log.getStackTraceString(e));
                    bitrate = null;
                } finally {
                    // Released on every path, including a failed setDataSource, so the retriever
                    // is not held after the read.
                    mediaMetadataRetriever.release();
                }
            }
            // Written before the broadcast, so anything reading the field when the command arrives
            // sees this run's value.
            this.service.bitrate = bitrate;
            MediaSession mediaSessionHolder = this.service.mediaSession;
            if (mediaSessionHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaSession");
                throw null;
            }
            mediaSessionHolder.broadcastCustomCommand(new SessionCommand("get_audio_format", Bundle.EMPTY), Bundle.EMPTY);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave without wrapping;
     * the RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
