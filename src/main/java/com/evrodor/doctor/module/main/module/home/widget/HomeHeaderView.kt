/*
 * Home-screen header that shows the signed-in user's avatar, name and hospital, and collapses as a
 * ParallaxScrollView scrolls. onScrolled turns the scroll position into one rate and passes it to
 * four animation methods. Header height, avatar size and offset, name block offset and fade, and
 * scan button offset therefore all move together. Click handlers are wired once in init.
 * updateUserInfo must be called separately to refresh the avatar and text from UserSession, since
 * nothing in this class calls it.
 */
package com.evrodor.doctor.module.main.module.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import animation.ViewAnimator
import com.evrodor.common.widget.ParallaxScrollView
import com.evrodor.common.widget.TrackerView
import com.evrodor.doctor.R
import app.binding.ViewLayoutHomeHeaderBinding
import com.evrodor.doctor.kotlin.ext.viewBinding
import com.evrodor.doctor.module.base.ui.BaseActivity
import app.ext.dimensionPixel
import app.ext.isEmptyOrBlank
import app.router.AuthorizeRouter
import app.router.UserRouter
import app.session.UserSession
import app.util3.ActivityUtil

class HomeHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TrackerView(context, attrs), ParallaxScrollView.OnScrollListener {

    private val viewbinding by viewBinding<ViewLayoutHomeHeaderBinding>()

    /**
     * These are read-only accessors, so outside code can reach the scan button and name block
     * without touching the binding.
     */
    val scanButton: View get() = viewbinding.scanBtn

    val headerDescView: View get() = viewbinding.userNameDescView

    init {
        viewbinding.scanBtn.setOnClickListener {
            // If no BaseActivity can be found from the context, the click does nothing.
            ActivityUtil.findActivity(context, BaseActivity::class.java)?.let { activity ->
                AuthorizeRouter.openScanQr(activity)
            }
        }
        // One listener is shared by the avatar, the name and the name block, so all three open the
        // same user detail screen.
        val scanAutoAuthorizeFunction: (View) -> Unit = {
            UserRouter.openUserDetail(this.context)
        }
        viewbinding.userAvatar.setOnClickListener(scanAutoAuthorizeFunction)
        viewbinding.userName.setOnClickListener(scanAutoAuthorizeFunction)
        viewbinding.userNameDescView.setOnClickListener(scanAutoAuthorizeFunction)
    }

    override fun onScrolled(scrollView: ParallaxScrollView?, scrollY: Int, maxScrollY: Int, oldX: Int) {
        // The rate is 1 when unscrolled and 0 at maxScrollY; for example, scrollY 100 of 400 gives
        // 0.75.
        val rate = 1 - scrollY.toFloat() / maxScrollY.toFloat()
        animateHeaderUserView(rate)
        animateAvatar(rate)
        animateNameDescView(rate)
        animateScanButton(rate)
    }

    fun animateScanButton(rate: Float) {
        val topOffset = resources.getDimensionPixelSize(R.dimen.dp_36)
        val endOffset = resources.getDimensionPixelSize(R.dimen.dp_72)
        ViewAnimator.animateOffset(viewbinding.scanBtn, topOffset, endOffset, rate)
    }

    fun animateAvatar(rate: Float) {
        val startSize = R.dimen.dp_70.dimensionPixel
        val endSize = R.dimen.dp_110.dimensionPixel
        val startMargin = R.dimen.dp_28.dimensionPixel
        val endMargin = R.dimen.dp_44.dimensionPixel
        ViewAnimator.animateSize(viewbinding.userAvatar, startSize, endSize, rate)
        ViewAnimator.animateOffset(viewbinding.userAvatar, startMargin, endMargin, rate)
    }

    fun animateHeaderUserView(rate: Float) {
        val startHeight = R.dimen.dp_128.dimensionPixel
        val endHeight = R.dimen.home_top_bar_height.dimensionPixel
        ViewAnimator.animateLayout(viewbinding.headerUserView, startHeight, endHeight, rate)

    }

    fun animateNameDescView(rate: Float) {
        val topMargin = resources.getDimensionPixelSize(R.dimen.dp_18)
        val bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_44)
        ViewAnimator.animateOffset(viewbinding.userNameDescView, topMargin, bottomMargin, rate)
        // Doubling the rate makes the block fade only in the second half of the scroll. A rate of
        // 0.5 or above stays fully opaque, 0.25 gives alpha 0.5, and 0 gives alpha 0.
        val alpha = (rate + rate).coerceAtMost(1F)
        viewbinding.userNameDescView.alpha = alpha
    }

    fun updateUserInfo() {
        val userInfo = UserSession.getInstance().user
        viewbinding.userAvatar.loadUrlRounded(userInfo.headUrl, R.drawable.u_icon)
        // Names longer than 5 characters are cut and end with an ellipsis
        var userName = userInfo.displayName
        // A null name shows as empty. A longer name is cut: a 9-character name keeps its first 5
        // characters plus three dots, so the label never exceeds 8 characters.
        if (userName != null) {
            if (userName.length > 5) {
                userName = userName.substring(0, 5) + "..."
            }
        } else {
            userName = ""
        }
        viewbinding.userName.text = userName

        var hospitalName = userInfo.currentHospital?.hospitalName
        // The hospital line is hidden rather than left empty when there is no current hospital or
        // its name is blank. It is shown again once a name is present.
        if (hospitalName == null || hospitalName.isEmptyOrBlank()) {
            viewbinding.userDesc.visibility = View.GONE
        } else {
            viewbinding.userDesc.text = hospitalName
            viewbinding.userDesc.visibility = View.VISIBLE
        }
    }
}
