/*
 * Holds an integer type, an integer index and an optional data object, and also works as a
 * Comparator that orders any two entries by index first and by type second. compare ignores data,
 * so two entries can compare as 0 and still differ under equals when their data differ.
 */
package childmodule;

import java.util.Comparator;

/**
 * Entries compare as 0 only when type and index both match. Otherwise the order comes from index,
 * and pairs with the same index are ordered by type.
 */
public class OrderedEntry implements Comparator<OrderedEntry> {
    public int index;

    public int type;
    public Object data;

    public OrderedEntry(int type) {
        // The type is reused as the index, so new OrderedEntry(4) has type 4 and index 4.
        this(type, type);
    }

    public OrderedEntry(int type, Object data) {
        // The index again copies the type. A literal int second argument selects the (int, int)
        // constructor, so only an Object such as a boxed Integer lands here.
        this(type, type, data);
    }

    public OrderedEntry(int type, int index) {
        this(type, index, null);
    }

    public OrderedEntry(int type, int index, Object data) {
        this.type = type;
        this.data = data;
        this.index = index;
    }

    @Override
    public int compare(OrderedEntry o1, OrderedEntry o2) {
        if (o1.type == o2.type && o1.index == o2.index) {
            return 0;
        } else if (o1.index != o2.index) {
            // Example: index 2 with type 9 against index 3 with type 1 gives -1, because index is
            // checked before type.
            return o1.index < o2.index ? -1 : 1;
        } else {
            return o1.type < o2.type ? -1 : 1;
        }
    }

    public void copyFrom(OrderedEntry newItem) {
        // A null source leaves this entry unchanged.
        if (newItem == null) {
            return;
        }
        this.type = newItem.type;
        this.data = newItem.data;
        this.index = newItem.index;

    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OrderedEntry) {
            OrderedEntry o = (OrderedEntry) obj;
            if (this.type == o.type && this.index == o.index) {
                // Data count as equal only when both are null or data.equals holds; a null on just
                // one side gives false.
                if(this.data == null || o.data == null) {
                    return this.data == null && o.data == null;
                }else {
                    return this.data.equals(o.data);
                }
            }
        }
        return super.equals(obj);
    }
}
