/*
 * Permission callback for the image action sheet. On dismissal it passes the handler and context
 * to WebActionSheetHandler.openSettingsFor, which loads and saves the handler's image. Denial and
 * retry are delegated to PermissionToasts helpers.
 */
package app.web;

import android.content.Context;

import com.evrodor.xxpermission.PermissionToasts;

import java.util.List;

public final class ImagePermissionCallback implements com.evrodor.xxpermission.PermissionCallback {
    /**
     * Kept so that onDismiss can reach the handler's private image step through the static bridge.
     */
    public final WebActionSheetHandler handler;

    public final Context context;

    public ImagePermissionCallback(WebActionSheetHandler handler, Context ctx) {
        this.handler = handler;
        this.context = ctx;
    }

    @Override
    public final void onDismiss() {
        WebActionSheetHandler.openSettingsFor(handler, context);
    }

    @Override
    public void onDenied(Context context, List deniedPermissions) {
        PermissionToasts.showDeniedToast(this, context, deniedPermissions);
    }

    @Override
    public void onRetry(Context context, List deniedPermissions) {
        PermissionToasts.onGrantedSilently(this, context, deniedPermissions);
    }
}
