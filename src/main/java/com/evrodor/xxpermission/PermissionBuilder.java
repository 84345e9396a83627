/*
 * Entry point for one permission request through XXPermissions. start records the callback and
 * registers a new PermissionDelegate on the hosting activity. It then builds an XXPermissions
 * request bound to the request's activity or fragment and installs a PermissionRequestHandler as
 * interceptor. The library's result is mapped onto PermissionCallback: a denial goes to onDenied
 * with the resolved activity, and a full grant goes to onDismiss.
 */
package com.evrodor.xxpermission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;
import java.util.List;
import java.util.Objects;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

/**
 * XXPermission类似Builder的类。
 */

public class PermissionBuilder {
    public PermissionRequest request;
    public PermissionCallback callback;

    public PermissionBuilder(PermissionRequest request) {
        this.request = request;
    }

    /**
     * The activity takes priority; otherwise the fragment's host is used, and requireActivity
     * throws if the fragment is not attached.
     */
    public final FragmentActivity resolveActivity() {
        if (request.activity == null) {
            Objects.requireNonNull(request.fragment);
            return request.fragment.requireActivity();
        }
        Objects.requireNonNull(request.activity);
        return request.activity;
    }

    /**
     * Throws before any request is built when neither target is set or when the host activity does
     * not implement PermissionHost.
     */
    public XXPermissions getDelegateFragment() {
        if (request.activity == null && request.fragment == null) {
            throw new IllegalArgumentException("Request permission must have a Context object!");
        }

        FragmentActivity activity = resolveActivity();
        if (activity instanceof PermissionHost) {
            PermissionDelegate delegate = new PermissionDelegate(this);
            ((PermissionHost) activity).setPermissionDelegate(delegate);
        } else {
            throw new IllegalArgumentException(activity.getClass().getSimpleName() + " not instance of XXPermissionDelegateProvider");
        }
        return request.activity == null ? XXPermissions.with(request.fragment) : XXPermissions.with(request.activity);
    }

    public void start(PermissionCallback callback) {
        this.callback = callback;
        XXPermissions fragment = getDelegateFragment();
        fragment.permission(request.permissions).interceptor(new PermissionRequestHandler(request, callback)).request(new OnPermissionCallback() {

            @Override
            public void onDenied(@NonNull final List<String> deniedPermissions, boolean never) {
                callback.onDenied(resolveActivity(), deniedPermissions);
            }

            // A partial grant (all is false) reaches no callback here.
            @Override
            public void onGranted(@NonNull List<String> grantedPermissions, boolean all) {
                if (all) {
                    callback.onDismiss();
                }
            }
        });
    }

}
