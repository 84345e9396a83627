/*
 * Permission callback that starts the camera by calling
 * PhotoAlbumActivity.PhotoPickListener.startCamera on the held listener once onDismiss is called;
 * the listener is fixed at construction.
 */
package app.photo;

import com.evrodor.doctor.module.base.photopicker.PhotoAlbumActivity;
import com.evrodor.xxpermission.PermissionCallback;

public final class PhotoAlbumGrantAction implements PermissionCallback {
    public final PhotoAlbumActivity.PhotoPickListener grant;

    public PhotoAlbumGrantAction(PhotoAlbumActivity.PhotoPickListener grant) {
        this.grant = grant;
    }

    @Override
    public final void onDismiss() {
        PhotoAlbumActivity.PhotoPickListener.startCamera(grant);
    }
}
