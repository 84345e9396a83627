/*
 * Custom frame layout that inflates an item layout holding an icon, title, description,
 * certificate tag and action button, then fills them from styled attributes. Callers adjust the
 * tag, button and description afterwards through the setters, and resetDesc restores the
 * description read from the attributes.
 */
package com.evrodor.doctor.module.certificate.outpatient.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class AdmissionItemWidget extends FrameLayout {

    public ImageView icon;//图标
    public TextView title;//标题
    public TextView desc;//描述
    public RoundRectTextView certTag;//证书标签
    public RoundRectTextView button;//执行
    /**
     * Kept from the attributes so resetDesc can restore it after setDescText has replaced the
     * text.
     */
    public String defaultDesc;//默认描述

    /**
     * Every constructor inflates the views before reading attributes, because initAttributes
     * writes into those views.
     */
    public AdmissionItemWidget(@NonNull Context context) {
        super(context);
        initViews(context);
        initAttributes(context, null, 0);
    }

    public AdmissionItemWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initAttributes(context, attrs, 0);
    }

    public AdmissionItemWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Reads the AdmissionWidget attributes by index with -1 as the missing-resource value; all
     * values are copied to locals first, so recycling the array before applying them is allowed.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdmissionWidget, defStyleAttr, 0);
        int iconRes = typedArray.getResourceId(2, -1);
        int titleStringId = typedArray.getResourceId(3, -1);
        defaultDesc = typedArray.getString(1);
        String buttonText = typedArray.getString(0);
        typedArray.recycle();
        icon.setImageResource(iconRes);
        // Only a given title resource is applied, so without one the layout's own title text
        // stays.
        if (titleStringId != -1) {
            title.setText(titleStringId);
        }
        desc.setText(defaultDesc);
        button.setText(buttonText);
    }

    public final void initViews(Context context) {
        inflate(context, R.layout.item_admission, this);
        icon = findViewById(R.id.iv_icon);
        title = findViewById(R.id.tv_title);
        desc = findViewById(R.id.tv_desc);
        certTag = findViewById(R.id.cert_ok_tag);
        button = findViewById(R.id.button);
    }

    public void resetDesc() {
        desc.setText(defaultDesc);
    }

    public void setButtonGradient(int start, int end) {
        button.setGradientColors(start, end);
    }

    public void setButtonColor(int color) {
        button.setRectColor(color);
    }

    public void setButtonText(@StringRes int resId) {
        button.setText(resId);
    }

    public void setButtonVisible(@StringRes int visible) {
        button.setVisibility(visible);
    }

    public void setCertTagVisible(@StringRes int visible) {
        certTag.setVisibility(visible);
    }

    public void setCertTagBgColor(int fillColor) {
        certTag.setRectColor(fillColor);
    }

    /**
     * Tints the tag's icon with the same colour as its text; the bounds are set from the dp_20 and
     * dp_22 dimensions because setCompoundDrawables draws with the drawable's existing bounds, and
     * the icon goes on the left.
     */
    public void setCertTagTextColor(int color) {
        int iconWidth = getResources().getDimensionPixelSize(R.dimen.dp_20);
        int iconHeight = getResources().getDimensionPixelSize(R.dimen.dp_22);
        Drawable drawable = ResUtils.getDrawable(R.drawable.icon_cert_ok);
        drawable.setBounds(0, 0, iconWidth, iconHeight);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        certTag.setCompoundDrawables(drawable, null, null, null);
        certTag.setTextColor(color);
    }

    public void setCertTagText(@StringRes int resId) {
        certTag.setText(resId);
    }

    public void setDescText(String desc) {
        this.desc.setText(desc);
    }

}
