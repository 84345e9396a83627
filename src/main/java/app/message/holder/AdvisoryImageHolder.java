/*
 * Adds the image container and remote image of an advisory image row on top of the inherited
 * advisory header views.
 */
package app.message.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public class AdvisoryImageHolder extends AdvisoryBaseHolder {

    public View imageLayout;
    public RemoteImageView image;

    public AdvisoryImageHolder(@NonNull View itemView) {
        super(itemView);
        // No cast here, so any view type under this id is accepted.
        imageLayout = itemView.findViewById(R.id.advisory_image_layout);
        image = (RemoteImageView) itemView.findViewById(R.id.advisory_image);
    }
}
