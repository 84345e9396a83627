package app.ordered;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
