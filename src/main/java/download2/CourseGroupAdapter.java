/*
 * Shows courses in a RecyclerView, grouped under sticky headers, with at most one course checked.
 * replaceItems buckets items by groupNameGetter, optionally sorts the groups by name, and flattens
 * them into the adapter's list while recording each group's inclusive start and end in
 * groupRanges. getHeaderId maps a row to its group index by binary search over those ranges and
 * caches the result in positionToGroup, which onBindHeaderViewHolder reads to label the header.
 * insertItemIntoGroup keeps the groups, ranges, cache and flat list in step for one insertion.
 */
package download2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemListAdapter;
import app.ordered.OrderedMap;
import app.stickyheader.StickyHeaderHandler;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.statistics.model.CourseSimpleInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class CourseGroupAdapter extends ItemListAdapter<CourseGroupAdapter.CourseItemViewHolder, CourseSimpleInfo> implements StickyHeaderHandler<CourseGroupAdapter.CourseHeaderViewHolder> {
    public CourseCheckListener checkListener;
    public final Function<CourseSimpleInfo, String> groupNameGetter;
    /**
     * Index i here matches index i in groupRanges and the group index returned by getHeaderId.
     */
    public OrderedMap<String, List<CourseSimpleInfo>> groupedItems;
    public OrderedMap<String, GroupRange> groupRanges;
    @Nullable
    public final Comparator<String> groupNameComparator;
    /**
     * Row position to group index, filled by getHeaderId and cleared whenever the ranges change.
     */
    public SparseIntArray positionToGroup;
    /**
     * Row currently showing the checked course, or -1 when there is none.
     */
    public int selectedPosition;
    /**
     * Id of the checked course, or -1; bound rows decide their checkbox state from this, not from
     * the position.
     */
    public long selectedCourseId;

    public interface CourseCheckListener {
        void onItemChecked(int position, boolean isChecked);
    }

    public CourseGroupAdapter(Function<CourseSimpleInfo, String> groupFunc) {
        this(groupFunc, null);
    }

    public CourseGroupAdapter(Function<CourseSimpleInfo, String> groupFunc, @Nullable Comparator<String> groupNameComparator) {
        this.positionToGroup = new SparseIntArray();
        this.selectedPosition = -1;
        this.selectedCourseId = -1;
        this.groupedItems = new OrderedMap<>();
        this.groupRanges = new OrderedMap<>();
        this.groupNameGetter = groupFunc;
        this.groupNameComparator = groupNameComparator;
    }

    public static class GroupRange {
        public int start;
        public int end;
    }

    public static class CourseHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryName;

        public CourseHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.categoryName = (TextView) itemView.findViewById(R.id.category_name);
        }
    }

    public static class CourseItemViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public CourseItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.cb);
        }
    }

    @TrackClick
    private void onCourseChecked(CourseSimpleInfo data, final int position, CompoundButton buttonView, boolean isChecked) {
        ClickTracker.trackViewOnClick(buttonView);
        if (isChecked) {
            this.selectedCourseId = data.getCourseId();
            if (this.selectedPosition != -1) {
                notifyItemChanged(this.selectedPosition, 1);
            }
            this.selectedPosition = position;
        } else if (this.selectedPosition == position) {
            this.selectedPosition = -1;
            this.selectedCourseId = -1;
        }
        if (this.checkListener != null) {
            this.checkListener.onItemChecked(position, isChecked);
        }
    }

    @Override
    public void onBindHeaderViewHolder(CourseHeaderViewHolder headerHolder, int headerPosition) {
        // A position that getHeaderId has not cached reads as 0 from SparseIntArray, which shows
        // the first group's name.
        headerHolder.categoryName.setText(this.groupedItems.keyAt(this.positionToGroup.get(headerPosition)));
    }

    @Override
    public long getHeaderId(int itemPosition) {
        // Example: with ranges A 0–2 and B 3–4, position 4 probes index 0 (A ends at 2, so search
        // right), then index 1, whose 3–4 holds it, so 1 is cached and returned.
        int groupIndex = this.positionToGroup.get(itemPosition, -1);
        if (groupIndex != -1) {
            return groupIndex;
        }
        // Binary search over the group ranges; the found group index is cached per position
        int high = this.groupRanges.size() - 1;
        int low = 0;
        while (low <= high) {
            int probeIndex = (low + high) >>> 1;
            GroupRange groupRange = this.groupRanges.valueAt(probeIndex);
            if (groupRange.start > itemPosition) {
                high = probeIndex - 1;
            } else if (groupRange.end >= itemPosition) {
                this.positionToGroup.put(itemPosition, probeIndex);
                return probeIndex;
            } else {
                low = probeIndex + 1;
            }
        }
        // Reached when the position lies in no range, for example when the list is empty.
        return -1;
    }

    @Override
    public CourseHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, long headerId) {
        return new CourseHeaderViewHolder(inflateView(R.layout.course_item_head_layout, parent));
    }

    @Override
    @NonNull
    public CourseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseItemViewHolder(inflateView(R.layout.course_item_layout, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseItemViewHolder holder, final int position) {
        // Cleared before setChecked so that binding a recycled view does not fire onCourseChecked
        // with the previous row's data.
        holder.checkBox.setOnCheckedChangeListener(null);
        final CourseSimpleInfo data = this.items.get(position);
        boolean isChecked = this.selectedCourseId == data.getCourseId();
        if (isChecked) {
            // Keeps selectedPosition pointing at wherever the selected course is now bound.
            this.selectedPosition = position;
        }
        holder.checkBox.setChecked(isChecked);
        holder.checkBox.setOnCheckedChangeListener((compoundButton, checked) -> onCourseChecked(data, position, compoundButton, checked));
        holder.checkBox.setText(data.getCourseTitle());
    }

    public void setSelectedCourseId(long courseId) {
        this.selectedCourseId = courseId;
    }

    public void setCheckListener(CourseCheckListener listener) {
        this.checkListener = listener;
    }

    public <D extends CourseSimpleInfo> void onGroupItemRemoved(String groupName, int position) {
    }

    public <D extends CourseSimpleInfo> void onGroupItemsInserted(String groupName, int positionStart, List<D> insertList) {
    }

    public <D extends CourseSimpleInfo> void onGroupItemsRemoved(String groupName, int positionStart, int itemCount) {
    }

    @Override
    public <D extends CourseSimpleInfo> void replaceItems(List<D> list) {
        this.positionToGroup.clear();
        this.groupedItems.clear();
        this.groupRanges.clear();
        List<D> itemList;
        if (list != null) {
            itemList = new ArrayList<>();
            for (D item : list) {
                List<CourseSimpleInfo> group;
                String groupName = this.groupNameGetter.apply(item);
                if (this.groupedItems.containsKey(groupName)) {
                    group = this.groupedItems.get(groupName);
                } else {
                    group = new ArrayList<>();
                    this.groupedItems.put(groupName, group);
                }
                group.add(item);
            }
            // Without a comparator the groups keep the order OrderedMap holds them in.
            if (this.groupNameComparator != null) {
                this.groupedItems.sortByKey(this.groupNameComparator);
            }
            // The terminal reduce drives the lazy map. For each group, collectGroupItems adds a
            // range and its courses, then sumGroupSizes fills that range from the running total,
            // so the sequential stream must finish one entry before the next. Example: A with 3
            // courses and B with 2 give A 0–2 and B 3–4. The reduced sum itself is discarded.
            this.groupedItems.entrySet().stream()
                    .map(entry -> collectGroupItems(itemList, entry))
                    .reduce(0, (total, size) -> sumGroupSizes(total, size));
        } else {
            itemList = null;
        }
        super.replaceItems(itemList);
    }

    /**
     * The returned size becomes the size argument of sumGroupSizes.
     */
    private Integer collectGroupItems(List itemList, Map.Entry entry) {
        List<CourseSimpleInfo> groupItems = (List) entry.getValue();
        this.groupRanges.put((String) entry.getKey(), new GroupRange());
        itemList.addAll(groupItems);
        return Integer.valueOf(groupItems.size());
    }

    // Fills in the range of the group added last; total is the count of items before it
    private Integer sumGroupSizes(Integer total, Integer size) {
        GroupRange groupRange = this.groupRanges.lastValue();
        groupRange.start = total.intValue();
        total = Integer.valueOf(total.intValue() + size.intValue());
        groupRange.end = total.intValue() - 1;
        return total;
    }

    /**
     * Group names not already present are ignored. The course also goes into the flat list at its
     * group's start plus localPosition, the target group's end grows by one, every later group
     * shifts by one and the cached header positions are dropped.
     */
    public <D extends CourseSimpleInfo> void insertItemIntoGroup(String groupName, int localPosition, D needInsert) {
        if (this.groupedItems.containsKey(groupName)) {
            // localPosition must be from 0 to the group's size, or List.add throws before any
            // range changes.
            this.groupedItems.get(groupName).add(localPosition, needInsert);
            int groupIndex = this.groupRanges.indexOf(groupName);
            // Example: B at 3–4 with localPosition 1 gives flat position 4; B becomes 3–5 and a
            // later group at 5–6 moves to 6–7.
            int flatPosition = this.groupRanges.get(groupName).start + localPosition;
            this.groupRanges.get(groupName).end++;
            this.groupRanges.forEachFrom(groupIndex + 1, (index, name, groupRange) -> incrementGroupRange(index, name, groupRange));
            this.positionToGroup.clear();
            // Every row is rebound, as the rows after the new one now sit one position lower.
            this.items.add(flatPosition, needInsert);
            notifyDataSetChanged();
        }
    }

    /**
     * Moves a whole group one row later.
     */
    public static void incrementGroupRange(Integer index, String groupName, GroupRange groupRange) {
        groupRange.start++;
        groupRange.end++;
    }

    public <D extends CourseSimpleInfo> void insertItemsIntoGroup(String groupName, int localPosition, List<D> list) {
        this.groupedItems.containsKey(groupName);
    }

    @Override
    public List<CourseSimpleInfo> getItems() {
        List<CourseSimpleInfo> items = super.getItems();
        return items == null ? null : Collections.unmodifiableList(items);
    }
}
