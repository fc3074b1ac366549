/*
 * Finds nodes by a HashMap lookup on the key instead of the inherited list scan, and removes a key
 * from both the linked list and that HashMap.
 */
package app.collections;

import java.util.HashMap;

public final class CacheMap extends SafeIterableMap {
    public final HashMap map = new HashMap();

    @Override // app.collections.SafeIterableMap
    public final Node findNode(Object key) {
        return (Node) this.map.get(key);
    }

    @Override // app.collections.SafeIterableMap
    public final Object remove(Object key) {
        Object value = super.remove(key);
        // This runs after super.remove because that call finds the node through map; removing the
        // key first would leave the node linked.
        this.map.remove(key);
        return value;
    }
}
