package app.text2;

import android.content.Context;
import android.graphics.Typeface;

import com.rey.material.util.TypefaceUtil;

/**
 * Loads a typeface by family name or by path ("asset:fonts/x.ttf"); hands on to rey material's
 * TypefaceUtil, which caches the fonts it reads from assets.
 */
public class TypefaceLoader {

    public static Typeface load(Context context, String familyName, int style) {
        return TypefaceUtil.load(context, familyName, style);
    }
}
