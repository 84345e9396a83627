/*
 * Permission callback for saving a shared image: onDismiss saves through ShareDialog.saveImageOf,
 * a denial shows the standard denied toast, and a retry is handed to
 * PermissionToasts.onGrantedSilently.
 */
package app.dialog;

import android.content.Context;

import com.evrodor.xxpermission.PermissionCallback;
import com.evrodor.xxpermission.PermissionToasts;

import java.util.List;

public final class SharePermissionCallback implements PermissionCallback {
    public final ShareDialog shareDialog;

    public SharePermissionCallback(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public final void onDismiss() {
        ShareDialog.saveImageOf(shareDialog);
    }

    @Override public void onDenied(Context context, List deliver) {
        PermissionToasts.showDeniedToast(this, context, deliver);
    }

    @Override public void onRetry(Context context, List deliver) {
        PermissionToasts.onGrantedSilently(this, context, deliver);
    }
}
