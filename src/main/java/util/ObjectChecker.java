package util;

import androidx.fragment.app.Fragment;

/**
 * Tells LifecycleDispatcher which objects are fragments whose lifecycle events it passes on.
 */
public final class ObjectChecker {

    private ObjectChecker() {
    }

    public static boolean isValid(Object fragmentObject) {
        return fragmentObject instanceof Fragment;
    }
}
