/*
 * Decides which page paths are reported and which are tracked. For a config with a non-empty full
 * path name and pid 0, both checks accept only two kinds of path. One is an activity class name.
 * The other begins with MainActivity's canonical name and is classified by ComponentChecks as a
 * fragment after a single pipe. Every other config falls back to the base filter's rule.
 */
package app.pathreport;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evrodor.bigdata.pathreport.bean.PagePathConfigBean;
import com.evrodor.doctor.module.main.MainActivity;

import report.BasePagePathFilter;

import app.analytics.ComponentChecks;

/**
 * Description : 过滤pathName 是否需要上报
 */

public class PathReportFilter extends BasePagePathFilter {

    /**
     * Canonical class name of MainActivity, used as the required path prefix.
     */
    @NonNull
    public static final String MAIN_ACTIVITY_NAME = MainActivity.class.getCanonicalName();

    @Override
    public boolean isReportable(@NonNull PagePathConfigBean configBean) {
        String pathName = configBean.getFullPathName();

        // A config with pid 0 and a name is decided entirely here and never reaches the base rule.
        if (!TextUtils.isEmpty(pathName) && configBean.pid == 0) {
            return ComponentChecks.isActivityClassName(pathName) || isMainActivityPath(pathName);
        }

        return super.isReportable(configBean);
    }

    @Override
    public boolean isTrackable(@NonNull PagePathConfigBean configBean) {
        String pathName = configBean.getFullPathName();

        if (!TextUtils.isEmpty(pathName) && configBean.pid == 0) {
            return ComponentChecks.isActivityClassName(pathName) || isMainActivityPath(pathName);
        }

        return super.isTrackable(configBean);
    }

    public final boolean isMainActivityPath(@NonNull String pathName) {
        // Both conditions must hold, so the prefix alone does not qualify.
        return pathName.startsWith(MAIN_ACTIVITY_NAME) && ComponentChecks.isFragmentAfterSinglePipe(pathName);
    }
}
