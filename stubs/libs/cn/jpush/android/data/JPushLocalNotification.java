// Stand-in for the JPush SDK (cn.jpush.android): a notification the app posts itself.
package cn.jpush.android.data;

/**
 * Holds the title, content, extras string and id that JPushInterface.addLocalNotification posts.
 */
public class JPushLocalNotification {
    private String title;
    private String content;
    private String extras;
    private long notificationId;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getExtras() {
        return extras;
    }

    public long getNotificationId() {
        return notificationId;
    }
}
