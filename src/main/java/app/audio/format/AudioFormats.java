/*
 * Groups the formats seen at several points of playback into one value: two media3 Format values,
 * an AudioTrackInfo, a HalFormat, a bitrate and a BtCodecInfo. Every field is nullable and nothing
 * is validated, so any part can be absent. Unlike the other types in this package it is not
 * Parcelable. equals, hashCode and toString cover all six fields, so two instances compare by
 * content.
 */
package app.audio.format;

import androidx.media3.common.Format;

import kotlin.jvm.internal.Intrinsics;

public final class AudioFormats {
    public final Format downstreamFormat;
    public final Format audioSinkInputFormat;
    public final AudioTrackInfo audioTrackInfo;
    public final HalFormat halFormat;
    public final Long bitrate;
    public final BtCodecInfo btCodecInfo;

    public AudioFormats(Format downstreamFormat, Format audioSinkInputFormat, AudioTrackInfo audioTrackInfo, HalFormat halFormat, Long bitrate, BtCodecInfo btCodecInfo) {
        this.downstreamFormat = downstreamFormat;
        this.audioSinkInputFormat = audioSinkInputFormat;
        this.audioTrackInfo = audioTrackInfo;
        this.halFormat = halFormat;
        this.bitrate = bitrate;
        this.btCodecInfo = btCodecInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioFormats)) {
            return false;
        }
        AudioFormats audioFormats = (AudioFormats) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls each type's own
        // equals. The two Format fields are therefore compared with media3's Format.equals.
        if (!Intrinsics.areEqual(this.downstreamFormat, audioFormats.downstreamFormat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioSinkInputFormat, audioFormats.audioSinkInputFormat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioTrackInfo, audioFormats.audioTrackInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.halFormat, audioFormats.halFormat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bitrate, audioFormats.bitrate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.btCodecInfo, audioFormats.btCodecInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Format downstream = this.downstreamFormat;
        // Uses the same fold by 31 as the other value types here, but it starts from the first
        // field instead of a constant. A null field adds 0, so an instance with every field null
        // hashes to 0.
        int hashCode = (downstream == null ? 0 : downstream.hashCode()) * 31;
        Format sinkInput = this.audioSinkInputFormat;
        int hashCode2 = (hashCode + (sinkInput == null ? 0 : sinkInput.hashCode())) * 31;
        AudioTrackInfo audioTrackInfo = this.audioTrackInfo;
        int hashCode3 = (hashCode2 + (audioTrackInfo == null ? 0 : audioTrackInfo.hashCode())) * 31;
        HalFormat halFormat = this.halFormat;
        int hashCode4 = (hashCode3 + (halFormat == null ? 0 : halFormat.hashCode())) * 31;
        Long bitrateValue = this.bitrate;
        int hashCode5 = (hashCode4 + (bitrateValue == null ? 0 : bitrateValue.hashCode())) * 31;
        BtCodecInfo btCodecInfo = this.btCodecInfo;
        return hashCode5 + (btCodecInfo != null ? btCodecInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Each part uses its field's own toString, so null fields appear as null.
        return "AudioFormats(downstreamFormat=" + this.downstreamFormat + ", audioSinkInputFormat=" + this.audioSinkInputFormat + ", audioTrackInfo=" + this.audioTrackInfo + ", halFormat=" + this.halFormat + ", bitrate=" + this.bitrate + ", btCodecInfo=" + this.btCodecInfo + ")";
    }
}
