/*
 * Holds a vaccine row's name and description text views plus a delete button, found once from the
 * item layout so an adapter can fill them and attach a delete handler.
 */
package app.nextplan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

public class VaccineDeleteViewHolder extends RecyclerView.ViewHolder {
    public TextView vaccineNameView;
    public TextView vaccineDescView;
    public View deleteButton;

    public VaccineDeleteViewHolder(@NonNull View itemView) {
        super(itemView);

        vaccineNameView = (TextView) itemView.findViewById(R.id.vaccine_name);
        vaccineDescView = (TextView) itemView.findViewById(R.id.vaccine_desc);
        deleteButton = itemView.findViewById(R.id.del_btn);
    }
}
