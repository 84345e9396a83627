package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

/**
 * Finds the activity behind a context, following ContextWrapper bases.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * The first context in the chain that is an instance of clazz, or null (for example for the
     * application context).
     */
    @Nullable
    public static <T> T findActivity(@Nullable Context context, Class<T> clazz) {
        while (context != null) {
            if (clazz.isInstance(context)) {
                return clazz.cast(context);
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        return findActivity(context, Activity.class);
    }
}
