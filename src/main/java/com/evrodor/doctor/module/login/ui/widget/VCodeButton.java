/*
 * Drives a "get verification code" button: a tap handler calls requestVCode, which asks the shared
 * VCodeManager for a code and turns its callbacks into a per-second countdown label or a return to
 * the idle label. The countdown runs as a Runnable reposted on a main-thread Handler, with
 * waitSeconds and counting as its shared state. While counting the button is disabled and uses the
 * counting colors, otherwise it uses the normal colors. On attach, or when codeType changes, the
 * button rebuilds its countdown from the manager's cache, so it survives the view being recreated.
 */
package com.evrodor.doctor.module.login.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.ColorRes;
import app.util2.ColorUtils;

import app.util3.ToastUtils;

public class VCodeButton extends RoundRectTextView {

    /**
     * onTokenObtained fires after a new request succeeds, while onCachedTokenLoaded fires from
     * restoreCountdown when an unexpired entry for codeType is found, passing its stored number
     * and token.
     */
    public interface VCodeTokenListener {
        void onTokenObtained(String token);

        void onCachedTokenLoaded(String uid, String token);
    }

    public VCodeTokenListener tokenListener;
    /**
     * Key into the manager's cache, so buttons with the same codeType share one countdown and
     * token.
     */
    public int codeType;

    /**
     * Seconds still to show; countdownTask reads it and decrements it, and startCountdown
     * overwrites it.
     */
    public long waitSeconds = 60;
    public boolean counting = false;

    @ColorRes
    public int normalBorderColorRes = R.color.theme_color;
    @ColorRes
    public int normalTextColorRes = R.color.theme_color;

    @ColorRes
    public int countingBorderColorRes = R.color.gray_e9ebee;
    @ColorRes
    public int countingTextColorRes = R.color.theme_text_descr_color;

    /**
     * Bound to the main looper so every label and color change from countdownTask runs on the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each run shows the current value and then decrements it, so startCountdown(60) shows "60s"
     * at once and "1s" after 59 seconds; the next run finds 0, re-enables the button with the
     * "again" label and stops the chain.
     */
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (waitSeconds <= 0) {
                setLabelFromRes(true, R.string.get_validate_code_again);
                stopCountdown();
            } else {
                setLabel(false, String.format(java.util.Locale.CHINESE, "%ds", waitSeconds));
                // Reposting only while the context is an Activity that is not finishing keeps the
                // chain from outliving its screen; otherwise the last number stays shown and the
                // task stops.
                if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
                    handler.postDelayed(this, 1000);
                } else {
                    stopCountdown();
                }
            }
            waitSeconds--;
        }
    };

    public VCodeButton(Context context) {
        super(context);

        setVCodeClickEnable(true);
    }

    public VCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setVCodeClickEnable(true);
    }

    public VCodeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setVCodeClickEnable(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Picks up a countdown still running in the manager's cache, or sets the idle label when
        // there is none.
        restoreCountdown();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending task stops the one-second reposting once the view is gone; the
        // cache keeps the start time for the next attach.
        stopCountdown();
    }


    /**
     * Disables the button before the request so repeated taps cannot start a second one;
     * getContext() must be an Activity, because it is cast directly.
     */
    public void requestVCode(String uid) {
        setVCodeClickEnable(false);
        VCodeManager.getInstance().requestCode((Activity) getContext(), uid, codeType, new VCodeManager.VCodeListener() {
            @Override
            public void onTokenReceived(String phoneNumber, String token) {
                if (tokenListener != null) {
                    tokenListener.onTokenObtained(token);
                }
            }

            @Override
            public void onCancelled(String phoneNumber) {
                resetToIdle();
            }

            @Override
            public void onTooFrequent(String uid) {
                // Shows a short toast, then re-enables the button with the idle label.
                ToastUtils.showShortToast("\u8bf7\u6c42\u9a8c\u8bc1\u7801\u8fc7\u4e8e\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u5728\u8bd5");
                resetToIdle();
            }

            @Override
            public void onCountdown(String phoneNumber, long remainingSeconds) {
                startCountdown(remainingSeconds);
            }
        });
    }


    public boolean isCounting() {
        return counting;
    }

    public final void setLabelFromRes(boolean enable, int resId) {
        setLabel(enable, getContext().getString(resId));
    }

    public void setCodeType(int codeType) {
        // A different type has its own cache entry, so the countdown is rebuilt for the new key.
        this.codeType = codeType;
        restoreCountdown();
    }

    /**
     * Each color setter stores its resource and applies it immediately only when the button is in
     * the matching state; otherwise the color takes effect at the next state switch.
     */
    public void setCountingBorderColor(@ColorRes int colorRes) {
        this.countingBorderColorRes = colorRes;
        if (!this.clickEnabled) {
            this.setBorderColor(ColorUtils.getColor(getContext(), colorRes));
        }
    }

    public void setCountingTextColor(@ColorRes int colorRes) {
        this.countingTextColorRes = colorRes;
        if (!this.clickEnabled) {
            this.setTextColor(ColorUtils.getColor(getContext(), colorRes));
        }
    }

    public void setNormalBorderColor(@ColorRes int colorRes) {
        this.normalBorderColorRes = colorRes;
        if (this.clickEnabled) {
            this.setBorderColor(ColorUtils.getColor(getContext(), colorRes));
        }
    }

    public void setNormalTextColor(@ColorRes int colorRes) {
        this.normalTextColorRes = colorRes;
        if (this.clickEnabled) {
            this.setTextColor(ColorUtils.getColor(getContext(), colorRes));
        }
    }

    public void setOnVcodeTokenListener(VCodeTokenListener tokenListener) {
        this.tokenListener = tokenListener;
    }


    /**
     * Field initializers run after the super constructor but before the constructor body, so this
     * starts false and the constructors' setVCodeClickEnable(true) passes the equality check and
     * applies the normal colors.
     */
    public boolean clickEnabled = false;

    public void setVCodeClickEnable(boolean enable) {
        // Skipping a repeated state avoids resolving and setting the same colors on every
        // countdown tick.
        if (this.clickEnabled == enable) {
            return;
        }
        this.clickEnabled = enable;
        setEnabled(enable);
        setClickable(enable);
        if (enable) {
            setTextColor(ColorUtils.getColor(getContext(), normalTextColorRes));
            setBorderColor(ColorUtils.getColor(getContext(), normalBorderColorRes));
        } else {
            setTextColor(ColorUtils.getColor(getContext(), countingTextColorRes));
            setBorderColor(ColorUtils.getColor(getContext(), countingBorderColorRes));
        }
    }

    public final void setLabel(boolean clickEnable, String text) {
        setText(text);
        setVCodeClickEnable(clickEnable);
    }

    public final void restoreCountdown() {
        VCodeManager.CacheEntry entry = VCodeManager.getInstance().getValidCache(codeType);
        if (entry != null) {
            long remainingSeconds = entry.getRemainingSeconds();
            // getValidCache only returns entries with at least one second left, but the clock may
            // move on before getRemainingSeconds runs and it then returns -1, which is clamped to
            // 0 so the first tick shows the "again" label.
            startCountdown(remainingSeconds > 0 ? remainingSeconds : 0);
            VCodeTokenListener listener = tokenListener;
            if (listener != null) {
                listener.onCachedTokenLoaded(entry.phoneNumber, entry.token);
            }
        } else {
            resetToIdle();
        }
    }


    public final void startCountdown(long waitSeconds) {
        // Removing any queued run first keeps two chains from decrementing the same counter twice
        // per second.
        handler.removeCallbacks(countdownTask);
        this.waitSeconds = waitSeconds;
        this.counting = true;
        handler.post(countdownTask);
    }

    public final void stopCountdown() {
        handler.removeCallbacks(countdownTask);
        this.counting = false;
    }

    public void resetToIdle() {
        stopCountdown();
        // Called for a cancelled request, a too-frequent request, or no cached entry; it stops any
        // countdown before enabling the button.
        setLabelFromRes(true, R.string.get_verification_code);
    }


}
