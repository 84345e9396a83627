/*
 * Returns system bar heights in pixels; getNavBarHeight adds the status bar height on top of the
 * nav_bar_height dimension when fullScreen is true.
 */
package app.media;

import com.evrodor.common.util.StatusBarUtil;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;

public class BarHeightUtil {
    public static int getNavBarHeight(boolean fullScreen) {
        int navHeight = DoctorApp.getInstance3().getResources().getDimensionPixelSize(R.dimen.nav_bar_height);
        return fullScreen ? navHeight+getStatusBarHeight() : navHeight;
    }

    public static int getStatusBarHeight() {
        int statusBar = StatusBarUtil.getStatusBarHeight();
        // A zero from StatusBarUtil counts as unknown, so the status_bar_height dimension is used
        // instead.
        if (statusBar == 0) {
            statusBar = DoctorApp.getInstance3().getResources().getDimensionPixelSize(R.dimen.status_bar_height);
        }
        return statusBar;
    }
}
