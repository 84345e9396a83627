/*
 * Carries a type plus the authorisation code and state strings, all fixed once constructed.
 */
package event;

/**
 * 微信授权回调事件：type 1 带回授权 code 与发起时的 state。
 */
public class WxAuthEvent {

    public final int type;
    public final String code;
    public final String state;

    public WxAuthEvent(int type, String code, String state) {
        this.type = type;
        this.code = code;
        this.state = state;
    }
}
