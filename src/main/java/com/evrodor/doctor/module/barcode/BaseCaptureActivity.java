/*
 * Packs a scanned barcode into a result Intent and returns it with RESULT_OK, for capture screens
 * started for a result.
 */
package com.evrodor.doctor.module.barcode;

import android.content.Intent;

import com.evrodor.doctor.module.base.ui.BaseActivity;

import com.google.mlkit.vision.barcode.common.Barcode;

public class BaseCaptureActivity extends BaseActivity {

    public Intent buildResultIntent(Barcode barcode) {
        Intent data = new Intent();
        // Format value 8 is reported as "barCode" and every other format as "qrCode"; the raw
        // bytes are added only when the barcode has them.
        if (barcode.getFormat() == 8) {
            data.putExtra("codeType", "barCode");
        } else {
            data.putExtra("codeType", "qrCode");
        }
        data.putExtra("QRCode", barcode.getRawValue());
        // 透传二进制
        if (barcode.getRawBytes() != null) {
            data.putExtra("QRCodeByte", barcode.getRawBytes());
        }
        return data;
    }

    public void finishWithBarcode(Barcode barcode) {
        setResult(RESULT_OK, buildResultIntent(barcode));
        finish();
    }
}
