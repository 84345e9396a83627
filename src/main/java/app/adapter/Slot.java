/*
 * Slots carry an index, a rank and an optional payload, and a slot can serve as the Comparator for
 * sorting other slots.
 */
package app.adapter;

import java.util.Comparator;

/**
 * Comparator over slots; its ordering depends on rank, and equal ranks are ordered by index.
 */
public class Slot implements Comparator<Slot> {
    public int index;
    public int rank;
    public Object payload;
    public boolean initialized;

    /**
     * One-argument forms use the index as the rank, so Slot(5) has rank 5.
     */
    public Slot(int index) {
        this(index, index);
    }

    public Slot(int index, Object payload) {
        this(index, index, payload);
    }

    public Slot(int index, int rank) {
        this(index, rank, null);
    }

    public Slot(int index, int rank, Object payload) {
        this.index = index;
        this.payload = payload;
        this.rank = rank;
    }

    @Override
    public int compare(Slot slot, Slot slot2) {
        if (slot.index == slot2.index && slot.rank == slot2.rank) {
            return 0;
        }
        return slot.rank < slot2.rank || (slot.rank == slot2.rank && slot.index < slot2.index) ? -1 : 1;
    }

    /**
     * Null leaves the slot, including initialized, unchanged.
     */
    public void copyFrom(Slot slot) {
        if (slot == null) {
            return;
        }
        this.initialized = true;
        this.index = slot.index;
        this.payload = slot.payload;
        this.rank = slot.rank;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Slot) {
            Slot slot = (Slot) obj;
            if (this.index == slot.index) {
                if (this.rank == slot.rank) {
                    Object ownPayload = this.payload;
                    if (ownPayload != null && slot.payload != null) {
                        return ownPayload.equals(slot.payload);
                    }
                    if (this.payload == null && slot.payload == null) {
                        return true;
                    }
                }
            }
        }
        return super.equals(obj);
    }
}
