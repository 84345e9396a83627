/*
 * Runs a RecyclerView for editing a course, with a course-title row, chapter rows and a
 * sort-toggle row. Each row is a Slot whose index picks the view type; for chapter rows the
 * payload is a ChapterHolder. A chapter row shows an add-resource, video or PPT state chosen by
 * chapterType, along with upload progress, an audit or read-only warning and an editable title.
 * Edits are written straight into the ChapterHolder or courseTitle, and data changes are reported
 * through ChapterEventListener.onDataChanged. The shared isSorting flag is read by the view
 * holders, and flipping it rebinds every row.
 */
package app.creation

import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapter
import app.adapter.Slot
import app.ext.toastShort
import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.common.widget.RemoteImageView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.DoctorApp
import com.evrodor.doctor.module.base.model.CourseChapter
import course.ChapterHolder
import transform.CornerTransform

/**
 * Slots are read through items, getItem and itemCount, and changed through insertItem and
 * removeItemAt, all from ItemListAdapter; the Slot index must be one of the TYPE_ constants below.
 */
class CreateEditCourseListAdapter : ItemListAdapter<RecyclerView.ViewHolder, Slot>() {
    /**
     * Written by the title row's TextWatcher on each edit and read back into the EditText on every
     * bind, so it is the adapter-side copy of the course title.
     */
    var courseTitle: String? = null
    /**
     * When true, chapter rows show the sort handle and hide the delete button; only the sort row's
     * click listener flips it.
     */
    var isSorting = false
    /**
     * Callbacks that receive adapter positions read from bindingAdapterPosition at click time.
     */
    interface ChapterEventListener {
        fun onAddResource(position: Int)
        fun onDeleteChapter(position: Int)
        fun onDataChanged()
    }

    /**
     * Every call site uses a safe call, so with no listener set the adapter still edits its items
     * but reports nothing.
     */
    var listener: ChapterEventListener? = null

    /**
     * Runs action only when the chapter's chapterSource is 30; for any other source it shows a
     * short toast instead, so callers can wrap edit actions without checking first.
     */
    private fun runIfEditable(item: ChapterHolder, action: () -> Unit) {
        if (item.chapter.chapterSource == 30) {
            action()
        } else {
            "该内容不支持编辑".toastShort()
        }
    }

    /**
     * Counts chapter slots that have both an empty video URL and an empty title. If there is more
     * than one, it removes the slot at position and returns true. Example: two empty chapters give
     * a count of 2, so the slot at position is removed; with one empty chapter it returns false
     * and leaves the list as it is. Removal goes through the override, so onDataChanged fires.
     */
    fun removeDuplicateEmptyChapter(position: Int): Boolean {
        val emptyChapterCount = items.count { slot ->
            if (slot.index == TYPE_CHAPTER) {
                val item = slot.payload as ChapterHolder
                TextUtils.isEmpty(item.getVideoUrl()) && TextUtils.isEmpty(item.chapter.chapterTitle)
            } else {
                false
            }
        }
        if (emptyChapterCount > 1) {
            removeItemAt(position)
            return true
        }
        return false
    }

    /**
     * Returns the index of the first chapter that has neither a video URL nor a title. If there is
     * none, it inserts a new editable chapter (chapterSource 30) just before the last slot and
     * scrolls to the end.
     */
    fun findOrAddEmptyChapter(): Int {
        items.forEachIndexed { index, data ->
            if (data.index == TYPE_CHAPTER) {
                val item = data.payload as ChapterHolder
                if (TextUtils.isEmpty(item.getVideoUrl()) && TextUtils.isEmpty(item.chapter.chapterTitle)) {
                    return index
                }
            }
        }

        // Example: with 5 slots the new chapter goes to index 4 and the old last slot moves to
        // index 5.
        val newIndex = itemCount - 1
        insertItem(newIndex, Slot(TYPE_CHAPTER, ChapterHolder().apply {
            this.chapter.chapterSource = 30
        }))
        recyclerView.scrollToPosition(itemCount - 1)
        // After the insert itemCount has grown by one, so itemCount - 2 is the index the new
        // chapter was given (4 in the example above).
        return itemCount - 2
    }

    /**
     * All removals through this adapter, including removeDuplicateEmptyChapter and the delete
     * button, report the change to the listener.
     */
    override fun removeItemAt(index: Int) {
        super.removeItemAt(index)
        listener?.onDataChanged()
    }

    /**
     * The view type is the Slot's index, so it matches the TYPE_ constants checked in
     * onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.index
    }

    /**
     * Clears a chapter's resource. It sets chapterType to -1, which neither 30 nor 40 matches, so
     * the next bind shows the add-resource state. It also resets progress to 0 and replaces the
     * chapter object, then redraws the row or drops it if it duplicates an empty chapter.
     */
    private fun prepareChapter(item: ChapterHolder, position: Int) {
        item.chapterType = -1
        item.position = 0
        item.chapter = CourseChapter()

        // The title is read from the CourseChapter just assigned above. If
        // removeDuplicateEmptyChapter removes the row, nothing is left to redraw; otherwise the
        // redraw is handed to DoctorApp's post.
        if (TextUtils.isEmpty(item.chapter.chapterTitle)) {
            if (!removeDuplicateEmptyChapter(position)) {
                DoctorApp.getInstance().post {
                    notifyChapterChanged(position)
                }
            }
        } else {
            notifyChapterChanged(position)
        }
    }

    /**
     * Any unexpected view type falls back to the sort-row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> ItemCourseTitleViewHolder(inflateView(R.layout.item_edit_course_title_view, parent))
            TYPE_CHAPTER -> ItemCourseChapterViewHolder(inflateView(R.layout.item_edit_course_chapter_view, parent))
            TYPE_SORT -> ItemCourseSortViewHolder(inflateView(R.layout.item_edit_course_sort_view, parent))
            else -> ItemCourseSortViewHolder(inflateView(R.layout.item_edit_course_sort_view, parent))
        }
    }

    /**
     * A partial bind for chapter rows: PAYLOAD_ITEM_BG redraws only the background, and
     * PAYLOAD_ITEM_PROGRESS redraws only the progress views. No payload, any other payload, or any
     * non-chapter row falls through to the full two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        if (item.index == TYPE_CHAPTER) {
            val viewHolder = holder as ItemCourseChapterViewHolder
            if (payloads.contains(PAYLOAD_ITEM_BG)) {
                viewHolder.updateItemBackground(item.payload as ChapterHolder)
            } else if (payloads.contains(PAYLOAD_ITEM_PROGRESS)) {
                val chapterItem = item.payload as ChapterHolder
                val chapterType = chapterItem.chapter.chapterType
                if (chapterType == 40) {
                    viewHolder.bindPptProgress(chapterItem.position)
                } else {
                    viewHolder.bindVideoProgress(chapterItem.position)
                }
            } else {
                onBindViewHolder(viewHolder, position)
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * The full bind: it resets every view and listener of the row, since a recycled holder keeps
     * the listeners and visibility it had for its previous item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item.index) {
            TYPE_TITLE -> {
                val viewHolder = holder as ItemCourseTitleViewHolder
                viewHolder.courseTitleEdit.setText(this.courseTitle)
                // The watcher is attached only while the field has focus, so the setText call
                // above, made during bind, does not write back or fire onDataChanged.
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        courseTitle = s.toString()
                        listener?.onDataChanged()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                }
                viewHolder.courseTitleEdit.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        viewHolder.courseTitleEdit.addTextChangedListener(watcher)
                    } else {
                        viewHolder.courseTitleEdit.removeTextChangedListener(watcher)
                    }
                }
            }
            TYPE_CHAPTER -> {
                val chapterItem = item.payload as ChapterHolder
                val viewHolder = holder as ItemCourseChapterViewHolder

                // A chapterType of 30 shows the video layout, 40 shows the PPT layout, and any
                // other value shows the add-resource layout. The show call must come before the
                // progress call, because the progress call decides the icon, delete and record
                // button visibility.
                when (chapterItem.chapterType) {
                    30 -> {
                        viewHolder.showVideoState()
                        viewHolder.bindVideoProgress(chapterItem.position)
                        viewHolder.videoImage.apply {
                            transformation = CornerTransform(context.resources.getDimension(R.dimen.dp_16).toInt(), 0)
                            loadUrl(chapterItem.getCoverUrl(), R.drawable.icon_chapter_cover)
                        }
                        // Clearing the resource is allowed only for editable chapters. The
                        // position is read at click time so that it stays correct after earlier
                        // rows are inserted or removed.
                        viewHolder.videoCloseIcon.setOnClickListener {
                            runIfEditable(chapterItem) {
                                prepareChapter(chapterItem, viewHolder.bindingAdapterPosition)
                            }
                        }
                    }
                    40 -> {
                        viewHolder.showPptState()
                        viewHolder.bindPptProgress(chapterItem.position)
                        viewHolder.pptImage.apply {
                            transformation = CornerTransform(context.resources.getDimension(R.dimen.dp_16).toInt(), 0)
                            loadUrl(chapterItem.getCoverUrl(), R.drawable.icon_chapter_cover)
                        }
                        viewHolder.pptCloseIcon.setOnClickListener {
                            runIfEditable(chapterItem) {
                                prepareChapter(chapterItem, viewHolder.bindingAdapterPosition)
                            }
                        }
                        // For PPT chapters this button reports onDeleteChapter to the listener
                        // instead of removing the row itself.
                        viewHolder.recordButton.setOnClickListener {
                            runIfEditable(chapterItem) {
                                listener?.onDeleteChapter(viewHolder.bindingAdapterPosition)
                            }
                        }
                    }
                    else -> {
                        // Adding a resource is not gated by runIfEditable; the listener gets the
                        // row's current position.
                        viewHolder.showAddResourceState()
                        viewHolder.addResourceLayout.setOnClickListener {
                            listener?.onAddResource(viewHolder.bindingAdapterPosition)
                        }
                    }
                }

                // 可编辑的章节在审核未通过时提示原因,其他来源的章节提示不可编辑
                if (chapterItem.chapter.chapterSource == 30) {
                    // For an editable chapter, an auditStatus of 3 shows a tappable warning that
                    // opens a dialog with the refuse reason and a single OK button. Other statuses
                    // clear the text and the listener, so a recycled row does not keep an old
                    // warning.
                    if (chapterItem.chapter.auditStatus == 3) {
                        viewHolder.warningText.visibility = View.VISIBLE
                        viewHolder.warningText.text = viewHolder.warningText.resources.getString(R.string.tip_no_passed)
                        viewHolder.warningText.setOnClickListener {
                            val dialog = MessageDialog.MessageBuilder(it.context)
                                    .setMessage(chapterItem.chapter.auditRefuseReason)
                                    .setOkLabel(it.resources.getString(R.string.i_know))
                                    .setButtonFlags(SimpleAlertDialog.FLAG_OK)
                                    .build()
                            dialog.show()
                        }
                    } else {
                        viewHolder.warningText.visibility = View.GONE
                        viewHolder.warningText.text = ""
                        viewHolder.warningText.setOnClickListener(null)
                    }
                } else {
                    viewHolder.warningText.visibility = View.VISIBLE
                    viewHolder.warningText.text = viewHolder.warningText.resources.getString(R.string.tip_cannot_edit)
                    viewHolder.warningText.setOnClickListener(null)
                }

                // The delete button removes the row. If that leaves no chapter slot at all, a
                // fresh chapter is inserted before the last slot, so the list always keeps at
                // least one chapter row.
                viewHolder.deleteButton.setOnClickListener {
                    // The holder's current position is read at click time. Removal goes through
                    // the override, which reports onDataChanged.
                    val current = viewHolder.bindingAdapterPosition
                    if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                    removeItemAt(current)
                    if (items.none { it.index == TYPE_CHAPTER }) {
                        val newIndex = itemCount - 1
                        insertItem(newIndex, Slot(TYPE_CHAPTER, ChapterHolder().apply {
                            this.chapter = CourseChapter()
                        }))
                    }
                }

                // The previous bind's watcher is detached before setText. Otherwise the new text
                // would be written into the ChapterHolder that this holder showed before being
                // recycled.
                viewHolder.titleWatcher?.let { viewHolder.titleEditText.removeTextChangedListener(it) }
                if (!TextUtils.isEmpty(chapterItem.chapter.chapterTitle)) {
                    viewHolder.titleEditText.setText(chapterItem.chapter.chapterTitle)
                } else {
                    viewHolder.titleEditText.setText("")
                }
                // Every edit writes the title into the chapter. An edit that leaves the title
                // empty may remove the row as a duplicate empty chapter; otherwise the background
                // is redrawn through a posted PAYLOAD_ITEM_BG notification, since hasContent may
                // have changed.
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // The holder's current position is used, not the one captured at bind
                        // time.
                        chapterItem.chapter.chapterTitle = s.toString()
                        val current = viewHolder.bindingAdapterPosition
                        if (current == RecyclerView.NO_POSITION) return
                        if (TextUtils.isEmpty(chapterItem.chapter.chapterTitle)) {
                            if (!removeDuplicateEmptyChapter(current)) {
                                DoctorApp.getInstance().post {
                                    notifyChapterPayload(current, PAYLOAD_ITEM_BG)
                                }
                            }
                        } else {
                            DoctorApp.getInstance().post {
                                notifyChapterPayload(current, PAYLOAD_ITEM_BG)
                            }
                        }

                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                }
                // 不可编辑时点击给出提示
                viewHolder.titleEditText.setOnClickListener {
                    // The empty action means this click only produces the read-only toast for
                    // non-editable chapters.
                    runIfEditable(chapterItem) { }
                }
                if (chapterItem.chapter.chapterSource == 30) {
                    // setFocusable(int) exists only from API 26, so on older devices the field
                    // keeps the focusability set by its layout.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        viewHolder.titleEditText.setFocusable(View.FOCUSABLE)
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        viewHolder.titleEditText.setFocusable(View.NOT_FOCUSABLE)
                    }
                }
                // As with the course title, the watcher is live only while the field has focus, so
                // programmatic setText during binding does not count as an edit.
                viewHolder.titleEditText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        viewHolder.titleEditText.addTextChangedListener(watcher)
                    } else {
                        viewHolder.titleEditText.removeTextChangedListener(watcher)
                    }
                }
                // The watcher is kept so that the next bind of this holder can detach it.
                viewHolder.titleWatcher = watcher
                // Rebinding a row that already has focus fires no focus change, so the watcher is
                // attached here directly.
                if (viewHolder.titleEditText.hasFocus()) {
                    viewHolder.titleEditText.addTextChangedListener(watcher)
                }

                // The background is drawn before the sort state because bindSortState may override
                // the delete button visibility set by the progress binding.
                viewHolder.updateItemBackground(chapterItem)
                viewHolder.bindSortState(chapterItem)
            }
            // Tapping the sort text flips isSorting and rebinds every row, so each chapter updates
            // its sort icon and delete button. The label switches between change_sort and
            // confirm_sort.
            TYPE_SORT -> {
                val viewHolder = holder as ItemCourseSortViewHolder
                viewHolder.changeSortText.setOnClickListener {
                    this.isSorting = !this.isSorting
                    notifyDataSetChanged()
                }
                if (!this.isSorting) {
                    viewHolder.changeSortText.text = viewHolder.changeSortText.context.resources.getString(R.string.change_sort)
                } else {
                    viewHolder.changeSortText.text = viewHolder.changeSortText.context.resources.getString(R.string.confirm_sort)
                }
            }
        }
    }

    /**
     * Both notify helpers pair a RecyclerView change notification with onDataChanged, so a redraw
     * here always reports a data change too.
     */
    private fun notifyChapterChanged(position: Int) {
        super.notifyItemChanged(position)
        listener?.onDataChanged()
    }

    /**
     * The payload is passed through to the three-argument onBindViewHolder; passing
     * PAYLOAD_ITEM_BG or PAYLOAD_ITEM_PROGRESS limits the redraw to that part of the row.
     */
    fun notifyChapterPayload(position: Int, payloads: Any?) {
        super.notifyItemChanged(position, payloads)
        listener?.onDataChanged()
    }

    /**
     * Holds only the course-title field; its text and watcher are set in onBindViewHolder.
     */
    inner class ItemCourseTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val courseTitleEdit: EditText = itemView.findViewById(R.id.edit_course_title)!!
    }

    /**
     * Declared inner so that the progress and sort methods can read the adapter's isSorting.
     */
    inner class ItemCourseChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 添加课程资源层
        val addResourceLayout: View = itemView.findViewById(R.id.add_resource_layout)!!
        // 课程视频层
        val videoLayout: View = itemView.findViewById(R.id.video_layout)!!
        val videoProgressText: TextView = itemView.findViewById(R.id.tv_video_progress)!!
        val videoIcon: View = itemView.findViewById(R.id.iv_icon_video)!!
        val videoCloseIcon: View = itemView.findViewById(R.id.iv_icon_close_video)!!
        val videoImage: RemoteImageView = itemView.findViewById(R.id.riv_video)!!
        // 课程PPT层
        val pptLayout: View = itemView.findViewById(R.id.ppt_layout)!!
        val pptProgressText: TextView = itemView.findViewById(R.id.tv_ppt_progress)!!
        val pptIcon: View = itemView.findViewById(R.id.iv_icon_ppt)!!
        val pptCloseIcon: View = itemView.findViewById(R.id.iv_icon_close_ppt)!!
        val pptImage: RemoteImageView = itemView.findViewById(R.id.riv_ppt)!!
        val recordButton: View = itemView.findViewById(R.id.tv_go_record)!!
        val warningText: TextView = itemView.findViewById(R.id.tv_warning)!!
        val titleEditText: EditText = itemView.findViewById(R.id.edit_chapter_title)!!
        /**
         * The title watcher attached at the last bind, or null before the first bind.
         */
        var titleWatcher: TextWatcher? = null
        val deleteButton: View = itemView.findViewById(R.id.iv_delete)!!
        val itemLayout: View = itemView.findViewById(R.id.item_layout)!!
        // 排序
        val sortIcon: View = itemView.findViewById(R.id.iv_sort)!!

        /**
         * The add-resource state also hides the delete and record buttons, because a chapter
         * without a resource has nothing to clear.
         */
        fun showAddResourceState() {
            addResourceLayout.visibility = View.VISIBLE
            videoLayout.visibility = View.GONE
            pptLayout.visibility = View.GONE
            deleteButton.visibility = View.INVISIBLE
            recordButton.visibility = View.GONE
        }

        /**
         * The video state leaves the icons and delete button to bindVideoProgress.
         */
        fun showVideoState() {
            videoLayout.visibility = View.VISIBLE
            pptLayout.visibility = View.GONE
            addResourceLayout.visibility = View.GONE
            recordButton.visibility = View.GONE
        }

        /**
         * The PPT state leaves the record, icons and delete button to bindPptProgress, which must
         * be called after it.
         */
        fun showPptState() {
            pptLayout.visibility = View.VISIBLE
            videoLayout.visibility = View.GONE
            addResourceLayout.visibility = View.GONE
        }

        /**
         * A chapter without content gets the dashed border. A chapter with content gets the tinted
         * background if its auditStatus is 3 or it is not editable (chapterSource other than 30),
         * and the gray background otherwise.
         */
        internal fun updateItemBackground(item: ChapterHolder) {
            if (!item.hasContent()) {
                itemLayout.setBackgroundResource(R.drawable.shape_bg_white_dash_border1_ededed_corner16)
            } else {
                if (item.chapter.auditStatus == 3 ||
                        item.chapter.chapterSource != 30) {
                    itemLayout.setBackgroundResource(R.drawable.shape_bg_dc5f4f_alpha5_corner16)
                } else {
                    itemLayout.setBackgroundResource(R.drawable.shape_bg_shape_gray_corner16)
                }
            }
        }

        /**
         * Progress must be non-null, since the !! throws on null. Example: 45 shows "45" through
         * the percentage string and hides the icons and delete button; 100 hides the text and
         * shows the icons, plus the delete button unless sorting; 0 hides all of them.
         */
        fun bindVideoProgress(progress: Int?) {
            if (progress!! in 1..99) {
                videoProgressText.visibility = View.VISIBLE
                videoProgressText.text = String.format(videoProgressText.context.resources.getString(R.string.percentage), progress)
            } else {
                videoProgressText.visibility = View.GONE
            }
            if (progress == 100) {
                videoIcon.visibility = View.VISIBLE
                videoCloseIcon.visibility = View.VISIBLE
                if (!isSorting) {
                    deleteButton.visibility = View.VISIBLE
                }
            } else {
                videoIcon.visibility = View.GONE
                videoCloseIcon.visibility = View.GONE
                deleteButton.visibility = View.INVISIBLE
            }
        }

        /**
         * Works like bindVideoProgress, and also shows the record button only when progress is
         * exactly 100.
         */
        fun bindPptProgress(progress: Int?) {
            if (progress!! in 1..99) {
                pptProgressText.visibility = View.VISIBLE
                pptProgressText.text = String.format(pptProgressText.context.resources.getString(R.string.percentage), progress)
            } else {
                pptProgressText.visibility = View.GONE
            }
            if (progress == 100) {
                pptIcon.visibility = View.VISIBLE
                pptCloseIcon.visibility = View.VISIBLE
                recordButton.visibility = View.VISIBLE
                if (!isSorting) {
                    deleteButton.visibility = View.VISIBLE
                }
            } else {
                pptIcon.visibility = View.GONE
                pptCloseIcon.visibility = View.GONE
                recordButton.visibility = View.GONE
                deleteButton.visibility = View.INVISIBLE
            }
        }

        /**
         * While sorting, the delete button is always hidden. Otherwise it is shown only at
         * progress 100, and any other progress keeps the visibility the progress binding set.
         */
        internal fun bindSortState(item: ChapterHolder) {
            if (isSorting) {
                sortIcon.visibility = View.VISIBLE
                deleteButton.visibility = View.INVISIBLE
            } else {
                sortIcon.visibility = View.INVISIBLE
                if (item.position == 100) {
                    deleteButton.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Holds the label that toggles sorting; its text and click listener are set in
     * onBindViewHolder.
     */
    inner class ItemCourseSortViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val changeSortText: TextView = itemView.findViewById(R.id.tv_change_sort)!!
    }

    /**
     * The payload keys are compared with contains, so callers must pass these same strings to
     * notifyChapterPayload.
     */
    companion object {
        const val PAYLOAD_ITEM_BG = "payloads_item_bg"

        const val PAYLOAD_ITEM_PROGRESS = "payloads_item_progress"

        /**
         * These values are stored as the Slot index and returned directly as the RecyclerView view
         * type.
         */
        const val TYPE_TITLE = 0
        const val TYPE_CHAPTER = 1
        const val TYPE_SORT = 2
    }
}
