/*
 * Presents an iterator, the lines of a string, an object array or an Iterable as a Kotlin
 * Sequence, chosen by the type code fixed at construction.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

public final class SequenceWrapper implements Sequence {
    public final int type;
    public final Object source;

    public SequenceWrapper(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        Object source = this.source;
        switch (this.type) {
            case 0:
                // Type 0 returns the same iterator on every call, so a second pass sees it already
                // exhausted.
                return (Iterator) source;
            case 1:
                return StringsKt.lineSequence((String) source).iterator();
            case 2:
                return ArrayIteratorKt.iterator((Object[]) source);
            default:
                return ((Iterable) source).iterator();
        }
    }
}
