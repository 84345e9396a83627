/*
 * Links UpgradeHandler's permission request to its version check: dismissing the permission flow
 * starts the check, while denial and retry are passed to PermissionToasts.
 */
package app.jsbridge;

import android.content.Context;

import com.evrodor.xxpermission.PermissionCallback;
import com.evrodor.xxpermission.PermissionToasts;

import java.util.List;

public final class UpgradePermissionCallback implements PermissionCallback {
    public final UpgradeHandler upgradeHandler;

    public UpgradePermissionCallback(UpgradeHandler jsBridge) {
        this.upgradeHandler = jsBridge;
    }

    @Override
    public final void onDismiss() {
        // This is the only shown path that reaches fetchNewVersion.
        UpgradeHandler.startUpgradeCheck(this.upgradeHandler);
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
