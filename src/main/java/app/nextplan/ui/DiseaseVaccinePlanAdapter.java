/*
 * Lists one row per disease. Each row's LinearLayout holds a subview per vaccine, and these
 * subviews are reused across binds: existing children are rebound or hidden, and missing ones are
 * inflated with their DiseaseVaccineHolder stored in the view tag. bindVaccine fills one subview
 * with the vaccine name, the cost label and a dose and age summary.
 */
package app.nextplan.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.adapter.ItemListAdapter;
import app.dialog4.DividerDrawable;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.PlanVaccine;
import com.evrodor.doctor.module.base.model.VaccinationAge;

import java.util.List;

public class DiseaseVaccinePlanAdapter extends ItemListAdapter<DiseaseHolder,DiseaseVaccinePlanAdapter.DiseasePlanItem>{

    public static class DiseasePlanItem {
        public String diseaseName;
        public List<PlanVaccine> vaccines;
    }

    public void bindVaccine(DiseaseVaccineHolder holder, PlanVaccine vaccine) {
        holder.nameView.setText(vaccine.name);
        // Free vaccines get a summary-colored free label. Every other vaccine gets a self-paid
        // label in orange.
        if (vaccine.isFree()) {
            holder.costView.setText("免费");
            holder.costView.setTextColor(holder.costView.getResources().getColor(R.color.theme_text_summary_color));
        } else {
            holder.costView.setText("自费");
            holder.costView.setTextColor(holder.costView.getResources().getColor(R.color.yellow_f4802e));
        }
        StringBuilder builder = new StringBuilder();
        // For example, doseNum 3 with ages birth, 2 months and 4 months gives the text 3剂次, a
        // newline, then 出生、2月、4月.
        builder.append(vaccine.doseNum).append("剂次\n");

        List<VaccinationAge> ageList = vaccine.ageList;
        if (ageList != null) {
            for (VaccinationAge a : ageList) {
                // Only an age with zero days and zero months counts as birth. Otherwise dayAge is
                // ignored and only the months are shown.
                if (a.dayAge == 0 && a.monthAge == 0) {
                    builder.append("出生");
                } else {
                    builder.append(a.monthAge).append("月");
                }
                builder.append("、");
            }
            // Removes the trailing separator. With an empty age list, this removes the newline
            // after the dose count instead.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        holder.dosageView.setText(builder.toString());
    }

    @Override
    public void onBindViewHolder(@NonNull DiseaseHolder holder, int position) {
        DiseasePlanItem item = getItem(position);
        // Even positions are white and odd positions are light gray, which gives alternating row
        // colors.
        int backgroundColor = position % 2 == 0 ? Color.WHITE : holder.itemView.getResources().getColor(R.color.gray_f0f3f9);

        holder.nameView.setText(item.diseaseName);

        holder.itemView.setBackgroundColor(backgroundColor);
        int vaccineSize;

        if (item.vaccines != null) {
            vaccineSize = item.vaccines.size();
        } else {
            vaccineSize = 0;
        }

        int childCount = holder.vaccineListView.getChildCount();
        // Loops over whichever is larger, the child views or the vaccines, so that surplus
        // children get hidden and missing ones get created.
        int maxCount = Math.max(childCount, vaccineSize);
        View vaccineItemView;
        DiseaseVaccineHolder vaccineHolder;
        for (int i = 0; i < maxCount; i++) {
            if (i < childCount) {
                vaccineItemView = holder.vaccineListView.getChildAt(i);
                if (i < vaccineSize) {
                    vaccineItemView.setVisibility(View.VISIBLE);
                    if (vaccineItemView.getBackground() instanceof DividerDrawable) {
                        DividerDrawable dividerDrawable = (DividerDrawable) vaccineItemView.getBackground();
                        // Only the second and later vaccine subviews draw a top divider line.
                        dividerDrawable.setShowTopLine(i > 0);
                    }
                    // The tag is set when the subview is inflated below, so every child in this
                    // container carries its holder.
                    vaccineHolder = (DiseaseVaccineHolder) vaccineItemView.getTag();
                    bindVaccine(vaccineHolder, item.vaccines.get(i));
                } else {
                    vaccineItemView.setVisibility(View.GONE);
                }
            } else {
                if (i < vaccineSize) {
                    // Inflated with no parent. The subview then gets default layout params when it
                    // is added to the LinearLayout.
                    vaccineItemView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_disease_vaccine, null);
                    DividerDrawable dividerDrawable = new DividerDrawable();
                    dividerDrawable.setShowTopLine(i > 0);
                    vaccineItemView.setBackground(dividerDrawable);
                    vaccineHolder = new DiseaseVaccineHolder(vaccineItemView);
                    vaccineItemView.setTag(vaccineHolder);
                    bindVaccine(vaccineHolder, item.vaccines.get(i));
                    holder.vaccineListView.addView(vaccineItemView);
                }
            }
        }
    }

    @NonNull
    @Override
    public DiseaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DiseaseHolder(inflateView(R.layout.item_disease_vaccine_plan, parent));
    }
}
