package app.photo;

import com.evrodor.doctor.module.base.photopicker.PhotoPreviewActivity;
import com.evrodor.xxpermission.PermissionCallback;

/**
 * Permission callback that runs the stored save-image action through runSaveImage when onDismiss
 * fires.
 */
public final class PhotoPreviewGrantAction implements PermissionCallback {
    public final PhotoPreviewActivity.PreviewPage.SaveImageAction grant;

    public PhotoPreviewGrantAction(PhotoPreviewActivity.PreviewPage.SaveImageAction grant) {
        this.grant = grant;
    }

    @Override
    public final void onDismiss() {
        PhotoPreviewActivity.PreviewPage.SaveImageAction.runSaveImage(grant);
    }
}
