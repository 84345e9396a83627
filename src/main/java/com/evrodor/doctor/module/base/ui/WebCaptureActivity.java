/*
 * Scans a QR code or barcode, either live through a capture fragment or from one picked photo, and
 * passes the decoded Result to the base activity's returnResult. The start method launches it for
 * a result, with a flag that decides whether the photo-pick button appears. Picked photos come
 * back through onActivityResult into PhotoPickHelper, which calls onPhotosPicked. Decoding then
 * runs on a thread pool, and the outcome is posted back to the UI thread.
 */
package com.evrodor.doctor.module.base.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;
import com.zxing.activity.BaseCaptureActivity;

import com.google.zxing.Result;
import com.scanner.capture.CaptureFragment;
import tracking.ClickTracker;
import com.shared.base.thread.ThreadPool;
import com.shared.base.thread.ThreadPriority;
import com.shared.base.util.ToastUtil;
import com.shared.common.ui.core.photo.CourseTagAdapter;
import com.shared.common.ui.core.photo.PhotoPickHelper;
import com.shared.common.ui.core.scan.ImageDecoder;

import java.util.ArrayList;

public class WebCaptureActivity extends BaseCaptureActivity implements PhotoPickHelper.Callback, View.OnClickListener {
    /**
     * Created in onCreate; it must receive onActivityResult so that picked photos reach this
     * callback.
     */
    private PhotoPickHelper captureHelper;
    /**
     * Both static entry points only forward to returnResult; the live scan uses handleScanResult
     * and the photo path uses handleRecognizedResult.
     */
    public static void handleScanResult(WebCaptureActivity activity, Result result) {
        activity.returnResult(result);
    }

    public static void handleRecognizedResult(WebCaptureActivity activity, Result result) {
        activity.returnResult(result);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode){
        super.startActivityForResult(intent,requestCode);
    }

    /**
     * @param switchFlag 是否显示相册入口
     */
    public static void start(Activity activity, int requestCode ,boolean switchFlag){
        // The result returns to the caller's onActivityResult under requestCode; the flag travels
        // under the extra key "switch", which onCreate reads back.
        Intent it=new Intent(activity,WebCaptureActivity.class);
        it.putExtra("switch",switchFlag);
        activity.startActivityForResult(it,requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_capture);
        captureHelper = new PhotoPickHelper(this);
        // Defaults to false, so a launch without the extra hides the photo-pick button.
        boolean switchFlag =getIntent().getBooleanExtra("switch",false);
        findViewById(R.id.tp_left_icon).setOnClickListener(this);
        if (switchFlag){
            findViewById(R.id.tp_right_button).setVisibility(View.VISIBLE);
            findViewById(R.id.tp_right_button).setOnClickListener(this);
        }else{
            findViewById(R.id.tp_right_button).setVisibility(View.GONE);
        }

        initCaptureFragment();
    }

    private void initCaptureFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("tips", "将二维码/条码放入框内，即可自动扫描");
        // The bundle with the tips text goes to addFragment; the callback set next routes a scan
        // success to returnResult and a failure to an error dialog.
        CaptureFragment fragment = addFragment(R.id.container, CaptureFragment.class, bundle);
        fragment.setCaptureCallback(new CaptureFragment.CaptureCallback() {
            @Override
            public void onScanSuccess(Result result) {
                handleScanResult(WebCaptureActivity.this, result);
            }

            @Override
            public void onScanFailed(int failType) {
                // The failType code is ignored: every failure shows the same dialog, and both
                // confirming and cancelling it finish the activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebCaptureActivity.this);
                builder.setTitle("小豆苗");
                builder.setMessage("相机打开出错，请稍后重试");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        ClickTracker.trackDialogClick(dialog, which);
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public void onPhotosPickedWithParam(int type, ArrayList<CourseTagAdapter> list, Bundle bundle) {

    }

    @Override
    public void onPhotosPicked(int type, final ArrayList<CourseTagAdapter> list) {
        // Returns before showLoading, so a null or empty list leaves no spinner to hide.
        if (list == null || list.size() <= 0) {
            return;
        }
        showLoading();
        ThreadPool.getInstance().execute(ThreadPriority.NORMAL, new Runnable() {
            @Override
            public void run() {
                // Only the first picked photo is decoded, off the main thread; a null result means
                // nothing was recognized.
                final Result result = ImageDecoder.decode(list.get(0).path);
                // Back on the UI thread, the spinner is hidden before either branch, so it goes
                // away whatever the outcome.
                postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (result != null) {
                            ToastUtil.show("识别成功");
                            handleRecognizedResult(WebCaptureActivity.this, result);
                        } else {
                            ToastUtil.show("未识别到内容");
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the helper so that picked photos come back through
        // onPhotosPicked.
        captureHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The left icon closes the screen and the right button opens the photo picker with
        // argument 1; every click is then reported to the tracker.
        switch (v.getId()) {
            case R.id.tp_left_icon:
                finish();
                break;
            case R.id.tp_right_button:
                captureHelper.selectPhoto(1);
                break;
            default:break;
        }
        ClickTracker.trackViewOnClick(v);
    }
}
