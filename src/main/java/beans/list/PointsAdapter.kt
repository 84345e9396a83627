/*
 * Adapts a list of Slot items, each slot's index serving as its view type. Module types 1 to 3 map
 * to the points, check-in and banner views, and every data row gets an InviteActivityView. Binding
 * a CheckInsPointsView attaches a success listener that looks for a PointsView at layout position
 * 0. If it finds one, it shows CheckInsSucceedDialog anchored to that view's total-points rect and
 * calls onCheckInListener once the dialog is dismissed. Otherwise it calls onCheckInListener at
 * once, so recyclerView must still be attached when a check-in succeeds.
 */
package beans.list

import android.view.View
import android.view.ViewGroup
import app.adapter.Slot
import app.dialog7.CheckInsSucceedDialog
import com.evrodor.common.widget.list.ListItemHolder
import com.evrodor.common.widget.list.ModularListAdapter
import com.evrodor.doctor.module.base.service.bean.model.CheckInsResult
import com.evrodor.doctor.module.beans.adapter.holder.BeanBannerView
import com.evrodor.doctor.module.beans.adapter.holder.CheckInsPointsView
import com.evrodor.doctor.module.beans.adapter.holder.InviteActivityView
import com.evrodor.doctor.module.beans.adapter.holder.PointsView

/**
 * 积分列表的适配器
 */
class PointsAdapter : ModularListAdapter<Slot>() {


    /**
     * View type codes compared against the viewType in createModuleViewHolder; TYPE_DIVIDER has no
     * branch there.
     */
    companion object {

        /**
         * 积分
         */
        const val TYPE_POINTS = 1

        /**
         * 积分签到
         */
        const val TYPE_CHECK_IN = 2

        const val TYPE_BANNER = 3

        const val TYPE_DIVIDER = 256

    }

    /**
     * Receives the check-in result, either after the success dialog closes or right away when no
     * PointsView is found; when null, no one is notified.
     */
    var onCheckInListener: ((result: CheckInsResult) -> Unit)? = null


    /**
     * The index returned here becomes the viewType that the create methods receive.
     */
    override fun getDataItemType(position: Int): Int {
        // Every item must be a Slot, or reading its index throws.
        return getItem(position).index
    }

    /**
     * 构建数据列表需要的ViewHolder
     */
    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): ListItemHolder<*> {
        // viewType is ignored here, so every data row is an InviteActivityView that also holds a
        // reference to this adapter.
        return ListItemHolder<Slot>(InviteActivityView(parent.context, this))
    }

    /**
     * 构建模块列表需要的ViewHolder
     */
    override fun createModuleViewHolder(parent: ViewGroup, viewType: Int): ListItemHolder<*> {
        // Any type other than 1, 2 or 3, for example 256, reaches the else branch and hands null
        // to ListItemHolder.
        return ListItemHolder<Slot>(
            when (viewType) {
                TYPE_POINTS -> {
                    PointsView(parent.context)
                }
                TYPE_CHECK_IN -> {
                    CheckInsPointsView(parent.context)
                }
                TYPE_BANNER -> {
                    BeanBannerView(parent.context)
                }
                else -> null
            }
        )
    }

    override fun bindModuleItem(holder: ListItemHolder<Slot>, position: Int) {
        super.bindModuleItem(holder, position)

        val itemView = holder.itemView

        if (itemView is CheckInsPointsView) {
            itemView.setCheckInSuccessListener {
                // Only the first laid-out row is checked, so if it is missing or is another view,
                // the else branch notifies directly.
                val viewHolder = recyclerView.findViewHolderForLayoutPosition(0)
                val pointsView: View? = viewHolder?.itemView
                if (pointsView is PointsView) {
                    // This rect goes to the dialog along with the result so the dialog can be
                    // placed relative to the total-points view.
                    val totalPointsViewVisibleRect = pointsView.getTotalPointsViewVisibleRect()
                    // 签到成功弹框
                    val dialog = CheckInsSucceedDialog(pointsView.context, it, totalPointsViewVisibleRect)
                    // Invoking the listener on dismiss holds back the callback until the user
                    // closes the dialog.
                    dialog.setOnDismissListener { dialog1 ->
                        onCheckInListener?.invoke(it)
                    }
                    dialog.show()

                } else {
                    onCheckInListener?.invoke(it)
                }
            }
        }

    }


    /*
    * 禁用ModularList配置
    * */
    fun isModularEnabled(): Boolean {
        // This is not an override, so it only returns false to callers that ask for it by name.
        return false
    }
}
