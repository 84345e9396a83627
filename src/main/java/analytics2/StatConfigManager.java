/*
 * Keeps the upload on-off switch and interval, loaded from private preferences when the lazy
 * singleton is first created and saved again after each successful remote fetch. fetchConfig also
 * registers fetchPagePaths with AnalyticsTracker, so later page-path fetches are started from the
 * tracker's side.
 */
package analytics2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.evrodor.bigdata.pathreport.bean.PagePathConfigBean;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.bigdata.model.StatConfiguration;

import app.screen.AnalyticsTracker;
import app.stats.SystemTimeRepository;

import java.util.List;

public class StatConfigManager {

    public int intervalSeconds;

    public boolean enabled;

    public static StatConfigManager instance;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized StatConfigManager getInstance() {
        if (instance == null) {
            instance = new StatConfigManager();
        }
        return instance;
    }

    /**
     * If reading preferences throws, the exception is printed; the interval already holds 30,
     * while enabled keeps the Java default of false.
     */
    public StatConfigManager() {
        try {
            loadSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final static int DEFAULT_INTERVAL_SECONDS = 30;

    /**
     * Defaults apply until a fetch has stored values: enabled true and 30 seconds.
     */
    public final void loadSettings() {
        intervalSeconds = DEFAULT_INTERVAL_SECONDS;
        SharedPreferences preferences = DoctorApp.getInstance3().getSharedPreferences("u.a.c", Context.MODE_PRIVATE);
        enabled = preferences.getBoolean("lu", true);
        intervalSeconds = preferences.getInt("ib", DEFAULT_INTERVAL_SECONDS);
    }

    public int getInterval() {
        return intervalSeconds;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Registers the page-path consumer first, then asks the app.bigdata manager for remote
     * settings; on error nothing changes and the stored values stay.
     */
    public void fetchConfig() {
        AnalyticsTracker.getInstance().setEventKeyConsumer(this::fetchPagePaths);
        app.bigdata.StatConfigManager.getInstance().fetchConfiguration(new DataCallback<StatConfiguration>() {
            @Override
            public void onSuccess(StatConfiguration data) {
                if (data != null) {
                    saveConfig(data.enabled, data.intervalBusiness);
                    // intervalBusiness is in seconds and the tracker wants milliseconds, so 30
                    // becomes 30000.
                    AnalyticsTracker.getInstance().updateSdkConfig(config -> config.setIntervalMillis(data.intervalBusiness * 1000));
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    /**
     * The tracker supplies the last update time; a null list on success leaves the current path
     * configs untouched.
     */
    public final void fetchPagePaths(String lastUpdateTime) {
        SystemTimeRepository.getInstance().fetchPathConfigs(lastUpdateTime, new DataCallback<List<PagePathConfigBean>>() {
            @Override
            public void onSuccess(@Nullable List<PagePathConfigBean> data) {
                if (data != null) {
                    AnalyticsTracker.getInstance().setPathConfigs(data);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    /**
     * Memory is updated at once, while apply() writes the preferences in the background.
     */
    public final void saveConfig(boolean enabled, int interval) {
        this.enabled = enabled;
        this.intervalSeconds = interval;
        DoctorApp.getInstance3().getSharedPreferences("u.a.c", Context.MODE_PRIVATE)
                .edit().putBoolean("lu", enabled)
                .putInt("ib", interval)
                .apply();
    }
}
