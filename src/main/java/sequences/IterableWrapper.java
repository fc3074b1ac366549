/*
 * Exposes a Sequence, an object array or an iterator factory as an Iterable, chosen by the type
 * code fixed at construction; every iterator() call asks the source anew.
 */
package sequences;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class IterableWrapper implements Iterable, KMappedMarker {
    public final int type;
    public final Object source;

    public IterableWrapper(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        Object source = this.source;
        switch (this.type) {
            case 0:
                return ((Sequence) source).iterator();
            case 1:
                return ArrayIteratorKt.iterator((Object[]) source);
            default:
                // Any code other than 0 and 1 calls the factory and pairs each element with its
                // position, counting from 0.
                return CollectionsKt.withIndex((Iterator) ((Function0) source).invoke());
        }
    }
}
