/*
 * Lists plan vaccines as checkable rows grouped under sticky disease headers, and keeps the user's
 * picks in selectedVaccines. replaceItems first rebuilds diseaseHeaders, which maps the first
 * position of each disease group to that disease's name. The header methods search this map
 * backward to find the group a position belongs to. Tapping a row flips its checkbox, and the
 * checkbox listener adds or removes the vaccine tagged on it. The choose listener is notified only
 * when the selection really changes.
 */
package app.nextplan.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import app.stickyheader.StickyHeaderHandler;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.CenteredImageSpan;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.PlanVaccine;

import app.adapter.ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划关联疫苗清单Adapter
 */
public class PlanVaccineChooseAdapter extends ItemListAdapter<PlanVaccineChooseViewHolder, PlanVaccine> implements StickyHeaderHandler<VaccineHeaderViewHolder> {

    /**
     * Picks survive rebinding and list replacement. Membership is decided by PlanVaccine equality
     * through contains and remove.
     */
    public final ArrayList<PlanVaccine> selectedVaccines = new ArrayList<>();
    public final Drawable freeIcon;
    public final Drawable chargeIcon;
    /**
     * Keys are group start positions in ascending order; each value is the disease name of the
     * group starting there.
     */
    public SparseArray<String> diseaseHeaders = new SparseArray<>();

    public OnChooseClickListener chooseListener;

    public PlanVaccineChooseAdapter(Context context) {
        freeIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.free, null);
        chargeIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.charge, null);
        // Bounds must be set for these drawables to draw inside the image span appended to the
        // vaccine name.
        freeIcon.setBounds(0, 0, freeIcon.getIntrinsicWidth(), freeIcon.getIntrinsicHeight());
        chargeIcon.setBounds(0, 0, chargeIcon.getIntrinsicWidth(), chargeIcon.getIntrinsicHeight());
    }

    @Override
    public <D extends PlanVaccine> void replaceItems(List<D> items) {
        // Headers are rebuilt before the base class swaps the items, so header lookups match the
        // new list.
        updateDiseaseHeaders(items);
        super.replaceItems(items);
    }

    public ArrayList<PlanVaccine> getSelectedVaccines() {
        return selectedVaccines;
    }

    @Override
    public long getHeaderId(int position) {
        // Scans from the last group start downward and returns the index of the first start at or
        // before the position. With starts 0, 3 and 7, position 5 gives header id 1.
        for (int i = diseaseHeaders.size() - 1; i >= 0; i--) {
            if (position >= diseaseHeaders.keyAt(i)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public VaccineHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, long headerId) {
        return new VaccineHeaderViewHolder(inflateView(R.layout.vaccine_header, parent));
    }

    @Override
    public void onBindHeaderViewHolder(VaccineHeaderViewHolder viewholder, int position) {
        // The top divider is hidden only in the header of the first row.
        if (position == 0) {
            viewholder.topDivider.setVisibility(View.GONE);
        } else {
            viewholder.topDivider.setVisibility(View.VISIBLE);
        }
        // Uses the same backward search as getHeaderId to find the disease name for this position.
        for (int i = diseaseHeaders.size() - 1; i >= 0; i--) {
            if (position >= diseaseHeaders.keyAt(i)) {
                viewholder.categoryName.setText(String.format("针对疾病：%s", diseaseHeaders.valueAt(i)));
                break;
            }
        }
    }

    @NonNull
    @Override
    public PlanVaccineChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PlanVaccineChooseViewHolder holder = new PlanVaccineChooseViewHolder(inflateView(R.layout.item_vaccination_plan_choose_vaccine, parent));
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(holder, buttonView, isChecked));
        return holder;
    }

    @TrackClick
    public static void onItemClick(PlanVaccineChooseViewHolder holder, View view) {
        ClickTracker.trackViewOnClick(view);
        // Flipping the checkbox fires its change listener, which updates the selection; the row
        // click itself changes no state.
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }

    @TrackClick
    private void onCheckedChanged(PlanVaccineChooseViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        ClickTracker.trackViewOnClick(buttonView);
        // The vaccine is the one tagged on the checkbox during the latest bind, so a recycled row
        // acts on its current item.
        PlanVaccine vaccine = (PlanVaccine) holder.checkBox.getTag();
        boolean updated = false;
        if (isChecked) {
            // The contains check keeps duplicates out if the box is checked again for a vaccine
            // already picked.
            if (!selectedVaccines.contains(vaccine)) {
                selectedVaccines.add(vaccine);
                updated = true;
            }
        } else {
            // remove returns false when the vaccine was not selected, so no callback fires for it.
            updated = selectedVaccines.remove(vaccine);
        }
        if (updated && chooseListener != null) {
            chooseListener.onChoose();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PlanVaccineChooseViewHolder holder, int position) {
        PlanVaccine vaccine = getItem(position);
        // Four trailing spaces leave room for an icon, and the span replaces the last space with
        // the free or charge icon.
        SpannableString sb = new SpannableString(vaccine.name + "    ");
        if (vaccine.isFree()) {
            sb.setSpan(new CenteredImageSpan(freeIcon), sb.length() - 1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sb.setSpan(new CenteredImageSpan(chargeIcon), sb.length() - 1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.vaccineNameView.setText(sb);
        if (TextUtils.isEmpty(vaccine.description)) {
            // Clearing the text explicitly stops a recycled row from showing the previous
            // vaccine's description.
            holder.vaccineDescView.setText(null);
        } else {
            holder.vaccineDescView.setText(String.format("作用: %s", vaccine.description));
        }

        // The tag must be set before the check state because the change listener reads it. If the
        // listener fires during setCheckedImmediately, the new state already matches
        // selectedVaccines, so the selection is left unchanged.
        holder.checkBox.setTag(vaccine);
        holder.checkBox.setCheckedImmediately(selectedVaccines.contains(vaccine));
    }

    public final <D extends PlanVaccine> void updateDiseaseHeaders(List<D> items) {
        diseaseHeaders.clear();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                PlanVaccine item = items.get(i);
                // A new group starts at the first item, or wherever a non-null disease differs
                // from the previous group's name. A null disease joins the current group. For A,
                // A, B, null, B the starts are 0 for A and 2 for B.
                if (diseaseHeaders.size() == 0 || (item.preventDisease != null && !item.preventDisease.equals(diseaseHeaders.valueAt(diseaseHeaders.size() - 1)))) {
                    diseaseHeaders.put(i, item.preventDisease);
                }
            }
        }
    }

    public void setOnChooseClickListener(OnChooseClickListener listener) {
        this.chooseListener = listener;
    }

    /**
     * Called after each real addition to or removal from the selection.
     */
    public interface OnChooseClickListener {
        void onChoose();
    }

}
