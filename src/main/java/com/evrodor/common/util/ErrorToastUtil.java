/*
 * Shows one short toast for a failed request, choosing the text from the error kind and current
 * connectivity, and drops any call that comes within 2000 ms of the last toast.
 */
package com.evrodor.common.util;

import android.text.TextUtils;

import app.util3.NetworkUtil;
import app.util3.ToastUtils;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.net.HError;

/**
 * 网络错误快捷吐丝
 *
 */

public class ErrorToastUtil {
    /**
     * Shared by all callers and compared against the clock in showRequestError; it is static and
     * written without locking.
     */
    public static long lastErrorToastTime;

    public static void showRequestError(HError error) {
        if (System.currentTimeMillis() - lastErrorToastTime > 2000) {
            lastErrorToastTime = System.currentTimeMillis();
            if (error.isNetworkError()) {
                if (NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.showShortToastRes(R.string.connect_time_out);
                } else {
                    ToastUtils.showShortToastRes(R.string.network_unavailable);
                }
            } else {
                if (error.isServerError()) {
                    ToastUtils.showShortToastRes(R.string.server_unavailable);
                } else {
                    if (NetworkUtil.isNetworkAvailable()) {
                        // An empty message, or one containing "Exception", is replaced by the
                        // generic server text; any other message is shown as is.
                        if (TextUtils.isEmpty(error.getErrorMsg()) || error.getErrorMsg().contains("Exception")) {
                            ToastUtils.showShortToastRes(R.string.server_unavailable);
                        } else {
                            ToastUtils.showShortToast(error.getErrorMsg());
                        }
                    } else {
                        ToastUtils.showShortToastRes(R.string.network_unavailable);
                    }
                }
            }
        }
    }
}
