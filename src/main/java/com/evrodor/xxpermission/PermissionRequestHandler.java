package com.evrodor.xxpermission;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import tracking.TrackClick;
import tracking.ClickTracker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

import qf.h_2;
import qf.i0_2;
import qf.i_2;
import qf.j_2;
import qf.v0_2;

/**
 * Drives one request: a delayed top banner while asking, and a settings prompt after a permanent
 * denial.
 */
public class PermissionRequestHandler implements j_2 {
    public static final int MSG_SHOW_DIALOG = 1;
    /**
     * Runs on the main thread. It shows the banner only if it is still pending and its activity is
     * alive; otherwise it discards it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_SHOW_DIALOG && rationaleDialog != null) {
                if (isActivityAlive(rationaleDialog.getOwnerActivity())) {
                    rationaleDialog.show();
                } else {
                    dismissDialog();
                }
            }
        }
    };
    public final PermissionRequest request;
    public TopTipDialog rationaleDialog;
    public final PermissionCallback callback;

    public PermissionRequestHandler(PermissionRequest request, PermissionCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void b(@NonNull Activity activity, @NonNull List<String> allPermissions, @Nullable h_2 callback) {
        // Clears any earlier banner, so each handler holds at most one.
        dismissDialog();
        rationaleDialog = new TopTipDialog(activity, request.message);
        // handleMessage checks this owner activity before showing.
        rationaleDialog.setOwnerActivity(activity);
        i0_2.c(activity, new ArrayList<>(allPermissions), this, callback);
        // A 500 ms delay; if a result arrives first, dismissDialog cancels the message and the
        // banner never appears.
        handler.sendEmptyMessageAtTime(MSG_SHOW_DIALOG, SystemClock.uptimeMillis() + 500);
    }

    @Override
    public void c(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @Nullable h_2 callback) {
        dismissDialog();
        if (callback != null) {
            callback.b(deniedPermissions, never);
        }
    }

    @Override
    public void d(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @Nullable h_2 callback) {
        dismissDialog();
        // When background location is the only denied permission, a toast is shown and the
        // callback is not called.
        if (deniedPermissions.size() == 1 && "android.permission.ACCESS_BACKGROUND_LOCATION".equals(deniedPermissions.get(0))) {
            Toast.makeText(activity, "没有授予后台定位权限，请您选择\"始终允许\"", Toast.LENGTH_SHORT).show();
            return;
        }
        // A permanent denial opens the settings prompt instead of reporting to the callback.
        if (never) {
            showRationaleDialog(activity, deniedPermissions);
            return;
        }
        if (callback != null) {
            callback.a(deniedPermissions, never);
        }
    }

    @Override
    public void a(Activity activity, List<String> allPermissions, boolean skipRequest, h_2 callback) {
        i_2.b(this, activity, allPermissions, skipRequest, callback);
    }

    public final void dismissDialog() {
        handler.removeMessages(MSG_SHOW_DIALOG);
        if (rationaleDialog != null) {
            // The field is cleared before dismissing, so a later message finds nothing to show.
            TopTipDialog dialog = rationaleDialog;
            rationaleDialog = null;
            dialog.dismiss();
        }
    }

    public final boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @TrackClick
    private void onCancelClick(Activity activity, List<String> permissions, View view) {
        ClickTracker.trackViewOnClick(view);
        if (callback != null) {
            callback.onRetry(activity, permissions);
        }
    }

    @TrackClick
    public static void onSettingsClick(Activity activity, List<String> permissions, View view) {
        ClickTracker.trackViewOnClick(view);
        v0_2.z(activity, permissions);
    }

    /**
     * If the activity is gone, onRetry is called in place of the dialog. The extra format argument
     * is ignored when deniedMessage has one %s.
     */
    public void showRationaleDialog(Activity activity, List<String> deniedPermissions) {
        if (!isActivityAlive(activity)) {
            if (callback != null) {
                callback.onRetry(activity, deniedPermissions);
            }
            return;
        }
        String permissions = CardViewHolder.getPermissionNames(deniedPermissions);
        // The negative button opens onSettingsClick; the positive one calls onRetry.
        new ConfirmDialog.Builder(activity).
                setTitle(R2.string.stringTitle).
                setMessage(String.format(this.request.deniedMessage, permissions, permissions)).
                setNegativeButton(R2.string.stringNegative, v -> onSettingsClick(activity, deniedPermissions, v)).
                setPositiveButton(R2.string.stringPositive, v -> onCancelClick(activity, deniedPermissions, v)).
                create().show();
    }
}
