package app.ordered;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * A list whose items can be moved one place at a time: moveForward(i) swaps i with i + 1,
 * moveBackward(i) swaps i with i - 1. A move out of range leaves the list as it is.
 */
public class MovableList<E> extends ArrayList<E> {

    public MovableList() {
        super();
    }

    public MovableList(int initialCapacity) {
        super(initialCapacity);
    }

    public MovableList(Collection<? extends E> items) {
        super(items);
    }

    public boolean moveForward(int position) {
        if (position < 0 || position >= size() - 1) {
            return false;
        }
        Collections.swap(this, position, position + 1);
        return true;
    }

    public boolean moveBackward(int position) {
        if (position < 1 || position >= size()) {
            return false;
        }
        Collections.swap(this, position, position - 1);
        return true;
    }
}
