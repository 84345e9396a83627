/*
 * An event carrying only a type code in a public field.
 */
package event;

/**
 * 科普库变化事件：0 组合列表已变化。
 */
public class LibraryChangedEvent {

    public final int type;

    public LibraryChangedEvent(int type) {
        this.type = type;
    }
}
