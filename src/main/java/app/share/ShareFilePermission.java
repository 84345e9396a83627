/*
 * Permission callback bound to an activity and a local file. When the permission flow is dismissed
 * it calls ShareActivity's static local-image save with both. Denial and retry are handed to
 * PermissionToasts along with this callback, the context and the permission list.
 */
package app.share;

import android.content.Context;

import com.evrodor.doctor.module.base.ui.ShareActivity;
import com.evrodor.xxpermission.PermissionCallback;
import com.evrodor.xxpermission.PermissionToasts;

import java.io.File;
import java.util.List;

public final class ShareFilePermission implements PermissionCallback {

    public final ShareActivity activity;
    public final File file;

    public ShareFilePermission(ShareActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onDismiss() {
        ShareActivity.callSaveLocalImage(activity, file);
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
