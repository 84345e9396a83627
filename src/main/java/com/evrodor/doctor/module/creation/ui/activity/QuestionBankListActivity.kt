/*
 * Lets the user check questions from a paged bank and reports only those added this time. IDs of
 * questions already chosen arrive as a long-array extra. They are kept in preselected and also
 * marked selected in the adapter, so they show checked. The adapter requests pages through its
 * listener and gets results or error text back under the same load type. confirm compares the
 * adapter's selection against preselected.
 */
package com.evrodor.doctor.module.creation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.creation.QuestionBankListAdapter
import com.evrodor.common.widget.list.LazyListView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.service.creation.param.QuestionData
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import course.creation.CourseCreationRepository
import event.EditQuestionEvent
import event.QuestionsSelectedEvent
import org.greenrobot.eventbus.EventBus

/**
 * The question bank, page by page. Questions already in the quiz come in checked; confirm posts the
 * newly checked ones as QuestionsSelectedEvent and closes.
 */
class QuestionBankListActivity : ActionBarActivity() {

    companion object {
        private const val EXTRA_SELECTED = "selected_ids"

        /**
         * The list overload converts to a long array, so both starts put the same extra type.
         */
        @JvmStatic
        fun start(context: Context, selectedIds: List<Long>) {
            start(context, selectedIds.toLongArray())
        }

        @JvmStatic
        fun start(context: Context, selectedIds: LongArray) {
            context.startActivity(Intent(context, QuestionBankListActivity::class.java).putExtra(EXTRA_SELECTED, selectedIds))
        }
    }

    private val adapter = QuestionBankListAdapter()
    private val preselected = HashSet<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_bank_list)
        setTitle(R.string.question_bank_title)
        // A missing extra leaves preselected empty, so every checked question counts as new.
        intent.getLongArrayExtra(EXTRA_SELECTED)?.let { ids -> preselected.addAll(ids.toList()) }
        adapter.addSelectedIds(preselected.toList())
        val listView = findViewById<LazyListView>(R.id.lazy_list)!!
        listView.layoutManager = LinearLayoutManager(this)
        listView.setAdapter(adapter)
        adapter.setLoadRequestListener { type, page, pageSize ->
            CourseCreationRepository.getInstance().loadQuestionBank(page, pageSize, object : DataCallback<List<QuestionData>>() {
                override fun onSuccess(data: List<QuestionData>?) {
                    adapter.dispatchLoadResult(type, data ?: emptyList())
                }

                override fun onError(code: String, errorMsg: String) {
                    adapter.showLoadError(type, errorMsg)
                }
            })
        }
        findViewById<View>(R.id.btn_confirm)!!.setOnClickListener { confirm() }
        adapter.refresh()
    }

    private fun confirm() {
        // Only loaded items are looked at. Example: preselected {1, 2}, selection {1, 3}, loaded
        // IDs 1, 2, 3 and one null. 1 and 2 are dropped, the null one is skipped, and only 3 is
        // posted. Unchecking a preselected question is not reported, and the page closes whether
        // or not anything was posted.
        val picked = adapter.items.filter { it.id != null && it.id !in preselected && adapter.getSelectedIds().contains(it.id) }
        if (picked.isNotEmpty()) {
            EventBus.getDefault().post(EditQuestionEvent(QuestionsSelectedEvent(picked)))
        }
        finish()
    }
}
