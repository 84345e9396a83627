/*
 * Plain holder, not a RecyclerView.ViewHolder, that finds and keeps the name, cost and dosage text
 * views of one disease vaccine row under the given item view.
 */
package app.nextplan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrodor.doctor.R;

public class DiseaseVaccineHolder {

    public TextView nameView;

    public TextView costView;

    public TextView dosageView;

    public DiseaseVaccineHolder(@NonNull View itemView) {
        nameView = itemView.findViewById(R.id.disease_vaccine_name);
        costView = itemView.findViewById(R.id.disease_vaccine_cost);
        dosageView = itemView.findViewById(R.id.disease_vaccine_dosage);
    }
}
