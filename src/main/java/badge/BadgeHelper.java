package badge;

import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标：通过启动器的角标广播设置未读数，0 清除角标。
 */
public final class BadgeHelper {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    private BadgeHelper() {
    }

    /**
     * @param appName       shown by launchers that label the badge
     * @param launcherClass the launcher activity whose icon carries the badge
     */
    public static void setBadgeCount(Context context, String appName, String launcherClass, int count) {
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClass);
        intent.putExtra("app_name", appName);
        context.sendBroadcast(intent);
    }
}
