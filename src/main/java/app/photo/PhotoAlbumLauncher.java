/*
 * Permission callback that carries an activity, a photo type and a count. When onDismiss fires, it
 * passes all three to PhotoAlbumActivity.launch, so the album opens from the callback rather than
 * at construction.
 */
package app.photo;

import androidx.fragment.app.FragmentActivity;

import com.evrodor.doctor.module.base.photopicker.PhotoAlbumActivity;
import com.evrodor.xxpermission.PermissionCallback;

public final class PhotoAlbumLauncher implements PermissionCallback {
    public final int type;

    public final int count;

    public final FragmentActivity activity;

    public PhotoAlbumLauncher(FragmentActivity activity, int type, int count) {
        this.activity = activity;
        this.type = type;
        this.count = count;
    }

    @Override
    public final void onDismiss() {
        PhotoAlbumActivity.launch(activity, type, count);
    }
}
