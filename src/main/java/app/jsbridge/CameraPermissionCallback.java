/*
 * Connects the camera permission request made by ImagePickerHandler.requestPermissions back to the
 * picker. onDismiss starts the capture, while denial and retry pass this callback and the denied
 * list on to PermissionToasts.
 */
package app.jsbridge;

import android.content.Context;

import com.evrodor.xxpermission.PermissionToasts;

import java.util.List;

public final class CameraPermissionCallback implements com.evrodor.xxpermission.PermissionCallback {
    /**
     * The handler whose captureImage runs from onDismiss. Its camera result listener is registered
     * before the permission request is made.
     */
    public final ImagePickerHandler picker;

    public CameraPermissionCallback(ImagePickerHandler picker) {
        this.picker = picker;
    }

    @Override
    public final void onDismiss() {
        picker.captureImage();
    }

    @Override
    public void onDenied(Context context, List<String> deniedPermissions) {
        PermissionToasts.showDeniedToast(this, context, deniedPermissions);
    }

    @Override
    public void onRetry(Context context, List<String> deniedPermissions) {
        PermissionToasts.onGrantedSilently(this, context, deniedPermissions);
    }
}
