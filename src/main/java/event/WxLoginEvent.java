/*
 * An event holding only a type code, fixed at construction.
 */
package event;

/**
 * 微信登录/绑定事件：2 绑定完成。
 */
public class WxLoginEvent {

    public final int type;

    public WxLoginEvent(int type) {
        this.type = type;
    }
}
