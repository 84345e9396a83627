/*
 * Scanner screen that returns one barcode to its caller as a result Intent. It works like
 * CaptureActivity but has its own layout, no status-bar colour step, string-resource toasts and a
 * WebCaptureScanListener on the CaptureFragment. startForResult sets the "switch" extra that
 * controls the album button. Live scans go through the fragment and the listener, while an album
 * image is decoded here and the first code found is returned via finishWithBarcode. Decode
 * failures toast and keep the screen open.
 */
package com.evrodor.doctor.module.barcode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;

import com.king.mlkit.vision.barcode.BarcodeDecoder;

import app.photo.PhotoPickDelegate;
import app.util3.ToastUtils;

import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.util.ArrayList;
import java.util.List;

import photopicker.PhotoItem;
import photopicker.PhotoPicker;

import capturecallback.WebCaptureScanListener;

import com.google.mlkit.vision.barcode.common.Barcode;

public class WebCaptureActivity extends BaseCaptureActivity implements PhotoPicker.PhotoPickCallback, View.OnClickListener {

    public PhotoPickDelegate captureHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_capture);
        captureHelper = new PhotoPickDelegate(this);
        // An absent extra means false, so the album button is hidden and gets no listener unless
        // the caller passes true.
        boolean hasSwitch = getIntent().getBooleanExtra("switch", false);
        findViewById(R.id.tp_left_icon).setOnClickListener(this);
        if (hasSwitch) {
            findViewById(R.id.tp_right_button).setVisibility(View.VISIBLE);
            findViewById(R.id.tp_right_button).setOnClickListener(this);
        } else {
            findViewById(R.id.tp_right_button).setVisibility(View.GONE);
        }
        addCaptureFragment();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Only calls super, so starting activities works exactly as in the base class.
        super.startActivityForResult(intent, requestCode);
    }

    public final void addCaptureFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("tips", "将二维码/条码放入框内，即可自动扫描");
        // The "tips" key is what CaptureFragment.onViewCreated reads for the viewfinder label.
        CaptureFragment fragment = getOrCreateFragment(R.id.container, CaptureFragment.class, bundle);
        fragment.setOnScanResultListener(new WebCaptureScanListener(this));
    }

    @SuppressLint("NonConstantResourceId")
    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.tp_left_icon) {
            finish();
        } else if (id == R.id.tp_right_button) {
            // Argument 1 is passed to the picker, and onPhotosPicked decodes only the first photo
            // returned.
            captureHelper.pickFromAlbum(1);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwarding lets album picks reach onPhotosPicked.
        captureHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPhotosPicked(int requestCode, ArrayList<PhotoItem> photos) {
        // Cancelled or empty picks return before showLoading.
        if (photos == null || photos.isEmpty()) return;
        // 解析图片
        showLoading();
        Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0).path);
        if (bitmap == null) {
            // Every exit after showLoading calls initData, here and in both decoder callbacks.
            initData();
            ToastUtils.showShortToastRes(R.string.not_recognise_qr_code);
            return;
        }
        BarcodeDecoder.process(bitmap, new Analyzer.OnAnalyzeListener<List<Barcode>>() {
            @Override
            public void onSuccess(@NonNull List<Barcode> barcodes) {
                initData();
                if (barcodes.isEmpty()) {
                    ToastUtils.showShortToastRes(R.string.not_recognise_qr_code);
                    return;
                }
                // Only the first detected code is returned; finishWithBarcode sets RESULT_OK
                // before finishing.
                finishWithBarcode(barcodes.get(0));
            }

            @Override
            public void onFailure() {
                initData();
                ToastUtils.showShortToastRes(R.string.not_recognise_qr_code);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * hasPhotoPick becomes the "switch" extra read in onCreate; results come back to the caller's
     * onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, int requestCode, boolean hasPhotoPick) {
        Intent intent = new Intent(activity, WebCaptureActivity.class);
        intent.putExtra("switch", hasPhotoPick);
        activity.startActivityForResult(intent, requestCode);
    }
}
