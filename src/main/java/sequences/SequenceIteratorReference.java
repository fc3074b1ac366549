package sequences;

public final class SequenceIteratorReference extends u6.j_2 implements t6.k {

    /**
     * One shared instance works as a reference to Sequence.iterator(). It is checked for null
     * before the call.
     */
    public static final SequenceIteratorReference INSTANCE = new SequenceIteratorReference(1, Sequence.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public SequenceIteratorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object b(Object p1) {
        Sequence sequence = (Sequence) p1;
        u6.l_2.e(sequence, "p0");
        return sequence.iterator();
    }
}
