package com.calvidex.musicplay;

import android.media.AudioTrack;
import android.os.SystemClock;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The device's audio output under Robolectric (robolectric.properties): Robolectric's own AudioTrack
 * counts every write as played at once, so a song "plays" as fast as it loads. This one plays in
 * step with the clock (SystemClock, Robolectric's) while it is playing and takes no more than its
 * buffer holds, as a device does; an empty buffer (underrun) stops the head until new data comes.
 */
@Implements(AudioTrack.class)
public class DeviceAudioTrack extends ShadowAudioTrack {
    @RealObject private AudioTrack track;
    private long writtenFrames;
    private long playedFrames;
    private long playingSinceMs = -1;

    private long playedFrames() {
        if (playingSinceMs >= 0) {
            long now = SystemClock.uptimeMillis();
            playedFrames = Math.min(writtenFrames, playedFrames + (now - playingSinceMs) * track.getSampleRate() / 1000);
            playingSinceMs = now;
        }
        return playedFrames;
    }

    private int room(int sizeInBytes) {
        int frameSize = track.getFormat().getFrameSizeInBytes();
        long free = track.getBufferSizeInFrames() - (writtenFrames - playedFrames());
        return (int) Math.max(0, Math.min(sizeInBytes, free * frameSize)) / frameSize * frameSize;
    }

    private int written(int bytes) {
        if (bytes > 0) writtenFrames += bytes / track.getFormat().getFrameSizeInBytes();
        return bytes;
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        return (int) playedFrames();
    }

    @Implementation
    @Override
    protected void play() {
        super.play();
        playedFrames();
        if (playingSinceMs < 0) playingSinceMs = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void pause() {
        playedFrames();
        playingSinceMs = -1;
        Shadow.directlyOn(track, AudioTrack.class, "pause");
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        writtenFrames = 0;
        playedFrames = 0;
    }

    @Implementation
    @Override
    protected int native_write_byte(byte[] audioData, int offsetInBytes, int sizeInBytes, int format, boolean isBlocking) {
        return written(super.native_write_byte(audioData, offsetInBytes, room(sizeInBytes), format, isBlocking));
    }

    @Implementation
    @Override
    protected int native_write_native_bytes(ByteBuffer audioData, int positionInBytes, int sizeInBytes, int format, boolean blocking) {
        return written(super.native_write_native_bytes(audioData, positionInBytes, room(sizeInBytes), format, blocking));
    }
}
