/*
 * Declares the public surface of the screen-path tracker. Callers initialise it once with SDK
 * options and an optional config provider, feed it stored custom-event and page-path configs, and
 * register listeners. They can then report page titles and custom, fragment or click events, or
 * ask for the current path of an activity, fragment or view. The implementation shown is
 * AnalyticsTracker.
 */
package app.screen;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evrodor.bigdata.pathreport.bean.CustomEventBean;
import com.evrodor.bigdata.pathreport.bean.PagePathConfigBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;

import app.config.ConfigProvider;
import app.config.CustomListener;
import app.config.EventListener;
import app.config.SdkOptions;

public interface AnalyticsApi {

    void init(Context context, @NonNull SdkOptions sdkConfig, @Nullable ConfigProvider configProvider);

    /**
     * In AnalyticsTracker the consumer edits the live options, after which only the server URL and
     * project name are pushed to the SDK; before init it does nothing.
     */
    void updateSdkConfig(Consumer<SdkOptions> consumer);

    void setCustomEvents(List<CustomEventBean> events);

    void setPathConfigs(List<PagePathConfigBean> pathConfigs);

    /**
     * In AnalyticsTracker the consumer receives the latest update time of the stored path configs,
     * and both config maps are then reloaded from storage.
     */
    void setEventKeyConsumer(Consumer<String> consumer);

    void addEventListeners(EventListener... listeners);

    void removeEventListeners(EventListener... listeners);

    void addCustomListeners(CustomListener... listeners);

    void removeCustomListeners(CustomListener... listeners);

    void flush();

    void trackActivity(@NonNull Activity activity, String pageTitle);

    void trackFragment(@NonNull Fragment fragment, String pageTitle);

    @Nullable
    String getActivityPath(@NonNull Context context, boolean useTitle);

    @Nullable
    String getFragmentPath(@NonNull Fragment fragment, boolean useTitle);

    @Nullable
    String getViewPath(@NonNull View view, boolean useTitle);

    void trackCustom(@Nullable Context context, @NonNull String eventName, @NonNull JSONObject properties);

    void trackFragmentEvent(@NonNull Fragment fragment, @NonNull String eventName, @NonNull JSONObject properties);

    void trackClick(@NonNull View view, @NonNull String eventName, @NonNull JSONObject properties);
}
