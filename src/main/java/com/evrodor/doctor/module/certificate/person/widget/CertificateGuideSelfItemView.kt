/*
 * Guide-page form of the self-certification item. While the current user's certificate is being
 * verified, upload opens the personal certificate home instead of the inherited flow.
 */
package com.evrodor.doctor.module.certificate.person.widget

import android.content.Context
import android.util.AttributeSet
import app.router.PersonCertificateRouter
import app.session.UserSession

/**
 * 引导页 身份认证 item view
 */
internal class CertificateGuideSelfItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SelfCertItemView(context, attrs) {

    override fun openPropertyOfUpload() {
        if (UserSession.instance.user.isCertVerifying()) {
            PersonCertificateRouter.openPersonHome(context)
        } else {
            super.openPropertyOfUpload()
        }
    }

    override fun refreshUI() {
        // Adds nothing to the parent refresh.
        super.refreshUI()
    }
}
