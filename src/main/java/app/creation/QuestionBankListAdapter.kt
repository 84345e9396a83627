/*
 * Shows questions in a list and lets the user pick them by tapping rows. Each row has a numbered
 * title and one line per option. Picked questions are kept by id in a set that the adapter and its
 * holders share. bind reads the set to mark a row. A row's click toggles the id, redraws that row
 * and reports the new selection through onSelectionChanged.
 */
package app.creation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.QuestionBankItemBinding
import app.ext.getDimensionPixelSize
import app.ext.inflater
import app.ext.setTextColorRes
import app.ext.setTextSizeRes
import app.ordered.LabeledList as LabelAbleSet
import com.evrodor.common.widget.list.NoHeaderLazyListAdapter
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.creation.param.QuestionData
import com.evrodor.doctor.module.question.ui.weight.OptionGroupView

class QuestionBankListAdapter : NoHeaderLazyListAdapter<QuestionBankListAdapter.QuestionItemViewHolder, QuestionData>() {

    /**
     * Narrows the inherited list to the labeled type set up in init.
     */
    override fun getItems(): LabelAbleSet<QuestionData, Long> {
        return super.getItems() as LabelAbleSet<QuestionData, Long>
    }

    /**
     * Holds ids rather than positions; getSelectedIds returns this same set, so later clicks show
     * through it.
     */
    private val selectedIds: HashSet<Long> = HashSet()

    var onSelectionChanged: ((selected: List<Long>) -> Unit)? = null

    init {
        // 以题目 ID 作为数据源中每一项的标签
        dataSource = LabelAbleSet<QuestionData, Long> { it.id!! }
    }


    /**
     * A null list is ignored and duplicates collapse. No rows are refreshed, so the marks appear
     * only when rows are next bound.
     */
    fun addSelectedIds(ids: List<Long>?) {
        ids?.run {
            selectedIds.addAll(this)
        }
    }

    fun getSelectedIds(): Set<Long> {
        return selectedIds
    }

    override fun onBindViewHolder(holder: QuestionItemViewHolder, position: Int) {
        holder.bind(position, dataSource[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionItemViewHolder {
        val binding = QuestionBankItemBinding.inflate(
            parent.inflater,
            parent,
            false
        )
        return QuestionItemViewHolder(binding)
    }

    inner class QuestionItemViewHolder(val viewBiding: QuestionBankItemBinding) :
        RecyclerView.ViewHolder(viewBiding.root) {
        init {
            viewBiding.root.setOnClickListener { view ->
                val position = view.tag as Int
                val id = dataSource[position].id
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id!!)
                } else {
                    selectedIds.add(id!!)
                }
                // Redraws only this row, then passes the listener a list copy of the ids.
                notifyItemChanged(position, -1)
                onSelectionChanged?.invoke(selectedIds.toList())
            }
        }

        /**
         * Answer options get the theme color and the others get the summary color.
         */
        fun createOptionView(context: Context, text: String, isAnswer: Boolean): TextView {
            return TextView(context).apply {
                setTextSizeRes(R.dimen.dp_30)
                setText(text)
                setTextColorRes(if (isAnswer) R.color.theme_color else R.color.theme_text_summary_color)
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(
                    getDimensionPixelSize(R.dimen.dp_40),
                    0,
                    getDimensionPixelSize(R.dimen.dp_20),
                    getDimensionPixelSize(R.dimen.dp_40)
                )
                layoutParams = lp
            }

        }

        fun bind(position: Int, data: QuestionData) {
            viewBiding.run {
                if (selectedIds.contains(data.id)) {
                    root.isSelected = true
                    checkedTag.visibility = View.VISIBLE
                } else {
                    root.isSelected = false
                    checkedTag.visibility = View.GONE
                }
                // Numbers from one, so position 0 with title T shows as "1、 T".
                title.text = String.format("%d、 %s", position + 1, data.questionTitle)
                // Holders are reused, so options left from an earlier question are cleared first.
                optionLayout.removeAllViews()
                // The prefix is looked up in OptionGroupView.LABELS by index, so a question can
                // have no more options than that array holds.
                data.questionOptions?.forEachIndexed { index, option ->
                    optionLayout.addView(
                        createOptionView(
                            root.context,
                            String.format("%s %s", OptionGroupView.LABELS[index], option.title),
                            option.isAnswer
                        )
                    )
                }
                root.tag = position
            }
        }
    }
}
