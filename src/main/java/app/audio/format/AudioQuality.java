/*
 * Lists five quality tiers as a Parcelable enum that writes itself to a parcel as its constant
 * name.
 */
package app.audio.format;

import android.os.Parcel;
import android.os.Parcelable;

public enum AudioQuality implements Parcelable {
    UNKNOWN,
    LOSSY,
    CD,
    HD,
    HIRES;

    public static final Parcelable.Creator<AudioQuality> CREATOR = new ParcelCreator(2);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (dest == null) {
            throw new NullPointerException("dest");
        }
        // Only the name is written, so the parcel depends on constant names and not on their
        // order.
        dest.writeString(name());
    }
}
