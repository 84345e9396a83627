package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrodor.common.util.ActivityLifecycleAdapter;

import app.screen.AnalyticsTracker;

/**
 * Registered by DoctorApp for every activity: hands each created page to the page-path tracker.
 */
public class LifecycleCallbacks extends ActivityLifecycleAdapter {

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        CharSequence title = activity.getTitle();
        AnalyticsTracker.getInstance().trackActivity(activity, title == null ? null : title.toString());
    }
}
