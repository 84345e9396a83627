// Stand-in for XXPermissions (com.hjq.permissions): a headless fragment that runs the Activity's own
// runtime permission request and answers by the permissions' granted state afterwards.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x5A1;

    private ArrayList<String> permissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private boolean requested;

    public static void launch(Activity activity, ArrayList<String> permissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        if (!(activity instanceof FragmentActivity)) {
            // No fragment host: answer from the current state.
            answer(activity, permissions, interceptor, callback, false);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName() + permissions.hashCode())
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            remove();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissions == null || requested) {
            return;
        }
        requested = true;
        if (XXPermissions.isGranted(requireContext(), permissions)) {
            finish();
        } else {
            // Every permission goes through the plain runtime request here. XXPermissions itself
            // sends special permissions, such as SYSTEM_ALERT_WINDOW or MANAGE_EXTERNAL_STORAGE,
            // to their own settings pages instead.
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, names, grantResults);
        if (requestCode == REQUEST_CODE && permissions != null) {
            finish();
        }
    }

    private void finish() {
        Activity activity = requireActivity();
        ArrayList<String> asked = permissions;
        IPermissionInterceptor i = interceptor;
        OnPermissionCallback cb = callback;
        permissions = null;
        remove();
        answer(activity, asked, i, cb, true);
    }

    private static void answer(Activity activity, List<String> all, IPermissionInterceptor interceptor,
                               OnPermissionCallback callback, boolean asked) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : all) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (asked && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    doNotAskAgain = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
        }
        interceptor.finishPermissionRequest(activity, all, false, callback);
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
