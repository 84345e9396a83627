/*
 * Pairs a type code with an optional payload; the one-argument constructor leaves the payload
 * null.
 */
package event;

/**
 * 创作事件：1 作品已删除（data 为作品 id），2 列表刷新，3 作品已保存。
 */
public class CreationEvent {

    public final int type;
    private final Object data;

    public CreationEvent(int type) {
        this(type, null);
    }

    public CreationEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
