/*
 * Holds one shared function reference to Sequence.iterator(), so a Sequence passed to invoke
 * yields its iterator; the base class keeps the name and signature for reflection.
 */
package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class SequenceIteratorReference extends FunctionReferenceImpl implements Function1 {

    public static final SequenceIteratorReference INSTANCE = new SequenceIteratorReference(1, Sequence.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public SequenceIteratorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-Sequence argument fails this cast before the null check runs.
        Sequence sequence = (Sequence) p1;
        Intrinsics.checkNotNullParameter(sequence, "p0");
        return sequence.iterator();
    }
}
