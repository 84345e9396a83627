/*
 * Displays an overdue-vaccination list in which each row is a Slot whose index is its view type.
 * The sticky header row shows the count of checked children and a select-all button; child rows
 * carry NextPlanOverdueData with a checkbox. Selection is stored on each data item's checked flag.
 * Any change rebinds position 0, where the sticky header sits, and reports the new count through
 * the listener. Select-all flips allChecked, writes it into every child, then rebinds everything.
 */
package app.nextplan.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Slot;
import app.drarania.CynelinTipUtils;
import app.drarania.RelativeDateFormatter;
import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.DateUtil;
import com.evrodor.common.widget.list.BaseLazyListAdapter;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.NextPlanOverdueData;
import com.evrodor.doctor.module.base.model.NextPlanVaccine;

import java.util.Locale;

public class OverdueListAdapter extends BaseLazyListAdapter<OverdueHeaderViewHolder, Object, RecyclerView.ViewHolder, Slot> {

    /**
     * Has the same value as TYPE_HEADER. The view type comes from Slot.index, and any type other
     * than this one is created as a child row.
     */
    public static final int TYPE_STICKY_HEADER = 0;

    public static final int TYPE_CHILD = 1;

    public static final int TYPE_HEADER = 0;

    public static void notifySelectionChanged(OverdueListAdapter adapter) {
        adapter.notifySelectedCount();
    }

    public OverdueListListener listener;
    /**
     * Recomputed from the checked count on every sticky header bind, so toggleAllChecked flips the
     * value the header last displayed.
     */
    public boolean allChecked = true;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_STICKY_HEADER) {
            StickyHeaderViewHolder holder = new StickyHeaderViewHolder(inflateView(R.layout.item_next_plan_overdue_sticky_header, parent));
            holder.selectAllButton.setOnClickListener(v -> onAllSelect(v));
            return holder;
        } else {
            OverdueChildViewHolder holder = new OverdueChildViewHolder(inflateView(R.layout.item_next_plan_overdue_child, parent));

            //不显示电话按钮
            holder.callButton.setVisibility(View.INVISIBLE);

            // The tag set on bind supplies the data passed to the listener.
            holder.callButton.setOnClickListener(v -> onChildClick(v));
            return holder;
        }
    }

    @TrackClick
    private void onChildClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (listener != null) {
            listener.onChildItemClick((NextPlanOverdueData) view.getTag());
        }
    }

    @TrackClick
    private void onAllSelect(View view) {
        ClickTracker.trackViewOnClick(view);
        toggleAllChecked();
    }

    @Override
    public int getItemViewType(int position) {
        // The Slot index doubles as the view type, so a Slot's index must be TYPE_STICKY_HEADER or
        // TYPE_CHILD.
        return getItem(position).index;
    }

    public void toggleAllChecked() {
        allChecked = !allChecked;
        setAllChecked(allChecked);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CHILD) {
            OverdueChildViewHolder h = (OverdueChildViewHolder) holder;
            Slot it = getItem(position);
            NextPlanOverdueData overdue = (NextPlanOverdueData) it.payload;
            if (overdue != null) {
                h.recipient.setText(overdue.documentName);

                // obmetixTime is parsed as a plain date, then shown with a relative day count.
                h.overdueObmetixDate.setText(RelativeDateFormatter.formatDateWithDaysAgo(DateUtil.parseDate(overdue.obmetixTime, "yyyy-MM-dd")));

                if (overdue.vaccList != null) {
                    // Vaccine names are joined with "、", so vaccines A and B give "A、B". A null
                    // list shows empty text.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < overdue.vaccList.size(); i++) {
                        NextPlanVaccine vaccine = overdue.vaccList.get(i);
                        if (i > 0) {
                            sb.append("、");
                        }
                        sb.append(vaccine.vaccName);
                    }
                    h.overdueVaccine.setText(sb.toString());
                } else {
                    h.overdueVaccine.setText("");
                }

                // A positive unAnswerNum shows the item's answerStatusTitle; zero or less shows
                // the never-notified text.
                if (overdue.unAnswerNum > 0) {
                    h.countNum.setText(overdue.answerStatusTitle);
                } else {
                    h.countNum.setText(h.countNum.getContext().getString(R.string.never_notify));
                }

                h.callButton.setTag(overdue);

                // The listener is detached first so that setting the state for the newly bound
                // item does not run the previous listener. That listener would write into a data
                // item and fire notifications in the middle of binding.
                h.checkBox.setOnCheckedChangeListener(null);
                //判断是否勾选
                if (overdue.checked) {
                    h.checkBox.setChecked(true);
                } else {
                    h.checkBox.setChecked(false);
                }
                h.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @TrackClick
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ClickTracker.trackViewOnClick(buttonView);
                        overdue.checked = isChecked;
                        // Position 0 holds the sticky header, and rebinding it refreshes the
                        // checked count and the select-all style.
                        notifyItemChanged(0);
                        notifySelectionChanged(OverdueListAdapter.this);
                    }
                });

                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @TrackClick
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackViewOnClick(v);
                        // Toggling the checkbox goes through its change listener, so row taps and
                        // checkbox taps update the data the same way.
                        h.checkBox.setChecked(!h.checkBox.isChecked());
                    }
                });
            }
        } else {
            // Any row that is not a child is treated as the sticky header.
            StickyHeaderViewHolder h = (StickyHeaderViewHolder) holder;
            updateStickyTitle(h.titleCount);
            updateCheckAllView(h.selectAllButton);
        }
    }

    /**
     * Scans every Slot, so the cost grows with the list. Only child Slots are read as
     * NextPlanOverdueData.
     */
    public final int countChecked() {
        int count = 0;
        for (int i = 0; i < getItemCount(); i++) {
            Slot it = getItem(i);
            if (it.index == TYPE_CHILD && ((NextPlanOverdueData) it.payload).checked) {
                count++;
            }
        }
        return count;
    }

    /**
     * Writes the flag into every child item, then rebinds all rows, which also refreshes the
     * sticky header, and reports the count.
     */
    public final void setAllChecked(boolean allChecked) {
        for (int i = 0; i < getItemCount(); i++) {
            Slot it = getItem(i);
            if (it.index == TYPE_CHILD) {
                ((NextPlanOverdueData) it.payload).checked = allChecked;
            }
        }
        notifyDataSetChanged();
        notifySelectedCount();
    }

    public void updateCheckAllView(TextView selectAllButton) {
        // All-checked means every row but one is checked, the one being the sticky header. With 6
        // items and 5 checked children, 5 equals 6 - 1, so it is true.
        if (countChecked() == getItemCount() - 1) {
            allChecked = true;
        } else {
            allChecked = false;
        }
        CynelinTipUtils.setCheckedStyle(selectAllButton, allChecked);
    }

    public void updateStickyTitle(TextView stickyTitle) {
        int count = countChecked();
        // 7 is the length of the fixed prefix before the number. With a count of 12 the span
        // covers indexes 7 to 9, coloring only the two digits.
        int numberIndex = 7;
        int unitIndex = String.valueOf(count).length() + numberIndex;
        SpannableString string = new SpannableString(String.format(Locale.CHINESE, "逾期接种名单：%d人", count));
        string.setSpan(new ForegroundColorSpan(stickyTitle.getContext().getResources().getColor(R.color.theme_color)), numberIndex, unitIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stickyTitle.setText(string);
    }

    @Override
    public OverdueHeaderViewHolder createHeaderHolder(ViewGroup parent) {
        return new OverdueHeaderViewHolder(inflateView(R.layout.item_next_plan_overdue_header, parent));
    }

    /**
     * The top header has no bound data.
     */
    @Override
    public void bindHeaderView(OverdueHeaderViewHolder holder, Object headerDataSource) {

    }

    public final void notifySelectedCount() {
        if (listener != null) {
            // The listener is optional; with none set, the count is not reported.
            listener.onSelectedCountChanged(countChecked());
        }
    }

    @Override
    public boolean isStateNotifiable() {
        return true;
    }

    public void setListener(OverdueListListener listener) {
        this.listener = listener;
    }

    public interface OverdueListListener {
        void onSelectedCountChanged(int count);

        void onChildItemClick(NextPlanOverdueData data);
    }
}
