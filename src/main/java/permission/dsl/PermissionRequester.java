package permission.dsl;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.evrodor.xxpermission.PermissionBuilder;
import com.evrodor.xxpermission.PermissionCallback;
import com.evrodor.xxpermission.PermissionRequest;

import java.util.Arrays;

/**
 * Entry to a permission request over the xxpermission wrapper: pick the activity with with/from,
 * then request(callback) runs it through PermissionBuilder. The activity must be a PermissionHost.
 * The permissions asked for are the ones given to with/from.
 */
public final class PermissionRequester {
    private PermissionRequest request;

    /** Each call gives a fresh requester, so two requests never share an activity. */
    public static PermissionRequester getInstance() {
        return new PermissionRequester();
    }

    public static PermissionRequester instance() {
        return getInstance();
    }

    public static PermissionRequester create() {
        return getInstance();
    }

    public static PermissionRequester get() {
        return getInstance();
    }

    public PermissionRequester with(FragmentActivity activity, String... permissions) {
        request = new PermissionRequest(Arrays.asList(permissions));
        request.activity = activity;
        return this;
    }

    public PermissionRequester from(FragmentActivity activity, String... permissions) {
        return with(activity, permissions);
    }

    public void request(PermissionCallback callback) {
        new PermissionBuilder(request).start(callback);
    }

    /** The album's read permission: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. */
    public PermissionRequester forAlbum(FragmentActivity activity) {
        return with(activity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public PermissionRequester forCamera(FragmentActivity activity) {
        return with(activity, Manifest.permission.CAMERA);
    }

    public void then(PermissionCallback callback) {
        request(callback);
    }
}
