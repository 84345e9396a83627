/*
 * Opens the SDK's private preferences file NAME through the application context, so any Context
 * passed gives the same file.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The analytics SDK's own preferences file.
 */
public final class PrefsHelper {

    public static final String NAME = "com.evrodor.bigdata.sdk";

    private PrefsHelper() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
