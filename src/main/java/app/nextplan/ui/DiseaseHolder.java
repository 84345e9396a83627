/*
 * Holds the name view and the vaccine list container for one disease row, which
 * DiseaseVaccinePlanAdapter fills with reused vaccine subviews.
 */
package app.nextplan.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

public class DiseaseHolder  extends RecyclerView.ViewHolder {
    public TextView nameView;
    public LinearLayout vaccineListView;

    public DiseaseHolder(@NonNull View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.disease_name);
        vaccineListView = itemView.findViewById(R.id.disease_vaccine_list_view);
    }
}
