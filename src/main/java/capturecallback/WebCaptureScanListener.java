package capturecallback;

import com.evrodor.doctor.module.barcode.WebCaptureActivity;
import com.evrodor.doctor.module.barcode.CaptureFragment;

import com.google.mlkit.vision.barcode.common.Barcode;

public final class WebCaptureScanListener implements CaptureFragment.OnScanResultListener {
    public final WebCaptureActivity activity;

    public WebCaptureScanListener(WebCaptureActivity activity) {
        this.activity = activity;
    }

    /**
     * The scanned code goes back to the caller and the scanner closes.
     */
    @Override
    public final void onScanSuccess(Barcode barcode) {
        activity.finishWithBarcode(barcode);
    }

    /**
     * A failed scan leaves the scanner open for another try.
     */
    @Override
    public final void onScanFailed() {
    }
}
