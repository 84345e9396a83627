/*
 * Guide screen whose layout depends on the Role in its arguments. newInstance stores the role, and
 * getLayoutId reads it back to pick the layout before inflation. Once the content view exists, the
 * title view gets a gradient background sized from a dimension resource.
 */
package com.evrodor.doctor.module.certificate.outpatient.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.evrodor.doctor.R
import com.evrodor.doctor.module.certificate.outpatient.constant.Admin
import com.evrodor.doctor.module.certificate.outpatient.constant.Role
import app.certificate.ui.GradientEdgeDrawable
import app.ext.getDimensionPixelSize
import app.share.StatisticsFragment

class OutpatientCertGuideFragment : StatisticsFragment() {

    override fun getLayoutId(): Int {
        // Only Admin selects the outpatient admission layout. Member, a missing role or missing
        // arguments all fall through to the member layout.
        return if (arguments?.getParcelable<Role>(ARG_ROLE) is Admin) {
            R.layout.fragment_outpatient_admission_choice
        } else {
            R.layout.fragment_member_admission_choice
        }
    }

    override fun onContentViewCreated(contentView: View?) {
        super.onContentViewCreated(contentView)
        contentView?.let { view ->
            val certTitleView = view.findViewById<TextView>(R.id.cert_title)
            // The background is applied only when a cert_title view is found in the inflated
            // layout.
            certTitleView?.background = GradientEdgeDrawable(getDimensionPixelSize(R.dimen.dp_200))
        }
    }

    companion object {
        const val ARG_ROLE = "role"

        @JvmStatic
        fun newInstance(role: Role): OutpatientCertGuideFragment {
            return OutpatientCertGuideFragment().apply {
                // The role goes in as a Parcelable, so it is restored along with the arguments
                // when the fragment is recreated.
                arguments = bundleOf(
                    ARG_ROLE to role
                )
            }
        }
    }
}
