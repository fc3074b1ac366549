/*
 * An immutable Parcelable record of four primitive settings: encoding, sample rate in Hz, channel
 * configuration and an offload flag. Because every field is a primitive, only the parcel argument
 * is checked for null. writeToParcel writes exactly four ints in field order.
 */
package app.audio.format;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioTrackInfo implements Parcelable {
    public final int encoding;
    public final int sampleRateHz;
    public final int channelConfig;
    public final boolean offload;

    public AudioTrackInfo(int encoding, int sampleRateHz, int channelConfig, boolean offload) {
        this.encoding = encoding;
        this.sampleRateHz = sampleRateHz;
        this.channelConfig = channelConfig;
        this.offload = offload;
    }

    public static final Parcelable.Creator<AudioTrackInfo> CREATOR = new ParcelCreator(4);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioTrackInfo)) {
            return false;
        }
        AudioTrackInfo audioTrackInfo = (AudioTrackInfo) obj;
        if (this.encoding != audioTrackInfo.encoding) {
            return false;
        }
        if (this.sampleRateHz != audioTrackInfo.sampleRateHz) {
            return false;
        }
        if (this.channelConfig != audioTrackInfo.channelConfig) {
            return false;
        }
        return this.offload == audioTrackInfo.offload;
    }

    @Override
    public final int hashCode() {
        // Folds encoding, sampleRateHz and channelConfig by 31 and then adds the boolean's hash.
        // Example: encoding 2, rate 48000, channelConfig 12 and offload false give
        // ((2*31+48000)*31+12)*31+1237 = 46189191.
        return Boolean.hashCode(this.offload) + (((Integer.hashCode(this.encoding) * 31) + this.sampleRateHz) * 31 + this.channelConfig) * 31;
    }

    @Override
    public final String toString() {
        return "AudioTrackInfo(encoding=" + this.encoding + ", sampleRateHz=" + this.sampleRateHz + ", channelConfig=" + this.channelConfig + ", offload=" + this.offload + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (dest == null) {
            throw new NullPointerException("dest");
        }
        dest.writeInt(this.encoding);
        dest.writeInt(this.sampleRateHz);
        dest.writeInt(this.channelConfig);
        // offload is stored as an int, 1 or 0, so the reading side has to turn it back into a
        // boolean.
        dest.writeInt(this.offload ? 1 : 0);
    }
}
