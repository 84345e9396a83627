/*
 * Holds the overdue list's sticky header: titleCount shows the checked-children count and
 * selectAllButton toggles every child. OverdueListAdapter binds both and wires the button.
 */
package app.nextplan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

public class StickyHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleCount;
    public TextView selectAllButton;

    public StickyHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        titleCount = (TextView) itemView.findViewById(R.id.tv_title_count);
        selectAllButton = (TextView) itemView.findViewById(R.id.tv_select_all);
    }
}
