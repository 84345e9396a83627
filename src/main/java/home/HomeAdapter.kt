/*
 * Feeds a RecyclerView with home-screen modules, one HomeListItemData per moduleType, and that
 * moduleType is also the view type that picks the holder. setItemList records which modules are
 * allowed and drops items whose type has gone. updateItem then inserts or refreshes an item,
 * keeping the list sorted by moduleIndex. Until setItemList has run, modules is empty, so
 * updateItem accepts only the VIEW_TYPE_NONE and VIEW_TYPE_FOOTER types. The list starts with one
 * placeholder item.
 */
package home

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapter
import app.home.holder.AdvertisementViewHolder
import app.home.holder.AuthInfoViewHolder
import app.home.holder.FunctionViewHolder
import app.home.holder.HomeBindingViewHolder
import app.home.holder.ImmunizationMomentsViewHolder
import app.home.holder.MessageViewHolder
import app.home.holder.NoMoreViewHolder
import app.home.holder.PlaceholderViewHolder
import app.home.holder.TaskViewHolder
import app.home.holder.UserServiceDataInfoViewHolder
import com.evrodor.common.widget.ExposureAdapter
import com.evrodor.common.widget.Expandable
import com.evrodor.doctor.module.base.model.Advertisement
import com.evrodor.doctor.module.base.model.FunctionItem
import home2.HomeListItemData
import home2.HomeUIDynamicModule

class HomeAdapter(
    var context: Context
) : ItemListAdapter<RecyclerView.ViewHolder, HomeListItemData>(), ExposureAdapter {
    /**
     * Modules allowed on screen; replaced by setItemList and checked by updateItem before any
     * other type is accepted.
     */
    var modules: List<HomeUIDynamicModule> = ArrayList()

    private val placeholderItem = HomeListItemData(VIEW_TYPE_NONE)
    /**
     * Passed as the payload of every notifyItemChanged call in updateItem.
     */
    private val changePayload = "pay.data.changed"

    /**
     * The item's moduleType is returned as the view type, so item types must use the constants
     * matched in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = getItem(position).moduleType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Holders made for VIEW_TYPE_NONE and for unknown types have no branch here and stay
        // unbound; the two unchecked casts assume that items of those types carry a list of the
        // expected element type.
        when (holder) {
            is UserServiceDataInfoViewHolder -> holder.bind(item)
            is AuthInfoViewHolder -> holder.bind(item)
            is TaskViewHolder -> holder.bind(item)
            is FunctionViewHolder -> holder.bindFunctions(item.data as List<FunctionItem>)
            is AdvertisementViewHolder -> holder.bindAdvertisements(item.data as List<Advertisement>)

            is MessageViewHolder -> holder.bind(item)
            is ImmunizationMomentsViewHolder -> holder.bind(item)
            is NoMoreViewHolder -> holder.reset()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any moduleType without a case here falls back to PlaceholderViewHolder.
        return when (viewType) {
            VIEW_TYPE_NONE -> HomeBindingViewHolder.create(parent)
            VIEW_TYPE_FUNCTIONS -> FunctionViewHolder.create(parent)
            VIEW_TYPE_TITLE -> TaskViewHolder.create(parent)
            VIEW_TYPE_SECTION -> UserServiceDataInfoViewHolder.create(parent)
            VIEW_TYPE_ADVERTISEMENT -> AdvertisementViewHolder.create(parent)

            VIEW_TYPE_NOTICE -> AuthInfoViewHolder.create(parent)
            VIEW_TYPE_BANNER -> MessageViewHolder.create(parent)
            VIEW_TYPE_ITEM -> ImmunizationMomentsViewHolder.create(parent)

            VIEW_TYPE_FOOTER -> NoMoreViewHolder.create(parent)
            else -> PlaceholderViewHolder.create(parent)
        }
    }

    companion object {
        /**
         * These values double as the moduleType values stored in the items.
         */
        const val VIEW_TYPE_NONE = -1

        const val VIEW_TYPE_FUNCTIONS = 10
        const val VIEW_TYPE_TITLE = 20
        const val VIEW_TYPE_SECTION = 30
        const val VIEW_TYPE_ADVERTISEMENT = 40
        const val VIEW_TYPE_NOTICE = 70
        const val VIEW_TYPE_BANNER = 80
        const val VIEW_TYPE_ITEM = 90

        const val VIEW_TYPE_FOOTER = 10000
    }

    /**
     * Init blocks and property initializers run in the order they are written, so this block must
     * stay below placeholderItem or it would add null.
     */
    init {
        val list = ArrayList<HomeListItemData>()
        list.add(placeholderItem)
        replaceItems(list)
    }

    /**
     * 更新Item，根据moduleIndex最新值更新排序，如果数据发生了变化则会方法类型进行通知
     */
    fun updateItem(newItem: HomeListItemData) {
        // Other types are accepted only once setItemList has put them in modules.
        if (newItem.moduleType != VIEW_TYPE_NONE && newItem.moduleType != VIEW_TYPE_FOOTER) {
            val update = modules.any { item -> item.moduleType == newItem.moduleType }
            if (!update)
                return
        }
        // Items are keyed by moduleType, so an existing item keeps its object and only its data
        // and moduleIndex are taken from newItem.
        val oldIndex = items.indexOfFirst { item ->
            newItem.moduleType == item.moduleType
        }
        if (oldIndex != -1) {
            val oldItem = items[oldIndex]
            oldItem.data = newItem.data
            if (oldItem.moduleIndex != newItem.moduleIndex) {
                //排序发生改变
                oldItem.moduleIndex = newItem.moduleIndex
                // The item is taken out before the search so its new place is found among the
                // others; for moduleIndex values 1, 3, 5 with the 1 changed to 4, the list becomes
                // 3, 5, the first value above 4 sits at index 1, and it goes back in at 1.
                val removeItem = items.removeAt(oldIndex)
                var newIndex = items.indexOfFirst { moveItem ->
                    moveItem.moduleIndex > newItem.moduleIndex
                }
                // With no larger moduleIndex the item goes last; equal indexes land after existing
                // ones because only strictly greater values stop the search.
                if (newIndex == -1) {
                    newIndex = items.size
                }
                items.add(newIndex, removeItem)
                notifyItemMoved(oldIndex, newIndex)
                notifyItemChanged(newIndex, changePayload)
            } else {
                //排序未发生改变，只需要刷新数据
                notifyItemChanged(oldIndex,changePayload)
            }
        } else {
            var newIndex = items.indexOfFirst { moveItem ->
                moveItem.moduleIndex > newItem.moduleIndex
            }
            if (newIndex == -1) {
                newIndex = items.size
            }
            items.add(newIndex, newItem)
            notifyItemInserted(newIndex)
            // Decoration offsets are invalidated so they are recalculated for the shifted
            // positions.
            recyclerView?.invalidateItemDecorations()
        }
    }

    fun setItemList(list: List<HomeUIDynamicModule>) {
        modules = list
        val removeItems = mutableListOf<HomeListItemData>()
        // Removals are gathered first and applied after the loop, so items is not changed while it
        // is iterated; placeholder and footer items are never removed here.
        items.forEach { item ->
            if (item.moduleType != VIEW_TYPE_NONE && item.moduleType != VIEW_TYPE_FOOTER) {
                val remove = list.none { item.moduleType == it.moduleType }
                if (remove) {
                    //如果数据源中没有，则移除
                    removeItems.add(item)
                }
            }
        }
        // Nothing is notified when every item is still listed; new modules are not added here and
        // arrive later through updateItem.
        if (removeItems.isNotEmpty()) {
            items.removeAll(removeItems)
            notifyDataSetChanged()
        }
    }

    /**
     * 查询数据类型所在的下标，如果不存在返回-1
     */
    fun indexOfViewType(viewType: Int): Int {
        return items.indexOfFirst {
            it.moduleType == viewType
        }
    }

    /**
     * Only the first item of that type is removed, and nothing happens when there is none.
     */
    fun handleItemType(viewType: Int) {
        val removeItem = items.firstOrNull {
            it.moduleType == viewType
        }
        if (removeItem != null) {
            removeItem(removeItem)
        }
    }

    /**
     * Exposure reaches only holders that implement Expandable; the header and footer callbacks
     * below do nothing.
     */
    override fun setItemExposed(viewHolder: RecyclerView.ViewHolder, position: Int, exposed: Boolean) {
        if (viewHolder is Expandable) {
            viewHolder.setExposed(exposed)
        }
    }

    override fun setHeaderExposed(viewHolder: RecyclerView.ViewHolder, exposed: Boolean) {
    }

    override fun setFooterExposed(viewHolder: RecyclerView.ViewHolder, exposed: Boolean) {
    }
}
