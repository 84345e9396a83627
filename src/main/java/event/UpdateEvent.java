/*
 * An event carrying only a type code in a public field.
 */
package event;

/**
 * 版本更新事件。
 */
public class UpdateEvent {

    public final int type;

    public UpdateEvent(int type) {
        this.type = type;
    }
}
