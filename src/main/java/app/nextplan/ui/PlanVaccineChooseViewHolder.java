/*
 * Holds the checkbox and the name and description text views of one vaccine choice row, looked up
 * once from the item layout so the adapter can bind them and attach listeners without searching
 * the view tree again.
 */
package app.nextplan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

/**
 * 计划关联疫苗清单ViewHolder
 */
public class PlanVaccineChooseViewHolder extends RecyclerView.ViewHolder {

    public CheckBox checkBox;
    public TextView vaccineNameView;
    public TextView vaccineDescView;

    public PlanVaccineChooseViewHolder(@NonNull View itemView) {
        super(itemView);

        checkBox = (CheckBox) itemView.findViewById(R.id.cb);
        vaccineNameView = (TextView) itemView.findViewById(R.id.vaccine_name);
        vaccineDescView = (TextView) itemView.findViewById(R.id.vaccine_desc);
    }
}
