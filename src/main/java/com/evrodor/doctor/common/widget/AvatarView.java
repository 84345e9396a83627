/*
 * Image view that turns styled attributes into a bordered, shadowed avatar. initAttributes reads
 * the border color, border width and shadow sizes. It then pads the view by the border plus the
 * shadow's vertical offset. Last, it hands the values to AvatarBorderUtils.applyBorder, with white
 * as the first color.
 */
package com.evrodor.doctor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.evrodor.doctor.R;
import com.evrodor.doctor.res.StyleableAttrs;

/**
 * Describe : 头像控件
 */
public class AvatarView extends RemoteImageView {
    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, StyleableAttrs.AvatarView);
        // Indexes follow StyleableAttrs.AvatarView; when an attribute is absent, the dimensions
        // fall back to the bm, bn, bo and bl resources.
        int borderColor = attributes.getColor(1, 0x10000000);
        int borderWidth = attributes.getDimensionPixelSize(4, getResources().getDimensionPixelSize(R.dimen.bm));
        int shadowRadius = attributes.getDimensionPixelSize(2, getResources().getDimensionPixelSize(R.dimen.bn));

        int shadowXOffset = attributes.getDimensionPixelSize(3, getResources().getDimensionPixelSize(R.dimen.bo));
        int shadowYOffset = attributes.getDimensionPixelSize(0, getResources().getDimensionPixelSize(R.dimen.bl));
        attributes.recycle();

        // The same padding goes on all four sides, e.g. a 2px border and a 3px Y offset give 5px
        // each way; the X offset is not added.
        int space = borderWidth + shadowYOffset;
        // 设置边距
        setPadding(space, space, space, space);

        // 设置形状装饰
        AvatarBorderUtils.applyBorder(this, Color.WHITE, borderWidth, borderColor, shadowRadius, shadowXOffset);
    }
}
