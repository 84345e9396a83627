package app.bigdata;

import app.prefs.PrefixedPrefs;

/**
 * The app's identity at the log server: the app id and secret that sign each event batch. Both
 * are settings (prefs "SERVICE"/"log_app_id" and "log_app_secret"), beside the log server's URL.
 */
public class StatConfigManager {

    public static final String KEY_APP_ID = "log_app_id";
    public static final String KEY_APP_SECRET = "log_app_secret";

    private static final StatConfigManager INSTANCE = new StatConfigManager();

    private final PrefixedPrefs prefs = new PrefixedPrefs("SERVICE");

    public static StatConfigManager getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return prefs.getString(KEY_APP_ID, "");
    }

    public String getAppSecret() {
        return prefs.getString(KEY_APP_SECRET, "");
    }
}
