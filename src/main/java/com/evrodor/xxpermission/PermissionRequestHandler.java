/*
 * XXPermissions interceptor that adds a delayed hint dialog while the system prompt is open and a
 * settings dialog after permanent denial. launchPermissionRequest creates a TopTipDialog, starts
 * the library's request fragment and schedules the dialog 500 ms later on the main looper. Every
 * result hook first calls dismissDialog, which cancels that message and closes the dialog. A
 * permanent denial opens a ConfirmDialog whose buttons lead to the system permission page or to
 * the callback's onRetry.
 */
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

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;

public class PermissionRequestHandler implements IPermissionInterceptor {
    public static final int MSG_SHOW_DIALOG = 1;
    /**
     * Runs on the main thread and shows the dialog only if it still exists and its owner activity
     * is neither finishing nor destroyed; otherwise the dialog is dropped.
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
    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @Nullable OnPermissionCallback callback) {
        dismissDialog();
        // The request's message template receives the names returned by
        // CardViewHolder.getPermissionNames in place of its %s.
        rationaleDialog = new TopTipDialog(activity, String.format(request.message, CardViewHolder.getPermissionNames(allPermissions)));
        rationaleDialog.setOwnerActivity(activity);
        PermissionFragment.launch(activity, new ArrayList<>(allPermissions), this, callback);
        // Example: a request launched at uptime 10000 ms shows the dialog at 10500 ms, unless a
        // grant or denial result arrives first and dismissDialog removes the message.
        handler.sendEmptyMessageAtTime(MSG_SHOW_DIALOG, SystemClock.uptimeMillis() + 500);
    }

    @Override
    public void grantedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @Nullable OnPermissionCallback callback) {
        dismissDialog();
        if (callback != null) {
            callback.onGranted(deniedPermissions, never);
        }
    }

    @Override
    public void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @Nullable OnPermissionCallback callback) {
        dismissDialog();
        // A lone denied background-location permission only produces a toast and returns, with no
        // settings dialog and no callback.
        if (deniedPermissions.size() == 1 && "android.permission.ACCESS_BACKGROUND_LOCATION".equals(deniedPermissions.get(0))) {
            Toast.makeText(activity, "没有授予后台定位权限，请您选择\"始终允许\"", Toast.LENGTH_SHORT).show();
            return;
        }
        // A permanent denial goes to the settings dialog instead of the library callback, so
        // PermissionBuilder's onDenied is not reached in that case.
        if (never) {
            showRationaleDialog(activity, deniedPermissions);
            return;
        }
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
        IPermissionInterceptor.super.finishPermissionRequest(activity, allPermissions, skipRequest, callback);
    }

    /**
     * Removing the pending message first keeps a not-yet-shown dialog from appearing; clearing the
     * field before dismiss means a repeated call finds nothing to close.
     */
    public final void dismissDialog() {
        handler.removeMessages(MSG_SHOW_DIALOG);
        if (rationaleDialog != null) {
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
        XXPermissions.startPermissionActivity(activity, permissions);
    }

    /**
     * If the activity is gone, no dialog can attach, so the callback's onRetry runs directly. The
     * denied template is formatted with the names twice, and String.format ignores arguments
     * beyond its placeholders, so a template with one %s uses the first.
     */
    public void showRationaleDialog(Activity activity, List<String> deniedPermissions) {
        if (!isActivityAlive(activity)) {
            if (callback != null) {
                callback.onRetry(activity, deniedPermissions);
            }
            return;
        }
        String permissions = CardViewHolder.getPermissionNames(deniedPermissions);
        new ConfirmDialog.Builder(activity).
                setTitle(R2.string.stringTitle).
                setMessage(String.format(this.request.deniedMessage, permissions, permissions)).
                setNegativeButton(R2.string.stringNegative, v -> onSettingsClick(activity, deniedPermissions, v)).
                setPositiveButton(R2.string.stringPositive, v -> onCancelClick(activity, deniedPermissions, v)).
                create().show();
    }
}
