/*
 * Card that shows one category name above a paged icon grid with a scroll bar, built by inflating
 * a layout into itself from every constructor. setCardData fills the name and a new grid adapter
 * from the entity list, and hides the whole card when the list is empty. setScrollable lets a
 * parent switch grid scrolling on or off through the ScrollControllable contract.
 */
package com.evrodor.doctor.module.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrodor.common.viewpager.PagerGridView;
import com.evrodor.common.viewpager.ScrollBar;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.growequity.model.OutpatientToolsEntity;

import d.app.common.adapter.GroupGridAdapter;
import d.app.doctor.module.service.view.ScrollControllable;

import java.util.List;

public class CategoryListCardView extends FrameLayout implements ScrollControllable {

    private TextView categoryNameView;
    private PagerGridView iconGridView;
    private ScrollBar scrollBar;

    public CategoryListCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CategoryListCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CategoryListCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with this card as parent, so the layout's views become its children; the scroll bar
     * is then handed the grid as its target.
     */
    private void initView(Context context) {
        //服务名称View
        View view = FrameLayout.inflate(context, R.layout.item_informatization_service, this);
        categoryNameView = view.findViewById(R.id.tv_category_name);
        //服务列表
        iconGridView = view.findViewById(R.id.icon_grid_view);
        scrollBar = view.findViewById(R.id.scroll_bar);
        scrollBar.setTargetVIew(iconGridView);
    }

    @Override
    public void setScrollable(boolean flag) {
        // Skips the call when the grid was not found in the inflated layout.
        if (null != iconGridView) {
            iconGridView.setScrollEnabled(flag);
        }
    }

    public void setCardData(List<OutpatientToolsEntity> outpatientToolsList) {
        if (outpatientToolsList.size() > 0) {
            setVisibility(VISIBLE);
            // Each pass replaces the name text and the adapter, so after the loop the card shows
            // only the last entity; with a list of two entities, only the second one's category
            // and groups remain.
            for (OutpatientToolsEntity outpatientToolsEntity : outpatientToolsList) {
                categoryNameView.setText(outpatientToolsEntity.categoryName);
                PagerGridView.GridAdapter<OutpatientToolsEntity.GroupList> adapter = new GroupGridAdapter();
                iconGridView.setVisibility(VISIBLE);
                adapter.setItems(outpatientToolsEntity.groupList);
                iconGridView.setAdapter(adapter);
                // The bar shows only for more than four groups: five groups make it VISIBLE, four
                // leave it INVISIBLE, which keeps its space in the layout unlike GONE.
                if (outpatientToolsEntity.groupList.size() > 4) {
                    scrollBar.setVisibility(VISIBLE);
                } else {
                    scrollBar.setVisibility(INVISIBLE);
                }
            }
        } else {
            // An empty list collapses the whole card with GONE so it takes no space.
            setVisibility(GONE);
        }
    }

}
