/*
 * Runs a full-screen Camera preview, takes one JPEG and lets the user retake or accept it. On
 * acceptance it writes a rotated, flipped, half-size and bottom-cropped copy to the path of the
 * EXTRA_OUTPUT Uri, then finishes with RESULT_OK. onCreate binds the buttons and restores the
 * camera index, onPostCreate registers the surface callbacks, surfaceCreated opens the camera, and
 * surfaceChanged sets sizes, orientation and the face detector before starting preview;
 * surfaceDestroyed releases the camera. The flags isFocusing, isPreviewing and isSaving gate the
 * shutter and save buttons, and jpegData carries the capture from the picture callback to
 * PhotoSaveThread.
 */
package com.evrodor.doctor.module.base.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.BubbleDrawable;
import com.evrodor.common.widget.CameraErrorCallback;
import com.evrodor.doctor.R;

import java.io.File;
import java.util.List;

import app.media.CameraUtil;

import app.util3.FileUtils;
import app.util3.ToastUtils;

/**
 * desc   : 照相
 */
public final class SimpleCameraActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {
    public static final String TAG = SimpleCameraActivity.class.getSimpleName();

    public static final int MAX_FACES = 10; //设置最多人脸数

    public FaceDetector faceDetector;
    public int detectWidth, detectHeight;//人脸检测的宽度和高度
    public int previewWidth, previewHeight; //相机预览的宽度和高度
    public int displayOrientation; //相机预览角度
    public int displayRotation;//相机旋转角度
    public Camera camera;

    /**
     * Index passed to Camera.open. It starts at the CAMERA_FACING_FRONT constant and survives
     * recreate through onSaveInstanceState; surfaceCreated may replace it with a back camera index
     * when it is 0.
     */
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /* UI */
    public SurfaceView surfaceView;
    public View shutterButton;
    public View shutterButtonAlt;
    public View backButton;
    public View retryButton;
    public View switchButton;
    public View finishButton;

    /* SAVE */
    public byte[] jpegData;

    /**
     * Pixel height from simple_camera_height; half of it, in half-size surface units, is trimmed
     * off the bottom of the saved photo.
     */
    public int cropHeight;

    public int cameraCount;
    public Uri outputUri;
    public boolean isFocusing;
    /**
     * Set when a save thread starts and cleared in its posted completion, so finish taps during a
     * save are ignored.
     */
    public boolean isSaving;
    public boolean isPreviewing;
    public String code;

    public final CameraErrorCallback errorCallback = new CameraErrorCallback();

    public final void configureCamera(int width, int height) {
        Camera.Parameters parameters = camera.getParameters();
        // Use the first supported picture size.
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();

        parameters.setPictureSize(pictureSizes.get(0).width, pictureSizes.get(0).height);
        parameters.setJpegQuality(85);
        // The preview size is set on the same parameters object, so the single setParameters call
        // below applies picture size, quality, preview size and focus mode together.
        this.choosePreviewSize(parameters, width, height);
        // Set continuous picture focus, if it's supported.
        this.setContinuousFocus(parameters);
        camera.setParameters(parameters);
    }

    /**
     * 选择预览尺寸
     */
    public final void choosePreviewSize(Camera.Parameters parameters, int width, int height) {
        Camera.Size ppsfv = CameraUtil.getOptimalPreviewSize(this, parameters.getSupportedPreviewSizes(), (float) width / (float) height);
        // With no matching size, the surface size is recorded but no preview size is set, so the
        // camera keeps its current one.
        if (ppsfv == null) {
            previewWidth = width;
            previewHeight = height;
        } else {
            parameters.setPreviewSize(ppsfv.width, ppsfv.height);
            previewWidth = ppsfv.width;
            previewHeight = ppsfv.height;
        }

        Log.e(TAG, "previewWidth" + previewWidth);
        Log.e(TAG, "previewHeight" + previewHeight);

        // Detection resolution is picked from a quarter of the preview width using integer
        // division. A 1920-wide preview gives 480, which yields 360x270. A 1280-wide preview gives
        // exactly 320, which fails the second test and yields 240x160.
        if (previewWidth / 4 > 360) {
            detectWidth = 360;
            detectHeight = 270;
        } else if (previewWidth / 4 > 320) {
            detectWidth = 320;
            detectHeight = 240;
        } else if (previewWidth / 4 > 240) {
            detectWidth = 240;
            detectHeight = 160;
        } else {
            detectWidth = 160;
            detectHeight = 120;
        }
    }


    public final void setContinuousFocus(Camera.Parameters parameters) {
        List<String> supported = parameters.getSupportedFocusModes();
        // The focus mode stays unchanged on cameras without continuous picture focus.
        if (supported.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }

    public final void applyDisplayOrientation() {
        displayRotation = CameraUtil.getDisplayRotationDegrees(this);
        // The preview degree combines the screen rotation with the current cameraId;
        // surfaceChanged recomputes it after each configure.
        displayOrientation = CameraUtil.getPreviewDegree(displayRotation, cameraId);
        camera.setDisplayOrientation(displayOrientation);
    }

    public final void registerErrorCallback() {
        camera.setErrorCallback(errorCallback);
    }

    public final void startPreview() {
        if (camera != null) {
            camera.startPreview();
            isPreviewing = true;
        }
    }

    public final void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
            isPreviewing = false;
        }
    }

    public final void takePhoto() {
        if (camera != null) {
            isFocusing = true;
            // isFocusing is set before focusing starts and is cleared only in the JPEG callback or
            // in onPause, so the shutter handler ignores further taps until a picture arrives.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    // The picture is taken whether or not focus succeeded; focus is cancelled
                    // first only when it succeeded. The raw and postview callbacks are null, so
                    // only the JPEG callback receives data.
                    if (success)
                        SimpleCameraActivity.this.camera.cancelAutoFocus();
                    SimpleCameraActivity.this.camera.takePicture(new Camera.ShutterCallback() {

                        @Override
                        public void onShutter() {
                        }

                    }, null, null, new Camera.PictureCallback() {

                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            // Keeps the JPEG for a later save, switches the buttons to review mode
                            // (retry and finish shown; shutter, back and switch hidden) and
                            // freezes the preview; retry_btn reverses this.
                            jpegData = data;
                            retryButton.setVisibility(View.VISIBLE);
                            backButton.setVisibility(View.GONE);
                            finishButton.setVisibility(View.VISIBLE);
                            switchButton.setVisibility(View.GONE);
                            shutterButton.setVisibility(View.GONE);
                            shutterButtonAlt.setVisibility(View.GONE);
                            isFocusing = false;
                            stopPreview();
                        }
                    });
                }

            });
        }
    }

    /**
     * Does the decode, transform, crop and file write off the UI thread and hands the outcome back
     * through postRunnable. It reads jpegData, cameraId, cropHeight, outputUri and the surface
     * size from the activity.
     */
    public class PhotoSaveThread extends Thread {

        public PhotoSaveThread() {

        }

        @Override
        public void run() {
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);
                Matrix matrix = new Matrix();
                matrix.postRotate(CameraUtil.getCameraDisplayOrientation(SimpleCameraActivity.this, cameraId));
                //镜像
                matrix.postScale(0.5f, info.facing == Camera.CameraInfo.CAMERA_FACING_BACK ? 0.5f : -0.5f);
                Bitmap temp = bitmap;
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // createBitmap can return the source itself, so the old bitmap is recycled only
                // when a new one was made.
                if (temp != bitmap) {
                    temp.recycle();
                }
                float scaleHeight = bitmap.getHeight();
                float previewWidth = surfaceView.getWidth() * 0.5f;
                float previewHeight = surfaceView.getHeight() * 0.5f;
                float scaleWidth = bitmap.getWidth();

                temp = bitmap;
                // The width reduces to the full bitmap width because previewWidth cancels out. The
                // height keeps the share of the surface above half of cropHeight. With a 1920-high
                // surface (960 after halving), cropHeight 300 and a 2000-high bitmap, the height
                // is (960 - 150) * 2000 / 960 = 1687, which trims the bottom.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        (int) (previewWidth * (scaleWidth / previewWidth)),
                        (int) ((previewHeight - cropHeight * 0.5f) * (scaleHeight / previewHeight))
                );
                if (temp != bitmap) {
                    temp.recycle();
                }
                // Only the path of outputUri is used, treated as a local file path.
                FileUtils.saveBitmap(bitmap, new File(outputUri.getPath()));
                bitmap.recycle();

                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // On success, isSaving is cleared, RESULT_OK is set with an empty Intent
                        // and the activity finishes.
                        isSaving = false;
                        initData();
                        final Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                });
            } catch (Exception e) {
                // Any failure, including a missing outputUri, clears isSaving and shows a retry
                // toast. The activity stays open with the captured photo still held.
                e.printStackTrace();
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        isSaving = false;
                        initData();
                        ToastUtils.showShortToast("保存照片失败，请重试");
                    }
                });
            }
        }
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.p_btn:
            case R.id.p_btn2:
                // Ignored while a focus or capture is in progress, or before the preview is
                // running.
                if (!isFocusing && isPreviewing)
                    takePhoto();
                break;
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.retry_btn:
                retryButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                finishButton.setVisibility(View.GONE);
                switchButton.setVisibility(View.VISIBLE);
                shutterButton.setVisibility(View.VISIBLE);
                shutterButtonAlt.setVisibility(View.VISIBLE);
                startPreview();
                break;
            case R.id.switch_btn:
                // Cycles through camera indices: with two cameras, 0 becomes 1 and 1 becomes 0.
                // recreate stores the new id through onSaveInstanceState, and onCreate reads it
                // back.
                cameraId = (cameraId + 1) % cameraCount;
                recreate();
                break;
            case R.id.finish_btn:
                // A save starts only once a picture exists and no other save is running.
                if (!isSaving && jpegData != null) {
                    isSaving = true;
                    showLoading();
                    new PhotoSaveThread().start();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        this.setContentView(R.layout.activity_simple_camera);
        // Target for the saved photo; PhotoSaveThread uses only its path.
        outputUri = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        code = getIntent().getStringExtra("code");
        shutterButton = findViewById(R.id.p_btn);
        shutterButtonAlt = findViewById(R.id.p_btn2);
        backButton = findViewById(R.id.back_btn);
        retryButton = findViewById(R.id.retry_btn);
        switchButton = findViewById(R.id.switch_btn);
        finishButton = findViewById(R.id.finish_btn);

        BubbleDrawable.applyTo(shutterButton, 0x4cffffff, 0, 0);
        BubbleDrawable.applyTo(shutterButtonAlt, 0xffffffff, 0, 0);

        shutterButton.setOnClickListener(this);
        shutterButtonAlt.setOnClickListener(this);
        backButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        switchButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        surfaceView = (SurfaceView) findViewById(R.id.surfaceview);

        if (icicle != null) {
            // Falls back to 0 if the key is missing.
            cameraId = icicle.getInt(cameraIdKey, 0);
        }
        cropHeight = getResources().getDimensionPixelSize(R.dimen.simple_camera_height);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
        // Stops the preview but keeps the camera; surfaceDestroyed releases it when the surface
        // goes away.
        this.stopPreview();
        // The shutter is unlocked again, so a focus or shot lost to the pause does not block it
        // after resume.
        isFocusing = false;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(ImageFormat.NV21);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        // Does nothing while camera is null; after the surface is recreated, surfaceChanged starts
        // the preview itself.
        this.startPreview();
    }

    /**
     * Bundle key that carries cameraId across recreate.
     */
    public String cameraIdKey = "camera";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(cameraIdKey, cameraId);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (surfaceHolder.getSurface() == null) {
            return;
        }

        try {
            // The preview is stopped before its size and parameters change, then restarted. Any
            // failure here, such as a null camera from a failed open, shows a toast and leaves the
            // preview stopped.
            this.stopPreview();
            this.configureCamera(width, height);
            this.applyDisplayOrientation();

            this.registerErrorCallback();

            float rate = previewHeight / (float) previewWidth;
            // The detector height keeps the preview aspect ratio: a 1920x1080 preview with
            // detectWidth 360 gives rate 0.5625 and a height of 202.
            faceDetector = new FaceDetector(detectWidth, (int) (rate * detectWidth), MAX_FACES);
            this.startPreview();
        } catch (Exception e) {
            ToastUtils.showShortToast("获取相机失败，请退出重试!");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        // Replaces cameraId with a back-facing index only while cameraId is 0. Once it has been
        // replaced by a non-zero index, later back cameras are skipped. With the default front
        // value of 1, the id is kept.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);

            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK && cameraId == 0) {
                cameraId = i;
            }
        }
        try {
            // An open failure is only logged; camera then stays null and the setPreviewDisplay
            // call below ends in its catch.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        Camera.getCameraInfo(cameraId, cameraInfo);

        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (Exception exception) {
            Log.e(TAG, "Could not preview the image.", exception);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (null != camera) {
            // Clears the callbacks before release and nulls the field, so later startPreview and
            // stopPreview calls skip the camera until surfaceCreated opens it again.
            camera.setPreviewCallbackWithBuffer(null);
            camera.setErrorCallback(null);
            camera.release();
            camera = null;
        }
    }
}
