/*
 * Lists plan vaccines grouped by the disease they prevent, with a sticky header for each group.
 * diseaseHeaders maps the start position of each group to its disease name and must be rebuilt
 * whenever items shift. replaceItems and addVaccines keep it in step, while getHeaderId and
 * onBindHeaderViewHolder search it from the end to find the group that holds a position. Each row
 * shows the name with a free or charge icon, the description, and a delete button whose tag
 * carries the vaccine to OnDeleteClickListener.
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

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import app.adapter.ItemListAdapter;
import app.stickyheader.StickyHeaderHandler;
import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.CenteredImageSpan;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.PlanVaccine;

import java.util.List;

public class PlanVaccineAdapter extends ItemListAdapter<VaccineDeleteViewHolder, PlanVaccine> implements StickyHeaderHandler<VaccineHeaderViewHolder> {

    public final Drawable freeIcon;
    public final Drawable chargeIcon;
    public OnDeleteClickListener deleteListener;
    /**
     * Keys are the first item position of each disease group, in increasing order; values are the
     * disease names.
     */
    public SparseArray<String> diseaseHeaders = new SparseArray<>();

    public PlanVaccineAdapter(Context context) {
        freeIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.free, null);
        chargeIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.charge, null);

        // Bounds are set once here because an image span needs them to measure and draw the icon.
        freeIcon.setBounds(0, 0, freeIcon.getIntrinsicWidth(), freeIcon.getIntrinsicHeight());
        chargeIcon.setBounds(0, 0, chargeIcon.getIntrinsicWidth(), chargeIcon.getIntrinsicHeight());
    }


    @Override
    public <D extends PlanVaccine> void replaceItems(List<D> dataSource) {
        // Headers are rebuilt from the new list before the list is handed to the base class.
        rebuildDiseaseHeaders(dataSource);
        super.replaceItems(dataSource);
    }

    @Override
    public void onBindHeaderViewHolder(VaccineHeaderViewHolder holder, int position) {
        if (position == 0) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        // Scans from the last group: the first start not above the position marks its group. E.g.
        // with starts {0, 3}, position 4 falls in the group starting at 3.
        for (int i = diseaseHeaders.size() - 1; i >= 0; i--) {
            if (position >= diseaseHeaders.keyAt(i)) {
                holder.categoryName.setText(String.format("针对疾病：%s", diseaseHeaders.valueAt(i)));
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VaccineDeleteViewHolder holder, int position) {
        PlanVaccine vaccine = getItem(position);
        // The trailing spaces give the icon span a character to replace. The span covers only the
        // last one, leaving three spaces as a gap after the name.
        SpannableString string = new SpannableString(vaccine.name + "    ");
        if (vaccine.isFree()) {
            string.setSpan(new CenteredImageSpan(freeIcon), string.length() - 1, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            string.setSpan(new CenteredImageSpan(chargeIcon), string.length() - 1, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.vaccineNameView.setText(string);
        // A null description shows as an empty value after the prefix.
        holder.vaccineDescView.setText(String.format("作用: %s", vaccine.description == null ? "" : vaccine.description));
        // The delete handler reads the vaccine back from this tag, so it must be set on every bind
        // as holders are recycled.
        holder.deleteButton.setTag(vaccine);
    }

    @Override
    public VaccineHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, long position) {
        return new VaccineHeaderViewHolder(inflateView(R.layout.vaccine_header, parent));
    }

    @NonNull
    @Override
    public VaccineDeleteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VaccineDeleteViewHolder vaccineViewHolder = new VaccineDeleteViewHolder(inflateView(R.layout.item_vaccination_plan_modify_vaccine, parent));
        // The listener is set once per created holder; the clicked vaccine comes from the tag, not
        // from the position.
        vaccineViewHolder.deleteButton.setOnClickListener(this::onDeleteClick);
        return vaccineViewHolder;
    }

    @TrackClick
    private void onDeleteClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (deleteListener != null) {
            deleteListener.onDelete((PlanVaccine) view.getTag());
        }
    }

    public final <D extends PlanVaccine> void rebuildDiseaseHeaders(List<D> dataSource) {
        diseaseHeaders.clear();
        if (dataSource != null) {
            int position = 0;
            for (PlanVaccine vaccine : dataSource) {
                // The first vaccine always opens a group, even with a null disease. Later ones
                // open a group only when their non-null disease differs from the last group's.
                // E.g. diseases A, A, B, null, A give {0: A, 2: B, 4: A}.
                if (diseaseHeaders.size() == 0) {
                    diseaseHeaders.put(position, vaccine.preventDisease);
                } else if (vaccine.preventDisease != null && !vaccine.preventDisease.equals(diseaseHeaders.valueAt(diseaseHeaders.size() - 1))) {
                    diseaseHeaders.put(position, vaccine.preventDisease);
                }
                position++;
            }
        }
    }

    @Override
    public long getHeaderId(int position) {
        for (int i = diseaseHeaders.size() - 1; i >= 0; i--) {
            if (position >= diseaseHeaders.keyAt(i)) {
                // The header id is the group index, not its start position, so all rows of one
                // group share an id; an empty map yields 0.
                return i;
            }
        }
        return 0L;
    }

    /**
     * Puts each vaccine at the end of its disease's group, so every group stays contiguous. A
     * disease with no group is appended at the end and gets a header entry, except that a null
     * disease joins the last group when one exists. Always returns true.
     */
    public boolean addVaccines(List<PlanVaccine> datas) {
        for (PlanVaccine data : datas) {
            boolean found = false;
            for (int i = 0; i < diseaseHeaders.size(); i++) {
                // TextUtils.equals treats two nulls as equal, so a null disease matches a group
                // recorded with a null name.
                if (TextUtils.equals(diseaseHeaders.valueAt(i), data.preventDisease)) {
                    found = true;
                    if (i < diseaseHeaders.size() - 1) {
                        //并非疾病分类的最后一个
                        items.add(diseaseHeaders.keyAt(i + 1), data);
                        // Inserting before the next group's start shifts every later start by one,
                        // so the map is rebuilt from items. E.g. {0: A, 2: B} plus a new A
                        // inserted at 2 gives {0: A, 3: B}.
                        rebuildDiseaseHeaders(items);
                    } else {
                        // The last group runs to the end of the list, so appending keeps it
                        // contiguous and its start unchanged.
                        items.add(data);
                    }
                    break;
                }
            }
            if (!found) {
                items.add(data);
                if (diseaseHeaders.size() == 0 || data.preventDisease != null) {
                    // items.size() - 1 is the largest position so far, so the new start sorts
                    // after every existing key and the backward scans stay valid.
                    diseaseHeaders.put(items.size() - 1, data.preventDisease);
                }
            }
        }
        // One full refresh after all inserts, so headers and rows rebind together.
        notifyDataSetChanged();
        return true;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public interface OnDeleteClickListener {
        void onDelete(PlanVaccine plan);
    }
}
