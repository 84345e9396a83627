/*
 * Coordinates verification-code requests for the whole process through one lazily created instance
 * that caches at most one sent code per code type. requestCode refuses a repeat for the same
 * number within 60 seconds, otherwise it shows a cancelable loading dialog and calls
 * UserRepository.sendVCode with a RequestCallback. On success the callback stores a CacheEntry
 * stamped in epoch seconds, then tells the listener the token and starts a 60-second countdown.
 * Cancelling the dialog marks the listener finished, so a later success is dropped, and
 * getValidCache drops expired entries as they are read.
 */
package com.evrodor.doctor.module.login.ui.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.SparseArray;

import com.evrodor.common.widget.IphoneLoadingDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.net.DataCallback;

import androidx.annotation.Nullable;
import api2.UserRepository;

import app.util3.ToastUtils;

public class VCodeManager {
    /**
     * 验证码60秒过期
     */
    public static final int EXPIRE_SECONDS = 60;

    public static VCodeManager instance;
    /**
     * Keyed by code type; each type holds only the latest number and token.
     */
    public final SparseArray<CacheEntry> cache = new SparseArray<>();

    public static VCodeManager getInstance() {
        if (instance == null) {
            instance = new VCodeManager();
        }
        return instance;
    }

    public CacheEntry getValidCache(int codeType) {
        CacheEntry entry = cache.get(codeType);
        if (entry != null) {
            // 判断是否过期
            if (System.currentTimeMillis() / 1000 - entry.timestamp < EXPIRE_SECONDS) {
                return entry;
            }
            cache.remove(codeType);
        }
        return null;
    }


    public void requestCode(final Activity activity, final String uid, final int codeType, final VCodeListener listener) {
        // A null number ends the request right away through onCancelled(null), with no dialog and
        // no network call.
        if (uid == null) {
            listener.onCancelled(null);
            return;
        }
        CacheEntry entry = cache.get(codeType);
        // The state is set before the cache checks, so even a too-frequent request leaves the
        // listener marked requesting.
        listener.markRequesting();
        if (entry != null) {
            if (uid.equals(entry.phoneNumber)) {
                // 是否已经过期
                if (entry.getRemainingSeconds() != -1) {
                    listener.onTooFrequent(uid);
                    return;
                }
            } else {
                // 直接清除掉之前的缓存
                removeCache(codeType);
            }
        }
        // Touches outside do not dismiss the dialog, but back cancels it, which runs
        // CancelListener.
        IphoneLoadingDialog loadingDialog = new IphoneLoadingDialog(activity);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setOnCancelListener(new CancelListener(uid, listener));
        loadingDialog.setMessageRes(R.string.pening_validate_code);
        loadingDialog.show();

        // The callback keeps the activity, listener and dialog until its single result arrives.
        UserRepository.getInstance().sendVCode(uid, codeType, new RequestCallback(activity, uid, codeType, listener, loadingDialog));


    }

    public void removeCache(int codeType) {
        cache.remove(codeType);
    }


    /**
     * timestamp is in epoch seconds, matching the arithmetic in getValidCache and
     * getRemainingSeconds.
     */
    public static class CacheEntry {
        public String phoneNumber;
        public long timestamp;

        public String token;

        public CacheEntry(String phoneNumber, long timestamp, String token) {
            this.phoneNumber = phoneNumber;
            this.timestamp = timestamp;
            this.token = token;
        }

        /**
         * 获取剩余时间(秒)
         *
         * @return 如果没有过期，则返回剩余时间，否则-1
         */
        public long getRemainingSeconds() {
            // With timestamp 1000, at second 1015 the delta is 15 and 45 is returned; from second
            // 1060 on, -1 is returned, so a live entry never reports 0.
            long pastDelta = System.currentTimeMillis() / 1000 - timestamp;
            if (pastDelta < EXPIRE_SECONDS) {
                return EXPIRE_SECONDS - pastDelta;
            } else {
                return -1;
            }
        }
    }

    /**
     * state moves from idle to requesting in requestCode and to finished only in CancelListener;
     * RequestCallback checks isFinished to drop a result that arrives after a cancel.
     */
    public static abstract class VCodeListener {

        public static final int STATE_IDLE = 0;
        public static final int STATE_REQUESTING = 1;
        public static final int STATE_FINISHED = 2;

        public int state = STATE_IDLE;

        /**
         * 验证码获取成功, 获得了token
         */
        public abstract void onTokenReceived(String uid, String token);

        /**
         * 验证码获取操作结束
         */
        public abstract void onCancelled(String phoneNumber);

        /**
         * 请求验证码过于频繁
         */
        public abstract void onTooFrequent(String uid);

        /**
         * 启动倒计时
         */
        public abstract void onCountdown(String phoneNumber, long remainingSeconds);

        public final boolean isFinished() {
            return state == STATE_FINISHED;
        }

        public final void markFinished() {
            this.state = STATE_FINISHED;
        }

        public void markRequesting() {
            this.state = STATE_REQUESTING;
        }
    }

    public static class CancelListener implements DialogInterface.OnCancelListener {

        public final String phoneNumber;
        public final VCodeListener listener;

        public CancelListener(String phoneNumber, VCodeListener listener) {
            this.phoneNumber = phoneNumber;
            this.listener = listener;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Marking the listener finished before notifying it makes a later onSuccess skip
            // caching and callbacks.
            if (listener != null) {
                listener.markFinished();
                listener.onCancelled(phoneNumber);
            }
        }
    }

    public static class RequestCallback extends DataCallback<String> {

        public Activity activity;
        public String phoneNumber;
        public int type;
        public VCodeListener listener;
        public IphoneLoadingDialog loadingDialog;


        public RequestCallback(Activity activity, String phoneNumber, int type, VCodeListener listener, IphoneLoadingDialog loadingDialog) {
            this.activity = activity;
            this.phoneNumber = phoneNumber;
            this.type = type;
            this.listener = listener;
            this.loadingDialog = loadingDialog;
        }

        @Override
        public void onSuccess(@Nullable String token) {
            // If the activity is finishing or the request was cancelled, the result is dropped and
            // only the dialog is dismissed and references are cleared.
            if (!activity.isFinishing() && !listener.isFinished()) {
                if (token != null) {
                    // Caching before notifying means a button that restores in response already
                    // finds the new entry.
                    VCodeManager.getInstance().cache.put(type, new CacheEntry(phoneNumber, System.currentTimeMillis() / 1000, token));
                    listener.onTokenReceived(phoneNumber, token);
                    listener.onCountdown(phoneNumber, EXPIRE_SECONDS);
                } else {
                    listener.onCancelled(phoneNumber);
                }
            }
            if (loadingDialog != null) {
                loadingDialog.dismissIfShowing();
            }
            // Releases the activity and dialog so the repository does not keep the screen alive;
            // the callback holds nothing afterwards and serves one result only.
            clear();
        }

        /**
         * 清除引用
         */
        public final void clear() {
            activity = null;
            phoneNumber = null;
            type = -1;
            listener = null;
            loadingDialog = null;
        }

        @Override
        public void onError(String errorCode, String error) {
            // The dialog is dismissed first, then, if the screen is still open, the server's error
            // text is shown and onCancelled returns the button to idle.
            if (loadingDialog != null) {
                loadingDialog.dismissIfShowing();
            }
            if (!activity.isFinishing()) {
                ToastUtils.showShortToast(error);
                listener.onCancelled(phoneNumber);
            }
            clear();
        }
    }


}
