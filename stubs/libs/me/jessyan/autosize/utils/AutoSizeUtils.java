// Stand-in for AndroidAutoSize (me.jessyan.autosize): the unit conversion the app calls.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public final class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    /** Millimetres (the mm unit of the screen's display metrics) to whole pixels, rounded. */
    public static int mm2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
