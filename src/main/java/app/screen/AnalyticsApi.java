package app.screen;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evrodor.bigdata.pathreport.bean.CustomEventBean;
import com.evrodor.bigdata.pathreport.bean.PagePathConfigBean;

import j.o0_2;
import j.q0_2;

import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;

import app.config.ConfigProvider;
import app.config.CustomListener;
import app.config.EventListener;
import app.config.SdkOptions;

/**
 * Public entry points of the tracker; AnalyticsTracker.getInstance returns its single instance.
 */
public interface AnalyticsApi {

    /**
     * In AnalyticsTracker, only the first call takes effect.
     */
    void init(Context context, @o0_2 SdkOptions sdkConfig, @q0_2 ConfigProvider configProvider);

    void updateSdkConfig(Consumer<SdkOptions> consumer);

    void setCustomEvents(List<CustomEventBean> events);

    /**
     * In AnalyticsTracker, a null or empty list is ignored.
     */
    void setPathConfigs(List<PagePathConfigBean> pathConfigs);

    void setEventKeyConsumer(Consumer<String> consumer);

    /**
     * In AnalyticsTracker, a null varargs array is ignored and the change goes through
     * AnalysisSdk.enqueue.
     */
    void addEventListeners(EventListener... listeners);

    void removeEventListeners(EventListener... listeners);

    void addCustomListeners(CustomListener... listeners);

    void removeCustomListeners(CustomListener... listeners);

    void flush();

    void trackActivity(@o0_2 Activity activity, String pageTitle);

    void trackFragment(@o0_2 Fragment fragment, String pageTitle);

    /**
     * Returns null when no path could be built.
     */
    @q0_2
    String getActivityPath(@o0_2 Context context, boolean useTitle);

    @q0_2
    String getFragmentPath(@o0_2 Fragment fragment, boolean useTitle);

    @q0_2
    String getViewPath(@o0_2 View view, boolean useTitle);

    void trackCustom(@q0_2 Context context, @o0_2 String eventName, @o0_2 JSONObject properties);

    void trackFragmentEvent(@o0_2 Fragment fragment, @o0_2 String eventName, @o0_2 JSONObject properties);

    void trackClick(@o0_2 View view, @o0_2 String eventName, @o0_2 JSONObject properties);
}
