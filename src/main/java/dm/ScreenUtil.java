package dm;

import androidx.annotation.DimenRes;

import com.evrodor.application.EvrodorApp;

/**
 * Pixel sizes of dimension resources, read from the application's resources so they follow its
 * display density.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getDimensionPixelSize(@DimenRes int id) {
        return EvrodorApp.getInstance().getResources().getDimensionPixelSize(id);
    }

    public static int getPixelSize(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static float getDimension(@DimenRes int id) {
        return EvrodorApp.getInstance().getResources().getDimension(id);
    }

    public static int getScreenWidth() {
        return EvrodorApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
