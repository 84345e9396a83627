package event;

/**
 * 应用事件：1 首个界面创建后的主流程初始化，2 登录后更新用户参数，3 退出登录后的清理，5 推送等初始化。
 */
public class AppEvent {

    public final int type;

    public AppEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
