/*
 * Permission callback for the QR-scan screen: when the permission prompt is dismissed, it opens
 * the capture view on the held activity.
 */
package authorize.permission;

import com.evrodor.doctor.module.authorize.ui.AuthorizeScanQrActivity;
import com.evrodor.xxpermission.PermissionCallback;

public final class AuthorizePermissionCallback implements PermissionCallback {
	public final AuthorizeScanQrActivity activity;

	public AuthorizePermissionCallback(AuthorizeScanQrActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		AuthorizeScanQrActivity.showCaptureFragment(activity);
	}

}
