/*
 * Permission callback for an app update. When onDismiss is called, it starts downloading the held
 * NewVersionInfo through MainActivity. Denial and retry are handed to PermissionToasts together
 * with this callback and the affected permissions.
 */
package app.version;

import android.content.Context;

import com.evrodor.doctor.module.base.model.NewVersionInfo;
import com.evrodor.doctor.module.main.MainActivity;
import com.evrodor.xxpermission.PermissionCallback;
import com.evrodor.xxpermission.PermissionToasts;

import java.util.List;

public final class UpdatePermissionCallback implements PermissionCallback {
    public final NewVersionInfo versionInfo;

    public UpdatePermissionCallback(NewVersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public final void onDismiss() {
        MainActivity.downloadUpdate(versionInfo);
    }

    @Override
    public void onDenied(Context context, List deniedPermissions) {
        PermissionToasts.showDeniedToast(this, context, deniedPermissions);
    }

    @Override
    public void onRetry(Context context, List retryPermissions) {
        PermissionToasts.onGrantedSilently(this, context, retryPermissions);
    }

}
