/*
 * Builds a small rounded text badge for a numeric level: the level picks one of two fixed labels,
 * and when a label applies a TextIconDrawable is styled from dimension and color resources, then
 * sized and returned; any other level yields null.
 */
package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.evrodor.common.widget.TextIconDrawable;
import com.evrodor.doctor.R;

import app.util2.ColorUtils;

/**
 * 生成图标
 */
public class BadgeUtils {

    public static Drawable createLevelBadge(Context context, int level) {
        TextIconDrawable drawable = null;
        String text = "";
        // Level 1 gets one label and levels 2 and 3 share another; every other value leaves text
        // empty, so no drawable is built.
        if (level == 1) {
            text = "集体";
        } else if (level == 2 || level == 3) {
            text = "个人";
        }
        if (!TextUtils.isEmpty(text)) {
            drawable = new TextIconDrawable(text);
            drawable.setFillColor(0xffffffff);
            drawable.setStrokeColor(0xffd4d4d4);
            drawable.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_1));
            drawable.setTextColor(ColorUtils.getColor(context, R.color.theme_text_descr_color));
            drawable.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_22));
            drawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.dp_8));
            // Bounds are fixed at dp_64 by dp_32 so the drawable can be drawn as returned, without
            // the caller sizing it.
            drawable.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.dp_64), (int) context.getResources().getDimension(R.dimen.dp_32));
        }
        return drawable;
    }
}
