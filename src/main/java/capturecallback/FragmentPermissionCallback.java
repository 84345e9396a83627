package capturecallback;

import com.evrodor.doctor.module.barcode.CaptureFragment;
import com.evrodor.xxpermission.PermissionCallback;

public final class FragmentPermissionCallback implements PermissionCallback {
	public final CaptureFragment fragment;

	public FragmentPermissionCallback(CaptureFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Once the permission request is over the camera starts scanning.
	 */
	@Override
	public final void onDismiss() {
		CaptureFragment.requestStopScanning(fragment);
	}

}
