/*
 * Permission callback built by PhotoPickDelegate.pickWithCount; when onDismiss fires, it opens the
 * album limited to the stored photo count through startWithCount.
 */
package app.photo;

import com.evrodor.xxpermission.PermissionCallback;

public final class PhotoCountAction implements PermissionCallback {

    public final PhotoPickDelegate photoPicker;

    public final int photoCount;

    public PhotoCountAction(PhotoPickDelegate photoPicker, int photoCount) {
        this.photoPicker = photoPicker;
        this.photoCount = photoCount;
    }

    @Override
    public final void onDismiss() {
        PhotoPickDelegate.startWithCount(photoPicker, photoCount);
    }
}
