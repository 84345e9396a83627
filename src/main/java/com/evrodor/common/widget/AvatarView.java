/*
 * Circular avatar image with a shadow. applyAttributes reads the border width, shadow color,
 * radius and x/y offsets, falling back to dimension resources and a fixed color. It pads every
 * side by radius plus border so the shadow has room, then passes the values to
 * BubbleDrawable.applyShadow. loadAvatar crops the image to a circle and loads the url through
 * RemoteImageView, with a default avatar drawable as fallback.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.evrodor.doctor.R;

import res.StyleableResources;

/**
 * 头像显示逻辑
 */
public class AvatarView extends RemoteImageView {
    public AvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    public void applyAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableResources.Styleable.AvatarView);
        int color = a.getColor(1, 0x10000000);
        int borderWidth = a.getDimensionPixelSize(0, getResources().getDimensionPixelSize(R.dimen.avatar_border));
        int radius = a.getDimensionPixelSize(4, getResources().getDimensionPixelSize(R.dimen.avatar_shadow_radius));
        int x = a.getDimensionPixelSize(2, getResources().getDimensionPixelSize(R.dimen.avatar_shadow_x));
        int y = a.getDimensionPixelSize(3, getResources().getDimensionPixelSize(R.dimen.avatar_shadow_y));
        a.recycle();

        int full = radius + borderWidth;
        // e.g. a radius of 6 and a border of 2 give 8 px of padding on every side.
        setPadding(full, full, full, full);

        BubbleDrawable.applyShadow(this, -1, radius, color, x, y);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public AvatarView(Context context) {
        super(context);
        // Null attrs means every value comes from its default.
        applyAttributes(null);
    }

    /**
     * Loads the avatar at url, cut to a circle; errorImg 0 or less shows the default avatar meanwhile and on
     * failure.
     */
    public void loadAvatar(String url, int errorImg) {
        setTransformation(new CircleCrop());
        loadUrl(url, errorImg > 0 ? errorImg : R.drawable.icon_yeemiao_default_avatar);
    }
}
