/*
 * Holds a sticky group header of the vaccine list: categoryName gets the group name, and
 * VaccineChooseAdapter hides topDivider on every bind.
 */
package app.nextplan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

public class VaccineHeaderViewHolder extends RecyclerView.ViewHolder {

    public View topDivider;

    public TextView categoryName;

    public VaccineHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        topDivider = itemView.findViewById(R.id.top_divider);
        categoryName = (TextView) itemView.findViewById(R.id.category_name);
    }
}
