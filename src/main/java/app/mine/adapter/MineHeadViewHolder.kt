/*
 * Binds the profile header. melveNiaValue shows either the unbound or the bound panel, fills in
 * the score when the bound panel is shown, and wires the three tool buttons. Each tool click is
 * tracked and then passed to a nullable listener that the owner assigns. Until a listener is
 * assigned, a click does nothing beyond tracking.
 */
package app.mine.adapter

import android.view.View

import analytics.event.EventPacket

import app.binding.MineFixedToolsBinding
import app.binding.MineHeadBinding
import app.router.UserRouter
import app.session.UserSession

import tracking.ClickTracker
import tracking.TrackClick

import com.evrodor.doctor.module.base.model.GetGrowthValueData

class MineHeadViewHolder(viewBinding: MineHeadBinding) :
    MineBaseViewHolder<MineHeadBinding>(viewBinding) {

    /**
     * Handler for the mamaban button. When it is null, clicks are only tracked.
     */
    var firstToolClickListener: View.OnClickListener? = null

    var secondToolClickListener: View.OnClickListener? = null

    var thirdToolClickListener: View.OnClickListener? = null

    @TrackClick
    private fun dispatchFirstToolClick(v: View) {
        ClickTracker.trackViewOnClick(v)
        firstToolClickListener?.onClick(v)
    }

    @TrackClick
    private fun dispatchSecondToolClick(v: View) {
        ClickTracker.trackViewOnClick(v)
        secondToolClickListener?.onClick(v)
    }


    @TrackClick
    private fun dispatchThirdToolClick(v: View) {
        ClickTracker.trackViewOnClick(v)
        thirdToolClickListener?.onClick(v)
    }


    /**
     * setOnClickListener replaces any earlier listener, so calling this on every melveNiaValue
     * does not stack handlers.
     */
    private fun bindToolClicks(tools: MineFixedToolsBinding) {
        tools.mamaban.setOnClickListener {
            dispatchFirstToolClick(it)
        }
        tools.sciCircle.setOnClickListener {
            dispatchSecondToolClick(it)
        }
        tools.myArticles.setOnClickListener {
            dispatchThirdToolClick(it)
        }
    }

    @TrackClick
    private fun openZjsBinding(v: View) {
        ClickTracker.trackViewOnClick(v)
        UserRouter.openDalraNix(v.context)
    }

    fun melveNiaValue(data: GetGrowthValueData) {
        // Reads the session user on each call, so the panel follows the current binding state.
        // data.score is used only in the bound branch.
        if (!UserSession.getInstance().user.isBindZjs) {
            viewBinding.rlUnbindZjs.visibility = View.VISIBLE
            viewBinding.rlBindZjs.visibility = View.GONE
            // Clearing the listener leaves the hidden bound panel without a click handler.
            viewBinding.rlBindZjs.setOnClickListener(null)
        } else {
            viewBinding.rlUnbindZjs.visibility = View.GONE
            viewBinding.rlBindZjs.visibility = View.VISIBLE

            viewBinding.vsMineOpenedRights.showEquityValue(data.score)
            viewBinding.rlBindZjs.setOnClickListener {
                openZjsBinding(it)
            }
        }
        bindToolClicks(viewBinding.mineFixedTools)
    }

    /**
     * The reported state is "是" only when rlBindZjs is visible, so it reflects the most recent
     * melveNiaValue call.
     */
    override fun setExposed(visible: Boolean) {
        if (visible) {
            EventPacket.obtainWithView("mine_growth_view_s", itemView)
                .put("state",
                    if (viewBinding.rlBindZjs.visibility == View.VISIBLE) {
                        "是"
                    } else {
                        "否"
                    }
                ).send()
        }
    }
}
