/*
 * Carries the HAL output format across Parcels. writeToParcel writes each field as a presence flag
 * plus value through ParcelCreator, and CREATOR reads them back in the same order: encoding,
 * sample rate, channel mask. equals and hashCode compare field values with null equal to null, so
 * instances with equal fields are equal.
 */
package app.audio.format;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The format the audio HAL outputs for the current track: an AudioFormat encoding, the sample rate
 * and the channel mask. Every field may be null, meaning unknown.
 */
public final class HalFormat implements Parcelable {
    public final Integer encoding;
    public final Integer sampleRateHz;
    public final Integer channelMask;

    public HalFormat(Integer encoding, Integer sampleRateHz, Integer channelMask) {
        this.encoding = encoding;
        this.sampleRateHz = sampleRateHz;
        this.channelMask = channelMask;
    }

    /**
     * Kind 0 of ParcelCreator builds HalFormat; Android finds the creator through this public
     * static field named CREATOR.
     */
    public static final Parcelable.Creator<HalFormat> CREATOR = new ParcelCreator(0);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HalFormat)) {
            return false;
        }
        HalFormat halFormat = (HalFormat) obj;
        return Intrinsics.areEqual(this.encoding, halFormat.encoding)
                && Intrinsics.areEqual(this.sampleRateHz, halFormat.sampleRateHz)
                && Intrinsics.areEqual(this.channelMask, halFormat.channelMask);
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes with multiplier 31, with null counting as 0. For example,
        // encoding 2, rate 48000 and mask 3 give (2*31 + 48000)*31 + 3 = 1,489,925.
        int hashCode = (this.encoding == null ? 0 : this.encoding.hashCode()) * 31;
        int hashCode2 = (hashCode + (this.sampleRateHz == null ? 0 : this.sampleRateHz.hashCode())) * 31;
        return hashCode2 + (this.channelMask == null ? 0 : this.channelMask.hashCode());
    }

    @Override
    public final String toString() {
        return "HalFormat(encoding=" + this.encoding + ", sampleRateHz=" + this.sampleRateHz + ", channelMask=" + this.channelMask + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null dest fails with a NullPointerException naming it, before anything is written.
        if (dest == null) {
            throw new NullPointerException("dest");
        }
        // Each Integer gets an int flag: 0 for null, or 1 followed by its value.
        ParcelCreator.writeNullableInt(dest, this.encoding);
        ParcelCreator.writeNullableInt(dest, this.sampleRateHz);
        ParcelCreator.writeNullableInt(dest, this.channelMask);
    }
}
