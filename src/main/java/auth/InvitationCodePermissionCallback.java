/*
 * Handles the outcome of a permission request for LoginInvitationCodeActivity. Denial and retry
 * pass this callback, the context and the permission list to PermissionToasts, and dismissal
 * starts the activity's scan through the static launchScan.
 */
package auth;

import android.content.Context;

import com.evrodor.doctor.module.login.ui.activity.LoginInvitationCodeActivity;
import com.evrodor.xxpermission.PermissionCallback;
import com.evrodor.xxpermission.PermissionToasts;

import java.util.List;

public final class InvitationCodePermissionCallback implements PermissionCallback {
    public final LoginInvitationCodeActivity activity;

    public InvitationCodePermissionCallback(LoginInvitationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(Context context, List denied) {
        PermissionToasts.showDeniedToast(this, context, denied);
    }

    @Override
    public final void onDismiss() {
        LoginInvitationCodeActivity.launchScan(this.activity);
    }

    @Override
    public void onRetry(Context context, List retry) {
        PermissionToasts.onGrantedSilently(this, context, retry);
    }
}
