/*
 * Adds the image container and remote image of a mine image row to the inherited avatar, progress
 * and error views.
 */
package app.message.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public class MineImageHolder extends MineBaseHolder {

    public View imageLayout;
    public RemoteImageView image;

    public MineImageHolder(@NonNull View itemView) {
        super(itemView);
        imageLayout = itemView.findViewById(R.id.mine_image_layout);
        image = (RemoteImageView) itemView.findViewById(R.id.mine_image);
    }
}
