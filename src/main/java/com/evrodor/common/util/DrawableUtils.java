/*
 * Wraps ResourcesCompat.getDrawable with a null theme, so no theme is used when a drawable is
 * resolved.
 */
package com.evrodor.common.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

/**
 * Loads drawables from resources without a theme.
 */
public class DrawableUtils {

    public static Drawable getDrawable(Resources resources, @DrawableRes int id) {
        return ResourcesCompat.getDrawable(resources, id, null);
    }
}
