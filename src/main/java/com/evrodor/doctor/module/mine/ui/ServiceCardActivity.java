/*
 * Shows the current user's service card, with avatar, real name and hospital name, and lets the
 * user save or share it as an image. onCreate inflates the layout and moves the bar below the
 * status bar when wrapped. It then calls initViews to bind the fields and loadUserInfo to fill
 * them. initViews must run first because loadUserInfo writes into the views it assigns. The
 * hospital name arrives later through HospitalInfoViewModel. Both save and share render the same
 * container through captureView.
 */
package com.evrodor.doctor.module.mine.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.StatusBarUtil;
import com.evrodor.common.util.ImageUtils;
import com.evrodor.common.widget.AvatarView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.HospitalBaseInfo;
import com.evrodor.doctor.module.base.model.User;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.ui.ShareActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.util3.FileUtils;
import app.util3.StorageUtils;

import app.session.UserSession;

import permission.dsl.PermissionRequester;

import com.alibaba.android.arouter.facade.annotation.Route;
import usercenter.HospitalInfoViewModel;

import java.io.File;

@Route(path = "/mine/activity/service_card")
public class ServiceCardActivity extends BaseActivity implements View.OnClickListener {
    public ViewGroup container;
    public AvatarView avatarView;
    public TextView nameView;
    public TextView hospitalNameView;

    public HospitalInfoViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseWrapper(false);
        setContentView(R.layout.activity_service_card);

        ViewGroup barContainer = findViewById(R.id.bar_layout);
        // When wrapped, the bar's top margin is set to the status bar height so it sits below the
        // status bar.
        if (isWrapped()) {
            ((ViewGroup.MarginLayoutParams) barContainer.getLayoutParams()).topMargin = StatusBarUtil.getStatusBarHeight();
            barContainer.requestLayout();
        }
        initViews();
        loadUserInfo();
    }

    public final void loadUserInfo() {
        User user = UserSession.getInstance().getUser();
        avatarView.loadAvatar(user.headUrl, -1);
        nameView.setText(user.realName);
        viewModel = new ViewModelProvider(this).get(HospitalInfoViewModel.class);
        // The observer uses this activity as lifecycle owner, so updates stop reaching it once the
        // activity is destroyed.
        viewModel.getHospitalInfo().observe(this, this::onHospitalInfoLoaded);
        viewModel.loadHospitalInfo();

    }

    private void onHospitalInfoLoaded(DMutableLiveData.Data<HospitalBaseInfo> data) {
        // On a failed load the hospital name view is left unchanged.
        if (data.isSuccess()) {
            HospitalBaseInfo baseInfo = data.getData();
            hospitalNameView.setText(baseInfo.hospitalName);
        }
    }

    public final void initViews() {
        container = findViewById(R.id.container);
        avatarView = findViewById(R.id.head);
        nameView = findViewById(R.id.name);
        hospitalNameView = findViewById(R.id.hospital_name);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.save_btn).setOnClickListener(this);
        findViewById(R.id.share_btn).setOnClickListener(this);
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        int id = v.getId();
        if (R.id.back_btn == id) {
            finish();
        } else if (R.id.save_btn == id) {
            // Saving runs only from the permission request's callback.
            PermissionRequester.getInstance().with(this).request(() -> saveCard());
        } else if (R.id.share_btn == id) {
            // The cache file is named with the current milliseconds, so each share writes a fresh
            // file.
            File cacheDir = StorageUtils.getCacheFile(String.valueOf(System.currentTimeMillis()));
            Bitmap bitmap = captureView(container);
            FileUtils.saveBitmap(bitmap, cacheDir);
            // The bitmap is recycled once written, because only the file path is handed to the
            // share screen.
            bitmap.recycle();
            new ShareActivity.ShareBuilder(this)
                    .setShareTypes(5)
                    .setImg(cacheDir.getAbsolutePath())
                    .launchForResult();
        }
    }

    private void saveCard() {
        Bitmap bitmap = captureView(container);
        // Here the bitmap is passed to saveBitmapAsync and is not recycled.
        ImageUtils.saveBitmapAsync(this, bitmap, true);
    }

    public static Bitmap captureView(ViewGroup view) {
        Bitmap screenshot;
        // Captures the view at its current size with RGB_565, which uses 2 bytes per pixel and no
        // alpha. A 1080x1920 view takes 1080*1920*2 = 4,147,200 bytes. createBitmap throws if the
        // width or height is zero, for example before layout.
        screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(screenshot);
        // The canvas is filled white first, so transparent parts of the view come out white in the
        // image.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return screenshot;
    }

}
