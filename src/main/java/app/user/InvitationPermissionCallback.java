/*
 * Permission callback for BindInvitationCodeActivity: onDismiss calls the activity's static
 * launchCapture, a denial shows the standard denied toast through PermissionToasts, and a retry
 * goes to PermissionToasts.onGrantedSilently. The activity is kept in a final field for as long as
 * the callback lives.
 */
package app.user;

import android.content.Context;

import com.evrodor.doctor.module.user.ui.BindInvitationCodeActivity;
import com.evrodor.xxpermission.PermissionCallback;
import com.evrodor.xxpermission.PermissionToasts;

import java.util.List;

public final class InvitationPermissionCallback implements PermissionCallback {
    public final BindInvitationCodeActivity activity;

    public InvitationPermissionCallback(BindInvitationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        BindInvitationCodeActivity.launchCapture(activity);
    }

    @Override public void onDenied(Context context, List deliver) {
        PermissionToasts.showDeniedToast(this, context, deliver);
    }

    @Override public void onRetry(Context context, List deliver) {
        PermissionToasts.onGrantedSilently(this, context, deliver);
    }
}
