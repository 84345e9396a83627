/*
 * Permission callback that, once the permission flow is dismissed, calls ShareActivity's static
 * remote-image save for the held activity. Denial and retry are handed to PermissionToasts along
 * with this callback, the context and the permission list.
 */
package app.share;

import android.content.Context;

import com.evrodor.doctor.module.base.ui.ShareActivity;
import com.evrodor.xxpermission.PermissionCallback;
import com.evrodor.xxpermission.PermissionToasts;

import java.util.List;

public final class ShareActivityPermission implements PermissionCallback {

    public final ShareActivity activity;

    public ShareActivityPermission(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        ShareActivity.callSaveRemoteImage(activity);
    }

    @Override
    public void onDenied(Context context, List list) {
        PermissionToasts.showDeniedToast(this, context, list);
    }

    @Override
    public void onRetry(Context context, List list) {
        PermissionToasts.onGrantedSilently(this, context, list);
    }
}
