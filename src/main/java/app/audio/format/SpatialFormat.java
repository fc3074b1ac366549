/*
 * Lists channel layouts and surround codec families, plus NONE and OTHER, as a Parcelable enum
 * that writes itself to a parcel as its constant name.
 */
package app.audio.format;

import android.os.Parcel;
import android.os.Parcelable;

public enum SpatialFormat implements Parcelable {
    NONE,
    STEREO,
    QUAD,
    SURROUND_5_0,
    SURROUND_5_1,
    SURROUND_6_1,
    SURROUND_7_1,
    DOLBY_AC4,
    DOLBY_AC3,
    DOLBY_EAC3,
    DOLBY_EAC3_JOC,
    DOLBY_TRUEHD,
    DTS,
    DTS_EXPRESS,
    DTS_HD,
    DTSX,
    OTHER;

    public static final Parcelable.Creator<SpatialFormat> CREATOR = new ParcelCreator(3);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (dest == null) {
            throw new NullPointerException("dest");
        }
        // Writing by name ties parcels to constant names, so constants can be reordered or added,
        // but renaming one changes what is written.
        dest.writeString(name());
    }
}
