/*
 * Adapts an Android Parcel to VersionedParcel's field API by framing each field with two ints: its
 * total byte size and its key. On output, setOutputField writes a header with size 0 and fills in
 * the previous field's size once the next field starts, using the header offsets kept in offsets.
 * On input, readField hops from header to header between start and end and leaves the parcel at a
 * field's payload when the key is found. createSubParcel opens a nested view over the same parcel
 * with the shared caches.
 */
package parcel.io;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

public final class ParcelWriter extends VersionedParcel {
    /**
     * Key of the header most recently read; -1 before any is read.
     */
    public int currentKey;
    public final int end;
    /**
     * Key of the field last opened for writing, whose size is still 0; -1 when none is open.
     */
    public int lastKey;
    public final Parcel parcel;
    /**
     * Offset of the next header to read; it advances by each field's recorded size.
     */
    public int position;
    public final String prefix;
    /**
     * Maps each written key to its header offset so that its size can be patched later.
     */
    public final SparseIntArray offsets;
    public final int start;

    public ParcelWriter(Parcel parcel2) {
        this(parcel2, parcel2.dataPosition(), parcel2.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }

    /**
     * size is the read start offset and the initial position; end2 bounds the header walk.
     */
    public ParcelWriter(Parcel parcel2, int size, int end2, String prefix2, ArrayMap methodCache2, ArrayMap writerCache2, ArrayMap classCache2) {
        super(methodCache2, writerCache2, classCache2);
        this.offsets = new SparseIntArray();
        this.lastKey = -1;
        this.currentKey = -1;
        this.parcel = parcel2;
        this.start = size;
        this.end = end2;
        this.position = size;
        this.prefix = prefix2;
    }

    @Override
    public final ParcelWriter createSubParcel() {
        Parcel parcel2 = this.parcel;
        int dataPosition = parcel2.dataPosition();
        int i = this.position;
        // A nested view ends at the next unread header; if nothing has been read yet, it inherits
        // this view's end.
        if (i == this.start) {
            i = this.end;
        }
        return new ParcelWriter(parcel2, dataPosition, i, new StringBuilder().append(this.prefix).append("  ").toString(), this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public final boolean readField(int i) {
        while (this.position < this.end) {
            int i2 = this.currentKey;
            if (i2 == i) {
                return true;
            }
            // Returns false early once the current key's decimal string sorts after the wanted
            // one's.
            if (String.valueOf(i2).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            int i3 = this.position;
            Parcel parcel2 = this.parcel;
            // After the two header reads the parcel sits at the field's payload; e.g. with key 1
            // at offset 100 of size 20 and key 2 at 120, readField(2) reads both headers and
            // returns true with the parcel at 128.
            parcel2.setDataPosition(i3);
            i3 = parcel2.readInt();
            this.currentKey = parcel2.readInt();
            i3 = this.position + i3;
            this.position = i3;
        }
        return this.currentKey == i;
    }

    @Override
    public final void setOutputField(int i) {
        int i2 = this.lastKey;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel2 = this.parcel;
        int dataPosition;
        if (i2 >= 0) {
            // write the size of the previous field into its header
            int keyPos = sparseIntArray.get(i2);
            dataPosition = parcel2.dataPosition();
            parcel2.setDataPosition(keyPos);
            // The size covers the 8-byte header plus the payload; e.g. a header at 100 with data
            // ending at 120 stores 20.
            parcel2.writeInt(dataPosition - keyPos);
            parcel2.setDataPosition(dataPosition);
        }
        this.lastKey = i;
        sparseIntArray.put(i, parcel2.dataPosition());
        parcel2.writeInt(0);
        parcel2.writeInt(i);
    }
}
