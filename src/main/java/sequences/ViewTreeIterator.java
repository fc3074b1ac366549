/*
 * Serves two jobs, picked by the constructor. Built from a TransformingSequence, it maps each
 * element of the underlying sequence through the transformer on demand. Built from an iterator of
 * views, it walks them depth-first in pre-order, returning each view before its children and
 * keeping the parent iterators it has left on a stack. Neither mode supports remove.
 */
package sequences;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ViewTreeIterator implements Iterator, KMappedMarker {
    public final int type;
    public Iterator current;
    public final Object stack;

    public ViewTreeIterator(Iterator it) {
        this.type = 1;
        this.stack = new ArrayList();
        this.current = it;
    }

    public ViewTreeIterator(TransformingSequence transformingSequence) {
        this.type = 0;
        this.stack = transformingSequence;
        // The source iterator is taken once here, so each call to TransformingSequence.iterator()
        // starts its own pass.
        this.current = transformingSequence.sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        Iterator it = this.current;
        switch (this.type) {
            case 0:
                return it.hasNext();
            default:
                return it.hasNext();
        }
    }

    @Override
    public final Object next() {
        // In the view-walking mode this field is the ArrayList of parent iterators; in the mapping
        // mode it is the owning sequence.
        Object stack = this.stack;
        switch (this.type) {
            case 0:
                return ((TransformingSequence) stack).transformer.invoke(this.current.next());
            default:
                // Example: a root iterator over [A], where A holds B and C, first returns A and
                // pushes the root iterator, then returns B. It then returns C, and because both
                // iterators are spent, the pop loop empties the stack and hasNext turns false.
                Object next = this.current.next();
                View view = (View) next;
                Iterator iterator = null;
                ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (viewGroup != null) {
                    iterator = ViewGroupKt.iterator(viewGroup);
                }
                ArrayList arrayList = (ArrayList) stack;
                // Descend into children when present, otherwise climb back to the nearest unfinished parent.
                if (iterator == null || !iterator.hasNext()) {
                    while (!this.current.hasNext() && !arrayList.isEmpty()) {
                        this.current = (Iterator) CollectionsKt.last(arrayList);
                        CollectionsKt.removeLast(arrayList);
                    }
                } else {
                    arrayList.add(this.current);
                    this.current = iterator;
                }
                return next;
        }
    }

    @Override
    public final void remove() {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
