/*
 * Lists questionnaire questions and writes the user's answers directly into the Question objects
 * it displays. Free-text questions get an edit field whose watcher stores the text as the single
 * answer. Choice questions get a LabelsView in single or multi mode, and each click replaces the
 * answer list with option codes. collectAnswers later walks every row and converts those stored
 * answers into ReminderParams items, so it reflects whatever the user has entered up to that call.
 */
package app.guidance.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapter
import app.reminder.ReminderParams
import com.google.android.material.textfield.TextInputEditText
import com.evrodor.common.util.ResUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.QuestionnaireDetail
import com.evrodor.widget.label.DrawableTextView
import com.evrodor.widget.label.LabelsView

private typealias Question = QuestionnaireDetail.Question

private typealias Option = QuestionnaireDetail.Option

class QuestionnaireAdapter : ItemListAdapter<QuestionnaireAdapter.QuestionViewHolder, Question>() {

    /**
     * All three views are required; the !! makes holder creation throw if item_func_questionnaire
     * lacks any of them.
     */
    class QuestionViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        val titleView = item.findViewById<AppCompatTextView>(R.id.tv_title)!!
        val labelsView = item.findViewById<LabelsView>(R.id.label_view)!!
        val inputEdit = item.findViewById<TextInputEditText>(R.id.et_input)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuestionViewHolder(
        inflateView(
            R.layout.item_func_questionnaire,
            parent
        )
    )

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val item = getItem(position)
        holder.apply {
            titleView.text = item.question
            (inputEdit.getTag(R.id.et_input) as? TextWatcher)?.let { inputEdit.removeTextChangedListener(it) }
            inputEdit.setTag(R.id.et_input, null)
            // The edit field and the labels swap visibility on every bind because holders are
            // reused between question types.
            if (item.type == QuestionnaireDetail.TYPE_EDIT) {
                inputEdit.isVisible = true
                inputEdit.requestFocus()
                labelsView.isGone = true
                inputEdit.setTag(R.id.et_input, object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Only non-empty text is stored, and the list is replaced rather than
                        // appended to, so an edit question holds at most one answer string.
                        s?.takeIf { it.isNotEmpty() }?.let {
                            item.answers = mutableListOf(it.toString())
                        }
                    }
                }.also { inputEdit.addTextChangedListener(it) })
            } else {
                inputEdit.isGone = true
                labelsView.isVisible = true
                // Any type other than TYPE_SINGLE, including unknown ones, gets multi-select.
                labelsView.setSelectType(if (item.type == QuestionnaireDetail.TYPE_SINGLE) LabelsView.SelectType.SINGLE else LabelsView.SelectType.MULTI)
                labelsView.setLabels(item.option) { frame, position, label ->
                    formatOptionLabel(holder, frame, position, label)
                }
                labelsView.setOnLabelClickListener { frame, label, position ->
                    selectOption(item, frame, label, position)
                }
            }
        }
    }

    /**
     * Builds one ReminderParams.Item per row in adapter order, keyed by the question code. Type 3
     * yields a single Answer whose text is the first stored string; every other type turns each
     * stored string into an Answer with that choice. Example: a multi question with answers [A, C]
     * gives two Answers with choices A and C. A question with no answers gets answers = null
     * rather than an empty list.
     */
    fun collectAnswers(): ReminderParams {
        return ReminderParams().also { params ->
            params.items = ArrayList<ReminderParams.Item>(itemCount).also { items ->
                for (index in 0 until itemCount) {
                    ArrayList<ReminderParams.Answer?>().also { answers ->
                        getItem(index).apply {
                            if (type == 3) {
                                this.answers.takeIf { it.isNotEmpty() }?.let {
                                    ReminderParams.Answer().also { answer ->
                                        answer.text = it[0]
                                        answers.add(answer)
                                    }
                                }
                            } else {
                                for (answer in this.answers) {
                                    ReminderParams.Answer().also {
                                        it.choice = answer
                                        answers.add(it)
                                    }
                                }
                            }
                        }
                        // getItem(index) is called again here to read the code, so this step
                        // depends on the adapter's list not changing during the loop.
                        ReminderParams.Item().also {
                            it.questionCode = getItem(index).code
                            it.answers = answers.takeIf { it.isNotEmpty() }
                            items.add(it)
                        }
                    }
                }
            }
        }
    }

    companion object {

        fun formatOptionLabel(
            holder: QuestionViewHolder, frame: DrawableTextView, position: Int,
            label: Option,
        ): CharSequence? {
            // The width change is posted so it runs after the item view has been measured; before
            // layout, measuredWidth would still be zero.
            frame.post { adjustOptionWidth(frame, holder) }
            return label.label
        }

        /**
         * 把选项设置为选项框的一半
         */
        private fun adjustOptionWidth(optionView: DrawableTextView, holder: QuestionViewHolder) {
            // Two options fit per row. For example, if the item is 720 px wide and dp_32 resolves
            // to 64 px, each option gets (720 − 64) / 2 = 328 px.
            optionView.layoutParams.width =
                (holder.itemView.measuredWidth - ResUtils.getDimenPixelSize(R.dimen.dp_32)) / 2
            optionView.requestLayout()
        }

        private fun selectOption(
            item: Question, frame: DrawableTextView?, label: Any?,
            position: Int,
        ) {
            // Builds a new list instead of mutating the existing one. A single-choice question
            // keeps only the clicked option, as its label stays selected when clicked again;
            // otherwise the clicked option's code is toggled.
            val code = item.option[position].code
            // Clicks use the option's index in item.option to find its code, so label order must
            // match that list.
            item.answers = when {
                item.type == QuestionnaireDetail.TYPE_SINGLE -> mutableListOf(code)
                code in item.answers -> (item.answers - code).toMutableList()
                else -> (item.answers + code).toMutableList()
            }
        }
    }
}
