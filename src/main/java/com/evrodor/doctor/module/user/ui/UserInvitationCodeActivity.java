/*
 * Shows the user's invitation code and its QR image with a countdown to expiry, and loads a new
 * code when the countdown runs out. At startup it asks the view model for the last code; if that
 * code still has valid time, it is shown with that remaining time, and otherwise a fresh code is
 * requested and shown with a five-minute countdown. Three LiveData observers carry the code state,
 * newly generated codes and the last code into the UI. While a real QR is shown, every third
 * countdown tick queries the code's state, and state 2 marks the code as used and greys and blurs
 * the QR. The timer is cancelled on pause and restarted on resume, less the time spent paused.
 */
package com.evrodor.doctor.module.user.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.renderscript.RSRuntimeException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.user.model.UserInvitationCodeModel;
import com.evrodor.doctor.module.base.service.user.model.UserInvitationCodeStateModel;
import com.evrodor.doctor.module.base.service.user.model.UserLastInvitationCodeModel;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import image.AdvertViewHolder;
import image.AppDialog;

import app.media.QrCodeUtil;

import app.util3.ClipboardUtils;
import app.util3.ToastUtils;

import melvenia.InvitationQueryViewModel;

/**
 * 个人中心-邀请码管理
 */
@Route(path = "/user/activity/invitation_code")
public class UserInvitationCodeActivity extends ActionBarActivity implements View.OnClickListener, QrCodeUtil.ResultCallback {

    /**
     * Content of the fallback QR, which is drawn already blurred when no code could be obtained.
     */
    public static final String DEFAULT_QRCODE_KEY = "2017080637753122";
    /**
     * Radius passed to both blur routines in applyBlurEffect.
     */
    public static final int BLUR_RADIUS = 20;
    public static final int STATUS_UNUSED = 1;

    public int qrcodeWidth;
    public int qrcodeHeight;

    /**
     * Remaining countdown, refreshed on each tick and used by resumeCountDown; -1 until a
     * countdown starts.
     */
    public long leftMillis = -1;
    /**
     * Wall-clock time of the last pause with a timer present; while it is -1, resume restarts
     * nothing.
     */
    public long pausedAtMillis = -1L;

    /**
     * Set when a real code's QR bitmap arrives and cleared by the first "used" state, so each
     * generated QR is blurred at most once from that path.
     */
    public boolean pendingBlur;
    /**
     * Turns on state polling in the tick handler; onResult turns it on and a "used" state turns it
     * off.
     */
    public boolean autoRefresh;
    public CountDownTimer countDownTimer;
    //是否已经获取成功邀请码
    public boolean hasCode;

    public TextView countDownText;
    public TextView invitationCodeText;
    public TextView warnTip;
    public ImageView qrcodeImage;
    public Bitmap blurredBitmap;
    public ImageView qrcodeStateIcon;
    public TextView qrcodeStateText;
    public View copyButton;
    public String invitationCode;

    /**
     * Ticks counted since the last QR was shown; onResult resets it so polling restarts its
     * every-third-tick cycle.
     */
    public int refreshCounter;

    public InvitationQueryViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_invitation_code);
        int titleBg = getResources().getColor(R.color.green_5ac6a9);
        int whiteColor = Color.WHITE;
        setWrapperBackground(titleBg);
        getActionBarHost().setTopBarBackgroundColor(titleBg);
        getActionBarHost().setLeftIconColorFilter(whiteColor);
        getActionBarHost().setTitleTextColor(whiteColor);
        setTitle(R.string.invitation_code);

        initViews();
        initViewModel();
    }

    /**
     * Pads to two characters: 7 gives "07", 0 gives "00", 42 gives "42".
     */
    public final String formatTwoDigits(long value) {
        if (value == 0) {
            return "00";
        } else if (value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    public final void initViewModel() {
        viewModel = new ViewModelProvider(this).get(InvitationQueryViewModel.class);
        // All observers are registered before loadLastInvitationCode is called so its result
        // reaches onLastCodeLoaded.
        viewModel.getInvitationState().observe(this, data -> onStateChanged(data));
        //获取到邀请码和二维码数据
        viewModel.getInvitationCode().observe(this, data -> onCodeGenerated(data));
        viewModel.getLastInvitationCode().observe(this, data -> onLastCodeLoaded(data));
        showLoading();
        viewModel.loadLastInvitationCode();
    }

    public final void initViews() {
        // Both sides come from the same dimension, so the QR bitmap is square.
        qrcodeHeight = getResources().getDimensionPixelSize(R.dimen.dp_400);
        qrcodeWidth = getResources().getDimensionPixelSize(R.dimen.dp_400);

        countDownText = findViewById(R.id.count_down_text);
        qrcodeImage = findViewById(R.id.qrcode_image);
        qrcodeStateIcon = findViewById(R.id.qrcode_state_icon);
        qrcodeStateText = findViewById(R.id.qrcode_state_text);
        warnTip = findViewById(R.id.warn_tip);
        invitationCodeText = findViewById(R.id.invitation_code_text);

        findViewById(R.id.regenerate_btn).setOnClickListener(this);
        copyButton = findViewById(R.id.copy_btn);
        copyButton.setOnClickListener(this);
    }

    private void onStateChanged(DMutableLiveData.Data<UserInvitationCodeStateModel> data) {
        UserInvitationCodeStateModel model = data.getData();
        if (model != null) {
            updateStateView(model.status);
        }
    }

    /**
     * Status 2 is treated as "used": polling stops, a complete icon and the used tip appear, and a
     * pending blur runs. Any other status restores the normal warning tip and hides the state
     * views.
     */
    public final void updateStateView(int status) {
        if (status == 2) {
            autoRefresh = false;
            qrcodeStateIcon.setImageResource(R.drawable.icon_complete_green);
            qrcodeStateIcon.setVisibility(View.VISIBLE);
            qrcodeStateText.setVisibility(View.GONE);
            warnTip.setText(R.string.invitation_code_used_tip);
            if (pendingBlur) {
                pendingBlur = false;
                applyBlurEffect();
            }
        } else {
            qrcodeStateIcon.setVisibility(View.GONE);
            qrcodeStateText.setVisibility(View.GONE);
            warnTip.setText(R.string.invitation_code_warn_tip);
        }
    }

    private void onCodeGenerated(DMutableLiveData.Data<UserInvitationCodeModel> data) {
        initData();
        if (data.isSuccessDataNotNull()) {
            UserInvitationCodeModel model = data.getData();
            // A new code always gets 300 * 1000 = 300000 ms, five minutes.
            showInvitationCode(model.code, model.qrcode, 300 * 1000L);
        } else {
            showGenerateError(data.getErrorMsg());
        }
    }

    private void onLastCodeLoaded(DMutableLiveData.Data<UserLastInvitationCodeModel> data) {
        if (data.isSuccess()) {
            UserLastInvitationCodeModel lastInvitationCode = data.getData();
            // The last code is reused only while validTime is positive; it is in seconds, so 120
            // becomes 120000 ms. Otherwise a new code is requested, and its result arrives in
            // onCodeGenerated.
            if (lastInvitationCode != null && lastInvitationCode.validTime > 0) {
                initData();
                showInvitationCode(lastInvitationCode.code, lastInvitationCode.qrcode, lastInvitationCode.validTime * 1000L);
            } else {
                //生成邀请码
                viewModel.loadInvitationCode();
            }
        } else {
            initData();
            showGenerateError(data.getErrorMsg());
        }
    }

    /**
     * The toast is always shown, but the failure state and default QR appear only if no code has
     * been shown yet, so a failed refresh keeps the current code on screen.
     */
    public final void showGenerateError(String errorMsg) {
        if (!hasCode) {//之前没有邀请码 显示二维码刷新失败状态
            qrcodeStateIcon.setVisibility(View.VISIBLE);
            qrcodeStateIcon.setImageResource(R.drawable.icon_fail_red);
            qrcodeStateText.setText(R.string.lazy_refresh_fail);
            qrcodeStateText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.red_dc5f4f));
            qrcodeStateText.setVisibility(View.VISIBLE);
            //生成默认二维码
            QrCodeUtil.createQrCode(DEFAULT_QRCODE_KEY, qrcodeWidth, qrcodeHeight, null, bitmap -> showQrcodeBitmap(bitmap));
        }
        ToastUtils.showShortToast(errorMsg);
    }

    /**
     * Setting hasCode makes later regenerate clicks request a new code and stops later errors from
     * replacing the shown QR.
     */
    public final void showInvitationCode(String code, String qrcode, long countDown) {
        invitationCode = code;
        hasCode = true;
        qrcodeStateIcon.setVisibility(View.GONE);
        qrcodeStateText.setVisibility(View.GONE);
        copyButton.setVisibility(View.VISIBLE);
        //生成二维码
        QrCodeUtil.createQrCode(qrcode, qrcodeWidth, qrcodeHeight, null, this);
        invitationCodeText.setText(getResources().getString(R.string.invitation_code_text, code));
        warnTip.setText(R.string.invitation_code_warn_tip);
        warnTip.setVisibility(View.VISIBLE);
        // startCountDown cancels any running timer first, so only one countdown is ever active.
        startCountDown(countDown);
    }

    @Override
    public void onResult(Bitmap bitmap) {
        // A real code's QR is ready: arm the blur for when it is used, enable polling and restart
        // the tick counter.
        pendingBlur = true;
        autoRefresh = true;
        refreshCounter = 0;
        qrcodeImage.setImageBitmap(bitmap);
    }

    private void showQrcodeBitmap(Bitmap bitmap) {
        qrcodeImage.setImageBitmap(bitmap);
        applyBlurEffect();
    }

    public final void applyBlurEffect() {
        // Expects the ImageView to hold a BitmapDrawable; with no image set yet there is nothing
        // to blur.
        BitmapDrawable drawable = (BitmapDrawable) qrcodeImage.getDrawable();
        if (drawable == null) {
            return;
        }
        // The buffer is created on first use and recreated only when both width and height differ
        // from the drawable; otherwise the existing buffer is drawn over.
        if (blurredBitmap == null ||
                (drawable.getIntrinsicWidth() != blurredBitmap.getWidth()
                        && drawable.getIntrinsicHeight() != blurredBitmap.getHeight())) {
            // 创建一个二维码大小相同的bitmap
            blurredBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(blurredBitmap);
        canvas.scale(1, 1);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The current QR is copied into the buffer before recoloring, so the displayed source
        // bitmap is not changed.
        canvas.drawBitmap(drawable.getBitmap(), 0, 0, paint);
        int blackToGray = getResources().getColor(R.color.gray_cecece);
        //首先全二维码变成灰色
        for (int x = 0; x < blurredBitmap.getWidth(); x++) {
            for (int y = 0; y < blurredBitmap.getHeight(); y++) {
                int pixel = blurredBitmap.getPixel(y, x);
                if (pixel == Color.BLACK) {//将黑色变成灰色
                    blurredBitmap.setPixel(y, x, blackToGray);
                }
            }
        }
        //接下来对二维码做模糊处理
        Bitmap blurred = null;
        try {
            // Falls back to AppDialog.blur when the first blur throws RSRuntimeException.
            blurred = AdvertViewHolder.blur(this, blurredBitmap, BLUR_RADIUS);
        } catch (RSRuntimeException e) {
            blurred = AppDialog.blur(blurredBitmap, BLUR_RADIUS, true);
        }
        qrcodeImage.setImageBitmap(blurred);
    }

    public final void startCountDown(long countDown) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // A non-positive time, for example after resuming past expiry, goes straight to the zero
        // display, and that display loads a new code.
        if (countDown <= 0) {
            updateCountDownText(0);
            return;
        }
        // The extra 100 ms lets the first tick show the full value: 300000 becomes 300100, so the
        // first tick reads 05 : 00 rather than 04 : 59.
        leftMillis = countDown + 100;
        countDownTimer = new CountDownTimer(leftMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDownText(millisUntilFinished);
                leftMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                updateCountDownText(0L);
            }
        };
        countDownTimer.start();
    }

    /**
     * Above 1000 ms it shows mm : ss; for example, 125400 gives minutes 2 and seconds 125 % 60 =
     * 5, shown as "02 : 05". At 1000 ms or less it shows zero and requests a new code, whether
     * called from a final tick, onFinish or startCountDown with no time left.
     */
    public void updateCountDownText(long millisUntilFinished) {
        if (millisUntilFinished > 1000) {
            long minutes = millisUntilFinished / (1000 * 60);
            long seconds = millisUntilFinished / 1000 % 60;
            String value = String.format("%s : %s", formatTwoDigits(minutes), formatTwoDigits(seconds));
            countDownText.setText(getString(R.string.count_down_time_text, value));
            if (autoRefresh) {
                refreshCounter++;
                // Polls the current code's state every third tick, about every three seconds.
                if (refreshCounter % 3 == 0) {
                    viewModel.queryInvitationState(invitationCode);
                }
            }
        } else {
            countDownText.setText(getString(R.string.count_down_time_text, "00 : 00"));
            viewModel.loadInvitationCode();
        }
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.regenerate_btn) {
            showLoading();
            // With a code shown, regenerate asks for a new code; before any code, it retries
            // loading the last one.
            if (hasCode) {
                viewModel.loadInvitationCode();
            } else {
                viewModel.loadLastInvitationCode();
            }
        } else if (id == R.id.copy_btn) {
            ClipboardUtils.copyToClipboard(this, invitationCode);
            ToastUtils.showShortToastRes(R.string.copy_ok);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause time is recorded only while a timer exists, so resuming a screen that never
        // started a countdown restarts nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            pausedAtMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCountDown();
    }

    public final void resumeCountDown() {
        // Shifts the remaining time by the pause length: with leftMillis 200000 and a 50000 ms
        // pause, the countdown restarts at 150000. A pause longer than the time left gives a value
        // at or below zero, which loads a new code.
        if (pausedAtMillis > 0) {
            long costplusText = System.currentTimeMillis() - pausedAtMillis;
            startCountDown(leftMillis - costplusText);
        }
    }

}
