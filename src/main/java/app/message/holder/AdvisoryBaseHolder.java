/*
 * Caches the advisory sender's avatar, name and relation views from one item view, giving each
 * advisory message holder a shared header.
 */
package app.message.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public class AdvisoryBaseHolder extends MessageBaseHolder {

    public RemoteImageView icon;
    public TextView name;
    public TextView relation;

    /**
     * Each id must exist in the inflated row; a missing one leaves its field null.
     */
    public AdvisoryBaseHolder(@NonNull View itemView) {
        super(itemView);
        icon = (RemoteImageView) itemView.findViewById(R.id.advisory_icon);
        name = (TextView) itemView.findViewById(R.id.advisory_name);
        relation = (TextView) itemView.findViewById(R.id.advisory_relation);
    }
}
