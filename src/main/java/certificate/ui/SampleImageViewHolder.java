/*
 * Holds the remote image view of one sample-image row.
 */
package certificate.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public class SampleImageViewHolder extends RecyclerView.ViewHolder {

    public final RemoteImageView image;

    public SampleImageViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
    }
}
