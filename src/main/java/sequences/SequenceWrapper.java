package sequences;

import java.util.Iterator;

public final class SequenceWrapper implements Sequence {
    public final int type;
    public final Object source;

    /**
     * type 0 hands back the same stored iterator on every call, so that sequence can be walked
     * only once.
     */
    public SequenceWrapper(int type, Object obj) {
        this.type = type;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        Object obj = this.source;
        switch (this.type) {
            case 0:
                return (Iterator) obj;
            case 1:
                return new J7.d_2((String) obj);
            case 2:
                return u6.l_2.g((Object[]) obj);
            default:
                return ((Iterable) obj).iterator();
        }
    }
}
