/*
 * Scans a QR code for authorization, either live through an embedded CaptureFragment or from one
 * album image, and routes the decoded text by what AuthorizeViewModel.parseQrCode yields. Both
 * paths end in parseQrCode with the raw barcode value. Its answer arrives on getActionLiveData,
 * and handleActionResult either opens the returned content as a URL and finishes, or shows an
 * error dialog whose OK button also finishes. onCreate sets up the transparent status bar, the
 * back and album buttons and the permission request before the view model exists. The static
 * forwarders at the end give outside callback objects access to the scanner fragment, the barcode
 * handler and the dialog.
 */
package com.evrodor.doctor.module.authorize.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.util.StatusBarUtil;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.SimpleAlertDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.barcode.CaptureFragment;
import com.evrodor.doctor.module.base.service.authorize.model.ActionModel;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.media.PageRouter;
import app.photo.PhotoPickDelegate;
import app.util3.ToastUtils;

import authorize.permission.AuthorizePermissionCallback;
import authorize.permission.CaptureResultListener;

import authviewmodel.AuthorizeViewModel;

import com.king.mlkit.vision.barcode.BarcodeDecoder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.mlkit.vision.camera.analyze.Analyzer;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import photopicker.PhotoItem;
import photopicker.PhotoPicker;

import permission.dsl.PermissionRequester;

import com.google.mlkit.vision.barcode.common.Barcode;

@Route(path = "/authorize/activity/scan_qr")
public class AuthorizeScanQrActivity extends BaseActivity implements PhotoPicker.PhotoPickCallback {
    /**
     * Album picker; its results come in through onActivityResult, which forwards them so picks can
     * reach onPhotosPicked.
     */
    public PhotoPickDelegate captureHelper;
    public AuthorizeViewModel viewModel;

    @TrackClick
    private void onBackClicked(View v) {
        ClickTracker.trackViewOnClick(v);
        finish();
    }

    @TrackClick
    private void onRightButtonClicked(View v) {
        ClickTracker.trackViewOnClick(v);
        // Requests a pick with argument 1; onPhotosPicked decodes only the first returned photo.
        captureHelper.pickFromAlbum(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the picker delegate so album picks can reach onPhotosPicked.
        captureHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBar(this, Color.TRANSPARENT, false);
        setContentView(R.layout.activity_authorize_scan_qr);

        findViewById(R.id.back_btn).setOnClickListener(this::onBackClicked);
        findViewById(R.id.tp_right_button).setOnClickListener(this::onRightButtonClicked);
        captureHelper = new PhotoPickDelegate(this);


        ViewGroup barLayout = findViewById(R.id.bar_layout);
        // With immersive mode on and light status bars supported, the bar layout is pushed below
        // the status bar by a top margin equal to its height; otherwise the layout's own margin is
        // kept.
        if (!immersiveDisabled && StatusBarUtil.supportsLightStatusBar()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) barLayout.getLayoutParams();
            layoutParams.topMargin = StatusBarUtil.getStatusBarHeight();
            barLayout.requestLayout();
        }

        // 动态申请权限
        PermissionRequester.create().from(this).request(new AuthorizePermissionCallback(this));

        viewModel = new ViewModelProvider(this).get(AuthorizeViewModel.class);
        // Every parse result, from both the camera path and the album path, is handled by
        // handleActionResult.
        viewModel.getActionLiveData().observe(this, this::handleActionResult);
    }

    @Override
    public void onPhotosPicked(int requestCode, ArrayList<PhotoItem> photos) {
        // A cancelled or empty pick does nothing, and no loading indicator is shown.
        if (photos == null || photos.isEmpty()) return;
        // 解析图片
        showLoading();
        Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0).path);
        // An unreadable file gives a null bitmap and is handled like an image with no code.
        if (bitmap == null) {
            initData();
            showErrorDialog(getString(R.string.not_recognise_qr_code));
            return;
        }
        BarcodeDecoder.process(bitmap, new Analyzer.OnAnalyzeListener<List<Barcode>>() {
            @Override
            public void onSuccess(@NonNull List<Barcode> barcodes) {
                initData();
                if (barcodes.isEmpty()) {
                    showErrorDialog(getString(R.string.not_recognise_qr_code));
                } else {
                    // Only the first code found is parsed.
                    viewModel.parseQrCode(barcodes.get(0).getRawValue());
                }
            }

            @Override
            public void onFailure() {
                initData();
                showErrorDialog(getString(R.string.not_recognise_qr_code));
            }
        });
    }

    public final void handleActionResult(DMutableLiveData.Data<ActionModel> actionModelData) {
        // initData runs for every outcome, matching the showLoading from onBarcodeScanned or
        // onPhotosPicked.
        initData();
        if (actionModelData.isSuccess()) {
            ActionModel actionModel = actionModelData.getData();
            if (actionModel == null) {
                showErrorDialog(getString(R.string.not_recognise_qr_code));
            } else if (actionModel.action == 1 || actionModel.action == 2) {
                PageRouter.openUrl(this, actionModel.content);
                finish();
            } else {
                showErrorDialog(actionModel.content);
            }
        } else {
            // A failed parse only toasts and leaves the scanner open.
            ToastUtils.showShortToast(actionModelData.getErrorMsg());
        }
    }

    public final void onBarcodeScanned(Barcode barcode) {
        showLoading();
        viewModel.parseQrCode(barcode.getRawValue());
    }

    public final void addCaptureFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("tips", ResUtils.getString(R.string.authorize_scan_tip));
        CaptureFragment fragment = getOrCreateFragment(R.id.container, CaptureFragment.class, bundle);
        fragment.setOnScanResultListener(new CaptureResultListener(this));
    }

    /**
     * Pressing OK finishes the activity, so after any dialog the user has to reopen the scanner to
     * scan again.
     */
    public final void showErrorDialog(String message) {
        new MessageDialog.MessageBuilder(this).setMessage(message).setTitle("扫描结果")
                .setOkLabel("确定").setOkButtonStyle(1)
                .setListener(new SimpleAlertDialog.DialogListener() {
                    @Override
                    public boolean onOkClick() {
                        finish();
                        return super.onOkClick();
                    }
                }).build().show();
    }

    /**
     * Static forwarders for code that holds only the activity: handleBarcode shows loading before
     * parsing, and showCaptureFragment attaches the camera fragment with the scan tip.
     */
    public static AuthorizeViewModel getViewModel(AuthorizeScanQrActivity activity) {
        return activity.viewModel;
    }

    public static void showErrorDialogFor(AuthorizeScanQrActivity activity, String content) {
        activity.showErrorDialog(content);
    }

    public static void handleBarcode(AuthorizeScanQrActivity activity, Barcode barcode) {
        activity.onBarcodeScanned(barcode);
    }

    public static void showCaptureFragment(AuthorizeScanQrActivity activity) {
        activity.addCaptureFragment();
    }
}
