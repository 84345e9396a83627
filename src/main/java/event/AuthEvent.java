/*
 * Carries only its type code; subscribers read the public field.
 */
package event;

/**
 * 授权事件：1 授权已提交成功。
 */
public class AuthEvent {

    public final int type;

    public AuthEvent(int type) {
        this.type = type;
    }
}
