/*
 * Adds the image container and remote image of an assistant image row to the inherited assistant
 * avatar and name.
 */
package app.message.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public class AssistantImageHolder extends AssistantBaseHolder {

    public View imageLayout;
    public RemoteImageView image;

    public AssistantImageHolder(@NonNull View itemView) {
        super(itemView);
        // Left uncast, so this id may refer to any view type.
        imageLayout = itemView.findViewById(R.id.assistant_image_layout);
        image = (RemoteImageView) itemView.findViewById(R.id.assistant_image);
    }
}
