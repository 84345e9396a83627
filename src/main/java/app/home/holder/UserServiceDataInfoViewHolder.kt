/*
 * Home row that shows two service counts taken from a HomeDynamicModuleWrapper of ServiceStatData:
 * dataType 3 fills the child fields and dataType 4 the adult fields. bind sets the more label and
 * the listeners for the button and the root. Both clicks send an event tagged with the user's
 * certification state, then route through checkNavPermission with CertAccess before opening the
 * module's btnUrl. setExposed sends the matching show events.
 */
package app.home.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import analytics.event.EventPacket
import app.access.CertAccess
import app.access.checkNavPermission
import app.binding.UserDataInfoBinding
import app.ext.getLayoutInflater
import app.media.PageRouter
import tracking.TrackClick
import com.evrodor.common.widget.Expandable
import com.evrodor.doctor.R
import com.evrodor.doctor.kotlin.ext.gone
import com.evrodor.doctor.kotlin.ext.visiable
import com.evrodor.doctor.module.base.service.user.model.ServiceStatData
import home2.HomeDynamicModuleWrapper
import home2.HomeListItemData
import home2.HomeUIDynamicModule
import app.session.UserSession

class UserServiceDataInfoViewHolder(
    val binding: UserDataInfoBinding
) : RecyclerView.ViewHolder(binding.root), Expandable {

    fun bind(data: HomeListItemData) {
        // Row data must be a HomeDynamicModuleWrapper or this cast throws; the list's element type
        // is not checked at runtime.
        val item = data.data as HomeDynamicModuleWrapper<List<ServiceStatData>?>
        val module = item.dynamicModule
        // A null or empty btnName falls back to the default more string.
        if (module.btnName.isNullOrEmpty()) {
            binding.moreBtnText.setText(itemView.resources.getText(R.string.more))
        } else {
            binding.moreBtnText.setText(module.btnName)
        }
        // Listeners are replaced on every bind so they capture this row's module, not the one a
        // recycled holder showed before.
        binding.moreBtn.setOnClickListener {
            onMoreClick(module, it)
        }
        binding.root.setOnClickListener {
            onRootClick(module, it)
        }

        // The counts, units and labels are cleared first, so a null list or a missing type does
        // not keep whatever an earlier bind set on this recycled view.
        binding.serviceChildNum.text = ""
        binding.serviceChildNumUnit.gone()
        binding.serviceChildText.setMText("")
        binding.serviceAdultNum.text = ""
        binding.serviceAdultNumUnit.gone()
        binding.serviceAdultText.setMText("")
        // A null list leaves the cleared fields; types other than 3 and 4 are ignored, and a later
        // entry of the same type overwrites an earlier one.
        item.data?.forEach {
            if (it.dataType == 3) {
                binding.serviceChildNum.text = it.dataContent
                // The unit shows only beside a real value: "12" shows it, while null, "" or "--"
                // hide it.
                if (!TextUtils.isEmpty(it.dataContent) && !"--".equals(it.dataContent)) {
                    binding.serviceChildNumUnit.visiable()
                } else {
                    binding.serviceChildNumUnit.gone()
                }
                binding.serviceChildText.setMText(it.bottomContent)
            } else if (it.dataType == 4) {
                binding.serviceAdultNum.text = it.dataContent
                if (!TextUtils.isEmpty(it.dataContent) && !"--".equals(it.dataContent)) {
                    binding.serviceAdultNumUnit.visiable()
                } else {
                    binding.serviceAdultNumUnit.gone()
                }
                binding.serviceAdultText.setMText(it.bottomContent)
            }
        }
    }

    /**
     * Builds the event state from two flags; for example, a certified user who has joined a clinic
     * gives 个人认证且加入门诊.
     */
    private fun getUserCertState(): String {
        val user = UserSession.instance.getUser()
        val certState = StringBuilder()
        if (user.isCertPassed) {
            certState.append("个人认证")
        } else {
            certState.append("个人未认证")
        }
        if (user.isHospitalJoinPass) {
            certState.append("且加入门诊")
        } else {
            certState.append("未加入门诊")
        }
        return certState.toString()
    }

    @TrackClick
    private fun onMoreClick(module: HomeUIDynamicModule, view: View) {
        // The event is sent before the permission check runs.
        EventPacket.obtainPlain("home_data_viewmore_c").put("state", getUserCertState()).send()
        // Opening the page is left to the lambda handed to checkNavPermission; this method never
        // opens it directly.
        view.context.let { context ->
            checkNavPermission(
                context,
                CertAccess
            ) {
                openMoreModule(module)
            }
        }
    }

    private fun openMoreModule(module: HomeUIDynamicModule) {
        PageRouter.openUrl(itemView.context, module.btnUrl)
    }

    @TrackClick
    private fun onRootClick(module: HomeUIDynamicModule, view: View) {
        EventPacket.obtainPlain("home_data_c").put("state", getUserCertState()).send()
        view.context.let { context ->
            checkNavPermission(
                context,
                CertAccess
            ) {
                openRootModule(module)
            }
        }
    }

    /**
     * Opens the same btnUrl as openMoreModule, so the row and the more button lead to the same
     * page.
     */
    private fun openRootModule(module: HomeUIDynamicModule) {
        PageRouter.openUrl(itemView.context, module.btnUrl)
    }

    override fun setExposed(exposed: Boolean) {
        // The view-more show event depends on the button's visibility, while home_data_s is sent
        // on every call, each with a freshly built state string.
        if (binding.moreBtn.isVisible) {
            EventPacket.obtainWithView("home_data_viewmore_s", itemView)
                .put("state", getUserCertState()).send()
        }
        EventPacket.obtainWithView("home_data_s", itemView)
            .put("state", getUserCertState()).send()
    }

    companion object Factory {
        fun create(parent: ViewGroup): UserServiceDataInfoViewHolder {
            val binding = UserDataInfoBinding.inflate(
                parent.getLayoutInflater(), parent, false
            )
            return UserServiceDataInfoViewHolder(binding)
        }
    }
}
