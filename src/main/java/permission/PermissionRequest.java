package permission;

import androidx.fragment.app.FragmentActivity;

import com.evrodor.xxpermission.PermissionCallback;

import java.util.List;

import permission.dsl.PermissionRequester;

/**
 * The location request of the hospital search ("用于快速定位以便找到所在单位"):
 * create().context(activity).callback(callback) asks for {@link LocationPermission}'s permissions through
 * the xxpermission wrapper and reports the outcome to the callback.
 */
public final class PermissionRequest {
    private FragmentActivity activity;

    public static PermissionRequest create() {
        return new PermissionRequest();
    }

    public PermissionRequest context(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    public void callback(PermissionCallback callback) {
        List<String> permissions = new LocationPermission().getPermissions();
        PermissionRequester.getInstance().with(activity, permissions.toArray(new String[0])).request(callback);
    }
}
