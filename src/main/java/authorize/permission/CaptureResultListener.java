package authorize.permission;

import com.evrodor.doctor.module.authorize.ui.AuthorizeScanQrActivity;
import com.evrodor.doctor.module.barcode.CaptureFragment;

import ud.JsBridge;

public final class CaptureResultListener implements
        CaptureFragment.OnScanResultListener {
    public final AuthorizeScanQrActivity activity;

    public CaptureResultListener(AuthorizeScanQrActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards each successful scan result unchanged to the activity's barcode handler.
     */
    @Override
    public final void onScanSuccess(JsBridge code) {
        AuthorizeScanQrActivity.handleBarcodeFrom(activity, code);
    }

}
