package event;

/**
 * 用户信息事件：1 用户信息已刷新，2 绑定状态变化，3 退出登录，4 用户信息重新加载。
 */
public class UserEvent {

    public final int type;

    public UserEvent(int type) {
        this.type = type;
    }
}
