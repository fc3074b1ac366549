package app.playback;

import J7.v_2;

import L7.A_2;

import R1.H_2;

import V2.B1_2;
import V2.v0_2;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;

import app.audio.format.FileResolver;

import com.calvidex.musicplay.service.PlayService;

import f6.r_2;

import java.io.File;

import t6.n_2;

import u6.l_2;

public final class BitrateLoader extends l6.i_2 implements n_2 {
    public final PlayService service;
    public final H_2 song;

    public BitrateLoader(PlayService playService, H_2 songItem, j6.c_2 continuation) {
        super(2, continuation);
        this.service = playService;
        this.song = songItem;
    }

    @Override
    public final j6.c_2 create(Object obj, j6.c_2 continuation) {
        return new BitrateLoader(this.service, this.song, continuation);
    }

    @Override // t6.n_2
    public final Object invoke(Object obj, Object obj2) {
        BitrateLoader bitrateLoader = (BitrateLoader) create((A_2) obj, (j6.c_2) obj2);
        r_2 unit = r_2.a;
        bitrateLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // MediaMetadataRetriever.release() declares a checked exception, which is rethrown unchecked
        try {
            S1.b_2.P(obj);
            Long bitrate = null;
            H_2 songItem = this.song;
            if (songItem != null) {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    File file = FileResolver.getFile(songItem);
                    if (file != null) {
                        String path = file.getPath();
                        if (path != null) {
                            mediaMetadataRetriever.setDataSource(path);
                            // Key 20 is MediaMetadataRetriever.METADATA_KEY_BITRATE, a decimal
                            // string in bits per second, or null when the file has none.
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(20);
                            bitrate = extractMetadata != null ? v_2.F0(extractMetadata) : null;
                        }
                    }
                } catch (Exception e) {
                    // Any failure leaves the bitrate null rather than keeping the previous song's
                    // value.
                    Log.w("getBitrate", Log.getStackTraceString(e));
                    bitrate = null;
                } finally {
                    // Released in finally so the retriever's native resources are freed on both
                    // success and failure.
                    mediaMetadataRetriever.release();
                }
            }
            // Null here covers no song, no file, no path, no bitrate metadata or an extraction
            // error.
            this.service.bitrate = bitrate;
            v0_2 mediaSessionHolder = this.service.mediaSession;
            if (mediaSessionHolder == null) {
                l_2.i("mediaSession");
                throw null;
            }
            // Sent only after the field is assigned, so whatever handles "get_audio_format" reads
            // the new bitrate.
            mediaSessionHolder.a(new B1_2("get_audio_format", Bundle.EMPTY));
            return r_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it. T is inferred as an
     * unchecked type at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
