package modules;

import android.app.Application;

import app.config.EvaluationManager;
import app.config.EvaluationOptions;
import app.module.function.FunctionManager;
import app.prefs.PrefixedPrefs;

/**
 * 初始化各模块: starts the modules that nothing else starts (rating SDK, function paths).
 * The rating SDK's key and secret are settings (prefs "SERVICE"); EvaluationManager reads its base
 * URL from the same prefs, so runs and tests can point it at the backend stand-in.
 */
public final class ModuleInitializer {

    public static final String KEY_RATING_APP_KEY = "rating_app_key";
    public static final String KEY_RATING_APP_SECRET = "rating_app_secret";

    private ModuleInitializer() {
    }

    public static void init(Application app) {
        PrefixedPrefs prefs = new PrefixedPrefs("SERVICE");
        EvaluationManager.getInstance().init(new EvaluationOptions(
                prefs.getString(KEY_RATING_APP_KEY, ""),
                prefs.getString(KEY_RATING_APP_SECRET, "")));
        FunctionManager.getInstance().init();
    }
}
