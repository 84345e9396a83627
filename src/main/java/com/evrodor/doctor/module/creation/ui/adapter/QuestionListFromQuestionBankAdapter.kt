/*
 * Adapts a list of bank questions for a RecyclerView. It pairs a header showing the total and
 * required-correct counts with one row per question, listing its title and lettered options, and
 * an optional footer. Tapping a row toggles a single selected position, and that row is rebound
 * with a payload that reveals its bar of delete, move up, move down and edit controls. Those
 * controls only hand the row position to OperationListener, while moveItemUp and moveItemDown
 * scroll first and then, in a posted block, reorder the data and rebind the two swapped rows.
 * setFooterHidden switches to a read-only mode that hides the header button, the footer and the
 * row bar.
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
import app.binding.ItemQuestionListBottomLayoutBinding
import app.binding.QuestionListHeadBinding
import app.binding.QuestionListItemBinding
import com.evrodor.common.util.SpanUtils
import com.evrodor.common.widget.list.BaseLazyListAdapter
import com.evrodor.common.widget.list.FooterViewHolder
import com.evrodor.common.widget.list.ListFooterView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.creation.param.QuestionData
import com.evrodor.doctor.module.question.ui.weight.OptionGroupView
import app.ordered.LabeledList as LabelAbleSet
import app.ext.getColor
import app.ext.getDimensionPixelSize
import app.ext.inflater
import app.ext.setTextColorRes
import app.ext.setTextSizeRes
import tracking.ClickTracker
import tracking.TrackClick

class QuestionListFromQuestionBankAdapter : BaseLazyListAdapter<QuestionListFromQuestionBankAdapter.HeadViewHolder, QuestionListFromQuestionBankAdapter.PassingRate, QuestionListFromQuestionBankAdapter.QuestionItemViewHolder, QuestionData>() {

    /**
     * Adapter position of the one row showing its bottom bar; -1 means no row is selected.
     */
    private var selectedPosition = -1

    var headClickListener: ((View) -> Unit)? = null
    var footerClickListener: ((View) -> Unit)? = null
    var operationListener: OperationListener? = null

    /**
     * Set through setFooterHidden; when true, every bind path skips the selected look, the header
     * hides modifyTv and the footer is hidden.
     */
    private var footerHidden = false

    init {
        // Items are keyed by question id, the Long returned by this lambda.
        dataSource = LabelAbleSet<QuestionData, Long> { it.id }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getItems(): LabelAbleSet<QuestionData, Long> {
        // The cast holds because init installs a LabeledList, and moveForward and moveBackward are
        // only reached through that type.
        return super.getItems() as LabelAbleSet<QuestionData, Long>
    }

    /**
     * pos must lie before the last item; with 5 items lastIndex is 4, so pos 3 moves to 4 and pos
     * 4 is ignored.
     */
    fun moveItemDown(pos: Int) {
        if (pos >= 0 && pos < dataSource.lastIndex) {
            recyclerView.smoothScrollToPosition(pos + 1)
            // The swap runs after the scroll is posted; rebinding pos and pos+1 with
            // MoveEditItemPayload(pos+1) leaves only the row now at pos+1 in the selected look,
            // while the row at pos falls to the unselected branch.
            recyclerView.post {
                getItems().moveForward(pos)
                selectedPosition = pos + 1
                notifyItemRangeChanged(pos, 2, MoveEditItemPayload(pos + 1))
            }
        }
    }

    fun moveItemUp(pos: Int) {
        // pos 0 is ignored since nothing is above it.
        if (pos in 1 until itemCount) {
            recyclerView.smoothScrollToPosition(pos - 1)
            recyclerView.post {
                getItems().moveBackward(pos)
                selectedPosition = pos - 1
                // With pos 3, rows 2 and 3 are rebound and only row 2, the moved item, is drawn
                // selected.
                notifyItemRangeChanged(pos - 1, 2, MoveEditItemPayload(pos - 1))
            }
        }
    }

    /**
     * The previous selection is rebound without a payload, which reaches bind's unselected branch;
     * selecting the same position again only rebinds it with SelectionPayload.
     */
    fun selectItem(pos: Int) {
        if (selectedPosition != -1 && selectedPosition != pos) {
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = pos
        notifyItemChanged(pos, SelectionPayload)
    }

    override fun bindHeaderView(holder: HeadViewHolder, headerDataSource: PassingRate) {
        holder.bindData(headerDataSource)
    }

    /**
     * A full bind passes an empty payload list, so it always draws the unselected look.
     */
    override fun onBindViewHolder(holder: QuestionItemViewHolder, position: Int) {
        holder.bind(position, getItem(position), mutableListOf())
    }

    override fun onBindViewHolder(
        holder: QuestionItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(position, getItem(position), payloads)
    }


    inner class HeadViewHolder(val binding: QuestionListHeadBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is captured when the holder is created; if headClickListener is null
            // then, modifyTv gets a null listener, and setting it later does not reach existing
            // headers.
            binding.modifyTv.setOnClickListener(headClickListener?.let { listener ->
                View.OnClickListener { v ->
                    dispatchHeadClick(listener, v)
                }
            })
        }

        @TrackClick
        private fun dispatchHeadClick(listener: (View) -> Unit, v: View) {
            ClickTracker.trackViewOnClick(v)
            listener.invoke(v)
        }

        fun bindData(dataSource: PassingRate) {
            // footerHidden is read at each header bind, so the button follows the mode on the next
            // rebind.
            binding.modifyTv.visibility = if (!footerHidden) View.VISIBLE else View.GONE
            // Both counts are drawn in the theme color inside the surrounding text.
            SpanUtils.with(binding.questionNumTv)
                .append("共 ")
                .append(dataSource.totalNum.toString()).setForegroundColor(getColor(R.color.theme_color))
                .append(" 题，通过需要答对 ")
                .append(dataSource.requiredNum.toString()).setForegroundColor(getColor(R.color.theme_color))
                .append(" 题")
                .create()
        }
    }


    inner class QuestionItemViewHolder(val binding: QuestionListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // All five views share one handler, which tells them apart by identity and reads the
            // row position from the tag set in renderQuestion.
            setClickListeners(
                binding.root,
                binding.deleteLayout,
                binding.upLayout,
                binding.downLayout,
                binding.editLayout
            )
        }

        @TrackClick
        private fun handleItemClick(v: View) {
            ClickTracker.trackViewOnClick(v)

            val position = v.getTag() as Int

            // Tapping a row toggles it: with row 2 selected, tapping 2 rebinds it plain and resets
            // to -1; tapping 4 rebinds 2 plain, rebinds 4 with SelectionPayload and stores 4.
            if (v == binding.root) {
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition)
                    if (selectedPosition == position) {
                        selectedPosition = -1
                        return
                    }
                }
                notifyItemChanged(position, SelectionPayload)
                selectedPosition = position
            } else if (v == binding.deleteLayout) {
                operationListener?.onDelete(position)
            } else if (v == binding.upLayout) {
                operationListener?.onMoveUp(position)
            } else if (v == binding.downLayout) {
                operationListener?.onMoveDown(position)
            } else if (v == binding.editLayout) {
                operationListener?.onEdit(position)
            }
        }

        /**
         * Answers use the theme color and other options the summary color; margins are left dp_40,
         * top 0, right dp_20, bottom dp_40.
         */
        private fun createOptionView(context: Context, optionText: String, isAnswer: Boolean): TextView {
            return TextView(context).apply {
                setTextSizeRes(R.dimen.dp_30)
                text = optionText
                setTextColorRes(if (isAnswer) R.color.theme_color else R.color.theme_text_summary_color)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        getDimensionPixelSize(R.dimen.dp_40),
                        0,
                        getDimensionPixelSize(R.dimen.dp_20),
                        getDimensionPixelSize(R.dimen.dp_40)
                    )
                }
            }
        }

        fun bind(
            position: Int,
            dataSource: QuestionData?,
            payloads: MutableList<Any>
        ) {

            // Only the first payload is considered.
            val payload = payloads.firstOrNull()

            // && binds tighter than ||, so the position check applies only to move payloads, and
            // the whole choice is then gated by the read-only flag.
            if ((payload is SelectionPayload || payload is MoveEditItemPayload && payload.toPosition == position) && !footerHidden) {
                // 选中状态变更
                binding.bottomLayout.visibility = View.VISIBLE
                binding.root.isSelected = true
                renderQuestion(binding, position, dataSource)

                // The up control is disabled on the first row and the down control on the last.
                updateArrow(binding.ivUp, binding.tvUp, binding.upLayout, position > 0)

                updateArrow(
                    binding.ivDown, binding.tvDown, binding.downLayout,
                    position < this@QuestionListFromQuestionBankAdapter.dataSource.lastIndex)

            } else {
                // Any plain bind of the selected row clears selectedPosition, so a full rebind
                // drops the selection.
                if (selectedPosition == position) {
                    selectedPosition = -1
                }

                // 取消选中状态
                binding.bottomLayout.visibility = View.GONE
                binding.root.isSelected = false
                renderQuestion(binding, position, dataSource)
            }
        }

        private fun updateArrow(
            view: ImageView,
            textView: TextView,
            group: ViewGroup,
            isActive: Boolean
        ) {
            // Inactive controls get a gray tint, the description text color and a non-clickable
            // group.
            if (isActive) {
                view.clearColorFilter()
                textView.setTextColorRes(R.color.theme_text_summary_color)
                group.isClickable = true
            } else {
                view.setColorFilter(getColor(R.color.gray_97969b))
                textView.setTextColorRes(R.color.theme_text_descr_color)
                group.isClickable = false
            }
        }

        private fun setClickListeners(vararg views: View) {
            for (view in views) {
                view.setOnClickListener { v: View ->
                    handleItemClick(v)
                }
            }
        }

        private fun renderQuestion(
            itemBinding: QuestionListItemBinding, position: Int,
            dataSource: QuestionData?
        ) {
            // Titles are numbered from 1; dataSource is asserted non-null, so a null item throws
            // here.
            itemBinding.title.text = String.format("%d、 %s", position + 1, dataSource!!.questionTitle)
            // Option views are rebuilt on each bind because holders are recycled across questions.
            itemBinding.optionLayout.removeAllViews()

            // Each option's letter comes from OptionGroupView.LABELS at the option's index.
            dataSource.questionOptions?.forEachIndexed { index, item ->
                itemBinding.optionLayout.addView(
                    createOptionView(
                        itemBinding.root.context,
                        String.format(
                            "%s %s",
                            OptionGroupView.LABELS[index],
                            item.title
                        ),
                        item.isAnswer
                    )
                )
            }

            // These tags give handleItemClick the position as of this bind.
            itemBinding.deleteLayout.tag = position
            itemBinding.upLayout.tag = position
            itemBinding.downLayout.tag = position
            itemBinding.editLayout.tag = position
            itemBinding.root.tag = position
        }
    }

    override fun createHeaderHolder(parent: ViewGroup): HeadViewHolder {
        return HeadViewHolder(parent.inflater.let {
            QuestionListHeadBinding.inflate(it, parent, false)
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuestionItemViewHolder {
        return QuestionItemViewHolder(parent.inflater.let {
            QuestionListItemBinding.inflate(it, parent, false)
        })
    }

    override fun bindFooter(footerHolder: FooterViewHolder) {
        // The footer listener is reattached on every bind; it is null when footerClickListener is
        // unset.
        if (!footerHidden) {
            footerHolder.itemView.visibility = View.VISIBLE
            footerHolder.footerView.setOnClickListener(
                footerClickListener?.let { listener ->
                    View.OnClickListener { v -> dispatchFooterClick(listener, v) }
                })
        } else {
            footerHolder.itemView.visibility = View.GONE
        }
    }

    fun setFooterHidden(state: Int) {
        // Only state 1 hides; any other value shows. Setting it triggers no rebind, so views
        // change at their next bind.
        footerHidden = state == 1
    }

    override fun createFooterView(parent: ViewGroup): ListFooterView {
        return object : ListFooterView(parent.context) {
            override fun initAttributes(context: Context, set: AttributeSet?, defStyleAttr: Int) {
                // The bottom layout is inflated only when footerHidden is false at the moment the
                // footer view is built.
                if (!footerHidden) {
                    context.inflater.let {
                        ItemQuestionListBottomLayoutBinding.inflate(it, this, true)
                    }
                }
            }

            /**
             * State updates are ignored; the footer content does not change with them.
             */
            override fun updateState(state: Int) {

            }
        }
    }

    interface OperationListener {
        fun onDelete(position: Int)
        fun onMoveUp(position: Int)
        fun onMoveDown(position: Int)
        fun onEdit(position: Int)
    }

    /**
     * Payloads tell bind which look to draw: SelectionPayload marks a tap, MoveEditItemPayload
     * carries the moved item's new position.
     */
    sealed class BasePayload

    object SelectionPayload : BasePayload()

    data class MoveEditItemPayload(val toPosition: Int) : BasePayload()

    /**
     * The fields are var so updateHeader can change the current instance in place.
     */
    data class PassingRate(var totalNum: Int, var requiredNum: Int)

    fun updateHeader(block: (header: PassingRate) -> Unit) {
        /**
         * The block mutates the current header, and the same instance is then passed to setHeader.
         */
        val current = header
        block.invoke(current)
        setHeader(current)
    }

    @TrackClick
    private fun dispatchFooterClick(
        listener: (v: View) -> Unit,
        v: View
    ) {
        // The click is recorded before the footer listener runs, in the same order as
        // dispatchHeadClick.
        ClickTracker.trackViewOnClick(v)
        listener.invoke(v)
    }
}
