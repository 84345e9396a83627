/*
 * Lists VaccineTerms as checkable rows grouped under sticky headers. Replacing the items first
 * rebuilds groupHeaders, which maps the position where each group starts to its name. getHeaderId
 * and onBindHeaderViewHolder both look up a position by finding the last group start at or before
 * it. Checking a row writes straight to the item's isChecked flag through the checkbox tag. When
 * hasStock is on, rows whose item lacks stock get a red marker.
 */
package app.nextplan.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.adapter.ItemListAdapter;
import app.stickyheader.StickyHeaderHandler;
import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.SpanUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.VaccineTerms;

import java.util.List;

public class VaccineChooseAdapter extends ItemListAdapter<VaccineCheckHolder, VaccineTerms> implements StickyHeaderHandler<VaccineHeaderViewHolder> {

    public final static String SEPARATOR = "    ";
    public boolean hasStock;
    /**
     * Keys are group start positions in ascending order; values are group names.
     */
    public SparseArray<String> groupHeaders;
    public final Drawable chargeDrawable, freeDrawable;

    public VaccineChooseAdapter(Context context, boolean hasStock) {
        groupHeaders = new SparseArray<>();
        freeDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.free, null);
        chargeDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.charge, null);
        freeDrawable.setBounds(0, 0, freeDrawable.getIntrinsicWidth(), freeDrawable.getIntrinsicHeight());
        chargeDrawable.setBounds(0, 0, chargeDrawable.getIntrinsicWidth(), chargeDrawable.getIntrinsicHeight());
        this.hasStock = hasStock;
    }

    @Override
    public <D extends VaccineTerms> void replaceItems(List<D> replaceItems) {
        // Headers are built before the items reach the base class, so header lookups match the new
        // list.
        buildGroupHeaders(replaceItems);
        super.replaceItems(replaceItems);
    }

    public final <D extends VaccineTerms> void buildGroupHeaders(List<D> replaceItems) {
        groupHeaders.clear();
        if (replaceItems != null) {
            int groupIndex = 0;
            for (D item : replaceItems) {
                int size = groupHeaders.size();
                if (item.groupName != null) {
                    // Only a change from the previous group name opens a new group, and items with
                    // a null name stay in the current group. A, A, B, null, B gives {0: A, 2: B}.
                    // A name that returns later, as in A, B, A, opens a new group at its own
                    // position.
                    if (size == 0 || !item.groupName.equals(groupHeaders.valueAt(size - 1))) {
                        groupHeaders.put(groupIndex, item.groupName);
                    }
                }
                groupIndex++;
            }
        }
    }

    @NonNull
    @Override
    public VaccineCheckHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VaccineCheckHolder holder = new VaccineCheckHolder(inflateView(R.layout.item_next_plan_choose_vaccine, parent));
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(holder, buttonView, isChecked));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VaccineCheckHolder holder, int position) {
        VaccineTerms vaccineTerms = getItem(position);

        SpannableString textSpan = new SpannableString(vaccineTerms.name + SEPARATOR);

        holder.vaccineNameView.setText(textSpan);
        // The tag is set before the checked state so that, if the change listener fires, it writes
        // to this item rather than to the holder's previous one.
        holder.checkBox.setTag(vaccineTerms);
        holder.checkBox.setCheckedImmediately(vaccineTerms.isChecked);

        SpanUtils s = SpanUtils.with(holder.vaccineNameView)
                .append(vaccineTerms.name)
                .append(SEPARATOR);

        // The marker shows only when stock display is on and this item has no stock.
        if (hasStock && !vaccineTerms.hasStock) {
            s.append("(无苗)").setForegroundColor(ContextCompat.getColor(holder.vaccineNameView.getContext(), R.color.red_dc5f4f));
        }
        s.create();

    }

    /**
     * Rebinds all rows so the stock markers follow the new setting.
     */
    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
        notifyDataSetChanged();
    }

    @TrackClick
    public static void onItemClick(VaccineCheckHolder holder, final View v) {
        ClickTracker.trackViewOnClick(v);
        // Goes through the checkbox listener, which updates the item.
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }

    @TrackClick
    public static void onCheckedChanged(VaccineCheckHolder holder, CompoundButton buttonView, boolean isChecked) {
        ClickTracker.trackViewOnClick(buttonView);
        final VaccineTerms vaccineTerms = (VaccineTerms) holder.checkBox.getTag();
        vaccineTerms.isChecked = isChecked;
    }

    @Override
    public long getHeaderId(int position) {
        // Scans from the last group start downward. With {0: A, 2: B}, position 3 gives 1 and
        // position 1 gives 0. A position before the first start, or an empty map, gives -1.
        for (int i = groupHeaders.size() - 1; i >= 0; i--) {
            if (position >= groupHeaders.keyAt(i)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public VaccineHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, long headerId) {
        return new VaccineHeaderViewHolder(inflateView(R.layout.vaccine_header, parent));
    }

    @Override
    public void onBindHeaderViewHolder(VaccineHeaderViewHolder holder, int position) {
        // The top divider is hidden on every one of these headers.
        holder.topDivider.setVisibility(View.GONE);

        // Same search as getHeaderId. If no group starts at or before the position, the name keeps
        // its previous text.
        for (int i = groupHeaders.size() - 1; i >= 0; i--) {
            if (position >= groupHeaders.keyAt(i)) {
                holder.categoryName.setText(groupHeaders.valueAt(i));
                break;
            }
        }
    }
}
