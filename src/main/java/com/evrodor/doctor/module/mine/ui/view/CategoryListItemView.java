/*
 * Single icon-and-title tile inflated from its own layout. It can be filled from static resources
 * through setIcon and setText, or from a group entry through setData.
 */
package com.evrodor.doctor.module.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.growequity.model.OutpatientToolsEntity;

public class CategoryListItemView extends RelativeLayout {

    private RemoteImageView iconView;

    private TextView titleView;

    public CategoryListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CategoryListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CategoryListItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.category_list_item_view, this);
        iconView = findViewById(R.id.img_icon);
        titleView = findViewById(R.id.tv_title);
    }

    public void setIcon(@DrawableRes int icon) {
        iconView.setImageResource(icon);
    }

    public void setText(@StringRes int text) {
        titleView.setText(text);
    }

    /**
     * A null group still writes both views: it passes an empty URL with the same fallback drawable
     * as the non-null branch and blanks the title, so no text from earlier data stays on the tile.
     */
    public void setData(OutpatientToolsEntity.GroupList groupList) {
        if (null != groupList) {
            titleView.setText(groupList.groupName);
            iconView.loadUrl(groupList.iconUrl, R.drawable.informatization_service_population_control);
        } else {
            iconView.loadUrl("", R.drawable.informatization_service_population_control);
            titleView.setText("");
        }
    }
}
