/*
 * Lays out outpatient tool entries in a two-column grid, each cell showing an icon and a name.
 * When an entry has detail text, tapping the cell opens a message dialog with that text rendered
 * as HTML. setToolList copies the data, reuses or inflates one cell per entry through
 * ToolViewHolder, hides surplus cells with GONE and requests a new layout. onMeasure gives each
 * visible cell half the width minus one column gap and adds up the row heights; onLayout then
 * places the same visible cells in the same order using those measured sizes. Both passes skip
 * hidden cells and wrap after column_count cells, so their row breaks match.
 */
package com.evrodor.doctor.module.user.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.growequity.model.OutpatientToolsEntity;

import java.util.ArrayList;
import java.util.List;

public class OutpatientToolsView extends ViewGroup {

    /**
     * Both onMeasure and onLayout wrap rows on this count, so they must stay in step.
     */
    public final int column_count = 2;
    public final int rowSpacing;
    public final int columnSpacing;
    /**
     * Holds a copy of the entries; the caller's list is not kept.
     */
    public final List<OutpatientToolsEntity.GroupList> toolList = new ArrayList<>();
    /**
     * Holders are kept in the order their views were added; this list only grows, and unused
     * holders are hidden instead.
     */
    public final List<ToolViewHolder> viewHolders = new ArrayList<>();

    public OutpatientToolsView(Context context) {
        this(context, null);
    }

    public OutpatientToolsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutpatientToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Row and column gaps are both 24dp converted to whole pixels.
        rowSpacing = getResources().getDimensionPixelSize(R.dimen.dp_24);
        columnSpacing = getResources().getDimensionPixelSize(R.dimen.dp_24);
    }

    public void setToolList(List<OutpatientToolsEntity.GroupList> result) {
        toolList.clear();
        if (result != null) {
            toolList.addAll(result);
        }
        int itemCount = toolList.size();
        int viewCount = viewHolders.size();
        // Taking the larger count covers both growing and shrinking: with 3 holders and 5 entries,
        // 2 cells are inflated, and with 5 holders and 3 entries, the last 2 are hidden; a null
        // list hides every cell.
        int maxCount = Math.max(viewCount, itemCount);
        for (int i = 0; i < maxCount; i++) {
            ToolViewHolder viewHolder;
            if (i < viewCount) {
                viewHolder = viewHolders.get(i);
            } else {
                View itemView = createItemView();
                viewHolder = new ToolViewHolder(itemView);
                viewHolders.add(viewHolder);
                // The WRAP_CONTENT width is not what the cell gets, because onMeasure always
                // measures cells at an exact width.
                addView(itemView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            if (i < itemCount) {
                viewHolder.itemView.setVisibility(VISIBLE);
                OutpatientToolsEntity.GroupList toolsItem = toolList.get(i);
                bindItem(viewHolder, toolsItem);
            } else {
                viewHolder.itemView.setVisibility(GONE);
            }
        }
        requestLayout();
    }

    public final void bindItem(ToolViewHolder toolsItemViewHolder, OutpatientToolsEntity.GroupList item) {
        toolsItemViewHolder.icon.setImageUri(item.iconUrl);
        toolsItemViewHolder.name.setText(item.groupName);
        // The listener is cleared when there is no detail text, so a reused cell does not still
        // open the previous entry's dialog.
        if (!TextUtils.isEmpty(item.detailText)) {
            toolsItemViewHolder.itemView.setOnClickListener(view -> onItemClick(item, view));
        } else {
            toolsItemViewHolder.itemView.setOnClickListener(null);
        }
    }

    @TrackClick
    private void onItemClick(OutpatientToolsEntity.GroupList item, View view) {
        // The click is recorded for tracking before the dialog is built, with the entry name as
        // title and the detail parsed as HTML.
        ClickTracker.trackViewOnClick(view);
        new MessageDialog.MessageBuilder(getContext())
                .setMessage(Html.fromHtml(item.detailText))
                .setTitle(item.groupName)
                .build()
                .show();
    }

    public final View createItemView() {
        // A null root returns the inflated view without attaching it; setToolList adds it itself.
        return inflate(getContext(), R.layout.item_grow_equity_outpatient_inner_pager_item, null);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cells are placed from x = 0 horizontally, while rows begin below the top padding.
        int left = 0;
        int rowTop = getPaddingTop();
        int columnIndex = 0;
        int maxChildHeight = 0;
        for (ToolViewHolder viewHolder : viewHolders) {
            if (viewHolder.itemView.getVisibility() != VISIBLE) {
                continue;
            }
            // After two cells, the next row starts below the tallest cell of the finished row plus
            // rowSpacing, back at the left edge.
            if (columnIndex >= column_count) {
                columnIndex = 0;
                rowTop += rowSpacing + maxChildHeight;
                maxChildHeight = 0;
                left = 0;
            }
            int childWidth = viewHolder.itemView.getMeasuredWidth();
            int childHeight = viewHolder.itemView.getMeasuredHeight();
            int right = left + childWidth;
            int bottom = rowTop + childHeight;
            viewHolder.itemView.layout(left, rowTop, right, bottom);
            maxChildHeight = Math.max(maxChildHeight, childHeight);
            // The next column starts one columnSpacing gap to the right of this cell.
            left = right + columnSpacing;
            columnIndex = columnIndex + 1;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int calcWidth = 0;
        // For example, a width of 700px with a 72px gap gives (700 − 72) / 2 = 314px per cell, and
        // 314 + 72 + 314 = 700; with an UNSPECIFIED width, calcWidth stays 0.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            //把水平间距估算进去
            calcWidth = (widthSize - columnSpacing) / column_count;
        }
        int currentHeight = 0;
        int maxChildHeight = 0;
        int columnIndex = 0;
        for (ToolViewHolder viewHolder : viewHolders) {
            if (viewHolder.itemView.getVisibility() != VISIBLE) {
                continue;
            }
            if (columnIndex >= column_count) {
                columnIndex = 0;
                currentHeight += rowSpacing + maxChildHeight;
                maxChildHeight = 0;
            }
            // The height is UNSPECIFIED, so each cell takes its natural height at the fixed column
            // width.
            viewHolder.itemView.measure(MeasureSpec.makeMeasureSpec(calcWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxChildHeight = Math.max(maxChildHeight, viewHolder.itemView.getMeasuredHeight());
            columnIndex++;
        }
        // Adds the last row, which the loop never closes, plus vertical padding; rows of height
        // 100 and 80 with a 72px gap give 252 plus padding, and no visible cells give padding
        // only.
        currentHeight += maxChildHeight + getPaddingTop() + getPaddingBottom();
        // The computed height is passed on as EXACTLY, while the width spec goes through
        // unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY));
    }

    /**
     * Looks up the icon and name views once per cell so that rebinding does not search again.
     */
    public static class ToolViewHolder {
        public final View itemView;
        public final RemoteImageView icon;
        public final TextView name;

        public ToolViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
            icon = itemView.findViewById(R.id.tools_icon);
            name = itemView.findViewById(R.id.tools_name);
        }
    }


}
