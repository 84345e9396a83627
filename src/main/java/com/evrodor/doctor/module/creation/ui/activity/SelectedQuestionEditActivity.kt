/*
 * Lets an author edit the quiz questions chosen for one course and submit them, with a header
 * showing the question count and the required correct answers. Start-up loads the AI entry config
 * and the audit info; audit questions if present, otherwise the course's selected questions, fill
 * questionList and the adapter together through showQuestionList. Later changes arrive from
 * EventBus edit events, and from AI-generated quizzes whose id comes in an intent carrying
 * AI_QUIZ_ID. questionList and the adapter's items must stay in the same order, because every row
 * operation addresses both by the same position. auditStatus is set before the list is shown, and
 * it decides which bottom buttons and tips appear.
 */
package com.evrodor.doctor.module.creation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrodor.common.widget.list.LazyListView
import event.EditQuestionEvent as EditEvent
import event.QuestionUpdatedEvent as UpdateMessage
import event.QuestionsAddedEvent as AddMessage
import event.QuestionsDeletedEvent as RemoveMessage
import event.QuestionsSelectedEvent as SelectMessage
import app.media.PageRouter
import app.router.QuestionRouter
import app.ext.AppContext
import app.ext.clicksFlow
import app.ext.getColor as colorOf
import app.ext.releaseBinding
import app.ext.viewInflator
import app.creation2.PublishStateViewModel
import app.creation2.SelectedQuestionEditViewModel
import app.dialog6.BottomListDialog
import app.dialog6.DialogFactory
import app.ordered.LabeledList
import app.session.UserSession
import com.evrodor.common.util.ResUtils
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.R
import app.binding.QuestionFromBankEditBinding as ActivityQuestionFromBankEditBinding
import com.evrodor.doctor.module.base.model.CourseChapter
import com.evrodor.doctor.module.base.service.ai.model.AiEntryConfig
import com.evrodor.doctor.module.base.service.creation.param.CourseQuestionAuditInfo
import com.evrodor.doctor.module.base.service.creation.param.EditCourseDetails
import com.evrodor.doctor.module.base.service.creation.param.QuestionData
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import com.evrodor.doctor.module.creation.ui.adapter.QuestionListFromQuestionBankAdapter
import course.QuestionList
import module.dialog.CorrectNumberDialog
import ui.guide.GuideOverlay
import app.util3.ToastUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 已选中问卷/考卷题目
 */
@Route(path = "/creation/activity/selected_course_edit_quiz")
class SelectedQuestionEditActivity : ActionBarActivity(), View.OnClickListener {

    private val viewBinding by viewInflator(
        R.layout.activity_question_from_bank_edit,
        ActivityQuestionFromBankEditBinding::bind
    )
    /**
     * Runs the loads and the submission whose results the observe methods below consume.
     */
    private val questionViewModel by viewModels<SelectedQuestionEditViewModel>()
    /**
     * Only its publishing flow is used in this class.
     */
    private val courseViewModel by viewModels<PublishStateViewModel>()
    /**
     * Working copy of the questions that submitQuestions sends. It is kept in step with the
     * adapter item by item, so a position from the adapter also indexes here, and appendQuestions
     * checks its labels (question ids) to skip duplicates.
     */
    private val questionList = QuestionList(ArrayList())
    private val selectedLabelIds = mutableSetOf<Long>() // 记录已经在本页面选择过的题目id

    // 审核申请人是否为当前用户
    private var applyUserIsCurrentUser = false

    private lateinit var recyclerView: LazyListView
    private lateinit var questionAdapter: QuestionListFromQuestionBankAdapter

    /*== 提交参数 ==*/
    private var courseTitle: String? = null
    /**
     * Stays -1 when the intent has no COURSE_ID; it is passed unchanged to every load and submit
     * call.
     */
    private var courseId: Long = -1L

    // 是否需要审核
    private var submitted = false
    /**
     * Number of correct answers needed to pass, shown in the list header and sent with the
     * submission. Zero means not yet set, so showQuestionList derives it from the list size with
     * calcRightNumber; adds and deletes recompute it the same way, which overrides a value chosen
     * in the dialog.
     */
    private var rightNumber = 0

    /**
     * Whether the course title and chapters are known. loadQuestionsFor uses it to choose between
     * fetching details first, which then trigger generation in applyDetails, and generating AI
     * questions straight away.
     */
    private var detailLoaded = false
    /**
     * Chapters from the course details, passed with courseTitle to generateAiQuestions.
     */
    private var chapterList: List<CourseChapter>? = null
    /**
     * 1 means awaiting audit and 2 means rejected, as updateTipText and showQuestionList branch on
     * them; any other value gets the normal layout, and abandonEdit puts it back to 0.
     */
    private var auditStatus = 0 // 审核状态
    /**
     * Becomes true once a first question list, audit or selected, has been delivered. Until then
     * handleAiQuizIntent only records aiQuizId, so AI questions are not appended before the base
     * list replaces the page.
     */
    private var listLoaded = false

    // AI生成题目的id
    private var aiQuizId: Long = -1L

    /**
     * Built lazily by playAiLottie and reused; it is null until the AI entry is first shown, so
     * stopAiLottie does nothing before that.
     */
    private var lottieController: GuideOverlay.GuideOverlayView? = null

    /**
     * Last successfully loaded AI entry config; a failed load keeps the previous value.
     */
    private var aiEntryConfig: AiEntryConfig? = null


    /**
     * Order matters here: the adapter must exist before bindListeners assigns its callbacks, and
     * the observers are attached before loadInitialData starts the requests they listen to.
     * handleAiQuizIntent only stores the id at this point, because listLoaded is still false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useWrapper = false
        title = getString(R.string.edit_question)
        viewBinding.releaseBinding()
        // 注册EventBus
        EventBus.getDefault().register(this)
        courseId = intent.getLongExtra(COURSE_ID, -1)
        handleAiQuizIntent(intent)

        recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        questionAdapter = QuestionListFromQuestionBankAdapter()
        recyclerView.setAdapter(questionAdapter)

        bindListeners()
        initPage()

        // 订阅课程信息变化
        observeCourseDetailInfo()
        // 订阅审核信息和提交结果
        observeAuditAndSubmit()
        // 添加题目事件监听
        observeAddQuestion()
        // ai生成题目
        observeAiGeneratedPage()

        loadInitialData()
    }

    /**
     * Pairs with the register call in onCreate, so the destroyed activity stops receiving edit
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A relaunch carrying AI_QUIZ_ID loads that quiz at once if the list is already loaded.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleAiQuizIntent(intent)
    }

    /**
     * Starts two independent requests: the AI entry check, and the audit info, whose result
     * decides which question list is shown.
     */
    private fun loadInitialData() {
        loadAiEntry()
        loadCourseDetail()
    }

    /**
     * 加载审核信息
     */
    private fun loadCourseDetail() {
        showLoading()
        questionViewModel.loadAuditInfo(courseId)
    }

    /**
     * Records whether the audit applicant is the logged-in user and the audit status, then updates
     * the tip before showing the list. showQuestionList therefore already sees the new auditStatus
     * when it sets the footer or greys out buttons. Audit questions take precedence, and an empty
     * audit list falls back to the course's selected questions.
     */
    private fun applyAuditInfo(auditInfo: CourseQuestionAuditInfo) {
        applyUserIsCurrentUser = UserSession.getInstance().userId == auditInfo.applyUserId
        auditStatus = auditInfo.questionAuditStatus
        updateTipText(auditInfo.topTip)
        if (auditInfo.questionList.isNotEmpty()) {
            initData()
            listLoaded = true
            showQuestionList(auditInfo.questionList)
            // Now that listLoaded is true, a pending AI quiz id from the launch intent can be
            // loaded and appended.
            handleAiQuizIntent(intent)
        } else {
            // 没有审核题目时获取已选题目
            reloadCourseQuestions()
        }
    }

    private fun reloadCourseQuestions() {
        questionViewModel.loadSelectedQuestions(courseId)
    }

    /**
     * 检查AI入口
     */
    private fun loadAiEntry() {
        // Shows or hides the animated AI button according to showAiEntry; a failed result returns
        // early and leaves the button as it was.
        questionViewModel.getAiEntryConfig(courseId).onEach {
            aiEntryConfig = it.getOrNull() ?: return@onEach
            if (aiEntryConfig?.showAiEntry == true) {
                playAiLottie()
            } else {
                stopAiLottie()
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * 写入题目信息
     */
    private fun appendQuestions(questions: LabeledList<QuestionData, Long>) {
        // An empty list means nothing is on screen yet, so the batch goes through
        // showQuestionList, which also sets the header and the empty state.
        if (questionList.isEmpty()) {
            showQuestionList(questions)
        } else {
            // 没有id的题目用时间戳生成临时id
            val timestamp = System.currentTimeMillis()
            // Example: with timestamp T and ids null, 7, null, the ids become T, 7 and T+2. Each
            // new question gets a distinct label for duplicate checks and for later update or
            // delete events.
            questions.forEachIndexed { index, questionData ->
                if (questionData.id == null) {
                    questionData.id = timestamp + index
                }
            }
            questions.forEach {
                // A question whose id is already listed is skipped, so picking the same bank
                // question twice adds it once.
                if (!questionList.containsLabel(it.id)) {
                    questionList.add(it)
                    questionAdapter.addItem(it)
                }
            }
            // Adding resets the required number to 60 percent of the new total, rounded up, and
            // discards any value set by hand.
            questionAdapter.updateHeader {
                it.totalNum = questionAdapter.itemCount
                it.requiredNum = calcRightNumber(it.totalNum)
                rightNumber = it.requiredNum
            }
        }
    }

    private fun initPage() {
        // The page opens in the normal layout with the default tip, as abandonEdit puts it back.
        updateTipText()
    }

    /**
     * Setting auditStatus to 0 before updateTipText makes it take the normal branch, which shows
     * the save button and hides the rejected-only bar.
     */
    private fun abandonEdit() {
        auditStatus = 0
        updateTipText("")
    }

    /**
     * Routes the add area through the OnClickListener and the three bottom buttons through click
     * flows collected in lifecycleScope, all ending in onClick. The adapter callbacks apply each
     * row operation to questionList as well.
     */
    private fun bindListeners() {
        viewBinding.addQuestionLayout.setOnClickListener(this)

        viewBinding.tvSave.clicksFlow().onEach { onClick(it) }.launchIn(lifecycleScope)
        viewBinding.tvResubmit.clicksFlow().onEach { onClick(it) }.launchIn(lifecycleScope)
        viewBinding.tvAbandon.clicksFlow().onEach { onClick(it) }.launchIn(lifecycleScope)

        questionAdapter.footerClickListener = { showAddQuestionDialog() }
        questionAdapter.headClickListener = { showRightNumberDialog() }
        questionAdapter.operationListener = (object : QuestionListFromQuestionBankAdapter.OperationListener {
            // Also reused by the RemoveMessage handler for batch deletes. Removing the label from
            // selectedLabelIds lets the bank picker offer that question again.
            override fun onDelete(position: Int) {
                questionAdapter.removeItemAt(position)
                val list = questionList.removeAt(position)
                val labelId = list.id
                if (selectedLabelIds.contains(labelId)) {
                    selectedLabelIds.remove(labelId)
                }

                val totalNum = questionAdapter.itemCount
                rightNumber = calcRightNumber(totalNum)
                // Deleting the last question switches to the empty view, which also zeroes
                // rightNumber and disables save or resubmit.
                if (totalNum == 0) {
                    showQuestionList(null)
                } else {
                    questionAdapter.updateHeader {
                        it.totalNum = totalNum
                        it.requiredNum = rightNumber
                    }
                }
            }

            // Each move is applied to the adapter and to questionList at the same position, so
            // their order stays identical.
            override fun onMoveUp(position: Int) {
                questionAdapter.moveItemUp(position)
                questionList.moveUp(position)
            }

            override fun onMoveDown(position: Int) {
                questionAdapter.moveItemDown(position)
                questionList.moveDown(position)
            }

            // Passes the row's position and its question to the editor page.
            override fun onEdit(position: Int) {
                val questionData = questionAdapter.items[position] as QuestionData
                QuestionRouter.openAddOrEditSelectedQuestion(
                    AppContext.context, position,
                    questionData, false
                )
            }

        })
    }

    /**
     * Required correct answers are 60 percent of total, rounded up in integer math. Example: total
     * 7 gives (21 + 4) / 5 = 5, total 5 gives 19 / 5 = 3, and total 0 gives 0.
     */
    private fun calcRightNumber(total: Int): Int {
        return (total * 3 + 4) / 5
    }

    /**
     * 订阅课程信息变化
     */
    private fun observeCourseDetailInfo() {
        // 订阅问卷题目
        questionViewModel.selectedQuestions.observe(this) {
            initData()
            listLoaded = true
            // listLoaded is set even when the load fails, so a later AI quiz intent can still
            // load. On success the server's rightNum is used; a null value gives 0, which
            // showQuestionList replaces with the computed default.
            if (it.isSuccessDataNotNull) {
                val questions = it.data
                rightNumber = questions?.rightNum ?: 0
                showQuestionList(questions?.questionList)
                handleAiQuizIntent(intent)
            }
        }
        // 订阅课程信息
        questionViewModel.courseDetailsFlow.onEach {
            // Success continues into AI generation through applyDetails; a failure only shows its
            // message in a toast.
            initData()
            it?.getOrNull()?.apply { applyDetails(this) }
            it?.exceptionOrNull()?.apply { ToastUtils.showShortToast(message) }
        }.launchIn(lifecycleScope)
    }

    /**
     * 课程信息加载完成
     */
    private fun applyDetails(editCourseDetails: EditCourseDetails) {
        // Caches the title and chapters so later AI requests skip the detail fetch, then starts
        // generation, whose page URL arrives through aiQuestions.
        detailLoaded = true
        courseTitle = editCourseDetails.courseTitle
        chapterList = editCourseDetails.chapterList
        showLoading()
        // 加载ai生成的题目
        questionViewModel.generateAiQuestions(courseTitle, chapterList)
    }

    /**
     * 订阅审核和提交信息变化
     */
    private fun observeAuditAndSubmit() {
        // 订阅审核信息
        questionViewModel.auditInfo.observe(this) {
            // A successful result without data is treated like an empty audit and falls back to
            // the selected questions.
            if (it.isSuccess) {
                val auditInfo = it.data
                if (auditInfo != null) {
                    applyAuditInfo(auditInfo)
                } else {
                    reloadCourseQuestions()
                }
            } else {
                initData()
                ToastUtils.showShortToast(it.errorMsg)
            }
        }

        // 订阅提交结果
        questionViewModel.submitResult.observe(this) {
            // The toast depends on submitted, telling whether the saved questions now wait for
            // audit. The page closes only on success; a failure keeps the edits so they can be
            // sent again.
            initData()
            if (it.isSuccess) {
                if (this.submitted) {
                    ToastUtils.showShortToast(ResUtils.getString(R.string.submit_success_wait_audit))
                } else {
                    ToastUtils.showShortToast(ResUtils.getString(R.string.submit_success))
                }
                finish()
            } else {
                ToastUtils.showShortToast(it.errorMsg)
            }
        }
    }

    /**
     * 订阅添加题目事件
     */
    private fun observeAddQuestion() {
        // 根据是否有题目切换顶部栏背景色
        courseViewModel.publishing.onEach {
            // The value says whether the question list is visible, as emitted at the end of
            // showQuestionList.
            updateTopBarStyle(it)
        }
            .launchIn(lifecycleScope)

        // 订阅获取到的ai生成题目信息
        questionViewModel.questionList.observe(this) {
            initData()
            // These are the AI quiz questions requested by handleAiQuizIntent. They are appended
            // and marked as needing audit, and the list scrolls to its last item in a posted
            // runnable.
            if (it.isSuccessDataNotNull) {
                appendQuestions(QuestionList(it.data))
                this.submitted = true
                postRunnable {
                    recyclerView.smoothScrollToPosition(questionList.size - 1)
                }
            }
        }
    }

    /**
     * 订阅ai生成题目页面信息
     */
    private fun observeAiGeneratedPage() {
        // 打开ai生成题目页面
        questionViewModel.aiQuestions.observe(this) {
            initData()
            if (it.isSuccessDataNotNull) {
                // isSuccessDataNotNull guarantees data here, so the generation page opens by its
                // URL.
                PageRouter.openUrl(this, it.data!!.pageUrl)
            } else {
                ToastUtils.showShortToast(it.errorMsg)
            }
        }
    }

    /**
     * 处理题目的添加、选择、修改和删除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditQuestionEvent(event: EditEvent) {
        // Handles question changes posted from other pages, on the main thread. Every branch sets
        // submitted, so the next save is sent as needing audit.
        val message = event.payload
        // 新增单个题目
        if (message is AddMessage) {
            this.appendQuestions(QuestionList(listOf(message.data)))
            showNeedAuditTip()
            this.submitted = true
        } else if (message is SelectMessage) {
            // Ids of questions picked from the bank are remembered and passed back to the bank
            // list the next time it is opened.
            val questionList = QuestionList(message.data)
            this.appendQuestions(questionList)
            selectedLabelIds.addAll(questionList.labelSet())
            this.submitted = true
        } else if (message is UpdateMessage) {
            // An edited question loses its bank-picked status. It is found by id, and the same
            // position is replaced in the adapter and in questionList, then highlighted with
            // selectItem.
            val labelId = message.id
            if (selectedLabelIds.contains(labelId)) {
                selectedLabelIds.remove(labelId)
            }
            val position = questionAdapter.getItems().indexOfLabel(message.id)
            questionAdapter.items[position] = message.data
            questionAdapter.selectItem(position)
            questionList[position] = message.data
            this.submitted = true
            showNeedAuditTip()
        } else if (message is RemoveMessage) {
            // 按位置从后往前删除
            val indexList = message.ids.map { questionAdapter.getItems().indexOfLabel(it) }
                .sortedDescending()
            // Example: ids at positions 1 and 3 are deleted as 3, then 1. Deleting 1 first would
            // move the second target to position 2, and the wrong row would be removed.
            val operationListener = questionAdapter.operationListener!!
            indexList.forEach {
                operationListener.onDelete(it)
            }
            this.submitted = true
            showNeedAuditTip()
        }
    }

    /**
     * Orange-on-yellow notice that the edits need audit. It shares its view with showNotPassTip,
     * so whichever runs last sets the text.
     */
    private fun showNeedAuditTip() {
        viewBinding.tvTipBottomNeedAudit.apply {
            text = getString(R.string.edit_quiz_need_audit)
            setTextColor(colorOf(R.color.red_f4802e))
            setBackgroundColor(colorOf(R.color.yellow_fff5ef))
            visibility = View.VISIBLE
        }
    }

    private fun hideNeedAuditTip() {
        viewBinding.tvTipBottomNeedAudit.visibility = View.GONE
    }

    /**
     * Same bottom notice view, restyled in the theme colour on green with the rejected text.
     */
    private fun showNotPassTip() {
        viewBinding.tvTipBottomNeedAudit.apply {
            text = getString(R.string.edit_quiz_not_pass)
            setTextColor(colorOf(R.color.theme_color))
            setBackgroundColor(colorOf(R.color.green_E6F6EF))
            visibility = View.VISIBLE
        }
    }

    /**
     * Item 0 opens the bank list with the ids already picked here, item 1 opens the custom
     * question page with the current item count, and item 2 only closes the dialog.
     */
    private fun showAddQuestionDialog() {
        DialogFactory.createWithItems(this,
            listOf(
                BottomListDialog.ItemBuilder(0).setText("从题库选择")
                    .setTextColor(colorOf(R.color.theme_text_color)).build(),
                BottomListDialog.ItemBuilder(1).appendColoredText(
                    "自定义测试题",
                    colorOf(R.color.theme_text_color)
                ).appendColoredText("（需审核）", colorOf(R.color.red_f4802e)).build(),
                BottomListDialog.ItemBuilder(2).setText("取消")
                    .setTextColor(colorOf(R.color.theme_text_summary_color)).build()
            )
        ) { dialog, item, _ ->
            when (item.id) {
                0 -> {
                    QuestionBankListActivity.start(this, selectedLabelIds.toLongArray())
                }

                1 -> {
                    QuestionRouter.openAddSelectedQuestion(this, questionAdapter.itemCount)
                }

                else -> {}
            }
            dialog.dismiss()
        }.show()
    }

    /**
     * The one place that replaces the whole list and refreshes the empty view, header, footer and
     * bottom buttons. Null or empty data clears questionList and rightNumber, then disables the
     * button the current audit state shows: resubmit when rejected, save otherwise.
     */
    private fun showQuestionList(data: List<QuestionData>?) {
        if (data.isNullOrEmpty()) {
            viewBinding.flQuestionEmptyView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            this.rightNumber = 0
            questionList.clear()
            if (auditStatus == 2) {
                viewBinding.tvResubmit.isEnabled = false
                viewBinding.tvResubmit.shapeDrawableBuilder.setSolidColor(colorOf(R.color.gray_d7d7d7))
                    .intoBackground()
                showNotPassTip()
            } else {
                viewBinding.tvSave.isEnabled = false
                viewBinding.tvSave.shapeDrawableBuilder.setSolidColor(colorOf(R.color.gray_d7d7d7))
                    .intoBackground()
            }
        } else {
            viewBinding.flQuestionEmptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // A rightNumber already set by the server is kept; only 0 is replaced by the default.
            if (rightNumber == 0) {
                this.rightNumber = calcRightNumber(data.size)
            }
            // 没有id的题目用时间戳生成临时id
            val timestamp = System.currentTimeMillis()
            data.forEachIndexed { index, questionData ->
                if (questionData.id == null) {
                    questionData.id = timestamp + index
                }
            }
            // questionList and the adapter get the same data in the same order.
            questionList.clear()
            questionList.addAll(data)
            questionAdapter.replaceItems(data)
            questionAdapter.setFooterHidden(auditStatus)
            questionAdapter.setHeader(QuestionListFromQuestionBankAdapter.PassingRate(data.size, rightNumber))
            viewBinding.tvSave.isEnabled = true
            viewBinding.tvSave.shapeDrawableBuilder.setSolidColor(colorOf(R.color.theme_color))
                .intoBackground()
            viewBinding.tvResubmit.isEnabled = true
            viewBinding.tvResubmit.shapeDrawableBuilder.setSolidColor(colorOf(R.color.theme_color))
                .intoBackground()
        }
        // Tells the publishing flow whether questions are visible, which switches the top bar
        // between white and the app background.
        courseViewModel.publishing.tryEmit(recyclerView.visibility == View.VISIBLE)
    }

    /**
     * Click handler of the animated AI button; the view argument is ignored.
     */
    private fun loadQuestionsFor(@Suppress("UNUSED_PARAMETER") view: Void?) {
        showLoading()
        if (!detailLoaded) {
            questionViewModel.loadCourseDetails(this.courseId)
        } else {
            questionViewModel.generateAiQuestions(courseTitle, chapterList)
        }
    }

    private fun stopAiLottie() {
        lottieController?.hide()
    }

    private fun playAiLottie() {
        // Built once against the activity's root view, then only shown again.
        if (lottieController == null) {
            lottieController = GuideOverlay.Builder()
                .setContainer(rootView)
                .setImageButtonId(R.id.quiz_ai_view)
                .setImagePath("lottiefiles/ai_quizes.json")
                .setOnClickButtonListener { loadQuestionsFor(it) }
                .build()
        }
        lottieController?.show()
    }

    private fun showRightNumberDialog() {
        // number starts at the current value, so pressing OK without typing keeps it. Empty input
        // sets it to -1, and a number above the question count is dropped too; both leave
        // rightNumber unchanged.
        var number = rightNumber
        val dialog = CorrectNumberDialog.Builder(this)
            .setTextChangeListener {
                number = if (it.isNotEmpty()) {
                    it.toString().toInt()
                } else {
                    -1
                }
            }
            .setCorrectNumber(rightNumber)
            .setListener(object : SimpleAlertDialog.DialogListener() {
                // Only the header's required number changes on acceptance; the total stays as it
                // is.
                override fun onOkClick(): Boolean {
                    if (number != -1 && number <= questionList.size) {
                        rightNumber = number
                        questionAdapter.updateHeader {
                            it.requiredNum = rightNumber
                        }
                    }
                    return false
                }
            }).setAllowCloseByKeyCodeBack(false)
            .setOkLabel(ResUtils.getString(R.string.save))
            .setTitle(
                ResUtils.getFormattedString(
                    R.string.set_correct_number_title,
                    questionAdapter.items.size
                )
            )
            .build() as CorrectNumberDialog
        dialog.show()
    }

    /**
     * Sends questionList in its current order together with rightNumber and the submitted flag;
     * the result arrives through submitResult.
     */
    private fun submitQuestions() {
        showLoading()
        this.questionViewModel.submitQuestions(courseId, rightNumber, questionList, submitted)
    }

    /**
     * Stores the AI quiz id from the intent, or -1 when it is absent. Loading waits for
     * listLoaded, so earlier calls only record the id, and the list observers call this again once
     * the list is in place.
     */
    private fun handleAiQuizIntent(intent: Intent?) {
        intent ?: return
        aiQuizId = intent.getLongExtra(AI_QUIZ_ID, -1)
        if (listLoaded && aiQuizId != -1L) {
            showNeedAuditTip()
            showLoading()
            questionViewModel.loadQuestions(aiQuizId)
        }
    }

    /**
     * Receives the publishing value: white while the question list is visible, the app background
     * colour for the empty page.
     */
    private fun updateTopBarStyle(publishing: Boolean) {
        if (publishing) {
            setWrapperBackground(colorOf(R.color.white))
            actionBarHost.setTopBarBackgroundColor(colorOf(R.color.white))
        } else {
            setWrapperBackground(colorOf(R.color.app_bg))
            actionBarHost.setTopBarBackgroundColor(colorOf(R.color.app_bg))
        }
    }

    /**
     * 更新提示信息样式
     */
    private fun updateTipText(topTip: String? = "") {
        // A blank or null tip falls back to the default text. The audit status then picks colours
        // and bottom layout: pending hides the whole bottom bar, rejected shows the rejected-only
        // bar without the save button, and any other value shows the save button.
        val tip = viewBinding.tip
        if (!TextUtils.isEmpty(topTip)) {
            tip.text = topTip
        } else {
            tip.text = getString(R.string.edit_quiz_default_tip)
        }
        if (auditStatus == 1) {
            // 待审核
            hideNeedAuditTip()
            tip.textColorBuilder.setTextColor(colorOf(R.color.red_f4802e))
                .intoTextColor()
            tip.shapeDrawableBuilder.setSolidColor(colorOf(R.color.yellow_fff5ef)).intoBackground()
            viewBinding.llBottomLayout.visibility = View.GONE
        } else if (auditStatus == 2) {
            // 审核驳回
            showNotPassTip()
            tip.textColorBuilder.setTextColor(colorOf(R.color.red_e35441))
                .intoTextColor()
            tip.shapeDrawableBuilder.setSolidColor(colorOf(R.color.red_FFF2F1)).intoBackground()
            viewBinding.llBottomLayout.visibility = View.VISIBLE
            viewBinding.llAuditNotPassBottomLayout.visibility = View.VISIBLE
            viewBinding.tvSave.visibility = View.GONE
        } else {
            hideNeedAuditTip()
            tip.textColorBuilder.setTextColor(colorOf(R.color.red_f4802e))
                .intoTextColor()
            tip.shapeDrawableBuilder.setSolidColor(colorOf(R.color.yellow_fff5ef)).intoBackground()
            viewBinding.llBottomLayout.visibility = View.VISIBLE
            viewBinding.llAuditNotPassBottomLayout.visibility = View.GONE
            viewBinding.tvSave.visibility = View.VISIBLE
        }
    }


    /**
     * Save submits with the current submitted flag, and resubmit always marks the submission as
     * needing audit first. Abandon drops the audit state and reloads the course's selected
     * questions.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.add_question_layout -> {
                showAddQuestionDialog()
            }

            R.id.tv_save -> {
                submitQuestions()
            }

            R.id.tv_resubmit -> {
                this.submitted = true
                submitQuestions()
            }

            R.id.tv_abandon -> {
                showLoading()
                // 重置审核状态，撤销本次操作
                abandonEdit()
                // 重新获取已选题目
                reloadCourseQuestions()
            }

            else -> {}
        }
    }

    /**
     * COURSE_ID and AI_QUIZ_ID are the extra keys read in onCreate and handleAiQuizIntent.
     */
    companion object {
        // intent key
        const val COURSE_ID = "courseId"
        const val AI_QUIZ_ID = "aiQuizId"

        /**
         * Starts the page for a course; a null courseId leaves the extra without a value, so
         * onCreate reads -1.
         */
        @JvmStatic
        fun start(context: Context, courseId: Long?) {
            val intent = Intent(context, SelectedQuestionEditActivity::class.java)
            intent.putExtra(COURSE_ID, courseId)
            context.startActivity(intent, null)
        }
    }
}
