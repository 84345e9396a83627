/*
 * Full-screen scanner that returns one barcode to the caller through BaseCaptureActivity's result
 * Intent. startForResult passes the "switch" flag, which decides whether the album button is shown
 * and clickable. Live scanning is handed to a CaptureFragment with a CaptureScanListener. The
 * album path decodes the first picked image itself and finishes with the first code found. Each
 * decode failure only toasts and leaves the screen open for another try.
 */
package com.evrodor.doctor.module.barcode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

import capturecallback.CaptureScanListener;

import com.google.mlkit.vision.barcode.common.Barcode;

public class CaptureActivity extends BaseCaptureActivity implements PhotoPicker.PhotoPickCallback, View.OnClickListener {

    public PhotoPickDelegate captureHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setStatusBarColor(Color.BLACK);
        captureHelper = new PhotoPickDelegate(this);
        // A missing extra counts as false, so the album button is hidden and gets no listener
        // unless the caller asked for it.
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

    public final void addCaptureFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("tips", "将二维码/条码放入框内，即可自动扫描");
        // The "tips" key is the one CaptureFragment.onViewCreated reads for its viewfinder label.
        CaptureFragment fragment = getOrCreateFragment(R.id.container, CaptureFragment.class, bundle);
        fragment.setOnScanResultListener(new CaptureScanListener(this));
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
            captureHelper.pickFromAlbum(1);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwarding is what lets album picks reach onPhotosPicked.
        captureHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPhotosPicked(int requestCode, ArrayList<PhotoItem> photos) {
        // Cancelled or empty picks return before showLoading, so nothing needs undoing.
        if (photos == null || photos.isEmpty()) return;
        // 解析图片
        showLoading();
        Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0).path);
        if (bitmap == null) {
            // initData is called on every exit after showLoading, here and in both decoder
            // callbacks.
            initData();
            ToastUtils.showShortToast("未识别到内容");
            return;
        }
        BarcodeDecoder.process(bitmap, new Analyzer.OnAnalyzeListener<List<Barcode>>() {
            @Override
            public void onSuccess(@NonNull List<Barcode> barcodes) {
                initData();
                if (barcodes.isEmpty()) {
                    ToastUtils.showShortToast("未识别到内容");
                    return;
                }
                // With several codes in the image only the first is returned; setResult runs
                // before finish.
                finishWithBarcode(barcodes.get(0));
            }

            @Override
            public void onFailure() {
                initData();
                ToastUtils.showShortToast("未识别到内容");
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * hasPhotoPick becomes the "switch" extra read in onCreate; the caller receives the result in
     * its onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, int requestCode, boolean hasPhotoPick) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra("switch", hasPhotoPick);
        activity.startActivityForResult(intent, requestCode);
    }
}
