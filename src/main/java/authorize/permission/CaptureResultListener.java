/*
 * Forwards barcode scanner results to the QR authorization screen: a decoded Barcode goes to the
 * activity's static handleBarcode.
 */
package authorize.permission;

import com.evrodor.doctor.module.authorize.ui.AuthorizeScanQrActivity;
import com.evrodor.doctor.module.barcode.CaptureFragment;

import com.google.mlkit.vision.barcode.common.Barcode;

public final class CaptureResultListener implements
        CaptureFragment.OnScanResultListener {
    public final AuthorizeScanQrActivity activity;

    /**
     * Keeps a strong reference to the activity for as long as the scanner holds this listener.
     */
    public CaptureResultListener(AuthorizeScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScanSuccess(Barcode code) {
        AuthorizeScanQrActivity.handleBarcode(activity, code);
    }

    /**
     * A failed scan leaves the scanner open for another try.
     */
    @Override
    public final void onScanFailed() {
    }

}
