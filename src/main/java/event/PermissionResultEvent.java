/*
 * Pairs a result type with an optional message; built with the type alone, the message stays null.
 */
package event;

/**
 * 权限申请结果事件：0 已授权，1 被拒绝（message 为提示）。
 */
public class PermissionResultEvent {

    public final int type;
    public final String message;

    public PermissionResultEvent(int type) {
        this(type, null);
    }

    public PermissionResultEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
