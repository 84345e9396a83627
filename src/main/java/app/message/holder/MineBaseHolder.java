/*
 * Caches the mine avatar, a loading indicator and an error view for the mine holders to share; it
 * extends BaseRecyclerHolder directly rather than MessageBaseHolder.
 */
package app.message.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public class MineBaseHolder extends BaseRecyclerHolder {

    public RemoteImageView icon;
    public View loadingProgress;
    public View errorView;

    public MineBaseHolder(@NonNull View itemView) {
        super(itemView);
        icon = (RemoteImageView) itemView.findViewById(R.id.mine_icon);
        loadingProgress = itemView.findViewById(R.id.loading_progressbar);
        errorView = itemView.findViewById(R.id.error_view);
    }
}
