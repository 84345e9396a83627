/*
 * Binds CourseCategory rows with a name, a checkbox and, for non-common items, edit and delete
 * icons, and passes user actions to one CategoryItemListener. Each item's isChecked holds the
 * check state, written both by the checkbox listener and by setItemChecked. setItemChecked and
 * setItemName change the model first, then call notifyItemChanged with a Bundle payload, which the
 * payload overload applies to the bound views without a full rebind. selectDefaults and
 * selectByIds only check matching items and never uncheck the others.
 */
package app.creation

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapter
import app.binding.ItemCourseCategoryBinding
import app.creation.PayloadKeys.CHECK_KEY
import app.creation.PayloadKeys.NAME_KEY
import app.ext.getColor
import com.evrodor.doctor.kotlin.ext.gone
import app.ext.inflater
import com.evrodor.doctor.kotlin.ext.visiable as visible
import com.evrodor.common.util.SpanUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.creation.model.CourseCategory

class CourseCategoryAdapter : ItemListAdapter<CourseCategoryAdapter.CategoryViewHolder, CourseCategory>() {

    /**
     * Null until setItemListener is called; until then clicks and check changes only update the
     * model.
     */
    private var listener: CategoryItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCourseCategoryBinding.inflate(parent.inflater, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        when (val item = dataSource[position]) {
            else -> {
                holder.binding.apply {
                    // Default items show their name followed by a suffix in the description
                    // colour.
                    if (item.isDefault) {
                        SpanUtils.with(tvCategoryName)
                            .append(item.categoryName)
                            .append("（默认分类）").setForegroundColor(getColor(R.color.theme_text_descr_color)).create()
                    } else {
                        tvCategoryName.text = item.categoryName
                    }
                    // 显示公用则隐藏编辑和删除入口
                    if (item.hasCommon) {
                        ivEdit.gone()
                        ivDelete.gone()
                    } else {
                        ivEdit.visible()
                        ivDelete.visible()
                        ivEdit.setOnClickListener {
                            // bindingAdapterPosition is read at click time, so it follows moves
                            // made after binding; the text passed on includes the suffix for a
                            // default item.
                            listener?.onRename(
                                holder.bindingAdapterPosition,
                                tvCategoryName.text
                            )
                        }
                        ivDelete.setOnClickListener {
                            listener?.onDelete(holder.bindingAdapterPosition)
                        }
                    }
                    // Detach the recycled holder's old listener so setting the state doesn't report it for the previous item
                    cbCheck.setOnCheckedChangeListener(null)
                    // Written while no listener is attached, so binding does not report a change.
                    cbCheck.isChecked = item.isChecked
                    // Writes the new state back to the item before notifying, so a later full bind
                    // restores it.
                    cbCheck.setOnCheckedChangeListener { _, isChecked ->
                        item.isChecked = isChecked
                        listener?.onCheckedChanged(holder.bindingAdapterPosition, isChecked)
                    }
                    tvCategoryName.setOnClickListener {
                        // Toggling the checkbox fires the listener above, so a tap on the name
                        // counts as a check change.
                        cbCheck.isChecked = !cbCheck.isChecked
                    }
                }
            }

        }
    }


    /**
     * A non-empty payload skips the full bind; an empty list falls back to the two-argument
     * overload.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                when (payload) {
                    is Bundle -> {
                        // Only the first matching key per Bundle is applied; the Bundles built in
                        // this adapter carry one key each.
                        when {
                            payload.containsKey(CHECK_KEY) -> {
                                with(payload.getBoolean(CHECK_KEY)) {
                                    // The checkbox keeps the listener from its last full bind, so
                                    // a change here also writes the item and calls
                                    // onCheckedChanged.
                                    holder.binding.cbCheck.isChecked = this
                                }
                            }
                            payload.containsKey(NAME_KEY) -> {
                                with(payload.getString(NAME_KEY)) {
                                    holder.binding.tvCategoryName.text = this
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    class CategoryViewHolder(val binding: ItemCourseCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setItemListener(mItemListener: CategoryItemListener) {
        listener = mItemListener
    }

    /**
     * Updates the model even when the row is off screen, where the next full bind reads isChecked
     * from it.
     */
    fun setItemChecked(position: Int, checked: Boolean) {
        dataSource[position].isChecked = checked
        val bundle = Bundle()
        bundle.putBoolean(CHECK_KEY, checked)
        notifyItemChanged(position, bundle)
    }

    fun setItemName(position: Int, name: String) {
        dataSource[position].categoryName = name
        val bundle = Bundle().apply {
            putString(NAME_KEY, name)
        }
        notifyItemChanged(position, bundle)
    }

    /**
     * Checks every default item; items already checked are set again, and the change listener
     * fires only for rows whose state actually changes.
     */
    fun selectDefaults() {
        dataSource.forEachIndexed { index, courseCategory ->
            if (courseCategory.isDefault) {
                setItemChecked(index, true)
            }
        }
    }

    /**
     * An item is checked when its id is in the set; an empty set changes nothing.
     */
    fun selectByIds(mCategoryList: HashSet<Long>) {
        dataSource.forEachIndexed { index, courseCategory ->
            if (mCategoryList.contains(courseCategory.id)) {
                setItemChecked(index, true)
            }
        }
    }
}
