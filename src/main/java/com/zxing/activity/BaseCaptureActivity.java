/*
 * Finishes a scan by packing a zxing Result into an Intent with RESULT_OK. The extras hold the
 * code type, the decoded text and, when present, the raw bytes.
 */
package com.zxing.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.Result;
import com.evrodor.doctor.module.base.ui.BaseActivity;

import com.scanner.decode.BarcodeTypes;

public class BaseCaptureActivity extends BaseActivity {

    public void returnResult(Result result) {
        Intent intent = buildResultIntent(result);
        setResult(RESULT_OK, intent);
        finish();
    }

    public Intent buildResultIntent(Result result) {
        String resultString = result.getText();
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        // Formats listed by BarcodeTypes are marked "barCode"; every other format is marked
        // "qrCode".
        if (BarcodeTypes.getBarcodeFormats().contains(result.getBarcodeFormat())) {
            bundle.putString("codeType", "barCode");
        } else {
            bundle.putString("codeType", "qrCode");
        }
        bundle.putString("QRCode", resultString);
        resultIntent.putExtras(bundle);
        // Raw bytes are added only when zxing supplies them, so receivers must treat "QRCodeByte"
        // as optional.
        if (result.getRawBytes() != null) {
            resultIntent.putExtra("QRCodeByte", result.getRawBytes());
        }
        return resultIntent;
    }
}
