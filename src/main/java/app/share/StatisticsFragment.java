/*
 * Base fragment that supplies analytics identity and lifecycle tracking. Its page path and stat
 * JSON are derived from the host activity and the chain of parent fragments. Resume and pause
 * drive Umeng page timing, page end goes to EvaluationManager, and view and click trackers attach
 * on view creation. The lazily cached EventPacket statPage is shared by getStatPage,
 * setStatPageName and releaseStatPage, which sends it.
 */
package app.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import stat.StatProvider;

import com.evrodor.common.util.InjectUtils;
import com.evrodor.doctor.module.base.ui.BaseActivity;

import app.session.AnalyticsManager;

import analytics.UmengAnalytics;
import analytics.event.EventPacket;

import app.util3.ActivityUtil;

import com.evrodor.doctor.module.base.ui.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.EvaluationManager;

import tracker.ClickTracker;
import tracker.ViewTracker;

public abstract class StatisticsFragment extends BaseFragment implements StatProvider {

    public EventPacket statPage;

    @Override
    public String getPagePath() {
        FragmentActivity activity = getHostActivity();
        String canonicalName = getClass().getCanonicalName();
        // Example: a host path of "a/Host" and a fragment named "x.Frag" give "a/Host/x.Frag". An
        // empty host path falls back to the host's canonical name, and a host that is not a
        // StatProvider leaves just the fragment name.
        if (activity instanceof StatProvider) {
            String parentPath = ((StatProvider) activity).getPagePath();
            canonicalName = TextUtils.isEmpty(parentPath) ? (activity.getClass().getCanonicalName() + "/" + canonicalName) : (parentPath + "/" + canonicalName);
        }
        return canonicalName;
    }

    @Override
    public JSONObject getStatData() throws JSONException {
        String statPageName = getStatPageName();
        FragmentActivity activity = getHostActivity();
        // getStatPageName returns null unless overridden, so by default the title is copied from
        // the host's own stat data.
        if (TextUtils.isEmpty(statPageName) && activity instanceof StatProvider) {
            statPageName = ((StatProvider) activity).getStatData().optString("$title");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("$title", statPageName);
        if (activity != null) {
            String activityName = activity.getClass().getCanonicalName();
            StringBuilder screenNameBuilder = new StringBuilder();
            // The screen name lists the nesting from outermost to innermost: each parent fragment
            // is prepended with a bar, then the activity name goes in front. Activity A, parent P
            // and fragment F yield "A|P|F".
            screenNameBuilder.append("|").append(getClass().getCanonicalName());
            Fragment parentFragment = getParentFragment();
            while (parentFragment != null) {
                screenNameBuilder.insert(0, parentFragment.getClass().getCanonicalName()).insert(0, "|");
                parentFragment = parentFragment.getParentFragment();
            }
            screenNameBuilder.insert(0, activityName);
            jsonObject.put("$screen_name", screenNameBuilder.toString());
        }
        return jsonObject;
    }

    @Override
    public void onStatPageEnd() {
        super.onStatPageEnd();
        // Reports the simple class name with the inherited getTrackExtra, after the base
        // end-of-page handling.
        EvaluationManager.getInstance().trackPage(getClass().getSimpleName(), getTrackExtra());
    }

    @Override
    public void releaseStatPage() {
        super.releaseStatPage();
        // Only a packet created through getStatPage or setStatPageName is sent.
        if (statPage != null) {
            statPage.send();
        }
    }

    @Nullable
    public <T> T getPresenter(@NonNull Class<T> clasz) {
        return InjectUtils.findListener(this, clasz);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Umeng calls are skipped until analytics has started, and any exception is printed rather
        // than thrown, so a tracking failure does not propagate out of the lifecycle callback.
        if (AnalyticsManager.getInstance().isStarted()) {
            try {
                UmengAnalytics.endPage(getUmengPageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AnalyticsManager.getInstance().isStarted()) {
            try {
                UmengAnalytics.startPage(getUmengPageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewTracker.INSTANCE.attach(this);
        ClickTracker.INSTANCE.attach(this);
    }

    @Nullable
    public BaseActivity getBaseActivity() {
        return ActivityUtil.findActivity(getContext(), BaseActivity.class);
    }

    /** Shows the host page's loading dialog (no-op off a BaseActivity). */
    public void showLoading() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.showLoadingDialog(null);
        }
    }

    /** Dismisses the host page's loading dialog. */
    public void hideLoading() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.releaseResources();
        }
    }

    @Nullable
    public <T> T getHelper(@NonNull Class<T> clasz) {
        return InjectUtils.findHierarchyListener(this, clasz);
    }

    public EventPacket getStatPage(String name) {
        if (statPage == null) {
            // Created once and cached, so later calls with any name return the first packet.
            statPage = EventPacket.obtainWithFragmentTarget(name, this);
        }
        return statPage;
    }

    @NonNull
    public <T> T getService(@NonNull Class<T> clasz) {
        return InjectUtils.requireListener(this, clasz);
    }

    @NonNull
    public <T> T getDelegate(@NonNull Class<T> clasz) {
        return InjectUtils.requireHierarchyListener(this, clasz);
    }

    /**
     * Returning null makes getStatData fall back to the host's title.
     */
    public String getStatPageName() {
        return null;
    }

    /** Called by the host activity when its window gains or loses focus; subclasses override it. */
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void setStatPageName(String name) {
        // Only creates the cached packet. If it already exists the name is ignored, and
        // getStatPageName is unaffected either way.
        getStatPage(name);
    }
}
