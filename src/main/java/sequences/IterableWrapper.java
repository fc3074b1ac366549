package sequences;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, v6.a_2 {
    public final int type;
    public final Object source;

    public IterableWrapper(int type, Object obj) {
        this.type = type;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        // The default type asks the function for a fresh iterator on every call, so that source
        // can be walked many times.
        Object obj = this.source;
        switch (this.type) {
            case 0:
                return ((Sequence) obj).iterator();
            case 1:
                return u6.l_2.g((Object[]) obj);
            default:
                return new IteratorWrapper((Iterator) ((t6.a_2) obj).a());
        }
    }
}
