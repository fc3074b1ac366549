package sequences;

import java.util.Iterator;

/**
 * Lazy: each iterator pulls from the source and applies transformer one element at a time, when
 * next() is called.
 */
public final class TransformingSequence implements Sequence {
    public final Sequence sequence;
    public final t6.k transformer;

    public TransformingSequence(Sequence sequence, t6.k transformer) {
        u6.l_2.e(transformer, "transformer");
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        return new ViewTreeIterator(this);
    }
}
