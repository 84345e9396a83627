/*
 * Result hooks for a permission request: onDismiss must be implemented, denial defaults to a
 * toast, and onRetry defaults to PermissionToasts.onGrantedSilently, whose body is empty.
 */
package com.evrodor.xxpermission;

import android.content.Context;

import java.util.List;

public interface PermissionCallback {
    void onDismiss();

    default void onDenied(Context context, List<String> deniedPermissions) {
        PermissionToasts.showDeniedToast(this, context, deniedPermissions);
    }

    default void onRetry(Context context, List<String> deniedPermissions) {
        PermissionToasts.onGrantedSilently(this, context, deniedPermissions);
    }
}
