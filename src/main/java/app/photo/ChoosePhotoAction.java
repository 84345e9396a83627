/*
 * Permission callback that, when onDismiss fires, opens the photo album for the stored picker and
 * photo type; PhotoPickDelegate.pickOfType creates it.
 */
package app.photo;

import com.evrodor.xxpermission.PermissionCallback;

public final class ChoosePhotoAction implements PermissionCallback {
    public final PhotoPickDelegate photoPicker;

    public final int type;

    public ChoosePhotoAction(PhotoPickDelegate photoPicker, int type) {
        this.photoPicker = photoPicker;
        this.type = type;
    }

    @Override
    public final void onDismiss() {
        PhotoPickDelegate.startOfType(photoPicker, type);
    }
}
