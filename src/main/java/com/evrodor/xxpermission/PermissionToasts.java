/*
 * Default actions behind PermissionCallback: a short toast that wraps the denied permission names
 * in fixed text, and a retry action that does nothing.
 */
package com.evrodor.xxpermission;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

public final class PermissionToasts {
    public static void showDeniedToast(PermissionCallback callback, Context context, List<String> deniedPermissions) {
        String permissions = CardViewHolder.getPermissionNames(deniedPermissions);
        Toast.makeText(context, "获取" + permissions + "失败！", Toast.LENGTH_SHORT).show();
    }


    public static void onGrantedSilently(PermissionCallback callback, Context context,List<String> grantedPermissions) {
    }
}
