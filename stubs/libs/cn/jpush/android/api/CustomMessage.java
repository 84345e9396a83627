// Stand-in for the JPush SDK (cn.jpush.android): a pass-through (custom) push message.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;
}
