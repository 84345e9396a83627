/*
 * Permission callback that saves an image by calling SaveImageAction.saveImage on the held action
 * when onDismiss is called.
 */
package app.photo;

import com.evrodor.doctor.module.base.photopicker.SaveImageAction;
import com.evrodor.xxpermission.PermissionCallback;

public final class PhotoPreviewGrantAction implements PermissionCallback {
    public final SaveImageAction grant;

    public PhotoPreviewGrantAction(SaveImageAction grant) {
        this.grant = grant;
    }

    @Override
    public final void onDismiss() {
        SaveImageAction.saveImage(grant);
    }
}
