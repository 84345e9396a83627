/*
 * Fixed texts and a permission list for one request, plus a mutable activity or fragment target,
 * one of which PermissionBuilder needs. The message and deniedMessage templates go through
 * String.format with permission names, so custom templates should carry a %s where the names
 * belong.
 */
package com.evrodor.xxpermission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class PermissionRequest {
    public FragmentActivity activity;
    public Fragment fragment;
    public final String title;
    public final String message;
    public final String deniedMessage;
    public final List<String> permissions;

    /**
     * Leaves activity and fragment null, as do the next two constructors, so a target must be
     * assigned before PermissionBuilder.start or it throws IllegalArgumentException.
     */
    public PermissionRequest(List<String> permissions) {
        this.title = "权限申请提示";
        this.permissions = permissions;
        this.message = "开启%s服务后才能正常使用功能。";
        this.deniedMessage = "未获得授权%s服务，\n请在系统设置中打开权限。";
    }

    public PermissionRequest(String title, String message, List<String> permissions) {
        this.title = title;
        this.message = message;
        this.permissions = permissions;
        this.deniedMessage = "未获得授权%s服务，\n请在系统设置中打开权限。";
    }

    public PermissionRequest(String title, String message, String deniedMessage, List<String> permissions) {
        this.title = title;
        this.message = message;
        this.deniedMessage = deniedMessage;
        this.permissions = permissions;
    }

    public PermissionRequest(FragmentActivity activity, String title, String message, String deniedMessage, List<String> permissions) {
        this(title, message, deniedMessage, permissions);
        this.activity = activity;
    }

    public PermissionRequest(Fragment fragment, String title, String message, String deniedMessage, List<String> permissions) {
        this(title, message, deniedMessage, permissions);
        this.fragment = fragment;
    }

}
