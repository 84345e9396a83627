/*
 * Permission callback bound to one KeyboardLayout: when the permission flow is dismissed it opens
 * that layout's camera. Denial and retry are handed to PermissionToasts, which gets this callback,
 * the context and the permission list.
 */
package keyboard;

import android.content.Context;

import com.evrodor.common.keyborad.KeyboardLayout;
import com.evrodor.xxpermission.PermissionCallback;
import com.evrodor.xxpermission.PermissionToasts;

import java.util.List;

public final class KeyboardPermission implements PermissionCallback {
    public final KeyboardLayout keyboardLayout;

    public KeyboardPermission(KeyboardLayout keyboardLayout) {
      this.keyboardLayout = keyboardLayout;
    }

    @Override
    public final void onDismiss() {
      this.keyboardLayout.openCamera();
    }

    @Override
    public void onDenied(Context context, List permissions) {
      // The raw List parameters match the callback interface and are passed on unchanged.
      PermissionToasts.showDeniedToast(this, context, permissions);
    }

    @Override
    public void onRetry(Context context, List permissions) {
      PermissionToasts.onGrantedSilently(this, context, permissions);
    }
}
