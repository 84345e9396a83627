package app.ordered;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * A movable list whose items each carry a label (e.g. a question's id), worked out by the labeler,
 * so items can be found by label.
 */
public class LabeledList<E, L> extends MovableList<E> {

    public interface Labeler<E, L> {
        L label(E item);
    }

    private final Labeler<E, L> labeler;

    public LabeledList(Labeler<E, L> labeler) {
        super();
        this.labeler = labeler;
    }

    public LabeledList(Collection<? extends E> items, Labeler<E, L> labeler) {
        super(items);
        this.labeler = labeler;
    }

    public L labelAt(int position) {
        return labeler.label(get(position));
    }

    public int indexOfLabel(L label) {
        for (int i = 0; i < size(); i++) {
            if (Objects.equals(labelAt(i), label)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsLabel(L label) {
        return indexOfLabel(label) >= 0;
    }

    /** The labels in list order. */
    public Set<L> labelSet() {
        Set<L> labels = new LinkedHashSet<>();
        for (int i = 0; i < size(); i++) {
            labels.add(labelAt(i));
        }
        return labels;
    }

    public boolean moveUp(int position) {
        return moveBackward(position);
    }

    public boolean moveDown(int position) {
        return moveForward(position);
    }
}
