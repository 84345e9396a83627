package meizu;

import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
<<<<<<< HEAD
 * Flyme status bar icon colour. Flyme adds the fields MEIZU_FLAG_DARK_STATUS_BAR_ICON and
 * meizuFlags to WindowManager.LayoutParams; other systems lack them and nothing changes.
=======
 * Flyme's own switch for dark status-bar icons: the vendor flag in WindowManager.LayoutParams.
>>>>>>> part-d2
 */
public class MeizuFlymeUtil {

    /**
<<<<<<< HEAD
     * Returns true when the Flyme flag was set or cleared on the window.
=======
     * Sets or clears Flyme's dark-icon flag on the window; returns false where the system has no such flag.
>>>>>>> part-d2
     */
    public static boolean setStatusBarDarkIcon(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? (value | bit) : (value & ~bit));
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
