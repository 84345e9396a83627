/*
 * Gates an action on the current session user's flags: onPass runs only when the flags required by
 * the given AccessType are set, and otherwise an AccessDialog for that type is shown on the
 * activity found from the context. The JvmName annotations expose it to Java as
 * NavPermissionChecker.checkNavPermission.
 */
@file:JvmName("NavPermissionChecker")

package app.access

import android.content.Context
import app.ext.findAppCompatActivity
import app.session.UserSession

@JvmName("checkNavPermission")
fun checkNavPermission(context: Context, accessType: AccessType, onPass: Runnable?) {
    val activity = context.findAppCompatActivity()
    val user = UserSession.instance.user
    // Since AccessType is sealed, this when is exhaustive, so a new subtype needs its own branch
    // here.
    when (accessType) {
        BindZjsAccess -> {
            if (user.isBindZjs) {
                onPass?.run()
            } else {
                // The dialog path needs the context to resolve to an AppCompatActivity; the pass
                // path never uses it.
                AccessDialog(context, accessType).showNow(activity!!.supportFragmentManager, null)
            }
        }
        CertAccess -> {
            if (user.isCertPassed) {
                onPass?.run()
            } else {
                AccessDialog(context, accessType).showNow(activity!!.supportFragmentManager, null)
            }
        }
        HospitalJoinAccess -> {
            // A user with isHospitalJoinPass but no passed certification still gets the dialog.
            if (user.isCertPassed && user.isHospitalJoinPass) {
                onPass?.run()
            } else {
                AccessDialog(context, accessType).showNow(activity!!.supportFragmentManager, null)
            }
        }
    }
}
