/*
 * Holds a checkbox and a vaccine name view for one selectable vaccine row. Both views are looked
 * up once when the holder is created.
 */
package app.nextplan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

public class VaccineCheckHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public TextView vaccineNameView;
    public VaccineCheckHolder(@NonNull View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.cb);
        vaccineNameView = itemView.findViewById(R.id.vaccine_name);
    }
}
