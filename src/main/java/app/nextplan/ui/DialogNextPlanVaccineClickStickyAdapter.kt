/*
 * Shows vaccine terms in groups, with a checkable header row above each group and a checkable row
 * for each term. replaceItems first inserts the header rows into the incoming list, then hands
 * that list to the base adapter. A term's checkbox recomputes its header through
 * setChildrenChecked. A header's checkbox pushes its state to the group's terms through
 * setGroupChecked. Both methods post their refresh when the RecyclerView is computing layout.
 * setSelectAll checks every term that has stock, and the selectAll flag also makes unstocked terms
 * show a red marker.
 */
package app.nextplan.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapter
import app.ext.getColor
import com.rey.material.widget.CheckBox
import com.evrodor.common.util.SpanUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.VaccineTerms

class DialogNextPlanVaccineClickStickyAdapter(
    context: Context,
    selectAll: Boolean
) : ItemListAdapter<RecyclerView.ViewHolder, VaccineTerms>() {
    /**
     * Maps the index where a header was inserted to the first term of that group. Only the last
     * entry is read, to spot where the group name changes.
     */
    private val groupHeaders = SparseArray<VaccineTerms>()
    private var selectAll: Boolean
    private val freeDrawable: Drawable
    private val chargeDrawable: Drawable

    /**
     * groupTerms mutates the caller's list before the base adapter gets it.
     */
    override fun <D : VaccineTerms?> replaceItems(items: MutableList<D>?) {
        groupTerms(items)
        super.replaceItems(items)
    }

    //是否选中
    val isChecked: Boolean
        get() {
            for (term in dataSource) {
                if (term != null && !TextUtils.isEmpty(term.code)) {
                    if (term.isChecked) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Counts header rows, not terms, so it is true when every header is checked, including when
     * there are none.
     */
    fun allChildrenChecked(): Boolean {
        var total = 0
        var checked = 0
        for (term in dataSource) {
            if (term != null && term.type == TYPE_HEADER) {
                total++
                if (term.isChecked) {
                    checked++
                }
            }
        }
        return total == checked
    }

    private fun <D : VaccineTerms?> groupTerms(items: MutableList<D>?) {
        groupHeaders.clear()
        if (items == null) {
            return
        }
        // 插入分组头后列表会变长，每次循环都重新取 size
        var i = 0
        // Trace for [A(g1), B(g1), C(g2)]: a header goes in at 0, giving [H1, A, B, C]. A and B
        // match g1. C starts g2, giving [H1, A, B, H2, C].
        while (i < items.size) {
            val terms = items[i]
            terms!!.type = TYPE_ITEM
            val size = groupHeaders.size()
            var addGroup = terms.groupName != null
            // Only the previous group is compared, so a name that comes back after another group
            // gets a second header.
            if (addGroup && size != 0 && terms.groupName == groupHeaders.valueAt(size - 1).groupName) {
                addGroup = false
            }
            if (addGroup) {
                groupHeaders.put(i, terms)
                val groupTerm = VaccineTerms()
                groupTerm.type = TYPE_HEADER
                groupTerm.groupName = terms.groupName
                groupTerm.groupCode = terms.groupCode
                groupTerm.name = terms.groupName
                // After the insert, i++ lands on the term just shifted, so headers are never reset
                // to TYPE_ITEM.
                items.add(i, groupTerm as D)
            }
            i++
        }

        var groupCode = ""
        // Runs once per run of equal groupCode, so each header starts checked only if all its
        // terms are.
        for (item in items) {
            if (item != null && item.type == TYPE_ITEM && groupCode != item.groupCode) {
                groupCode = item.groupCode
                setChildrenChecked(item, false, items.map { it as VaccineTerms }.toList())
            }
        }
    }

    fun setSelectAll(selectAll: Boolean, force: Boolean = false) {
        this.selectAll = selectAll
        if (selectAll) {
            for (term in dataSource) {
                if (term != null && term.type == TYPE_ITEM) {
                    // Only terms with stock get checked; header rows pass through unchanged here.
                    term.isChecked = term.hasStock
                }
                // Headers come before their terms, so each term's call recomputes its header, and
                // the last term of a group leaves the final value.
                setChildrenChecked(term, false)
            }
        } else if (force) {
            for (term in dataSource) {
                term?.isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    //更新分组状态
    private fun setChildrenChecked(
        term: VaccineTerms?,
        notify: Boolean = true,
        items: List<VaccineTerms?> = this.dataSource
    ) {
        var checked = 0
        var total = 0
        var group: VaccineTerms? = null
        var pos = -1
        for (i in items.indices) {
            val child = items[i]
            if (child != null && child.type == TYPE_ITEM) {
                // A group with no terms gives total 0 == checked 0, so its header ends checked.
                if (child?.groupCode.equals(term?.groupCode)) {
                    total++
                    if (child.isChecked) {
                        checked++
                    }
                }
            } else if (child?.groupCode.equals(term?.groupCode)) {
                pos = i
                group = child
            }
        }

        if (group != null) {
            group.isChecked = total == checked
        }

        if (notify) {
            // Notifying during layout is not allowed, so the refresh is posted until after the
            // current pass.
            if (recyclerView.isComputingLayout) {
                recyclerView.post {
                    notifyItemChanged(pos)
                }
            } else {
                notifyItemChanged(pos)
            }
        }
    }

    //类型
    override fun getItemViewType(position: Int): Int {
        val term = getItem(position)
        // A null term is treated as an ordinary term row.
        return term?.type ?: TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val term = getItem(position)
        if (term == null) {
            return
        }
        if (term.type == TYPE_HEADER) {
            val headerViewHolder = holder as StickyHeaderViewHolder
            headerViewHolder.categoryName.text = term.name
            // The listener is removed before the state is restored, so binding does not fire the
            // previous row's callback.
            headerViewHolder.checkBox.setOnCheckedChangeListener(null)
            headerViewHolder.checkBox.setCheckedImmediately(term.isChecked)

            headerViewHolder.checkBox.setOnCheckedChangeListener(
                CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    term.isChecked = isChecked
                    setGroupChecked(term, isChecked)
                })
        } else if (term.type == TYPE_ITEM) {
            val vaccineHolder = holder as VaccineCheckHolder
            vaccineHolder.checkBox.setOnCheckedChangeListener(null)
            vaccineHolder.checkBox.setCheckedImmediately(term.isChecked)

            vaccineHolder.checkBox.setOnCheckedChangeListener(
                CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    term.isChecked = isChecked
                    setChildrenChecked(term)
                })
            val builder = SpanUtils.with(vaccineHolder.vaccineNameView)
                .append(term.name)
                .append(INDENT)
            // Unstocked terms get the red marker only while selectAll is set.
            if (selectAll && !term.hasStock) {
                builder.append("(无苗)")
                    .setForegroundColor(getColor(R.color.red_dc5f4f))
            }
            builder.create()
        }
    }

    //更新组状态
    private fun setGroupChecked(term: VaccineTerms?, isChecked: Boolean) {
        var sPos = -1
        var sCount = 0

        val iterator = dataSource.iterator()
        // For [H1, A(g1), B(g1), H2, C(g2)], toggling H1 matches A and B. H2 is skipped and C
        // stops the loop, giving sPos 1 and sCount 2.
        for ((i, vaccine) in iterator.withIndex()) {
            if (vaccine?.type != TYPE_HEADER) {
                if (vaccine?.groupCode.equals(term?.groupCode)) {
                    vaccine?.isChecked = isChecked
                    if (sPos == -1) {
                        sPos = i
                    }
                    sCount++
                } else if (sPos > -1) {
                    break
                }
            }
        }

        if (recyclerView.isComputingLayout) {
            recyclerView.post {
                notifyItemRangeChanged(sPos, sCount)
            }
        } else {
            notifyItemRangeChanged(sPos, sCount)
        }
    }

    //创建
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val headerViewHolder = StickyHeaderViewHolder(
                inflateView(
                    R.layout.vaccine_sticky_header,
                    parent
                )
            )
            // Clicking anywhere on the row flips the checkbox, which fires the listener set in
            // bind.
            headerViewHolder.itemView.setOnClickListener { view ->
                headerViewHolder.checkBox.isChecked = !headerViewHolder.checkBox.isChecked }
            return headerViewHolder
        }
        val vaccineCheckHolder =
            VaccineCheckHolder(
                inflateView(
                    R.layout.item_next_plan_choose_vaccine,
                    parent
                )
            )
        vaccineCheckHolder.itemView.setOnClickListener { view ->
            vaccineCheckHolder.checkBox.isChecked = !vaccineCheckHolder.checkBox.isChecked
        }
        return vaccineCheckHolder
    }

    inner class StickyHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val categoryName: TextView

        val checkBox: CheckBox

        init {
            categoryName = itemView.findViewById<TextView>(R.id.category_name)!!
            checkBox = itemView.findViewById<CheckBox>(R.id.cb)!!
        }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1

        /**
         * Separates a term's name from the out-of-stock marker.
         */
        const val INDENT = "    "
    }

    init {
        this.selectAll = selectAll
        freeDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.free, null)!!
        chargeDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.charge, null)!!
        // Bounds are set to the intrinsic size, which a Drawable needs before it can be drawn
        // outside a view's own handling.
        freeDrawable.setBounds(
            0,
            0,
            freeDrawable.intrinsicWidth,
            freeDrawable.intrinsicHeight
        )
        chargeDrawable.setBounds(
            0,
            0,
            chargeDrawable.intrinsicWidth,
            chargeDrawable.intrinsicHeight
        )
    }
}
