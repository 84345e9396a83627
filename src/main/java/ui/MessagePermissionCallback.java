/*
 * Handles the outcome of a permission request for MessageImageDetailActivity. Denial and retry
 * pass this callback, the context and the permission list to PermissionToasts, and dismissal calls
 * the static saveImage with the held activity.
 */
package ui;

import android.content.Context;

import com.evrodor.doctor.module.message.ui.MessageImageDetailActivity;
import com.evrodor.xxpermission.PermissionCallback;
import com.evrodor.xxpermission.PermissionToasts;

import java.util.List;

public final class MessagePermissionCallback implements PermissionCallback {
    public final MessageImageDetailActivity activity;

    public MessagePermissionCallback(MessageImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(Context context, List denied) {
        PermissionToasts.showDeniedToast(this, context, denied);
    }

    @Override
    public final void onDismiss() {
        MessageImageDetailActivity.saveImage(this.activity);
    }

    @Override
    public void onRetry(Context context, List retry) {
        PermissionToasts.onGrantedSilently(this, context, retry);
    }
}
