/*
 * Shows program customization orders in a list without a header. Each row gets a
 * VaccinationProgramViewHolder built from the item layout, and all binding is delegated to its
 * bindData, including click handling and analytics events.
 */
package app.nextplan.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evrodor.common.widget.list.NoHeaderPtrListAdapter;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.VaccinationProgramCustomizationData;

public class VaccinationProgramCustomizationAdapter extends NoHeaderPtrListAdapter<VaccinationProgramViewHolder, VaccinationProgramCustomizationData> {

    @Override
    public void onBindViewHolder(@NonNull VaccinationProgramViewHolder holder, int position) {
        VaccinationProgramCustomizationData data = getItem(position);
        // The position is passed on because the holder shows its divider line only for the first
        // row.
        holder.bindData(data,position);
    }

    @NonNull
    @Override
    public VaccinationProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VaccinationProgramViewHolder(inflateView(R.layout.item_vaccination_program_customization, parent));
    }
}
