package com.evrodor.xxpermission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Finishes a request whose user went to the system settings page: when that page returns, the
 * permissions are checked again and the request's callback hears the outcome.
 */
public class PermissionDelegate {
    /** The request code XXPermissions uses for its permission settings page. */
    public static final int REQUEST_CODE_SETTINGS = 1025;

    public final PermissionBuilder builder;

    public PermissionDelegate(PermissionBuilder builder) {
        this.builder = builder;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SETTINGS || builder.callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : builder.request.permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            builder.callback.onDismiss();
        } else {
            builder.callback.onDenied(activity, denied);
        }
    }
}
