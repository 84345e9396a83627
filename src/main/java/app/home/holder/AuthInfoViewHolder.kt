/*
 * Picks which certification or clinic step a home row prompts for, using the session user and an
 * optional HospitalCertInfoEntity in the row data. bind checks in a fixed order: personal
 * certification, then the hospital cert info, then clinic joining, then binding. Each branch sets
 * the prompt text and calls one of the show*Button helpers, which style authBtn and put the click
 * listener on the whole itemView, not on the button. Because holders are recycled, every bind
 * hides bindIcon first and the no-action states clear the root listener, so nothing from an
 * earlier row survives. The click handlers open either the outpatient or the person certificate
 * home.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.router.OutpatientCertificateRouter
import app.router.PersonCertificateRouter
import tracking.TrackClick
import com.evrodor.common.widget.RoundRectTextView
import com.evrodor.doctor.R
import com.evrodor.doctor.kotlin.ext.gone
import com.evrodor.doctor.kotlin.ext.visiable
import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity
import com.evrodor.doctor.module.base.model.User
import com.evrodor.doctor.module.certificate.person.widget.BindZjsManager
import app.ext.createLazy
import home2.HomeListItemData
import app.session.UserSession

class AuthInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    /**
     * The !! makes construction fail at once if the inflated layout lacks any of these three ids.
     */
    val bindIcon: View = itemView.findViewById<View>(R.id.bind_icon)!!
    val authInfo: TextView = itemView.findViewById<TextView>(R.id.auth_info)!!
    val authBtn: RoundRectTextView = itemView.findViewById<RoundRectTextView>(R.id.auth_btn)!!

    private val bindZjsManager by createLazy {
        BindZjsManager(itemView)
    }

    companion object Factory {
        fun create(parent: ViewGroup): AuthInfoViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.home_view_type_authentication_info, parent, false)
            return AuthInfoViewHolder(itemView)
        }
    }

    fun bind(data: HomeListItemData) {
        // The user is read from the session at bind time, so a change in certification shows only
        // after the row is bound again.
        val user = UserSession.getInstance().getUser()
        // Row data of any other type becomes null here, which counts as no hospital info: once
        // personal certification has passed, that leads to the clinic join and binding checks.
        val hospitalCertInfo = data.data as? HospitalCertInfoEntity
        // Hidden on every bind; only showBindButton makes it visible again.
        bindIcon.gone()
        // Example: a user whose certification has not passed always goes to showUserCertStatus; a
        // passed user whose info is neither null nor passing goes to showHospitalCertStatus.
        if (!user.isCertPassed) {
            showUserCertStatus(user, hospitalCertInfo)
        } else if (hospitalCertInfo == null || hospitalCertInfo.isPass) {
            // 如果没有认证信息为空或者通过认证，则判断加入门诊的信息
            if (user.isHospitalUnJoin) {
                showHospitalJoinStatus(user)
            } else {
                if (!user.isBindZjs) {
                    showBindZjsPrompt()
                } else {
                    // The button is hidden and the text and the root click listener are cleared.
                    authInfo.text = ""
                    itemView.setOnClickListener(null)
                    hideActionButton()
                }
            }
        } else {
            showHospitalCertStatus(hospitalCertInfo)
        }

    }

    private fun showBindZjsPrompt() {
        authInfo.setText(R.string.home_bind_zjs_prompt)
        // The method reference is turned into a View.OnClickListener and set on itemView.
        showBindButton(::onBindZjsClick)
    }

    @TrackClick
    private fun onBindZjsClick(view: View) {
        bindZjsManager.requestBindAuthLink()
    }

    private fun showHospitalCertStatus(hospitalCertInfo: HospitalCertInfoEntity) {
        // First match wins, so an entity flagged both verifying and failed shows the verifying
        // text; an entity matching none of these flags gets the open prompt with a done button.
        if (hospitalCertInfo.isAuthVerifying) {
            authInfo.setText(R.string.home_hospital_cert_verifying)
            showUnderReviewButton()
        } else if (hospitalCertInfo.isAgreementVerifying) {
            authInfo.setText(R.string.clinic_agreement_under_review)
            showUnderReviewButton()
        } else if (hospitalCertInfo.isAgreementNotUploaded) {
            authInfo.setText(R.string.home_hospital_cert_agreement_not_data)
            showUploadButton(::openAgreementUpload)
        } else if (hospitalCertInfo.isAuthFail) {
            authInfo.setText(R.string.home_hospital_cert_refuse)
            showResubmitButton(::openCertResubmit)
        } else if (hospitalCertInfo.isAgreementFail) {
            authInfo.setText(R.string.clinic_agreement_not_approved)
            showResubmitButton(::openAgreementResubmit)
        } else {
            authInfo.setText(R.string.home_hospital_cert_open_prompt)
            showDoneButton(::openHospitalCertAuth)
        }
    }

    @TrackClick
    private fun openAgreementUpload(view: View) {
        OutpatientCertificateRouter.openOutpatientHome(itemView.context)
    }

    @TrackClick
    private fun openCertResubmit(view: View) {
        OutpatientCertificateRouter.openOutpatientHome(itemView.context)
    }

    @TrackClick
    private fun openAgreementResubmit(view: View) {
        OutpatientCertificateRouter.openOutpatientHome(itemView.context)
    }

    @TrackClick
    private fun openHospitalCertAuth(view: View) {
        OutpatientCertificateRouter.openOutpatientHome(itemView.context)
    }

    // 门诊已经认证状态下
    private fun showHospitalJoinStatus(user: User) {
        // Same first-match order: a user neither verifying nor refused is prompted to join.
        if (user.isHospitalJoinVerifying) {
            authInfo.setText(R.string.home_hospital_join_verifying)
            showUnderReviewButton()
        } else if (user.isHospitalJoinFail) {
            authInfo.setText(R.string.home_hospital_join_refuse)
            showResubmitButton(::openHospitalJoinResubmit)
        } else {
            authInfo.setText(R.string.home_hospital_join_open_prompt)
            showDoneButton(::openHospitalJoinAuth)
        }
    }

    @TrackClick
    private fun openHospitalJoinAuth(view: View) {
        OutpatientCertificateRouter.openOutpatientHome(itemView.context)
    }

    @TrackClick
    private fun openHospitalJoinResubmit(view: View) {
        OutpatientCertificateRouter.openOutpatientHome(itemView.context)
    }

    /**
     * 显示用户认证状态
     */
    private fun showUserCertStatus(user: User, hospitalCertInfo: HospitalCertInfoEntity?) {

        // 审核中状态下，如果有门诊的审核信息允许审核加入门诊
        if (user.isCertVerifying) {
            // Example: certification verifying, hospital info passed and clinic not yet joined
            // moves on to the join sub-states; any other mix keeps the verifying text with a done
            // button to the person certificate page.
            if (hospitalCertInfo == null || !hospitalCertInfo.isPass || !user.isHospitalUnJoin) {
                authInfo.setText(R.string.home_user_cert_verifying)
                showDoneButton(::openUserCertPage)
            } else {
                if (user.isHospitalJoinVerifying) {
                    authInfo.setText(R.string.home_user_cert_verifying)
                    showUnderReviewButton()
                } else if (user.isHospitalJoinFail) {
                    authInfo.setText(R.string.home_hospital_join_refuse)
                    showResubmitButton(::openUserJoinResubmit)
                } else {
                    authInfo.setText(R.string.home_hospital_join_open_prompt)
                    showDoneButton(::openUserJoinAuth)
                }
            }
        } else if (user.isCertFail) {
            // Reached only when certification is neither passed nor verifying; a refusal offers a
            // resubmit.
            authInfo.setText(R.string.home_user_cert_refuse)
            showResubmitButton(::openUserCertResubmit)
        } else {
            authInfo.setText(R.string.home_user_cert_open_prompt)
            showDoneButton(::openUserCertAuth)
        }
    }

    @TrackClick
    private fun openUserJoinResubmit(view: View) {
        OutpatientCertificateRouter.openOutpatientHome(itemView.context)
    }

    @TrackClick
    private fun openUserJoinAuth(view: View) {
        OutpatientCertificateRouter.openOutpatientHome(itemView.context)
    }


    @TrackClick
    private fun openUserCertPage(view: View) {
        PersonCertificateRouter.openPersonHome(itemView.context)
    }

    @TrackClick
    private fun openUserCertResubmit(view: View) {
        PersonCertificateRouter.openPersonHome(itemView.context)
    }

    @TrackClick
    private fun openUserCertAuth(view: View) {
        PersonCertificateRouter.openPersonHome(itemView.context)
    }

    private fun hideActionButton() {
        // Only the button is hidden; bindIcon was already hidden at the start of bind.
        authBtn.gone()
    }

    /**
     * Only helper that shows bindIcon; like the others it puts the listener on itemView, so a tap
     * anywhere on the row triggers it.
     */
    private fun showBindButton(listener: View.OnClickListener?) {
        bindIcon.visiable()
        authBtn.visiable()
        authBtn.setText(R.string.to_bind)
        authBtn.applyThemeStyle()
        itemView.setOnClickListener(listener)
    }

    private fun showResubmitButton(listener: View.OnClickListener?) {
        authBtn.visiable()
        authBtn.setText(R.string.resubmit)
        // Resubmit uses a yellow gradient where the done, upload and bind helpers call
        // applyThemeStyle.
        authBtn.setGradientColorResources(R.color.yellow_ffae0f, R.color.yellow_ffc323)
        itemView.setOnClickListener(listener)
    }

    private fun showDoneButton(listener: View.OnClickListener?) {
        authBtn.visiable()
        authBtn.setText(R.string.go_done)
        authBtn.applyThemeStyle()
        itemView.setOnClickListener(listener)
    }

    private fun showUploadButton(listener: View.OnClickListener?) {
        authBtn.visiable()
        authBtn.setText(R.string.go_upload)
        authBtn.applyThemeStyle()
        itemView.setOnClickListener(listener)
    }

    /**
     * Any click listener set on itemView by an earlier bind is removed here.
     */
    private fun showUnderReviewButton() {
        itemView.setOnClickListener(null)
        authBtn.visiable()
        authBtn.setText(R.string.under_review)
        // The button is shown with a faded theme gradient, but the row itself is not clickable.
        authBtn.setGradientColorResources(R.color.theme_color_alpha_30, R.color.theme_secondary_color_alpha_30)
    }
}
