/*
 * Step two of course creation: the fragment keeps a list of test questions, the matching question
 * id list in mCourseSaveOrPreviewParam and a pass mark all in step. Questions arrive from the
 * draft view model's flows, from the creation view model's LiveData and from EventBus events sent
 * by the question editor. Each of these paths ends in addQuestions or showQuestions, and
 * showQuestions also reports on publishing whether any questions are shown. The adapter, the
 * subscriptions and the bus registration live as long as the fragment, not its view. Most paths
 * dereference mCourseSaveOrPreviewParam, so saveParamFlow must emit before questions arrive.
 */
package com.evrodor.doctor.module.creation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrodor.common.widget.list.LazyListView
import app.share.StatisticsFragment
import com.evrodor.common.util.ResUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.creation.param.CourseSaveOrPreviewParam
import com.evrodor.doctor.module.base.service.creation.param.QuestionData
import com.evrodor.doctor.module.creation.ui.activity.QuestionBankListActivity
import com.evrodor.doctor.module.creation.ui.adapter.QuestionListAdapter
import course.QuestionList
import app.binding.CreateEditCourseStepTwoFragmentBinding
import app.dialog6.BottomListDialog
import com.evrodor.common.widget.SimpleAlertDialog
import app.dialog6.DialogFactory
import event.EditQuestionEvent
import event.EditQuestionPayload
import event.QuestionUpdatedEvent
import event.QuestionsAddedEvent
import event.QuestionsDeletedEvent
import event.QuestionsSelectedEvent
import module.dialog.CorrectNumberDialog
import kotlinx.coroutines.launch
import app.ordered.LabeledList
import app.ordered.MovableList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.router.QuestionRouter
import tracking.ClickTracker
import tracking.TrackClick
import app.creation2.CourseCreationViewModel
import app.creation2.CourseDraftViewModel
import app.creation2.PublishStateViewModel

/**
 * 创建课程- 第二步 :添加/编辑试题
 */
class CreateEditCourseStepTwoFragment : StatisticsFragment() {

    private lateinit var viewBinding: CreateEditCourseStepTwoFragmentBinding

    private val courseCreationViewModel: CourseCreationViewModel by activityViewModels()
    private val courseDraftViewModel: CourseDraftViewModel by activityViewModels()
    private val publishStateViewModel: PublishStateViewModel by activityViewModels()

    private lateinit var recyclerView: LazyListView
    private lateinit var questionAdapter: QuestionListAdapter
    /**
     * Ids of questions picked from the bank; they are passed back to the bank screen and dropped
     * when such a question is deleted or edited.
     */
    private val selectedIds = mutableSetOf<Long>()
    /**
     * The adapter's items, each labelled by its Long question id; index and label lookups go
     * through this.
     */
    val questionItems: LabeledList<QuestionData, Long> get() = questionAdapter.localSource()

    /**
     * Set only by collectPptData; reading it before the first emission throws.
     */
    private lateinit var mCourseSaveOrPreviewParam: CourseSaveOrPreviewParam
    override fun getLayoutId() = R.layout.fragment_create_edit_course_step_two

    override fun initView(contentView: View) {
        // The view is made again each time the user comes back to step two; the fragment stays registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewBinding = CreateEditCourseStepTwoFragmentBinding.bind(contentView.findViewById<View>(R.id.step_two_content_root)!!)
        recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The fragment keeps its questions (the adapter) and its subscriptions; the remade view shows them again.
        if (!::questionAdapter.isInitialized) {
            questionAdapter = QuestionListAdapter()
            observeQuestions()
            initData()
        }
        recyclerView.setAdapter(questionAdapter)
        initListeners()
        // When the view is recreated, the kept questions are shown again and the user's pass mark
        // is kept rather than recomputed.
        if (questionItems.isNotEmpty()) {
            showQuestions(questionItems.toList(), true)
        }
    }

    private fun initData() {
        // Both collectors run side by side in the fragment's lifecycleScope and stop only when the
        // fragment is destroyed.
        lifecycleScope.launch {
            launch { courseDraftViewModel.collectPptData(this@CreateEditCourseStepTwoFragment) }
            launch { courseDraftViewModel.collectCourseDetails(this@CreateEditCourseStepTwoFragment) }
        }
    }

    private fun initListeners() {
        viewBinding.addQuestionLayout.setOnClickListener {
            showAddMenu(it)
        }
        questionAdapter.footerClickListener = {
            showAddMenu(it)
        }
        questionAdapter.headerClickListener = {
            showCorrectNumberDialog()
        }
        questionAdapter.actionListener = (object : QuestionListAdapter.ItemActionListener {
            // Removes the question at the same index from the adapter and the id list so both stay
            // aligned, then recomputes the pass mark. For example, deleting one of four questions
            // leaves 3, and (3*3+4)/5 gives 2.
            override fun onDelete(position: Int) {
                val id = questionItems.labelAt(position)
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id)
                }
                questionAdapter.removeItemAt(position)
                mCourseSaveOrPreviewParam.questionIdList!!.removeAt(position)
                val count = questionAdapter.itemCount
                val passNum = calcPassNum(count)
                mCourseSaveOrPreviewParam.passNum = passNum
                // When the last question goes, showQuestions(null) clears the param and shows the
                // empty layout instead of updating a header.
                if (count == 0) {
                    showQuestions(null)
                } else {
                    questionAdapter.updateItem {
                        totalNum = count
                        requiredNum = passNum
                    }
                }
            }

            override fun onMoveUp(position: Int) {
                // Each move is paired with a move on the id list at the same position, so the
                // saved order follows the shown order.
                questionAdapter.moveItemUp(position)
                mCourseSaveOrPreviewParam.questionIdList!!.moveBackward(position)
            }

            override fun onMoveDown(position: Int) {
                questionAdapter.moveItemDown(position)
                mCourseSaveOrPreviewParam.questionIdList!!.moveForward(position)
            }

            override fun onEdit(position: Int) {
                val data = questionItems[position]
                // The editor gets the position; its result comes back as a QuestionUpdatedEvent.
                QuestionRouter.openAddOrEditQuestion(requireContext(), position, data)
            }
        })
    }

    @TrackClick
    private fun showAddMenu(view: View) {
        ClickTracker.trackViewOnClick(view)
        val items = listOf(
            BottomListDialog.ItemBuilder(0).setText("从题库选择").build(),
            BottomListDialog.ItemBuilder(1).setText("自定义测试题").build(),
            BottomListDialog.ItemBuilder(2).setText("取消").build()
        )
        // Item id 0 opens the bank, 1 opens a blank question and 2 (cancel) only dismisses the
        // dialog.
        DialogFactory.createWithItems(requireContext(), items) { dialog, item, position ->
            when (item.id) {
                0 -> {
                    // The bank screen receives a copy of the current selection.
                    QuestionBankListActivity.start(requireContext(), selectedIds.toMutableList())
                }
                1 -> {
                    // The current item count is passed as the position of the new question.
                    QuestionRouter.openAddQuestion(requireContext(), questionAdapter.itemCount)
                }
            }
            dialog.dismiss()
        }.show()
    }

    private fun addQuestions(data: QuestionList) {
        // With an empty list, showQuestions replaces everything and computes the pass mark from
        // scratch.
        if (questionAdapter.items.isEmpty()) {
            showQuestions(data)
        } else {
            if (mCourseSaveOrPreviewParam.questionIdList == null) {
                mCourseSaveOrPreviewParam.questionIdList = MovableList(data.size)
            }
            // Questions whose id is already in the id list are skipped, so duplicates are never
            // added.
            data.forEach {
                if (!mCourseSaveOrPreviewParam.questionIdList!!.contains(it.id)) {
                    mCourseSaveOrPreviewParam.questionIdList!!.add(it.id!!)
                    questionAdapter.addItem(it)
                }
            }
            // The header gets the new total, and the pass mark is recomputed, replacing any value
            // the user set.
            questionAdapter.updateItem {
                totalNum = questionAdapter.itemCount
                requiredNum = calcPassNum(totalNum)
                mCourseSaveOrPreviewParam.passNum = requiredNum
            }
        }
    }

    /**
     * 60% of the count, rounded up: 5 gives (15+4)/5 = 3, 7 gives 25/5 = 5 and 0 gives 0.
     */
    private fun calcPassNum(count: Int) = (count * 3 + 4) / 5

    private fun showQuestions(data: List<QuestionData>?, forceUseOldPassNum: Boolean = false) {
        when {
            data.isNullOrEmpty() -> {
                mCourseSaveOrPreviewParam.passNum = null
                mCourseSaveOrPreviewParam.questionIdList = null
                questionAdapter.clearItems()
                viewBinding.emptyLayout.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }
            else -> {
                // The pass mark is recomputed unless the caller asks to keep it and it is already
                // set to a non-zero value.
                if (!forceUseOldPassNum || (mCourseSaveOrPreviewParam.passNum ?: 0) == 0) {
                    mCourseSaveOrPreviewParam.passNum = calcPassNum(data.size)
                }
                viewBinding.emptyLayout.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                questionAdapter.setHeader(QuestionListAdapter.PassingRate(data.size, mCourseSaveOrPreviewParam.passNum!!))
                questionAdapter.replaceItems(data)
                // The id list is rebuilt from the adapter's labels, so it matches the items just
                // set.
                if (mCourseSaveOrPreviewParam.questionIdList == null) {
                    mCourseSaveOrPreviewParam.questionIdList = MovableList()
                } else {
                    mCourseSaveOrPreviewParam.questionIdList!!.clear()
                }
                mCourseSaveOrPreviewParam.questionIdList!!.addAll(questionItems.labelSet())
            }
        }
        // Publishing is true only while the list is visible, that is, while there are questions.
        publishStateViewModel.publishing.tryEmit(recyclerView.visibility == View.VISIBLE)
    }

    /**
     * 设置合格率
     */
    private fun showCorrectNumberDialog() {
        // -1 stands for an empty input and fails the check in onOkClick.
        var correctNumber = -1
        CorrectNumberDialog.Builder(requireContext())
            .setTextChangeListener {
                correctNumber =  if (it.isNotEmpty()) it.toString().toInt() else -1
            }
            .setCorrectNumber(mCourseSaveOrPreviewParam.passNum ?: 0)
            .setListener(object : SimpleAlertDialog.DialogListener() {
                override fun onOkClick(): Boolean {
                // Only a positive value up to the question count that differs from the current
                // pass mark is stored and shown in the header.
                if (correctNumber > 0 && correctNumber <= questionItems.size && correctNumber != mCourseSaveOrPreviewParam.passNum) {
                    mCourseSaveOrPreviewParam.passNum = correctNumber
                    questionAdapter.updateItem {
                        requiredNum = correctNumber
                    }
                }
                return super.onOkClick()
                }
            })
            .setAllowCloseByKeyCodeBack(false)
            .setOkLabel(ResUtils.getString(R.string.save))
            .setTitle(ResUtils.getFormattedString(R.string.set_correct_number_title, questionItems.size))
            .build()
            .show()
    }
    /**
     * On a remade view, the publishing state is sent again from the old list's visibility before
     * the new view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (::recyclerView.isInitialized) {
            publishStateViewModel.publishing.tryEmit(recyclerView.visibility == View.VISIBLE)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so the bus holds the fragment for its whole
        // lifetime.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Dispatches on the payload type; events are delivered on the main thread because they touch
     * views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditQuestionEvent(event: EditQuestionEvent) = when (val e = event.payload) {
        is QuestionsAddedEvent -> addQuestions(QuestionList(listOf(e.data)))
        is QuestionsSelectedEvent -> QuestionList(e.data).let {
            // The picked ids are recorded after adding, so the bank screen can mark them next
            // time.
            addQuestions(it)
            selectedIds.addAll(it.labelSet())
        }
        is QuestionUpdatedEvent -> {
            if (selectedIds.contains(e.id)) {
                selectedIds.remove(e.id)
            }
            // The question is found by its old id, then its data and its id-list entry at that
            // index are replaced with the edited question and its new id.
            questionItems.indexOfLabel(e.id).let { index ->
                questionAdapter.items[index] = e.data
                questionAdapter.selectItem(index)
                mCourseSaveOrPreviewParam.questionIdList!![index] = e.data.id!!
            }
        }
        is QuestionsDeletedEvent -> {
            // Each id is mapped to its position, the positions are handled in reverse of the given
            // order, and each removal goes through onDelete, so the selection, the id list and the
            // header are updated as for a manual delete.
            e.ids.map { id -> questionItems.indexOfLabel(id) }
                .reversed()
                .forEach { position -> questionAdapter.actionListener!!.onDelete(position) }
        }
    }

    private suspend fun CourseDraftViewModel.collectPptData(fragment: CreateEditCourseStepTwoFragment) {
        // Each emission replaces the param object that all later edits write into.
        saveParamFlow.collect { fragment.mCourseSaveOrPreviewParam = it }
    }

    private suspend fun CourseDraftViewModel.collectCourseDetails(fragment: CreateEditCourseStepTwoFragment) {
        // Null details are ignored; the saved pass mark is kept when it is non-zero.
        courseDetailsFlow.collect { details -> details?.let { fragment.showQuestions(it.questionList, true) } }
    }

    private fun observeQuestions() {
        // Observed with the fragment as owner, so results keep arriving while the view is gone;
        // only successful non-null results are added.
        courseCreationViewModel.questions.observe(this) {
            if (it.isSuccessDataNotNull()) {
                addQuestions(QuestionList(it.data))
            }
        }
    }
}
