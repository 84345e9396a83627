/*
 * RecyclerView row holder that looks up a checkbox and three text views once at construction, so
 * binding code can reuse them. The title view is found through a library's R class rather than the
 * app's, so the row layout must use that library id.
 */
package app.nextplan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

public class CheckableVaccineHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public TextView titleView;
    public TextView vpNumsView;
    public TextView vpUseCountView;

    public CheckableVaccineHolder(@NonNull View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.check_box);
        titleView = itemView.findViewById(com.youth.banner.R.id.title);
        vpNumsView = itemView.findViewById(R.id.vp_nums);
        vpUseCountView = itemView.findViewById(R.id.vp_use_count);
    }
}
