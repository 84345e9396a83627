package app.ordered;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util.function.TriConsumer;

/**
 * A map that keeps insertion order and reads its entries by position.
 */
public class OrderedMap<K, V> extends LinkedHashMap<K, V> {

    public OrderedMap() {
        super();
    }

    public OrderedMap(int initialCapacity) {
        super(initialCapacity);
    }

    private Map.Entry<K, V> entryAt(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size());
        }
        Iterator<Map.Entry<K, V>> iterator = entrySet().iterator();
        for (int i = 0; i < index; i++) {
            iterator.next();
        }
        return iterator.next();
    }

    public K keyAt(int index) {
        return entryAt(index).getKey();
    }

    public V valueAt(int index) {
        return entryAt(index).getValue();
    }

    public V lastValue() {
        return isEmpty() ? null : entryAt(size() - 1).getValue();
    }

    /** The position of the key, or -1 when it is absent. */
    public int indexOf(K key) {
        int index = 0;
        for (K k : keySet()) {
            if (Objects.equals(k, key)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /** Hands each entry from the given position on to the action, with its position. */
    public void forEachFrom(int start, TriConsumer<Integer, K, V> action) {
        int index = 0;
        for (Map.Entry<K, V> entry : entrySet()) {
            if (index >= start) {
                action.accept(index, entry.getKey(), entry.getValue());
            }
            index++;
        }
    }

    /** Puts the entries in the order of their keys. */
    public void sortByKey(Comparator<? super K> comparator) {
        List<Map.Entry<K, V>> entries = new ArrayList<>(entrySet());
        entries.sort((a, b) -> comparator.compare(a.getKey(), b.getKey()));
        clear();
        for (Map.Entry<K, V> entry : entries) {
            put(entry.getKey(), entry.getValue());
        }
    }
}
