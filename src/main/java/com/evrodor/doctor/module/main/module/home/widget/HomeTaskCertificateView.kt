/*
 * Shows a home-screen card with a certificate entry. Tapping the certificate text opens an access
 * dialog on the hosting activity.
 */
package com.evrodor.doctor.module.main.module.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.access.CertAccess
import app.access.AccessDialog as CertificateDialog
import com.evrodor.common.widget.TrackerView
import app.binding.ItemTaskCertifcateBinding
import com.evrodor.doctor.module.base.ui.BaseActivity
import app.ext.LazyCardViewBindingProperty as ViewBindingProperty
import app.util3.ActivityUtil

class HomeTaskCertificateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
): TrackerView(context, attrs) {

    // Inflates the card binding reflectively and attaches it to this view.
    private val viewBinding: ItemTaskCertifcateBinding by ViewBindingProperty { _: HomeTaskCertificateView ->
        ItemTaskCertifcateBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, LayoutInflater.from(this.context), this, true) as ItemTaskCertifcateBinding
    }

    init {
        // The hosting BaseActivity is looked up from the context. If none is found, the tap does
        // nothing. Otherwise the dialog is shown through that activity's support fragment manager
        // with a null tag.
        viewBinding.tvCertificate.setOnClickListener {
            (ActivityUtil.findActivity(this.context, BaseActivity::class.java) as BaseActivity?)?.let { activity ->
                CertificateDialog(context, CertAccess).showNow(activity.supportFragmentManager, null)
            }
        }
    }

}
