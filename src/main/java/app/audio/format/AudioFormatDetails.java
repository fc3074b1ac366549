/*
 * Holds the format of one audio stream as an immutable Parcelable value: a quality tier, sample
 * rate, bit depth, lossless flag, channel count, bitrate, codec name, spatial layout and two
 * encoder values. Only quality and spatialFormat are required, and every other field may be null.
 * equals, hashCode and writeToParcel each keep null apart from any present value. writeToParcel
 * hands the two enum fields to their own writeToParcel at fixed positions in the stream, so the
 * reading side has to decode them in that same order.
 */
package app.audio.format;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class AudioFormatDetails implements Parcelable {
    public final AudioQuality quality;
    public final Integer sampleRate;
    public final Integer bitDepth;
    public final Boolean lossless;
    public final Integer sourceChannels;
    public final Long bitrate;
    public final String codec;
    public final SpatialFormat spatialFormat;
    public final Integer encoderPadding;
    public final Integer encoderDelay;

    /**
     * All fields are assigned first, and then the two required ones are checked. A null quality or
     * spatialFormat throws NullPointerException naming that field, and the constructor does not
     * complete. Any other argument may be null and is stored as null.
     */
    public AudioFormatDetails(AudioQuality quality, Integer sampleRate, Integer bitDepth, Boolean lossless, Integer sourceChannels, Long bitrate, String codec, SpatialFormat spatialFormat, Integer encoderPadding, Integer encoderDelay) {
        this.quality = quality;
        this.sampleRate = sampleRate;
        this.bitDepth = bitDepth;
        this.lossless = lossless;
        this.sourceChannels = sourceChannels;
        this.bitrate = bitrate;
        this.codec = codec;
        this.spatialFormat = spatialFormat;
        this.encoderPadding = encoderPadding;
        this.encoderDelay = encoderDelay;
        if (quality == null) {
            throw new NullPointerException("quality is null");
        }
        if (spatialFormat == null) {
            throw new NullPointerException("spatialFormat is null");
        }
    }

    /**
     * Uses the same ParcelCreator class as the other Parcelable types in this package, selected by
     * argument 1. Reading must consume values in exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AudioFormatDetails> CREATOR = new ParcelCreator(1);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioFormatDetails)) {
            return false;
        }
        AudioFormatDetails audioFormatDetails = (AudioFormatDetails) obj;
        // Both enum fields are compared by reference, which is correct because each enum constant
        // exists once. The nullable fields go through Intrinsics.areEqual, under which two nulls
        // are equal.
        if (this.quality != audioFormatDetails.quality) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sampleRate, audioFormatDetails.sampleRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bitDepth, audioFormatDetails.bitDepth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lossless, audioFormatDetails.lossless)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceChannels, audioFormatDetails.sourceChannels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bitrate, audioFormatDetails.bitrate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codec, audioFormatDetails.codec)) {
            return false;
        }
        if (this.spatialFormat != audioFormatDetails.spatialFormat) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encoderPadding, audioFormatDetails.encoderPadding)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encoderDelay, audioFormatDetails.encoderDelay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, and a null field counts
        // as 0. Example: sampleRate is added and then multiplied by 31 eight more times, so null
        // versus 44100 moves the hash by 44100 times 31^8, wrapped to int. Enum hashCode is an
        // identity hash, so the result can differ between process runs.
        int hashCode = this.quality.hashCode() * 31;
        Integer num = this.sampleRate;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.bitDepth;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Boolean bool = this.lossless;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num3 = this.sourceChannels;
        int hashCode5 = (hashCode4 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Long bitrateValue = this.bitrate;
        int hashCode6 = (hashCode5 + (bitrateValue == null ? 0 : bitrateValue.hashCode())) * 31;
        String codec = this.codec;
        // codec and spatialFormat are folded in one expression; spatialFormat has no null guard
        // because the constructor rejects null.
        int hashCode7 = (((hashCode6 + (codec == null ? 0 : codec.hashCode())) * 31) + this.spatialFormat.hashCode()) * 31;
        Integer num4 = this.encoderPadding;
        int hashCode8 = (hashCode7 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Integer num5 = this.encoderDelay;
        return hashCode8 + (num5 != null ? num5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String string;
        Long bitrateValue = this.bitrate;
        // trimIndent removes the blank first and last lines and the shared leading spaces. A null
        // bitrate leaves an empty line where the Bitrate entry would be. Otherwise the bitrate is
        // integer-divided by 1000, so 320500 prints as 320 kbps. Any other null field prints as
        // the word null.
        return StringsKt.trimIndent("\n                    Audio Format Details:\n                    Quality Tier: " + this.quality + "\n                    Sample Rate: " + this.sampleRate + " Hz\n                    Bit Depth: " + this.bitDepth + " bit\n                    Source Channels: " + this.sourceChannels + "\n                    Lossless: " + this.lossless + "\n                    Spatial Format: " + this.spatialFormat + "\n                    Codec: " + this.codec + "\n                    " + ((bitrateValue == null || (string = "Bitrate: " + (bitrateValue.longValue() / 1000) + " kbps") == null) ? "" : string) + "\n                    Encoder Padding: " + this.encoderPadding + " frames, " + this.encoderDelay + " ms\n                ");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null parcel fails here, before anything has been written to it.
        if (dest == null) {
            throw new NullPointerException("dest");
        }
        this.quality.writeToParcel(dest, flags);
        // Each nullable number is written as a presence int, 0 for absent or 1 for present,
        // followed by the value only when present. So 44100 writes 1 then 44100, while null writes
        // only 0.
        if (this.sampleRate == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.sampleRate.intValue());
        }
        if (this.bitDepth == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.bitDepth.intValue());
        }
        if (this.lossless == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // A present Boolean becomes a second int, 1 or 0, so a present false writes 1 then 0
            // and a null writes just 0.
            dest.writeInt(this.lossless.booleanValue() ? 1 : 0);
        }
        if (this.sourceChannels == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.sourceChannels.intValue());
        }
        if (this.bitrate == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // bitrate is the only long, so its value uses writeLong, while its presence flag is
            // still an int.
            dest.writeLong(this.bitrate.longValue());
        }
        // writeString can carry null by itself, so codec needs no separate presence flag.
        dest.writeString(this.codec);
        this.spatialFormat.writeToParcel(dest, flags);
        if (this.encoderPadding == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.encoderPadding.intValue());
        }
        if (this.encoderDelay == null) {
            dest.writeInt(0);
            // Nothing follows encoderDelay, so the absent case can return right after its flag.
            return;
        }
        dest.writeInt(1);
        dest.writeInt(this.encoderDelay.intValue());
    }
}
