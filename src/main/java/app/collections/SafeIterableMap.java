/*
 * Keeps entries in a doubly linked list of Node from head to tail, with a size count. Each
 * iterator() call creates a NodeIterator over head to tail and registers it as a weak key in
 * iteratorListeners. remove tells every registered listener about the removed node, then unlinks
 * it. equals, hashCode and toString each walk the entries through iterator(), so each of them also
 * registers a fresh iterator. findNode is the lookup hook that remove goes through.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    public Node head;
    public Node tail;
    /**
     * Weak keys let an iterator that is no longer referenced elsewhere drop out of this map, so it
     * stops getting removal notices.
     */
    public final WeakHashMap iteratorListeners = new WeakHashMap();
    public int size = 0;

    /**
     * Walks from head calling node.key.equals(key), so every key passed before a match must be
     * non-null; it returns null when no node matches.
     */
    public Node findNode(Object key) {
        Node node = this.head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap other = (SafeIterableMap) obj;
        // Differing sizes rule out equality without walking either list.
        if (this.size != other.size) {
            return false;
        }
        Iterator iterator = iterator();
        Iterator otherIterator = other.iterator();
        while (true) {
            NodeIterator nodeIterator = (NodeIterator) iterator;
            if (!nodeIterator.hasNext() || !((NodeIterator) otherIterator).hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) nodeIterator.next();
            Object next = ((NodeIterator) otherIterator).next();
            // A null entry matches only a null entry; otherwise entries are compared with equals,
            // position by position in list order.
            if (entry == null && next != null) {
                return false;
            }
            if (entry != null && !entry.equals(next)) {
                return false;
            }
        }
        // This is true only when both walks ran out together.
        return !((NodeIterator) iterator).hasNext() && !((NodeIterator) otherIterator).hasNext();
    }

    public Object remove(Object key) {
        Node removed = findNode(key);
        // A missing key returns null, the same result as a stored null value, and leaves size and
        // listeners untouched.
        if (removed == null) {
            return null;
        }
        this.size--;
        WeakHashMap listeners = this.iteratorListeners;
        // Listeners are told before unlinking, so each sees the removed node with its prev and
        // next links still set.
        if (!listeners.isEmpty()) {
            Iterator it = listeners.keySet().iterator();
            while (it.hasNext()) {
                ((ModifyListener) it.next()).onNodeRemoved(removed);
            }
        }
        // Example: removing B from A<->B<->C sets A.next to C and C.prev to A; removing the only
        // node sets both head and tail to null.
        Node prev = removed.prev;
        if (prev != null) {
            prev.next = removed.next;
        } else {
            this.head = removed.next;
        }
        Node next = removed.next;
        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }
        removed.next = null;
        removed.prev = null;
        return removed.value;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int hash = 0;
        while (true) {
            NodeIterator nodeIterator = (NodeIterator) it;
            if (!nodeIterator.hasNext()) {
                return hash;
            }
            // Summing entry hashes makes the result independent of entry order; an empty map
            // hashes to 0.
            hash += ((Map.Entry) nodeIterator.next()).hashCode();
        }
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Each call registers a new iterator, so removals made while it is still referenced reach
        // it.
        NodeIterator nodeIterator = new NodeIterator(this.head, this.tail, 0);
        this.iteratorListeners.put(nodeIterator, Boolean.FALSE);
        return nodeIterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (true) {
            NodeIterator nodeIterator = (NodeIterator) it;
            if (!nodeIterator.hasNext()) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(((Map.Entry) nodeIterator.next()).toString());
            // Separators go only between entries, giving "[]" for an empty map and "[e1, e2]" for
            // two entries.
            if (nodeIterator.hasNext()) {
                sb.append(", ");
            }
        }
    }
}
