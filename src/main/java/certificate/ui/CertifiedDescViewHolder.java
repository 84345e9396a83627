/*
 * Looks up the title and description text views of one certified-description row once, when the
 * holder is created.
 */
package certificate.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

public class CertifiedDescViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public TextView descView;

    public CertifiedDescViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.auditing_desc_title);
        descView = itemView.findViewById(R.id.auditing_desc);
    }

}
