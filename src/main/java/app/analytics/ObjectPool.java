/*
 * Keeps up to a fixed number of reusable instances in a last-in, first-out array, with a set of
 * their hash codes to reject a second release of the same object. release pushes onto items and
 * records the hash; acquire pops the top, clears its slot and drops the hash, returning null when
 * the pool is empty.
 */
package app.analytics;

import androidx.annotation.RestrictTo;

import java.util.HashSet;
import java.util.Set;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ObjectPool<T> {
    public final Object[] items;
    public final Set<Integer> itemHashes;
    public int size;

    public ObjectPool(int size) {
        if (size <= 0) {
            size = 0;
        }
        items = new Object[size];
        itemHashes = new HashSet<>(size);
    }

    @SuppressWarnings("unchecked")
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) items[lastPooledIndex];
            items[lastPooledIndex] = null;
            size--;
            itemHashes.remove(instance.hashCode());
            return instance;
        }
        return null;
    }

    public boolean release(T instance) {
        // null and already pooled instances are rejected
        boolean rejected = instance == null || itemHashes.contains(instance.hashCode());
        // Duplicates are found by hash code, so a distinct object whose hashCode equals a pooled
        // one is also rejected; a full pool, such as capacity 2 holding two items, refuses a
        // third.
        if (rejected || size >= items.length) {
            return false;
        }

        items[size] = instance;
        itemHashes.add(instance.hashCode());
        size++;
        return true;
    }
}
