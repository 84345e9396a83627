/*
 * Runs a three-step course editor: chapters, then questions, then settings. Each step's fragment
 * is hosted in content_frame, and all three fill one shared CourseSaveOrPreviewParam. onCreate
 * reads the course id, builds the views and fragments, attaches the AI guide overlays and the
 * observers, then either loads the course details or handles the intent's AI extras at once. After
 * details arrive, those extras can start PPT or quiz generation and move the user to the matching
 * step. Save, preview and generated-question results come back through LiveData observers that
 * route or toast. The intentReady flag lets onNewIntent act on the extras only after that first
 * pass has run.
 */
package com.evrodor.doctor.module.creation.ui.activity

import app.tip.ButtonConfig
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import tracking.TrackClick
import tracking.ClickTracker
import com.evrodor.common.widget.GreenCircleStepView
import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.RoundRectTextView
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.ai.model.AiEntryConfig
import com.evrodor.doctor.module.base.service.creation.param.CourseSaveOrPreviewParam
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import com.evrodor.doctor.module.base.widget.Tip
import com.evrodor.doctor.module.creation.ui.fragment.CreateEditCourseStepOneFragment
import com.evrodor.doctor.module.creation.ui.fragment.CreateEditCourseStepThreeFragment
import com.evrodor.doctor.module.creation.ui.fragment.CreateEditCourseStepTwoFragment
import app.core.UrlProvider
import event.CreationEvent
import event.TipEvent
import app.ext.throttleClicks
import app.ext.toastShort
import ui.guide.GuideOverlay
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.media.PageRouter
import app.router.CreationRouter
import storage.FileHelper
import app.creation2.CourseCreationViewModel
import app.creation2.CourseDraftViewModel
import app.creation2.PublishStateViewModel
import app.ordered.MovableList

/**
 * The class is registered under this route path and acts as its own click listener, so the
 * previous, next, save-draft and upload-method clicks all arrive in onClick.
 */
@Route(path = "/creation/activity/create_course")
class CreateEditCourseActivity : ActionBarActivity(), View.OnClickListener {
    private lateinit var mContentLayout: View
    private lateinit var mTipView: Tip
    private lateinit var mGreenCircleStepView: GreenCircleStepView
    private lateinit var mTriangleView: ImageView
    private lateinit var mTvPrevious: TextView
    private lateinit var mTvNext: RoundRectTextView

    /**
     * Each fragment is created once in initView and reused. The setupStep methods add it under its
     * tag only when switchFragmentWithArgs returns false.
     */
    private lateinit var chapterEditFragment: CreateEditCourseStepOneFragment
    private lateinit var questionFragment: CreateEditCourseStepTwoFragment
    private lateinit var courseSettingFragment: CreateEditCourseStepThreeFragment
    /**
     * Stays false until course details have been emitted or no course id exists. While it is
     * false, onNewIntent does not act on AI extras for the same course.
     */
    private var intentReady = false
    /**
     * The overlays are built in initAnimations. Every start and stop call uses safe calls, so
     * calling them before the overlays exist does nothing.
     */
    private var aiPptAnimation: GuideOverlay.GuideOverlayView? = null
    private var aiQuizAnimation: GuideOverlay.GuideOverlayView? = null
    /**
     * These configs are filled from the view model flows. While a config is null, a click on its
     * overlay does nothing.
     */
    private var aiPptConfig: AiEntryConfig? = null
    private var aiQuizConfig: AiEntryConfig? = null
    /**
     * Null means a new course. An intent extra of -1 is treated as absent and leaves this null.
     */
    private var courseId: Long? = null
    private val courseViewModel: CourseCreationViewModel by viewModels()
    private val courseDetailViewModel: CourseDraftViewModel by viewModels()
    private val publishViewModel: PublishStateViewModel by viewModels()
    /**
     * Holds 1 to 3 and is changed only by the setupStep methods. goNextStep and goPreviousStep
     * derive the target step from it.
     */
    private var currentStep = STEP_ONE
    /**
     * This single object is mutated by the fragments and by this activity, and the same reference
     * is handed to the draft view model in observesData.
     */
    private var courseParam: CourseSaveOrPreviewParam = CourseSaveOrPreviewParam()

    companion object {
        const val STEP_ONE = 1
        const val STEP_TWO = 2
        const val STEP_THREE = 3
        const val FIRST_STEP_FRAGMENT_TAG = "first_step_fragment"
        const val TWO_STEP_FRAGMENT_TAG = "two_step_fragment"
        const val THREE_STEP_FRAGMENT_TAG = "three_step_fragment"
        const val EXTRA_COURSE_ID = "courseId"
        const val EXTRA_AI_PPT_ID = "aiPPTId"
        const val EXTRA_AI_QUIZ_ID = "aiQuizId"

        // When courseId is null the extra is omitted, so readCourseIdFromIntent gets its default
        // of -1 and keeps courseId null.
        @JvmStatic
        fun launch(context: Context, courseId: Long?) {
            val intent = Intent(context, CreateEditCourseActivity::class.java)
            courseId?.let {
                intent.putExtra(EXTRA_COURSE_ID, it)
            }
            context.startActivity(intent, null)
        }
    }

    /**
     * The triangle's left margin is the step view's x plus the current step's offset, plus half
     * the triangle's measured width, computed 300 ms after the step is set. Example: x 40, offset
     * 120 and a width of 24 give 160 + 12 = 172.
     */
    private fun updateStepIndicator() {
        mGreenCircleStepView.setCurrentStep(currentStep)

        mGreenCircleStepView.postDelayed(
            {
                (mTriangleView.layoutParams as RelativeLayout.LayoutParams).apply {
                    this.leftMargin =
                        (mGreenCircleStepView.x + mGreenCircleStepView.getCurrentStepXOffset()).toInt() + mTriangleView.measuredWidth / 2
                }
                mTriangleView.requestLayout()
            },
            300
        )
    }

    /**
     * Yes saves, and the activity stays open until the saveResult observer routes it. No, or back
     * on the dialog, finishes without saving. Each override returns the base listener's result.
     */
    private fun confirmExitWithSave() {
        val message = resources.getString(R.string.edit_course_ask_if_save)
        val okBtn = resources.getString(R.string.yes)
        val cancelBtn = resources.getString(R.string.no)
        MessageDialog.showWithLabels(
            this,
            message,
            okBtn,
            cancelBtn,
            object : SimpleAlertDialog.DialogListener() {
                override fun onOkClick(): Boolean {
                    // Whether the screen closes is decided by the saveResult observer, which opens
                    // creation home when publishFlag is true and shows the draft dialog otherwise.
                    courseViewModel.saveCourse(courseParam)
                    return super.onOkClick()
                }

                override fun onBackPressed(): Boolean {
                    finish()
                    return super.onBackPressed()
                }

                override fun onCancelClick(): Boolean {
                    finish()
                    return super.onCancelClick()
                }
            }
        )
    }

    /**
     * The cancel button follows the same path as a successful publish: it posts CreationEvent(3),
     * opens creation home and finishes. The ok button only finishes.
     */
    private fun showDraftSavedDialog() {
        val tip = resources.getString(R.string.tip_save_draft_success)
        val okBtn = resources.getString(R.string.immediate_withdrawal)
        val cancelBtn = resources.getString(R.string.go_to_view)
        MessageDialog.showWithLabels(
            this,
            tip,
            okBtn,
            cancelBtn,
            object : SimpleAlertDialog.DialogListener() {
                override fun onOkClick(): Boolean {
                    finish()
                    return super.onOkClick()
                }

                override fun onCancelClick(): Boolean {
                    EventBus.getDefault().post(CreationEvent(3))
                    CreationRouter.openCreationHome(this@CreateEditCourseActivity)
                    finish()
                    return super.onCancelClick()
                }
            }
        )
    }

    /**
     * Called by steps one and two. The action bar is reset before the preview button is added.
     */
    private fun setupTopBarPreview() {
        resetActionBar()
        getActionButton(
            ButtonConfig(
                resources.getString(R.string.preview_creation),
                androidx.core.content.ContextCompat.getColor(this, R.color.theme_color),
                false
            ) {
                ClickTracker.trackViewOnClick(it)
                // Only the chapter data is collected for a preview. The previewResult observer
                // then opens the returned previewUrl or toasts the error.
                chapterEditFragment.prepareSaveParam(courseParam)
                if (courseParam.chapterList!!.isNotEmpty()) {
                    courseViewModel.previewCourse(courseParam)
                } else {
                    "至少上传1个章节内容".toastShort()
                }
            })
    }

    /**
     * Every start and stop helper is null-safe and only shows or hides the overlay built in
     * initAnimations.
     */
    private fun stopAiPptAnimation() {
        aiPptAnimation?.hide()
    }

    private fun stopAiQuizAnimation() {
        aiQuizAnimation?.hide()
    }

    private fun startAiPptAnimation() {
        aiPptAnimation?.show()
    }

    private fun startAiQuizAnimation() {
        aiQuizAnimation?.show()
    }

    /**
     * -1 marks an absent extra, and both extras may be present. Example: aiPptId 5 and aiQuizId -1
     * call generatePpt(5) and show step one. If both are set, step one is shown first and step two
     * follows only if step one validates.
     */
    private fun handleIntent(intent: Intent) {
        val aiPptId = intent.getLongExtra(EXTRA_AI_PPT_ID, -1)
        val aiQuizId = intent.getLongExtra(EXTRA_AI_QUIZ_ID, -1)
        if (aiPptId != -1L) {
            // 启动ai生成ppt，并跳转到第一个步骤
            courseViewModel.generatePpt(aiPptId)
            setupStepOne()
        }
        if (aiQuizId != -1L) {
            // 启动请求场景测验数据
            courseViewModel.loadQuestions(aiQuizId)
            // 第一步校验通过后跳转到第2个步骤
            if (chapterEditFragment.fillSaveParam(courseParam)) {
                setupStepTwo()
            }

        }

    }

    /**
     * Both overlays are placed in rootView, anchored to their button ids and given a Lottie asset
     * path.
     */
    private fun initAnimations() {
        aiPptAnimation = GuideOverlay.Builder().build()
        aiPptAnimation?.setContainer(rootView)
        aiPptAnimation?.setImageButtonId(R.id.course_ai_view)
        aiPptAnimation?.setImagePath("lottiefiles/ai_course.json")
        // The PPT overlay only opens the configured URL.
        aiPptAnimation?.setOnClickListener {
            aiPptConfig?.let {
                PageRouter.openUrl(this, it.locationUrl)
            }
        }
        aiQuizAnimation = GuideOverlay.Builder().build()
        aiQuizAnimation?.setContainer(rootView)
        aiQuizAnimation?.setImageButtonId(R.id.quiz_ai_view)
        aiQuizAnimation?.setImagePath("lottiefiles/ai_quizes.json")
        // The quiz overlay shows the loading dialog, requests questions built from the current
        // title and chapters, and opens the configured URL. The generation result arrives in the
        // questionsPage observer.
        aiQuizAnimation?.setOnClickListener {
            aiQuizConfig?.let {
                showLoadingDialog(null)
                courseViewModel.generateQuestions(courseParam.courseTitle, courseParam.chapterList)
                PageRouter.openUrl(this, it.locationUrl)
            }
        }
    }

    /**
     * Must run before initView, because loadAiEntryConfigByTopic reads courseId there.
     */
    private fun readCourseIdFromIntent() {
        val courseId = intent.getLongExtra(EXTRA_COURSE_ID, -1)
        if (courseId != -1L) {
            this.courseId = courseId
        }
    }

    private fun loadCourseDetails() {
        loadCourseOrFetch()
    }

    /**
     * Acts only on ACTION_VIEW intents. Temp files are cleared before the Uri is resolved, and the
     * resulting path reaches the step one fragment as the "path" argument.
     */
    private fun handleViewIntent(intent: Intent?) {
        // 接收通过ACTION_VIEW打开的文件
        if (intent != null && Intent.ACTION_VIEW == intent.action) {
            // 先清空缓存文件，然后获取文件路径并进入第一个步骤
            FileHelper.clearTempFiles(this)
            val path = FileHelper.getPathFromUri(this, intent.data)
            setupStepOne(path)
        }
    }

    /**
     * ensureLoggedIn runs before any view is bound.
     */
    private fun initView() {
        ensureLoggedIn()

        mContentLayout = findViewById<View>(R.id.content_layout)!!
        mTipView = findViewById<Tip>(R.id.tip)!!
        mGreenCircleStepView = findViewById<GreenCircleStepView>(R.id.gsv_step)!!
        mTriangleView = findViewById<ImageView>(R.id.view_triangle)!!
        mTvPrevious = findViewById<TextView>(R.id.tv_previous)!!
        mTvNext = findViewById<RoundRectTextView>(R.id.tv_next)!!
        mTvPrevious.setOnClickListener(this)
        // The next button goes through a throttled click flow collected in lifecycleScope, while
        // the other buttons use plain listeners. All of them end in onClick.
        mTvNext.throttleClicks {
            onClick(it)
        }.launchIn(lifecycleScope)
        findViewById<View>(R.id.tv_save_draft)!!.setOnClickListener(this)
        findViewById<View>(R.id.tv_upload_method)!!.setOnClickListener(this)

        // The PPT overlay starts as soon as the loaded config has showAiEntry set, without
        // checking the current step. A null or failed result leaves aiPptConfig unchanged.
        courseViewModel.loadAiEntryConfig().onEach {
            it?.getOrNull()?.let {
                this.aiPptConfig = it
                if (aiPptConfig?.showAiEntry == true) {
                    startAiPptAnimation()
                }

            }
        }.launchIn(lifecycleScope)
        // courseId is null for a new course here, since it has only been read from the launch
        // intent.
        courseViewModel.loadAiEntryConfigByTopic(courseId).onEach {
            it?.getOrNull()?.let {
                this.aiQuizConfig = it
                // The quiz entry belongs to step two; setupStepTwo shows it when the user gets there.
                if (aiQuizConfig?.showAiEntry == true && currentStep == STEP_TWO) {
                    startAiQuizAnimation()
                }

            }
        }.launchIn(lifecycleScope)
        chapterEditFragment = CreateEditCourseStepOneFragment()
        // Step one's validity only restyles the next button. Whether the user may actually advance
        // is checked again by fillSaveParam in onClick.
        chapterEditFragment.setListener(object : CreateEditCourseStepOneFragment.ValidityListener {
            override fun onValidityChanged(valid: Boolean) {
                if (valid) {
                    mTvNext.applyThemeStyle()
                } else {
                    mTvNext.clearBorderStyle()
                }
            }
        })
        questionFragment = CreateEditCourseStepTwoFragment()
        courseSettingFragment = CreateEditCourseStepThreeFragment()
        // Step three drives the same button styling from whether any categories are present.
        courseSettingFragment.categoryStateListener = (object :
            CreateEditCourseStepThreeFragment.CategoryStateListener {
            override fun onHasCategoriesChanged(hasCategories: Boolean) {
                if (hasCategories) {
                    mTvNext.applyThemeStyle()
                } else {
                    mTvNext.clearBorderStyle()
                }
            }
        })
        // Ends on step one. handleViewIntent and handleIntent may switch steps again afterwards.
        setupStepOne()

    }

    /**
     * On step one, chapters are collected and the id is set; the save prompt appears only when at
     * least one chapter exists, otherwise the screen closes. On other steps, back moves one step
     * back.
     */
    override fun onBackPressed() {
        if (currentStep == 1) {
            chapterEditFragment.prepareSaveParam(courseParam)
            courseParam.courseId = courseId
            if (courseParam.chapterList!!.isNotEmpty()) {
                confirmExitWithSave()
            } else {
                finish()
            }
        } else {
            goPreviousStep()
        }
    }

    @TrackClick
    override fun onClick(v: View?) {
        ClickTracker.trackViewOnClick(v)
        when (v?.id) {
            // A draft collects the chapters and the settings with false as the second argument,
            // while publishing passes true. An empty chapter list only toasts.
            R.id.tv_save_draft -> {
                // 点击了保存草稿
                chapterEditFragment.prepareSaveParam(courseParam)
                courseSettingFragment.buildCourseParam(courseParam, false)
                courseParam.courseId = courseId
                if (courseParam.chapterList!!.isNotEmpty()) {
                    showLoadingDialog(null)
                    courseViewModel.saveCourse(courseParam)
                } else {
                    "至少上传1个章节内容".toastShort()
                }
            }

            R.id.tv_upload_method -> {
                // 打开上传要求
                PageRouter.openUrl(this, UrlProvider.getShareArticleUrl())
            }

            R.id.tv_next -> {
                when (currentStep) {
                    STEP_ONE -> {
                        // When the chapter step fails validation, the user stays on step one.
                        if (!chapterEditFragment.fillSaveParam(courseParam)) {
                            return
                        }
                        goNextStep()
                    }

                    STEP_TWO -> {
                        // The question step moves on with no check.
                        goNextStep()
                    }

                    STEP_THREE -> {
                        // 点击发布
                        showLoadingDialog(null)
                        // Passing true here is what leads the saveResult observer to the publish
                        // branch when the server echoes publishFlag.
                        courseSettingFragment.buildCourseParam(courseParam, true)
                        courseViewModel.saveCourse(courseParam)
                    }
                }

            }

            R.id.tv_previous -> {
                goPreviousStep()
            }
        }
    }

    /**
     * This order matters: the course id is read before initView uses it, and the observers are
     * attached before loadCourseDetails starts a load. handleViewIntent runs last, so a step one
     * opened with a file path replaces the initial one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseWrapper(false)
        setContentView(R.layout.activity_create_edit_course)
        readCourseIdFromIntent()
        initView()
        initAnimations()
        observesData()
        loadCourseDetails()
        EventBus.getDefault().register(this)
        handleViewIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Type 1 shows the tip text and type 0 hides the tip if it is visible. A null event or any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TipEvent?) {
        when (event?.type) {
            1 -> {
                mTipView.showTip(event!!.tipText as String)
            }

            0 -> {
                if (mTipView.visibility == View.VISIBLE) {
                    mTipView.hide()
                }
            }
        }
    }

    /**
     * A file opened by ACTION_VIEW is handled first. A different course id reloads the course and
     * returns, so the AI extras are handled later by the details collector. With the same id, they
     * are handled now only when intentReady is set.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent becomes the page's intent, so handleIntent, also when it runs later from
        // the courseDetailsFlow collector, reads its AI extras and not those of the first one.
        setIntent(intent)
        handleViewIntent(intent)
        if (intent != null) {
            val tempCourseId = intent.getLongExtra(EXTRA_COURSE_ID, -1)
            // Example: courseId 10 with a new intent carrying 10 and aiQuizId 7 skips this branch.
            // If intentReady is set, handleIntent then calls loadQuestions(7).
            if (tempCourseId != -1L && (courseId == null || tempCourseId != courseId)) {
                // 传递进来新的课程id，需要加载新课程
                courseId = tempCourseId
                loadCourseOrFetch()
                return
            }
            // intent给了，但是课程id不变，此时走intentReady判断
            if (intentReady) {
                handleIntent(intent)
            }
        }
    }

    /**
     * With an id, handleIntent is deferred to the courseDetailsFlow collector. Without one, the
     * intent is marked ready and handled immediately.
     */
    private fun loadCourseOrFetch() {
        val id = courseId
        if (id != null && id.toInt() != -1) {
            courseDetailViewModel.loadCourseDetails(id)
        } else {
            // 直接交给handleIntent处理
            intentReady = true
            handleIntent(intent)
        }
    }

    private fun observesData() {
        /**
         * 监听保存课程的返回数据
         */
        courseViewModel.saveResult.observe(this) {
            // Every result observer calls initData first, whether or not the call succeeded.
            initData()
            if (it.isSuccessDataNotNull()) {
                // A published save toasts, posts CreationEvent(3), opens creation home and
                // finishes. A draft save shows the draft dialog instead.
                if (it.data?.publishFlag == true) {
                    "已提交审核，审核通过后自动发布".toastShort()
                    EventBus.getDefault().post(CreationEvent(3))
                    CreationRouter.openCreationHome(this@CreateEditCourseActivity)
                    finish()
                } else {
                    showDraftSavedDialog()
                }
            } else {
                it.errorMsg.toastShort()
            }
        }
        courseViewModel.previewResult.observe(this) {
            initData()
            if (it.isSuccessDataNotNull()) {
                PageRouter.openUrl(this, it.data?.previewUrl)
            } else {
                it.errorMsg.toastShort()
            }
        }
        /**
         * 监听AI生成题目的返回数据
         */
        courseViewModel.questionsPage.observe(this) {
            initData()
            if (it.isSuccessDataNotNull()) {
                PageRouter.openUrl(this, it.data?.pageUrl)
            } else {
                it.errorMsg.toastShort()
            }
        }

        /**
         * 获取课程后，交给handleIntent处理
         */
        courseDetailViewModel.courseDetailsFlow.onEach {
            // The loaded course's questions, pass mark and settings go into the save param that the
            // quiz and settings steps start from.
            it?.let { details ->
                courseParam.questionIdList = details.questionList?.mapNotNullTo(MovableList()) { q -> q.id }
                courseParam.passNum = details.passNum
                courseParam.mustCourseFlag = details.mustCourseFlag
                courseParam.shareScope = details.shareScope
                details.hospitalCategory?.let { ids -> courseParam.hospitalCategory = ids }
            }
            // This runs even when the emission is null, so the intent's extras are handled either
            // way.
            intentReady = true
            handleIntent(intent)
        }
            .launchIn(lifecycleScope)

        // tryEmit does not suspend, and its result is ignored.
        courseDetailViewModel.saveParamFlow.tryEmit(courseParam)

        // While publishing emits true the page switches to the white look; false restores app_bg.
        publishViewModel.publishing.onEach {
            applyThemeMode(it)
        }.launchIn(lifecycleScope)

    }

    /**
     * 页面的样式
     * isLocked: true白色背景，false app_bg背景
     */
    private fun applyThemeMode(isLocked: Boolean) {
        // The triangle is always tinted with the colour opposite to the page background, white
        // against app_bg and app_bg against white.
        if (isLocked) {
            setWrapperBackground(getColor(R.color.white))
            actionBarHost.setTopBarBackgroundColor(getColor(R.color.white))
            mContentLayout.setBackgroundResource(R.color.white)
            mTriangleView.setColorFilter(getColor(R.color.app_bg))

        } else {
            setWrapperBackground(getColor(R.color.app_bg))
            actionBarHost.setTopBarBackgroundColor(getColor(R.color.app_bg))
            mContentLayout.setBackgroundResource(R.color.app_bg)
            mTriangleView.setColorFilter(getColor(R.color.white))
        }
    }


    /**
     * path comes only from handleViewIntent; every other caller passes null.
     */
    private fun setupStepOne(path: String? = null) {
        currentStep = STEP_ONE
        setTitle(R.string.edit_course)
        setupTopBarPreview()
        mTvNext.text = getString(R.string.next)
        val bundle = Bundle()
        // Empty or null paths leave the bundle empty.
        if (!TextUtils.isEmpty(path)) {
            bundle.putString("path", path)
        }
        // When switchFragmentWithArgs returns false, the fragment is added under the tag with the
        // same bundle.
        if (!switchFragmentWithArgs(
                R.id.content_frame,
                FIRST_STEP_FRAGMENT_TAG,
                bundle
            )
        ) {
            addFragmentWithBundle(
                R.id.content_frame,
                chapterEditFragment,
                FIRST_STEP_FRAGMENT_TAG,
                bundle,
                true
            )
        }
        // Every step switch resets the page to the app_bg look. A white look set by publishing
        // lasts until the next navigation or the next emission.
        applyThemeMode(false)
        mTvPrevious.visibility = View.GONE
        updateStepIndicator()
        // Step one shows the PPT overlay when its config allows it, and the quiz overlay is hidden
        // in both branches.
        if (aiPptConfig?.showAiEntry == true) {
            startAiPptAnimation()
            stopAiQuizAnimation()
        } else {
            stopAiPptAnimation()
            stopAiQuizAnimation()
        }
    }

    /**
     * Step three passes courseId as a fragment argument when one exists and hides both AI
     * overlays. Unlike steps one and two, it does not rebuild the preview button.
     */
    private fun setupStepThree() {
        currentStep = STEP_THREE
        setTitle(R.string.edit_setting_course)
        showLoading()
        mTvNext.text = getString(R.string.publish)
        val bundle = Bundle()
        courseId?.let {
            bundle.putLong(EXTRA_COURSE_ID, it)
        }
        if (!switchFragmentWithArgs(
                R.id.content_frame,
                THREE_STEP_FRAGMENT_TAG,
                bundle
            )
        ) {
            addFragmentWithBundle(
                R.id.content_frame,
                courseSettingFragment,
                THREE_STEP_FRAGMENT_TAG,
                bundle,
                true
            )
        }
        applyThemeMode(false)
        mTvPrevious.visibility = View.VISIBLE
        updateStepIndicator()
        stopAiPptAnimation()
        stopAiQuizAnimation()
    }

    /**
     * From step three the target is 4, which matches no branch, so nothing happens.
     */
    private fun goNextStep() {
        when (currentStep + 1) {
            STEP_TWO -> {
                setupStepTwo()
            }

            STEP_THREE -> {
                setupStepThree()
            }
        }
    }

    /**
     * From step one the target is 0, which matches no branch; onBackPressed handles step one
     * itself.
     */
    private fun goPreviousStep() {
        when (currentStep - 1) {
            STEP_ONE -> {
                setupStepOne()
            }

            STEP_TWO -> {
                setupStepTwo()
            }
        }

    }

    /**
     * Step two is opened with an empty bundle. The quiz overlay follows its config, and the PPT
     * overlay is hidden in both branches.
     */
    private fun setupStepTwo() {
        currentStep = STEP_TWO
        setTitle(R.string.edit_question)
        setupTopBarPreview()
        mTvNext.text = getString(R.string.next)
        if (!switchFragmentWithArgs(R.id.content_frame, TWO_STEP_FRAGMENT_TAG, Bundle())) {
            addFragmentWithBundle(
                R.id.content_frame,
                questionFragment,
                TWO_STEP_FRAGMENT_TAG,
                Bundle(),
                true
            )
        }
        applyThemeMode(false)
        mTvPrevious.visibility = View.VISIBLE
        updateStepIndicator()
        if (aiQuizConfig?.showAiEntry == true) {
            startAiQuizAnimation()
            stopAiPptAnimation()
        } else {
            stopAiPptAnimation()
            stopAiQuizAnimation()
        }
    }
}
