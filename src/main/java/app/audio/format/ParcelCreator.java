/*
 * Serves as CREATOR for several value classes. kind chooses both what createFromParcel builds and
 * which array type newArray returns, so each kind must mean the same class in both switches. Any
 * kind other than 0 to 4 falls to BtCodecInfo. Nullable Integers go through readNullableInt and
 * writeNullableInt, which the writers share.
 */
package app.audio.format;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable.Creator of the audio-format values; kind picks the class: 0 HalFormat,
 * 1 AudioFormatDetails, 2 AudioQuality, 3 SpatialFormat, 4 AudioTrackInfo, 5 BtCodecInfo. Each
 * branch reads back exactly what that class's writeToParcel writes, in the same order.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 0:
                // Java evaluates arguments left to right, so the three reads fill encoding, sample
                // rate and channel mask in that order, matching HalFormat.writeToParcel.
                return new HalFormat(readNullableInt(source), readNullableInt(source), readNullableInt(source));
            case 1: {
                // valueOf throws when the string names no constant, and also when the string is
                // null.
                AudioQuality quality = AudioQuality.valueOf(source.readString());
                Integer sampleRate = readNullableInt(source);
                Integer bitDepth = readNullableInt(source);
                // Nullable Boolean and Long use the same flag. A first int of 0 means null;
                // otherwise a second int follows (nonzero for true), or a long does.
                Boolean lossless = source.readInt() == 0 ? null : source.readInt() != 0;
                Integer sourceChannels = readNullableInt(source);
                Long bitrate = source.readInt() == 0 ? null : source.readLong();
                String codec = source.readString();
                SpatialFormat spatialFormat = SpatialFormat.valueOf(source.readString());
                Integer encoderPadding = readNullableInt(source);
                Integer encoderDelay = readNullableInt(source);
                return new AudioFormatDetails(quality, sampleRate, bitDepth, lossless, sourceChannels, bitrate, codec, spatialFormat, encoderPadding, encoderDelay);
            }
            case 2:
                return AudioQuality.valueOf(source.readString());
            case 3:
                return SpatialFormat.valueOf(source.readString());
            case 4:
                return new AudioTrackInfo(source.readInt(), source.readInt(), source.readInt(), source.readInt() != 0);
            default:
                return new BtCodecInfo(source.readString(), readNullableInt(source), readNullableInt(source), readNullableInt(source), source.readString());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must list the same class per kind as createFromParcel.
        switch (this.kind) {
            case 0:
                return new HalFormat[size];
            case 1:
                return new AudioFormatDetails[size];
            case 2:
                return new AudioQuality[size];
            case 3:
                return new SpatialFormat[size];
            case 4:
                return new AudioTrackInfo[size];
            default:
                return new BtCodecInfo[size];
        }
    }

    /** Reads an int written after a presence flag: 0 means null, 1 means the value follows. */
    static Integer readNullableInt(Parcel source) {
        // For example, the ints 1 then 44100 read as 44100 and use up two ints, while a lone 0
        // reads as null and uses up one.
        return source.readInt() == 0 ? null : source.readInt();
    }

    /** Writes the presence flag and, when not null, the value. */
    static void writeNullableInt(Parcel dest, Integer value) {
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(value);
        }
    }
}
