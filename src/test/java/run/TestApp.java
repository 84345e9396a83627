package run;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evrodor.doctor.module.App;

import app.config.EvaluationManager;
import app.prefs.PreferenceCache;

/**
 * The app as the tests create it (robolectric.properties): before the app's own start reads the address
 * settings of the main API ("SERVICE_base_url", ServiceFactory) and of the rating service
 * ("SERVICE_rating_base_url"), it points them at the backend stand-in that the LoggedInApp rule then hands to
 * the test, as the run command writes them; a value already written (the run command's) stays. Robolectric
 * creates the app before any rule or @Before runs.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String url = null;
        for (String key : new String[] {"SERVICE_base_url", "SERVICE_" + EvaluationManager.KEY_BASE_URL}) {
            if (PreferenceCache.instance == null && prefs.contains(key)) {
                continue;
            }
            if (url == null) {
                url = LoggedInApp.startBeforeApp();
            }
            if (PreferenceCache.instance != null) {
                // the app of an earlier test in this JVM left its settings cache, which this app's start reads
                PreferenceCache.instance.putString(key, url);
            } else {
                prefs.edit().putString(key, url).commit();
            }
        }
        super.onCreate();
    }
}
