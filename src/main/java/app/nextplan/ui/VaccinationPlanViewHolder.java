/*
 * Holds the views of one vaccination plan row for VaccinationPlanAdapter, and names the container
 * as the view that moves when the row is swiped.
 */
package app.nextplan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.youth.banner.R;

import app.swipe.holder.SwipeItemViewHolder;

/**
 * 接种计划列表ViewHolder
 */
public class VaccinationPlanViewHolder extends SwipeItemViewHolder{

    public TextView titleView;
    public TextView numsView;
    public TextView useCountView;
    public View containerView;
    public View deleteButton;

    public VaccinationPlanViewHolder(@NonNull View itemView) {
        super(itemView);

        // The title id comes from the R class imported from com.youth.banner, while the other four
        // ids come from the app's own R class.
        titleView = (TextView) itemView.findViewById(R.id.title);
        numsView = (TextView) itemView.findViewById(com.evrodor.doctor.R.id.vp_nums);
        useCountView = (TextView) itemView.findViewById(com.evrodor.doctor.R.id.vp_use_count);
        containerView = (View) itemView.findViewById(com.evrodor.doctor.R.id.container);
        deleteButton = (View) itemView.findViewById(com.evrodor.doctor.R.id.del_btn);
    }

    @Override
    public View getSwipeItemView() {
        return containerView;
    }
}
