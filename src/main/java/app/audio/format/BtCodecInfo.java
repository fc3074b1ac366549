/*
 * An immutable Parcelable snapshot of a codec name, sample rate, channel configuration, bits per
 * sample and a free-text quality string, any of which may be null. The two strings go straight
 * through writeString, which encodes null itself. Each Integer is written as a 0/1 presence flag
 * followed by its value. The creator has to read these back in exactly the same interleaved order.
 */
package app.audio.format;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BtCodecInfo implements Parcelable {
    public final String codec;
    public final Integer sampleRateHz;
    public final Integer channelConfig;
    public final Integer bitsPerSample;
    public final String quality;

    public BtCodecInfo(String codec, Integer sampleRateHz, Integer channelConfig, Integer bitsPerSample, String quality) {
        this.codec = codec;
        this.sampleRateHz = sampleRateHz;
        this.channelConfig = channelConfig;
        this.bitsPerSample = bitsPerSample;
        this.quality = quality;
    }

    /**
     * Same ParcelCreator class as the other types in this package, selected by argument 5.
     */
    public static final Parcelable.Creator<BtCodecInfo> CREATOR = new ParcelCreator(5);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BtCodecInfo)) {
            return false;
        }
        BtCodecInfo btCodecInfo = (BtCodecInfo) obj;
        // Every field is nullable, so each comparison uses Intrinsics.areEqual, where null equals
        // only null.
        if (!Intrinsics.areEqual(this.codec, btCodecInfo.codec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sampleRateHz, btCodecInfo.sampleRateHz)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelConfig, btCodecInfo.channelConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bitsPerSample, btCodecInfo.bitsPerSample)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quality, btCodecInfo.quality)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String codec = this.codec;
        // A fold by 31 over all five fields, with null counted as 0. Example: if only
        // bitsPerSample is 16, the earlier steps stay 0, 16 times 31 gives 496, and a null quality
        // adds 0, so the result is 496.
        int hashCode = (codec == null ? 0 : codec.hashCode()) * 31;
        Integer num = this.sampleRateHz;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.channelConfig;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.bitsPerSample;
        int hashCode4 = (hashCode3 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String quality = this.quality;
        return hashCode4 + (quality != null ? quality.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BtCodecInfo(codec=" + this.codec + ", sampleRateHz=" + this.sampleRateHz + ", channelConfig=" + this.channelConfig + ", bitsPerSample=" + this.bitsPerSample + ", quality=" + this.quality + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (dest == null) {
            throw new NullPointerException("dest");
        }
        dest.writeString(this.codec);
        // The flag comes before each Integer, so a present zero (1 then 0) stays different from an
        // absent value (0 alone).
        if (this.sampleRateHz == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.sampleRateHz.intValue());
        }
        if (this.channelConfig == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.channelConfig.intValue());
        }
        if (this.bitsPerSample == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.bitsPerSample.intValue());
        }
        // quality here is a String, not the AudioQuality enum, so it is written as plain text.
        dest.writeString(this.quality);
    }
}
