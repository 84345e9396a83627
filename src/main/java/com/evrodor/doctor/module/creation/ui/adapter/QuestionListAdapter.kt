/*
 * Shows an editable list of quiz questions under a header line with the total and required-correct
 * counts, and a footer view. Each row prints its numbered title and lettered options, and one row
 * at a time can be expanded to show delete, move up, move down and edit controls.
 * `selectedPosition` is the shared state tying selection together: click handlers, `selectItem`
 * and the move methods update it, and `bindItem` reads it. Row changes go through
 * `notifyItemChanged` payloads so that only the target row expands. Buttons report their row to
 * `actionListener`, which is expected to call `moveItemUp`/`moveItemDown` or change the data.
 */
package com.evrodor.doctor.module.creation.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrodor.common.util.SpanUtils
import com.evrodor.common.widget.list.BaseLazyListAdapter
import com.evrodor.common.widget.list.FooterViewHolder
import com.evrodor.common.widget.list.ListFooterView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.creation.param.QuestionData
import com.evrodor.doctor.module.question.ui.weight.OptionGroupView
import app.binding.ItemQuestionListBottomLayoutBinding
import app.binding.QuestionListHeadBinding
import app.binding.QuestionListItemBinding
import app.ordered.LabeledList as LabelAbleSet
import app.ext.getColor
import app.ext.getDimensionPixelSize
import app.ext.inflater
import app.ext.layoutInflater
import app.ext.setTextColorRes
import app.ext.setTextSizeRes

class QuestionListAdapter : BaseLazyListAdapter<QuestionListAdapter.HeaderViewHolder, QuestionListAdapter.PassingRate, QuestionListAdapter.QuestionItemViewHolder, QuestionData>() {

    var headerClickListener: ((View) -> Unit)? = null
    var footerClickListener: ((View) -> Unit)? = null
    var actionListener: ItemActionListener? = null
    /**
     * Index of the expanded row, or `NO_POSITION` when none is expanded.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    init {
        // Questions are keyed by their id
        dataSource = LabelAbleSet { it.id!! }
    }

    @Suppress("UNCHECKED_CAST")
    override fun localSource(): LabelAbleSet<QuestionData, Long> = super.localSource() as LabelAbleSet<QuestionData, Long>

    fun moveItemDown(position: Int) {
        // Works only when a row below exists. With 5 items (lastIndex 4), `moveItemDown(3)`
        // scrolls to 4, then reorders, selects 4 and rebinds rows 3 and 4. `moveItemDown(4)` does
        // nothing.
        if (position >= 0 && position < dataSource.lastIndex) {
            recyclerView.smoothScrollToPosition(position + 1)

            // The reorder is posted to run after the current frame, once the scroll has been
            // started.
            recyclerView.post {
                localSource().moveForward(position)
                selectedPosition = position + 1
                // Both rows rebind with the same payload. Only the row whose position equals
                // `toPosition` takes the expanded path, and the other collapses.
                notifyItemRangeChanged(position, 2, MoveEditItemPayload(selectedPosition))
            }
        }
    }

    fun moveItemUp(position: Int) {
        // Position 0 has nothing above it and is skipped. The row pair notified is `position - 1`
        // and `position`.
        if (position in 1 until itemCount) {
            recyclerView.smoothScrollToPosition(position - 1)
            recyclerView.post {
                localSource().moveBackward(position)
                selectedPosition = position - 1
                notifyItemRangeChanged(position - 1, 2, MoveEditItemPayload(selectedPosition))
            }
        }
    }

    fun selectItem(position: Int) {
        // Collapses the previously expanded row with a full rebind before expanding the new one.
        if (selectedPosition != RecyclerView.NO_POSITION && selectedPosition != position) {
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = position
        notifyItemChanged(position, SelectedStatePayload)
    }

    override fun bindHeaderView(holder: HeaderViewHolder, headerDataSource: PassingRate) {
        holder.bindData(headerDataSource)
    }

    override fun onBindViewHolder(holder: QuestionItemViewHolder, position: Int) {
        // An empty payload list sends the row down the collapsed path in `bindItem`.
        holder.bindItem(position, getItem(position), arrayListOf())
    }

    override fun onBindViewHolder(holder: QuestionItemViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bindItem(position, getItem(position), payloads)
    }

    override fun createHeaderHolder(parent: ViewGroup): HeaderViewHolder {
        val headBinding = QuestionListHeadBinding.inflate(parent.inflater, parent, false)
        return HeaderViewHolder(headBinding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionItemViewHolder {
        val itemBinding = QuestionListItemBinding.inflate(parent.inflater, parent, false)
        return QuestionItemViewHolder(itemBinding)
    }

    override fun bindFooter(footerHolder: FooterViewHolder) {
        // Reads `footerClickListener` at each bind, so a later assignment still takes effect.
        footerHolder.footerView.setOnClickListener(footerClickListener)
    }

    override fun createFooterView(parent: ViewGroup): ListFooterView {
        return object : ListFooterView(parent.context) {
            override fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
                // Inflates the bottom layout into the footer view itself, with attach set to true.
                ItemQuestionListBottomLayoutBinding.inflate(context.layoutInflater, this, true)
            }

            /**
             * Left empty, so load-state changes don't alter this footer.
             */
            override fun updateState(state: Int) {}
        }
    }

    fun updateItem(block: PassingRate.() -> Unit) {
        // Changes the current header object in place, then hands it back to `setHeader`.
        setHeader(header.apply(block))
    }

    data class PassingRate(var totalNum: Int, var requiredNum: Int)

    interface ItemActionListener {
        fun onDelete(position: Int)
        fun onMoveUp(position: Int)
        fun onMoveDown(position: Int)
        fun onEdit(position: Int)
    }

    inner class HeaderViewHolder(viewBiding: QuestionListHeadBinding)
        : RecyclerView.ViewHolder(viewBiding.root) {
        val binding: QuestionListHeadBinding = viewBiding

        init {
            // Reads `headerClickListener` only when the holder is built, so assign it before the
            // header is created.
            binding.modifyTv.setOnClickListener(headerClickListener)
        }

        fun bindData(data: PassingRate) {
            // Builds one styled line in which both numbers are in the theme color, and the text
            // around them uses the default color.
            SpanUtils.with(binding.questionNumTv)
                    .append("共 ")
                    .append(data.totalNum.toString())
                    .setForegroundColor(getColor(R.color.theme_color))
                    .append(" 题，通过需要答对 ")
                    .append(data.requiredNum.toString())
                    .setForegroundColor(getColor(R.color.theme_color))
                    .append(" 题")
                    .create()
        }
    }

    inner class QuestionItemViewHolder(viewBiding: QuestionListItemBinding) : RecyclerView.ViewHolder(viewBiding.root) {
        val binding: QuestionListItemBinding = viewBiding

        init {
            setClickListeners(binding.root, binding.deleteLayout, binding.upLayout, binding.downLayout, binding.editLayout)
        }

        private fun setClickListeners(vararg views: View) {
            for (view in views) {
                view.setOnClickListener { onItemClick(it) }
            }
        }

        private fun onItemClick(view: View) {
            // The tag is the position stored by the last `bindTitleAndOptions`, so it follows
            // recycling.
            val position = view.tag as Int
            if (view == binding.root) {
                // Clicking the selected item again collapses it
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    // `notifyItemChanged` rebinds later. With row 2 expanded, clicking row 5
                    // collapses 2, expands 5 and stores 5. Clicking 2 again only collapses it and
                    // clears the selection.
                    notifyItemChanged(selectedPosition)
                    if (selectedPosition == position) {
                        selectedPosition = RecyclerView.NO_POSITION
                        return
                    }
                }

                notifyItemChanged(position, SelectedStatePayload)
                selectedPosition = position
            } else if (view == binding.deleteLayout) {
                actionListener?.onDelete(position)
            } else if (view == binding.upLayout) {
                actionListener?.onMoveUp(position)
            } else if (view == binding.downLayout) {
                actionListener?.onMoveDown(position)
            } else if (view == binding.editLayout) {
                actionListener?.onEdit(position)
            }
        }

        fun bindItem(position: Int, data: QuestionData?, payloads: MutableList<Any>) {
            binding.run {
                // Only the first payload is checked. A selection payload, or a move payload aimed
                // at this row, expands the row.
                val payload = payloads.firstOrNull()
                if (payload is SelectedStatePayload
                        || payload is MoveEditItemPayload && payload.toPosition == position) {
                    bottomLayout.visibility = View.VISIBLE
                    root.isSelected = true

                    bindTitleAndOptions(binding, position, data)

                    setArrowState(ivUp, tvUp, upLayout, position > 0)
                    // Up is enabled below the first row, and down above the last row.
                    setArrowState(ivDown, tvDown, downLayout, position < dataSource.lastIndex)

                    return@run
                }

                // A full rebind of the selected row drops the selection, so the row stays
                // collapsed and the state matches.
                if (selectedPosition == position) {
                    selectedPosition = RecyclerView.NO_POSITION
                }

                bottomLayout.visibility = View.GONE
                root.isSelected = false

                bindTitleAndOptions(binding, position, data)
            }
        }

        private fun setArrowState(iv: ImageView, tv: TextView, group: ViewGroup, enabled: Boolean) {
            if (enabled) {
                iv.clearColorFilter()
                tv.setTextColorRes(R.color.theme_text_summary_color)
                group.isClickable = true
            } else {
                iv.setColorFilter(getColor(R.color.gray_97969b))
                tv.setTextColorRes(R.color.theme_text_descr_color)
                group.isClickable = false
            }
        }

        private fun bindTitleAndOptions(binding: QuestionListItemBinding, position: Int, data: QuestionData?) {
            // `data` must be non-null. Titles are numbered from 1, so position 0 shows as "1、 …".
            binding.title.text = String.format("%d、 %s", position + 1, data!!.questionTitle)
            // Clears options left from an earlier bind of this recycled view before adding the
            // current ones.
            binding.optionLayout.removeAllViews()

            data.questionOptions?.forEachIndexed { index, option ->
                val optionDescr = String.format("%s %s", OptionGroupView.LABELS[index], option.title)
                val textView = createOptionView(binding.root.context, optionDescr, option.isAnswer)

                binding.optionLayout.addView(textView)
            }

            // The same position is stored on every clickable view that `onItemClick` reads.
            binding.deleteLayout.tag = position
            binding.upLayout.tag = position
            binding.downLayout.tag = position
            binding.editLayout.tag = position
            binding.root.tag = position
        }

        private fun createOptionView(context: Context, text: String, isRight: Boolean): TextView {
            return TextView(context).apply {
                setTextSizeRes(R.dimen.dp_30)
                this.text = text
                // Correct answers are shown in the theme color.
                setTextColorRes(if (isRight) R.color.theme_color else R.color.theme_text_summary_color)

                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                // Sets margins of dp_40 on the left, dp_20 on the right and dp_40 on the bottom.
                layoutParams.setMargins(getDimensionPixelSize(R.dimen.dp_40), 0,
                        getDimensionPixelSize(R.dimen.dp_20), getDimensionPixelSize(R.dimen.dp_40))
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * Stateless marker that expands the row it is sent to.
     */
    object SelectedStatePayload : ItemPayload()

    /**
     * Carries the destination row of a move, so only that row in the notified pair expands.
     */
    data class MoveEditItemPayload(val toPosition: Int) : ItemPayload()

    sealed class ItemPayload
}
