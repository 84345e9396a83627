/*
 * Camera preview fragment that detects barcodes, marks them on a viewfinder and hands the chosen
 * one to an OnScanResultListener. onViewCreated binds the views, applies the "tips" argument as
 * the viewfinder label, builds the scanner in initCamera and then requests camera permission. The
 * camera is started only by stopScanning, reached through requestStopScanning. On the first frame
 * with codes, analysis is switched off, the preview is frozen into resultImage and every code with
 * a bounding box gets a point. A single code is delivered at once, while several wait for a tap.
 * The scanner is released in onDestroyView.
 */
package com.evrodor.doctor.module.barcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.king.mlkit.vision.barcode.ViewfinderView;
import com.king.mlkit.vision.camera.CameraScan;
import com.evrodor.doctor.R;

import app.share.StatisticsFragment;

import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer;

import coordinate.CoordinateMapper;

import com.king.mlkit.vision.camera.AnalyzeResult;

import com.king.mlkit.vision.camera.analyze.Analyzer;

import com.king.mlkit.vision.camera.config.ResolutionCameraConfig;

import java.util.ArrayList;
import java.util.List;

import permission.dsl.PermissionRequester;

import capturecallback.FragmentPermissionCallback;

import com.google.mlkit.vision.barcode.common.Barcode;

public class CaptureFragment extends StatisticsFragment implements CameraScan.OnScanResultCallback<List<Barcode>> {

    public PreviewView previewView;
    public ViewfinderView viewfinderView;
    public ImageView resultImage;
    public CameraScan<List<Barcode>> cameraScanner;
    /**
     * Optional; results are dropped while it is null.
     */
    public OnScanResultListener scanResultListener;

    /**
     * Stores tips under the same key that onViewCreated reads for the viewfinder label.
     */
    public static CaptureFragment newInstance(String tips) {
        CaptureFragment fragment = new CaptureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tips", tips);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化控件
        previewView = view.findViewById(R.id.previewView);
        viewfinderView = view.findViewById(R.id.viewfinderView);
        resultImage = view.findViewById(R.id.iv_result);
        view.findViewById(R.id.iv_flash).setOnClickListener(this::onFlashClicked);
        Bundle arguments = getArguments();
        if (arguments != null) {
            viewfinderView.setLabelText(arguments.getString("tips"));
        }


        //初始化相机
        initCamera();

        // 动态申请权限
        PermissionRequester.create().from(requireActivity()).request(new FragmentPermissionCallback(this));
    }

    @TrackClick
    private void onFlashClicked(View v) {
        ClickTracker.trackViewOnClick(v);
        // Toggles the torch from its current state; cameraScanner must already exist, and
        // initCamera builds it in the same onViewCreated pass that attaches this listener.
        boolean isTorchOn = cameraScanner.isTorchEnabled();
        cameraScanner.enableTorch(!isTorchOn);
    }

    public int getScannerLayoutId() {
        return R.layout.fragment_scanner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scanner;
    }

    public void initData() {}

    //初始化相机
    public void initCamera() {
        // Builds the scanner over previewView, so initCamera must run after previewView is bound;
        // this fragment is the result callback.
        cameraScanner = createCameraScanner(previewView)
                .setAnalyzer(createAnalyzer())
                .setOnScanResultCallback(this);
        cameraScanner
                .setPlayBeep(true)
                .setVibrate(true)
                .setCameraConfig(new ResolutionCameraConfig(requireContext()));
    }

    /**
     * 创建分析器
     * 当需要对分析器配置时重写
     */
    public Analyzer<List<Barcode>> createAnalyzer() {
        return new BarcodeScanningAnalyzer(256, 4096, 8, 16, 1024, 512, 2, 4, 1, 64, 32);
    }


    /**
     * 创建相机扫描控制器
     * 当需要对相机或预览配置时重写
     */
    public CameraScan<List<Barcode>> createCameraScanner(PreviewView previewView) {
        return new com.king.mlkit.vision.camera.BaseCameraScan<>(this, previewView);
    }

    @Override
    public void onDestroyView() {
        // Released before super so the camera is freed while the view still exists; the null check
        // covers a view destroyed before initCamera assigned the scanner.
        releaseCamera();
        super.onDestroyView();
    }

    public final void releaseCamera() {
        if (cameraScanner != null) {
            cameraScanner.release();
        }
    }

    private void stopScanning() {
        // Called once the permission request is over: this is where the camera starts.
        cameraScanner.startCamera();
    }

    public void setOnScanResultListener(OnScanResultListener scanResultListener) {
        this.scanResultListener = scanResultListener;
    }

    @Override
    public void onScanResultCallback(@NonNull AnalyzeResult<List<Barcode>> result) {
        List<Barcode> barcodes = result.getResult();
        if (barcodes != null && !barcodes.isEmpty()) {
            // Analysis stops on the first frame with codes, so later frames cannot replace the
            // marked points or deliver another result.
            cameraScanner.setAnalyzeImage(false);
            resultImage.setImageBitmap(previewView.getBitmap());
            ArrayList<Point> pointList = new ArrayList<>();
            ArrayList<Barcode> markedBarcodes = new ArrayList<>();
            for (Barcode barcode : barcodes) {
                Rect rect = barcode.getBoundingBox();
                if (rect != null) {
                    markedBarcodes.add(barcode);
                    // Each box centre is mapped from the analysed bitmap's size to the
                    // viewfinder's size; only boxed codes go into markedBarcodes, which keeps its
                    // order aligned with pointList.
                    pointList.add(CoordinateMapper.mapPoint(rect.centerX(),
                            rect.centerY(),
                            result.getBitmap().getWidth(),
                            result.getBitmap().getHeight(),
                            viewfinderView.getWidth(),
                            viewfinderView.getHeight()));
                }
            }
            // Tap index i picks markedBarcodes[i]: with codes A, B, C where B has no box, the
            // points are for A and C, and tapping index 1 delivers C.
            viewfinderView.setOnItemClickListener(index -> {
                onItemClicked(markedBarcodes, index);
            });
            viewfinderView.showResultPoints(pointList);
            // A single code is delivered without a tap, even if it had no bounding box and so no
            // point was drawn.
            if (barcodes.size() == 1) {
                if (scanResultListener != null) {
                    scanResultListener.onScanSuccess(barcodes.get(0));
                }
            }
        }
    }

    private void onItemClicked(List<Barcode> barcodes, int index) {
        if (scanResultListener != null) {
            scanResultListener.onScanSuccess(barcodes.get(index));
        }
    }

    public interface OnScanResultListener {
        void onScanSuccess(Barcode barcode);

        void onScanFailed();
    }

    /**
     * Static entry point into stopScanning, which starts the camera; initCamera must have built
     * cameraScanner first.
     */
    public static void requestStopScanning(CaptureFragment fragment) {
        fragment.stopScanning();
    }
}
