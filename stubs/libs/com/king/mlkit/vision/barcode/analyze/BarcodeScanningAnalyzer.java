// Stand-in for BarcodeScanningAnalyzer of jenly's MLKit barcode-scanning module: each camera frame is
// turned upright into a bitmap and read by BarcodeDecoder (ZXing) in the formats given.
package com.king.mlkit.vision.barcode.analyze;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.king.mlkit.vision.barcode.BarcodeDecoder;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.analyze.Analyzer;
import com.king.mlkit.vision.camera.util.ImageUtils;

import java.util.List;

public class BarcodeScanningAnalyzer implements Analyzer<List<Barcode>> {

    private final int[] formats;

    public BarcodeScanningAnalyzer(int format, int... formats) {
        this.formats = new int[formats.length + 1];
        this.formats[0] = format;
        System.arraycopy(formats, 0, this.formats, 1, formats.length);
    }

    /** Reports the frame with its codes, or onFailure when the frame holds none. */
    @Override
    public void analyze(@NonNull ImageProxy imageProxy, @NonNull OnAnalyzeListener<AnalyzeResult<List<Barcode>>> listener) {
        try {
            Bitmap bitmap = ImageUtils.imageProxyToBitmap(imageProxy, imageProxy.getImageInfo().getRotationDegrees());
            List<Barcode> barcodes = BarcodeDecoder.decode(bitmap, formats);
            if (barcodes.isEmpty()) {
                listener.onFailure();
            } else {
                listener.onSuccess(new AnalyzeResult<>(bitmap, barcodes));
            }
        } catch (Exception e) {
            listener.onFailure();
        }
    }
}
