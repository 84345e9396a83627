/*
 * Shows an index-ordered RecyclerView list of OrderedEntry items, one per entry type, and maps
 * each type to a view holder. A TYPE_EMPTY header entry is added at construction. retainItems sets
 * the allowed module types and drops entries outside them. updateItem then inserts, moves or
 * refreshes entries. Until retainItems runs, updateItem accepts only TYPE_EMPTY and TYPE_FOOTER
 * entries.
 */
package child.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapter
import app.home.holder.AdvertisementViewHolder
import app.home.holder.HomeBindingViewHolder
import app.home.holder.NoMoreViewHolder
import app.home.holder.PlaceholderViewHolder
import child.holder.ActivitiesViewHolder
import child.holder.FunctionViewHolder
import child.holder.OutPatientServiceViewHolder
import child.holder.PopularScienceViewHolder
import childmodule.ChildUIDynamicModule
import childmodule.OrderedEntry
import com.evrodor.common.widget.Expandable
import com.evrodor.common.widget.ExposureAdapter
import com.evrodor.doctor.module.base.model.Advertisement

class ChildAdapter(var context:Context) : ItemListAdapter<RecyclerView.ViewHolder, OrderedEntry>(), ExposureAdapter {
    private var modules: List<ChildUIDynamicModule> = ArrayList()
    /**
     * Header entry put in the list at construction; TYPE_EMPTY entries are never filtered out by
     * retainItems.
     */
    private val headerItem: OrderedEntry = OrderedEntry(TYPE_EMPTY)
    /**
     * Payload passed with every notifyItemChanged from updateItem, marking a data-only change.
     */
    private val payDataChangedEvent: String = "pay.data.changed"

    init {
        // add default header item
        replaceItems(ArrayList<OrderedEntry>().apply { add(headerItem) })
    }

    /**
     * The entry type is the view type, so unknown types fall through to PlaceholderViewHolder in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * Matched by type: an existing entry of the same type is updated in place, otherwise newItem
     * itself is inserted.
     */
    fun updateItem(newItem: OrderedEntry) {
        var realItem = true
        // Header and footer types always pass; any other type is ignored unless some module in
        // modules has that moduleType.
        if (newItem.type != TYPE_EMPTY && newItem.type != TYPE_FOOTER) {
            realItem = modules.any { newItem.type == it.moduleType }
        }
        if (!realItem) {
            return
        }
        var removeIndex: Int = items.indexOfFirst { it.type == newItem.type }
        if (removeIndex != -1) {
            val oldItem = items[removeIndex]
            // The stored entry keeps its identity; only its data and, if needed, its index are
            // overwritten.
            oldItem.data = newItem.data
            //重新排序
            if (oldItem.index != newItem.index) {
                oldItem.index = newItem.index
                // Example: indices [1,3,5], the entry at position 0 gets index 4. After removal
                // the list is [3,5]. The first index above 4 is at position 1, giving [3,4,5] and
                // notifyItemMoved(0,1). newIndex is counted after removal.
                val moveItem = items.removeAt(removeIndex)
                //获取moveItem的正确位置
                var newIndex: Int = items.indexOfFirst { it.index > newItem.index }
                //不存在，则添加到最后
                if (newIndex == -1) newIndex = items.size
                items.add(newIndex, moveItem)
                // The move is announced before the change so the row rebinds with new data at its
                // new position.
                notifyItemMoved(removeIndex, newIndex)
                notifyItemChanged(newIndex, payDataChangedEvent)
            }
            //绑定数据
            else {
                // 仅更新数据
                notifyItemChanged(removeIndex, payDataChangedEvent)
            }
        }
        // 还找不到情况下：添加 item
        else {
            // New entry goes before the first larger index, so on equal index it lands after the
            // existing ones.
            var insertIndex = items.indexOfFirst { it.index > newItem.index }
            //不存在，则添加到最后
            if (insertIndex == -1) insertIndex = items.size
            items.add(insertIndex, newItem)
            notifyItemInserted(insertIndex)
            // Skipped when no RecyclerView is attached.
            recyclerView?.invalidateItemDecorations()
        }
    }

    /**
     * Removes only the first entry of this type; does nothing if none matches.
     */
    fun removeItemByType(type:Int){
        items.find { it.type==type }?.apply {
            removeItem(this)
        }
    }
    //移除没有对应模块配置的item
    fun retainItems(list:List<ChildUIDynamicModule>) {
        modules=list
        val removeList= mutableListOf<OrderedEntry>()
        // Entries are collected first and removed after the loop, because removing while iterating
        // items would break the iteration.
        for (old in items) {
            if (old.type != TYPE_EMPTY && old.type != TYPE_FOOTER) {
            if(list.none { item-> old.type==item.moduleType })
                removeList.add(old)
            }
        }
        // Full refresh only when something was removed; an empty list leaves just header and
        // footer entries.
        if(removeList.isNotEmpty()) {
            items.removeAll(removeList)
            notifyDataSetChanged()
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: OrderedEntry = getItem(position)
        when (holder) {
            is ActivitiesViewHolder -> {
                holder.bind(item)
            }

            is FunctionViewHolder -> {
                holder.bind(item)
            }

            is PopularScienceViewHolder -> {
                holder.bind(item)
            }

            is OutPatientServiceViewHolder -> {
                holder.bind(item)
            }

            is AdvertisementViewHolder -> {
                // Unchecked cast: advertisement entries must carry a list of Advertisement as
                // data. Holders for TYPE_EMPTY and unknown types get no binding here.
                holder.bindAdvertisements(item.data as List<Advertisement>)
            }

            is NoMoreViewHolder -> {
                holder.reset()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                FunctionViewHolder.create(parent)
            }

            TYPE_SPACE -> {
                ActivitiesViewHolder.create(parent)
            }

            TYPE_ADVERTISEMENT -> {
                OutPatientServiceViewHolder.create(parent)
            }

            TYPE_SECTION -> {
                AdvertisementViewHolder.create(parent)
            }

            TYPE_ITEM_FOOTER ->{
                PopularScienceViewHolder.create(parent)
            }

            TYPE_EMPTY -> {
                HomeBindingViewHolder.create(parent)
            }

            TYPE_FOOTER -> {
                NoMoreViewHolder.create(parent)
            }

            else -> {
                PlaceholderViewHolder.create(parent)
            }
        }
    }

    /**
     * Only holders implementing Expandable get the flag; index is unused.
     */
    override fun setItemExposed(view: RecyclerView.ViewHolder, index: Int, expand: Boolean) {
        if (view is Expandable) {
            view.setExposed(expand)
        }
    }

    override fun setHeaderExposed(viewHolder: RecyclerView.ViewHolder, exposed: Boolean) {
    }

    override fun setFooterExposed(viewHolder: RecyclerView.ViewHolder, exposed: Boolean) {
    }

    companion object {
        const val TYPE_EMPTY: Int = -1

        const val TYPE_HEADER: Int = 10

        const val TYPE_SECTION: Int = 40

        const val TYPE_ADVERTISEMENT: Int = 50

        const val TYPE_ITEM_FOOTER: Int = 60

        const val TYPE_SPACE: Int = 100

        const val TYPE_FOOTER: Int = 10000
    }
}
