/*
 * An event carrying a type, the returned authorisation extra and a key; pendingExtra is one static
 * slot shared by every caller, not a field of each event.
 */
package event;

import com.evrodor.doctor.module.base.wx.MinProgramAuthExtra;

/**
 * 小程序授权回调事件：type 1 带回授权结果；key 为发起授权时记下的 pendingExtra。
 */
public class MiniProgramAuthEvent {

    /**
     * 发起授权时写入，回调发出事件后清空。
     */
    public static String pendingExtra;

    public final int type;
    public final MinProgramAuthExtra authExtra;
    public final String key;

    public MiniProgramAuthEvent(int type, MinProgramAuthExtra authExtra, String key) {
        this.type = type;
        this.authExtra = authExtra;
        this.key = key;
    }
}
