/*
 * Runs the first step of creating or editing a course: a RecyclerView whose slots are a header,
 * chapter holders and a footer, fed by two view models shared with the host activity. A course
 * draft from courseDetailsFlow rebuilds the whole list, while an AI PPT result inserts one
 * chapter. A "path" argument or an activity result starts an upload through pptViewModel. Its
 * progress and status LiveData then update the ChapterHolder at the adapter position that was sent
 * with the upload. After each change, notifyValidation silently runs fillSaveParam on the param
 * last emitted by saveParamFlow and reports the outcome to the ValidityListener.
 */
package com.evrodor.doctor.module.creation.ui.fragment

import app.adapter.Slot
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.share.StatisticsFragment
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.CourseChapter
import com.evrodor.doctor.module.base.service.creation.param.CourseSaveOrPreviewParam
import com.evrodor.doctor.module.base.service.creation.param.PPTParam
import com.evrodor.doctor.module.creation.ui.activity.CreateEditCourseSelectPublishTypeActivity
import com.evrodor.doctor.module.creation.ui.activity.PPTRecordActivity
import com.evrodor.doctor.module.creation.utils.DocumentWrapper
import course.ChapterHolder
import app.creation.CreateEditCourseListAdapter
import app.ext.toastShort
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.util3.ToastUtils
import app.creation2.CourseCreationViewModel
import app.creation2.CourseDraftViewModel

class CreateEditCourseStepOneFragment : StatisticsFragment() {

    /**
     * Values compared against Slot.index to tell header, chapter and footer slots apart.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CHAPTER = 1
        const val TYPE_FOOTER = 2
        const val TYPE_ADD = 3
    }

    /**
     * Receives the result of a silent validation each time the chapter list or the course title
     * changes.
     */
    interface ValidityListener {
        fun onValidityChanged(isValid: Boolean)
    }

    /**
     * Both are activityViewModels, so they are scoped to the host activity and shared with
     * anything else that gets them from it.
     */
    private val pptViewModel: CourseCreationViewModel by activityViewModels()
    private val courseViewModel: CourseDraftViewModel by activityViewModels()
    /**
     * Assigned from each saveParamFlow emission; notifyValidation validates into this same object.
     */
    private lateinit var mCourseSaveOrPreviewParam: CourseSaveOrPreviewParam
    private var listener: ValidityListener? = null
    var chapterListView: RecyclerView? = null
    var adapter = CreateEditCourseListAdapter()

    fun getListener(): ValidityListener? {
        return listener
    }

    fun setListener(listener: ValidityListener?) {
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_edit_course_step_one
    }

    override fun initView(contentView: View) {
        super.initView(contentView)
        initViews(contentView)
    }

    override fun onResume() {
        super.onResume()
        //刷新 判断是否回来的时候 需要加载课程内容
        loadPathFromArguments()
    }

    /**
     * 准备 保存的参数
     */
    fun prepareSaveParam(saveParam: CourseSaveOrPreviewParam): CourseSaveOrPreviewParam {
        // Unlike fillSaveParam, this never fails. It keeps every chapter slot whose video url is
        // non-empty and ignores titles and hasContent, so chapters A (url) and B (no url) yield
        // [A].
        saveParam.publishFlag = false

        val chapters: MutableList<CourseChapter> = mutableListOf()
        adapter.items.forEach { slot ->
            if (slot.index == TYPE_CHAPTER) {
                val item = slot.payload as ChapterHolder
                if (!TextUtils.isEmpty(item.getVideoUrl())) {
                    chapters.add(item.chapter)
                }

            }
        }
        saveParam.chapterList = chapters
        saveParam.courseTitle = adapter.courseTitle
        return saveParam
    }

    /**
     * Returns false on a blank title, on the first incomplete chapter, or when no chapter
     * qualifies, and writes into param only on success. For example, a title plus one complete
     * chapter and the trailing empty slot gives a one-item chapterList and true.
     */
    fun fillSaveParam(param: CourseSaveOrPreviewParam, toast: Boolean = true): Boolean {
        if (TextUtils.isEmpty(adapter.courseTitle)) {
            if (toast) {
                "请完善课程标题".toastShort()
            }
            return false
        }
        //验证所有章节内容都是完善过的
        val chapters = mutableListOf<CourseChapter>()
        // Starts true so that a list with no checked chapters falls through to the empty-list
        // check.
        var valid = true
        for (slot in adapter.items) {
            if (slot.index == TYPE_CHAPTER) {
                val item = slot.payload as ChapterHolder
                // Chapters whose position is -1 are skipped rather than failing validation, and so
                // is the empty chapter slot the list always keeps (no resource, no title). Draft
                // chapters get 100 and a started upload gets 1, so neither is skipped here.
                if (item.position == -1 || TextUtils.isEmpty(item.getVideoUrl()) && TextUtils.isEmpty(item.chapter.chapterTitle)) continue
                // The loop breaks at the first chapter failing hasContent, so chapters after it
                // are not checked.
                valid = item.hasContent()
                if (valid) {
                    chapters.add(item.chapter)
                } else {
                    if (toast) {
                        "请完善章节内容".toastShort()
                    }
                    break
                }
            }
        }
        if (!valid) return false
        // A list holding only the always-present empty slot ends here, because that slot is
        // skipped above.
        if (chapters.isEmpty()) {
            if (toast) {
                "至少上传1个章节内容".toastShort()
            }
            return false
        }
        param.chapterList = chapters
        param.courseTitle = adapter.courseTitle
        param.publishFlag = false
        return true
    }

    private fun initViews(view: View?) {
        chapterListView = view?.findViewById(R.id.rv_chapter_list)
        chapterListView?.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is filled before the observers and loadPathFromArguments run, so position
        // lookups and findOrAddEmptyChapter see the header, empty chapter and footer.
        initAdapter()
        setupItemTouchHelper()
        observeAiPPTInfo()
        observeCourseDraftInfo()
        observeUploadResults()
        observeChapterProgress()
        //加载内容
        loadPathFromArguments()
        notifyValidation()

    }

    private fun initAdapter() {
        chapterListView?.adapter = adapter
        // Initial list: header at 0, one empty chapter at 1, footer at 2.
        adapter.replaceItems(listOf(
            Slot(TYPE_HEADER, Any()),
            Slot(TYPE_CHAPTER, ChapterHolder()),
            Slot(TYPE_FOOTER, 10000, Any())
        ))
        adapter.listener =
            object : CreateEditCourseListAdapter.ChapterEventListener {

                // Request code 0; the position travels in the intent and must come back in the
                // result for onActivityResult to find the slot.
                override fun onAddResource(position: Int) {
                    startActivityForResult(
                        Intent(
                            requireContext(),
                            CreateEditCourseSelectPublishTypeActivity::class.java
                        ).putExtra("position", position), 0
                    )
                }

                // Opens PPTRecordActivity with request code 3 and the chapter's resourcePath; the
                // returned "resource" is written back onto the same chapter.
                override fun onDeleteChapter(position: Int) {
                    val holder =
                        adapter.getItem(position)?.payload as ChapterHolder
                    val intent = Intent(
                        requireContext(),
                        PPTRecordActivity::class.java
                    )
                    intent.putExtra("position", position)
                    intent.putExtra("resource", holder.chapter.resourcePath)
                    startActivityForResult(intent, 3)
                }

                // Adapter-side edits such as title changes reach the listener through here.
                override fun onDataChanged() {
                    notifyValidation()
                }
            }
    }

    private fun observeAiPPTInfo() {
        pptViewModel.pptResult.observe(this) { data ->
            if (data.isSuccessDataNotNull()) {
                //新增ai生成的ppt资源类型的数据
                val chapterHolder = ChapterHolder().apply {
                    chapter.chapterTitle = data.data?.title
                    setPptParam(PPTParam().apply {
                        pptId = data.data?.pptId
                        contentArr = data.data?.imgUrls?.map {
                            PPTParam.Content().apply { imgUrl = it }
                        } ?: emptyList()
                    })
                }
                // Inserts before the last two slots. With the default [header, empty chapter,
                // footer], itemCount is 3, so the new chapter goes to index 1, ahead of the empty
                // slot.
                adapter.insertItem(adapter.itemCount - 2, Slot(TYPE_CHAPTER, chapterHolder))

            }
        }
    }

    private fun observeCourseDraftInfo() {
        // 观察流，处理所有更新
        courseViewModel.courseDetailsFlow.onEach { bean ->
            adapter.courseTitle = bean?.courseTitle
            // The title is set even when bean or its chapterList is null; in that case the list
            // itself stays as it was.
            val source = bean?.chapterList ?: return@onEach
            val list =
                mutableListOf<Slot>()
            // 0 equals TYPE_HEADER.
            list.add(Slot(0, Any()))
            for (item in source) {
                val chapterHolder = ChapterHolder().apply {
                    chapter = item
                    position = 100
                }
                list.add(Slot(TYPE_CHAPTER, chapterHolder))
            }
            // Re-adds the trailing empty chapter slot that initAdapter also creates.
            list.add(Slot(TYPE_CHAPTER, ChapterHolder()))
            list.add(Slot(TYPE_FOOTER, 10000, Any()))
            // Mutates items in place and refreshes everything, instead of going through
            // replaceItems.
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
            notifyValidation()
        }.launchIn(lifecycleScope)

        // 观察流，记录最后一次的 saveParam
        courseViewModel.saveParamFlow.onEach { param ->
            mCourseSaveOrPreviewParam = param
        }.launchIn(lifecycleScope)
    }

    private fun observeChapterProgress() {
        // data.position is an adapter index, and the upload percent is stored in the holder's
        // position field.
        pptViewModel.uploadProgress.observe(this) { result ->
            if (result.isSuccessDataNotNull()) {
                val data = result.data
                val item =
                    adapter.getItem(data!!.position)?.payload as ChapterHolder
                item.position = data.percent
                // A percent of 1 to 99 triggers a partial "payloads_item_progress" rebind.
                // Anything else, for example 0 or 100, goes through notifyChapterPayload.
                if (data.percent in 1..99) {
                    adapter.notifyItemChanged(data.position, "payloads_item_progress")
                } else {
                    adapter.notifyChapterPayload(data.position, null)
                }
                notifyValidation()
            }
        }
    }

    /**
     * 观察资源创建
     */
    private fun observeUploadResults() {
        // Result of uploadVideo; the loading indicator is hidden for both success and error.
        pptViewModel.uploadStatus.observe(this) { result ->
            hideLoading()

            if (result.isSuccessDataNotNull()) {
                // 处理生成成功的数据
                val data = result.data!!
                // The safe cast means a slot that no longer holds a chapter gets no param but is
                // still notified.
                val chapterHolder = adapter.getItem(data.position)
                    ?.payload as? ChapterHolder

                data.param?.let { chapterHolder?.setVideoParam(it) }
                adapter.notifyItemChanged(data.position, "VIDEO")
                // Once a slot has its resource, an empty chapter is made available for the next
                // upload.
                adapter.findOrAddEmptyChapter()

            } else {
                ToastUtils.show(result.errorMsg)
            }
        }

        pptViewModel.pptData.observe(this) { result ->
            hideLoading()

            if (result.isSuccessDataNotNull()) {
                // 处理生成成功的数据
                val data = result.data!!
                // While converting, only the message is shown; the slot is left unchanged and no
                // empty chapter is added.
                if (data.converting) {
                    ToastUtils.show(data.message)
                    return@observe
                }
                val chapterHolder = adapter.getItem(data.position)
                    ?.payload as? ChapterHolder

                data.param?.let { chapterHolder?.setPptParam(it) }
                adapter.notifyItemChanged(data.position, "PPT")
                adapter.findOrAddEmptyChapter()

            } else {
                ToastUtils.show(result.errorMsg)
            }
        }
    }

    private fun setupItemTouchHelper() {
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Chapter rows can be dragged in any direction, but only while adapter.isSorting
                // is set; swipe is always off.
                val dragFlags = if (viewHolder is CreateEditCourseListAdapter.ItemCourseChapterViewHolder && adapter.isSorting) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else {
                    0
                }
                val swipeFlags = 0
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.absoluteAdapterPosition
                val toPosition = target.absoluteAdapterPosition
                // Refusing targets other than chapters keeps the header and footer pinned at the
                // ends.
                if (adapter.getItem(toPosition)?.index != TYPE_CHAPTER) return false
                val move = adapter.getItem(fromPosition)
                // Swaps the two slots in items rather than removing and reinserting.
                adapter.items?.set(fromPosition, adapter.getItem(toPosition))
                adapter.items?.set(toPosition, move)
                adapter.notifyItemMoved(fromPosition, toPosition)

                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(chapterListView)
    }

    /**
     * 刷新数据
     */
    private fun loadPathFromArguments() {
        // This runs both at view setup and on every resume, so the "path" argument is removed once
        // taken and each path starts one upload.
        val path = arguments?.getString("path")
        // Both a null and an empty path do nothing, so later resumes with no argument are no-ops.
        if (!TextUtils.isEmpty(path)) {
            arguments?.remove("path")
            // The returned index becomes the upload's position, which the progress and status
            // observers use to find this holder again.
            val pendingIndex = adapter.findOrAddEmptyChapter()
            val slot = adapter.items?.get(pendingIndex)?.payload as ChapterHolder
            // 修改item状态
            slot.chapterType = 40
            notifyValidation()
            pptViewModel.uploadImage(path, pendingIndex)
        }
    }

    /**
     * 通知事实 课程视图是否通过
     */
    private fun notifyValidation() {
        // With toast=false no message appears; when valid, the shared param is filled as a side
        // effect.
        listener?.onValidityChanged(fillSaveParam(mCourseSaveOrPreviewParam, toast = false))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, and so is an OK result that lacks "position", since it
        // reads as -1.
        if (resultCode == Activity.RESULT_OK) {
            val pos = data?.getIntExtra("position", -1)
            if (data != null && pos != null && pos != -1) {

                val item =
                    adapter.getItem(pos)
                        ?.payload as ChapterHolder
                when (requestCode) {
                    0 -> {
                        // Validation runs before the type and progress below change; later changes
                        // reach the listener through the progress observer.
                        notifyValidation()
                        // Code 1 carries a video path and duration, code 2 a DocumentWrapper. Any
                        // other code returns before the slot is marked as started.
                        when (data.getIntExtra("code", -1)) {
                            1 -> {
                                val path = data.getStringExtra("path")
                                val duration = data.getFloatExtra("duration", 0f)
                                item.chapterType = 30
                                item.chapter.chapterType = 30
                                pptViewModel.uploadVideo(path, pos, duration)
                            }

                            2 -> {
                                val param = data.getParcelableExtra<DocumentWrapper>("data")!!
                                item.chapterType = 40
                                item.chapter.chapterType = 40
                                pptViewModel.uploadDocument(param, pos)
                            }

                            else -> return
                        }
                        // Marks the upload as started; the existing comment on fillSaveParam
                        // explains why 1 matters.
                        item.position = 1
                        adapter.notifyChapterPayload(pos, null)
                    }

                    // Only the resource path is updated here; no adapter refresh or validation
                    // follows.
                    3 -> {
                        // 课程节点 从录制PPT 返回的
                        item.chapter.resourcePath = data.getStringExtra("resource")
                    }
                }
            }
        }
    }


}
