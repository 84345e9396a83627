/*
 * Inflates a tool tile layout into itself and keeps direct references to its main icon, its corner
 * badge icon and its name label. setTool fills all three from a FunctionItem, loading both images
 * from URLs with a transparent placeholder, or blanks them when the item is null. setIcon and
 * setText instead set the main icon and label from local resources.
 */
package com.evrodor.doctor.module.main.module.child.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.FunctionItem;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
public class ToolView extends FrameLayout {

    public RemoteImageView iconView;
    public RemoteImageView cornerIconView;
    public TextView nameView;

    public ToolView(@NonNull Context context) {
        this(context, null);
    }

    public ToolView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ToolView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.item_tool, this);
        // With clipping off, children laid out past this view's bounds or into its padding are
        // still drawn.
        setClipChildren(false);
        setClipToPadding(false);
        this.iconView = findViewById(R.id.iv_icon);
        this.nameView = findViewById(R.id.tv_name);
        this.cornerIconView = findViewById(R.id.sup_icon);
    }

    public void setIcon(@DrawableRes int resId) {
        iconView.setImageResource(resId);
    }

    public void setText(@StringRes int resId) {
        nameView.setText(resId);
    }

    public void setTool(FunctionItem functionItem) {
        if (functionItem != null) {
            iconView.loadUrl(functionItem.getFunctionIcon(), R.drawable.transparent);
            // The badge is shown only when the item has a non-empty corner icon URL; otherwise it
            // is GONE and takes no space.
            if (!TextUtils.isEmpty(functionItem.getCornerIcon())) {
                cornerIconView.loadUrl(functionItem.getCornerIcon(), R.drawable.transparent);
                cornerIconView.setVisibility(VISIBLE);
            } else {
                cornerIconView.setVisibility(GONE);
            }
            nameView.setText(functionItem.getFunctionName());
        } else {
            // A null item blanks the tile: the icon loads an empty URL, the name is cleared and
            // the badge is hidden.
            iconView.loadUrl("", R.drawable.transparent);
            nameView.setText("");
            cornerIconView.setVisibility(GONE);
            cornerIconView.setVisibility(GONE);
        }
    }
}
