package com.evrodor.xxpermission;

import android.content.Context;

import java.util.List;

/**
 * Receives request outcomes; context is the activity the request ran in.
 */
public interface PermissionCallback {
    void onDismiss();

    void onDenied(Context context, List<String> deniedPermissions);

    void onRetry(Context context, List<String> deniedPermissions);
}
