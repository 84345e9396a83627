/*
 * Lets the user record narration for each page of a PPT given as image pages, then play it back,
 * upload it and return the whole set to the caller. Pages come from a JSON "resource" extra and
 * are shown in a ViewPager and a thumbnail strip. audioMap holds one entry per page index: the
 * recorder saves to the current page, onRecordingSaved stores the local path and starts the
 * upload, and the view-model observer adds the uploaded URL. Page changes go through
 * handlePageChangeRequest, which blocks paging during playback and asks what to do with an unsaved
 * recording. The show*State methods swap the start, recording and playback layouts and hide or
 * show navigation to match.
 */
package com.evrodor.doctor.module.creation.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.player.PlayRequest
import com.evrodor.common.util.DateUtil
import com.evrodor.common.util.GsonUtils
import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.creation.model.AudioConvertModel
import com.evrodor.doctor.module.base.service.creation.param.PPTParam
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import com.evrodor.doctor.module.base.widget.Tip
import com.evrodor.doctor.module.creation.ui.widget.NoHandMoveViewPager
import com.evrodor.doctor.module.player.YMAudioPlayer
import com.evrodor.xxpermission.PermissionCallback
import app.media2.PPTParamConverter
import app.countdown.CountdownTimer
import app.creation.CategoryItemDecoration
import app.creation.ImagePagerAdapter
import app.creation.PptGalleryAdapter
import app.ext.toastShort
import app.form.FormFieldState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import permission.dsl.PermissionRequester
import media.MediaPlayerListener
import media.wav.AudioRecorder
import media.wav.AudioRecorder.RecordStatus
import media.wav.ErrorListener
import task.TaskExecutor
import task.TaskPriority
import tracking.ClickTracker
import tracking.TrackClick
import app.util3.ToastUtils
import app.creation2.AudioConvertViewModel

/**
 * PPT录制页面
 */
class PPTRecordActivity : ActionBarActivity(), View.OnClickListener,
    CountdownTimer.TickListener, ErrorListener, MediaPlayerListener,
    SeekBar.OnSeekBarChangeListener {
    /**
     * Hint banner that shows the no-audio-permission text when recording permission is denied, and
     * is hidden again when the permission flow is dismissed.
     */
    private var tip: Tip? = null
    private var audioRecordLayout: ViewGroup? = null
    private var viewModel: AudioConvertViewModel? = null
    private var confirmBtn: View? = null

    // 录音状态UI
    private var startRecordLayout: ViewGroup? = null
    private var recordingLayout: ViewGroup? = null
    private var progressLayout: ViewGroup? = null
    private var suspendBtnLayout: ViewGroup? = null
    private var continueBtnLayout: ViewGroup? = null
    private var deleteAudioView: TextView? = null
    private var recordTimeView: TextView? = null

    // 播放控制
    private var currentDurationView: TextView? = null
    private var sumDurationView: TextView? = null
    private var audioSeekBar: SeekBar? = null
    private var playIcon: ImageView? = null
    private var startPlayView: TextView? = null

    // 核心工具
    private var recorder: AudioRecorder? = null
    private var recordTimer: CountdownTimer? = null
    private var audioPlayer: YMAudioPlayer? = null
    /**
     * Playback position in milliseconds, updated by every player progress callback and moved by
     * the 15-second skip buttons.
     */
    private var currentPosition: Long = 0
    /**
     * Track length in milliseconds from the latest progress callback; seeking from the SeekBar
     * scales its 0–100 progress against this value.
     */
    private var duration: Long = 0

    // PPT资源
    private var pptPager: NoHandMoveViewPager? = null
    private var pptAdapter: ImagePagerAdapter? = null
    private var pageCountView: TextView? = null
    private var nextPageView: ImageView? = null
    private var previousPageView: ImageView? = null
    private var thumbnailList: RecyclerView? = null
    private var thumbnailAdapter: PptGalleryAdapter? = null

    /**
     * Index of the page shown in pptPager, set in onPageSelected; it is the key for audioMap and
     * the request code passed to recorder.save and recorder.release.
     */
    private var currentPage = 0
    /**
     * Image path or URL of each page, taken from the resource JSON; it stays null when no resource
     * was passed, and loadPages then does nothing.
     */
    private var pagePaths: Array<String>? = null
    /**
     * Narration per page index: text holds the local recording path, and error receives the
     * uploaded URL from the convert result. Playback tries text first and falls back to error.
     */
    private var audioMap: MutableMap<Int, FormFieldState> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ppt_record)
        setTitle(R.string.create_ppt)

        confirmBtn = findViewById<View?>(R.id.confirm_btn)?.apply {
            this.setOnClickListener(this@PPTRecordActivity)
        }
        audioRecordLayout = findViewById<ViewGroup?>(R.id.ppt_audio_record_layout)
        tip = findViewById(R.id.tip)

        // The view model uploads recordings; its getConvertResult LiveData reports each upload's
        // outcome together with the page it belongs to.
        viewModel = ViewModelProvider(this).get<AudioConvertViewModel>(AudioConvertViewModel::class.java)

        initViews()
        initPlayerAndRecorder()
    }

    private fun initViews() {
        audioRecordLayout!!.setVisibility(View.VISIBLE)

        // 初始化各状态Layout
        startRecordLayout = findViewById(R.id.start_record_layout)
        recordingLayout = findViewById(R.id.recording_layout)
        progressLayout = findViewById(R.id.progress_layout)

        // PPT View
        pptPager = findViewById<NoHandMoveViewPager?>(R.id.vp_ppt)
        pageCountView = findViewById<TextView?>(R.id.tv_ppt_sum_page)
        nextPageView = findViewById<ImageView?>(R.id.iv_next_page)?.apply { this.setOnClickListener(this@PPTRecordActivity) }
        previousPageView = findViewById<ImageView?>(R.id.iv_previous_page)?.apply { this.setOnClickListener(this@PPTRecordActivity) }
        thumbnailList = findViewById(R.id.rv_gallery_list)

        // Controls
        findViewById<View>(R.id.start_record_btn_layout)!!.setOnClickListener(this)
        suspendBtnLayout = findViewById<ViewGroup?>(R.id.suspend_btn_layout)?.apply { this.setOnClickListener(this@PPTRecordActivity) }
        continueBtnLayout = findViewById<ViewGroup?>(R.id.continue_btn_layout)?.apply { this.setOnClickListener(this@PPTRecordActivity) }
        findViewById<View>(R.id.complete_btn_layout)!!.setOnClickListener(this)

        deleteAudioView = findViewById<TextView?>(R.id.tv_delete_audio)?.apply {
            this.setOnClickListener(this@PPTRecordActivity)
        }

        recordTimeView = findViewById(R.id.tv_record_time)
        currentDurationView = findViewById(R.id.tv_current_duration)
        sumDurationView = findViewById(R.id.tv_sum_duration)
        audioSeekBar = findViewById<SeekBar?>(R.id.pb_audio)?.apply {
            this.setOnSeekBarChangeListener(this@PPTRecordActivity)
        }

        playIcon = findViewById<ImageView?>(R.id.iv_play)?.apply {
            this.setOnClickListener(this@PPTRecordActivity)
        }
        startPlayView = findViewById(R.id.tv_start_play)

        findViewById<View>(R.id.iv_fast_back)!!.setOnClickListener(this)
        findViewById<View>(R.id.iv_fast_forward)!!.setOnClickListener(this)
        findViewById<View>(R.id.tv_fast_back)!!.setOnClickListener(this)
        findViewById<View>(R.id.tv_fast_forward)!!.setOnClickListener(this)
    }

    private fun initPlayerAndRecorder() {
        // The recorder comes from getInstance, so its status (STATUS_NO_READY, STATUS_START) is
        // read rather than tracked here, and every start/pause/save decision below depends on it.
        recorder = AudioRecorder.getInstance()
        // The timer is tied to recordTimeView; it is started, paused, resumed and stopped in step
        // with the recorder so the displayed time matches the recording.
        recordTimer = CountdownTimer(this, recordTimeView)

        audioPlayer = YMAudioPlayer(this).apply {
            this.start()
            this.setMediaPlayerListener(this@PPTRecordActivity)
        }

        // Upload result: on success, the audioMap entry at savePosition gets the returned URL in
        // its error field; if that page's entry was deleted meanwhile, the safe call skips it. On
        // failure only a toast is shown. In both cases the current page's controls are refreshed.
        viewModel!!.getConvertResult().observe(this, Observer { data: DMutableLiveData.Data<AudioConvertModel> ->
            initData()
            if (data.isSuccess()) {
                val resultData = data.data
                val formFieldState = audioMap.get(resultData!!.savePosition)
                formFieldState?.error = resultData.url
            } else {
                ToastUtils.showShortToast(data.getErrorMsg())
            }
            refreshAudioViews()
        })


        pptAdapter = ImagePagerAdapter()

        // The same "resource" key is used to return the edited param in confirmAndReturn.
        loadPPTParam(getIntent().getStringExtra("resource"))
    }

    /**
     * Used when recording resumes from pause: pause button back, and arrows and confirm hidden so
     * the page cannot change while recording.
     */
    private fun showStartState() {
        suspendBtnLayout!!.setVisibility(View.VISIBLE)
        continueBtnLayout!!.setVisibility(View.GONE)
        hideRecordingControls()
    }

    /**
     * Paused recording: the continue button replaces pause, and navigation reappears so the user
     * can change page, which goes through handlePageChangeRequest.
     */
    private fun showPausedState() {
        suspendBtnLayout!!.setVisibility(View.GONE)
        continueBtnLayout!!.setVisibility(View.VISIBLE)
        updateNavigationVisibility()
    }

    /**
     * Entering active recording from the start layout. Paging and confirming are hidden until the
     * recording is paused or saved.
     */
    private fun showRecordingState() {
        startRecordLayout!!.setVisibility(View.GONE)
        recordingLayout!!.setVisibility(View.VISIBLE)
        progressLayout!!.setVisibility(View.GONE)
        suspendBtnLayout!!.setVisibility(View.VISIBLE)
        continueBtnLayout!!.setVisibility(View.GONE)
        hideRecordingControls()
    }

    /**
     * The current page has narration: the playback panel and delete link are shown in place of the
     * record controls.
     */
    private fun showRecordedState() {
        startRecordLayout!!.setVisibility(View.GONE)
        progressLayout!!.setVisibility(View.VISIBLE)
        recordingLayout!!.setVisibility(View.GONE)
        deleteAudioView!!.visibility = View.VISIBLE
        updateNavigationVisibility()
    }

    /**
     * The current page has no narration: playback readouts go back to zero so values from another
     * page's audio are not shown.
     */
    private fun showStartRecordState() {
        startRecordLayout!!.setVisibility(View.VISIBLE)
        recordingLayout!!.setVisibility(View.GONE)
        progressLayout!!.setVisibility(View.GONE)
        deleteAudioView!!.setVisibility(View.GONE)

        audioSeekBar!!.setProgress(0)
        currentDurationView!!.setText("00:00")
        sumDurationView!!.setText("00:00")

        updateNavigationVisibility()
    }

    override fun onMediaResume() {
        showSuspendPlayButton()
    }

    override fun onMediaPause() {
        resetPlayButton()
    }

    override fun onMediaSeekResume(seek: Boolean) {
        showSuspendPlayButton()
    }

    /**
     * Runs finishRecording on the UI task queue when the onFinish callback fires, saving the
     * recording for the page that is current at that moment.
     */
    override fun onFinish() {
        TaskExecutor.getInstance().execute(TaskPriority.UI) {
            finishRecording()
        }
    }

    /**
     * Compares the label before changing it, because onProgressChanged calls this on every
     * progress update and the icon and text only need setting once.
     */
    private fun showSuspendPlayButton() {
        val currentText = startPlayView!!.getText().toString()
        if (currentText != startPlayView!!.getContext().getString(R.string.text_suspend)) {
            playIcon!!.setImageResource(R.drawable.icon_suspend_green)
            startPlayView!!.setText(R.string.text_suspend)
        }
    }

    private fun resetPlayButton() {
        val currentText = startPlayView!!.getText().toString()
        if (currentText != startPlayView!!.getContext().getString(R.string.text_start_play)) {
            playIcon!!.setImageResource(R.drawable.icon_play_green)
            startPlayView!!.setText(R.string.text_start_play)
        }
    }

    /**
     * Handles every clickable control. The start and complete buttons both go through the
     * permission request; beginRecording then starts a new recording or saves the running one,
     * depending on recorder status.
     */
    @SuppressLint("NonConstantResourceId")
    @TrackClick
    override fun onClick(v: View) {
        ClickTracker.trackViewOnClick(v)

        when (v.getId()) {
            R.id.complete_btn_layout -> requestRecordPermission()
            R.id.confirm_btn -> confirmAndReturn()
            R.id.suspend_btn_layout, R.id.continue_btn_layout -> toggleRecording()
            // Deleting removes the page's entry and ends playback; the page then shows the
            // start-record layout again.
            R.id.tv_delete_audio -> {
                audioMap.remove(currentPage)
                audioPlayer!!.end()
                showStartRecordState()
            }


            // Plays the current page's audio, using the local path when present and otherwise the
            // uploaded URL. If that source is already loaded in the player, playback resumes;
            // otherwise the player is given a new data source.
            R.id.iv_play -> {
                val page = audioMap.get(currentPage)
                if (page != null) {
                    var source = page.text
                    if (TextUtils.isEmpty(source)) {
                        source = page.error
                    }

                    if (TextUtils.isEmpty(source)) {
                        ToastUtils.showShortToast("播放地址无效")
                        return
                    }

                    if (audioPlayer!!.getPlayTag() == source) {
                        audioPlayer!!.resume()
                    } else {
                        val playRequest = PlayRequest()
                        playRequest.url = source
                        audioPlayer!!.setDataSource(playRequest)
                    }
                }
            }

            // Resumes if paused, then seeks 15 000 ms earlier; e.g. from 40 000 ms it seeks to 25
            // 000 ms. The next progress callback overwrites currentPosition with the player's real
            // position.
            R.id.iv_fast_back, R.id.tv_fast_back -> {
                if (!audioPlayer!!.isPlaying()) audioPlayer!!.resume()
                currentPosition -= 15 * 1000L // 15秒
                audioPlayer!!.seekToPlayTime(currentPosition)
            }

            R.id.iv_fast_forward, R.id.tv_fast_forward -> {
                if (!audioPlayer!!.isPlaying()) audioPlayer!!.resume()
                currentPosition += 15 * 1000L
                audioPlayer!!.seekToPlayTime(currentPosition)
            }

            R.id.iv_previous_page -> {
                // When handlePageChangeRequest returns true it has either refused the move or will
                // call changePage itself after the dialog, so the direct call only runs when
                // nothing blocked the change.
                val handled = handlePageChangeRequest(PAGE_PREVIOUS, ::changePage)
                if (!handled) {
                    changePage(PAGE_PREVIOUS)
                }
            }

            R.id.iv_next_page -> {
                val handled = handlePageChangeRequest(PAGE_NEXT, ::changePage)
                if (!handled) {
                    changePage(PAGE_NEXT)
                }
            }

            // Recording needs at least one page to attach the audio to.
            R.id.start_record_btn_layout -> if (pptAdapter!!.getCount() == 0) {
                ToastUtils.showShortToast("请先上传PPT")
            } else {
                requestRecordPermission()
            }

            else -> {}
        }
    }

    /**
     * Packs the page paths and per-page audio back into a PPTParam, serialises it to JSON and
     * returns it with RESULT_OK under the same "resource" key it was read from.
     */
    private fun confirmAndReturn() {
        val paramJson = GsonUtils.toJson(PPTParamConverter.buildPPTParam(pagePaths, audioMap))
        setResult(RESULT_OK, getIntent().putExtra("resource", paramJson))
        finish()
    }

    private fun toggleRecording() {
        try {
            // Timer first, then recorder: togglePause flips the timer, and the recorder status
            // decides which way the recorder and UI go. If STATUS_START it pauses; otherwise it
            // restarts recording and shows the resumed layout. A recorder IllegalStateException is
            // shown as a toast.
            recordTimer!!.togglePause()

            // 根据底层状态决定UI显示
            if (recorder!!.getStatus() === RecordStatus.STATUS_START) {
                recorder!!.pause()
                showPausedState()
            } else {
                recorder!!.start(null, this)
                showStartState()
            }
        } catch (e: IllegalStateException) {
            ToastUtils.showShortToast(e.message)
        }
    }

    private fun goToNextPage() {
        // Clamped to the last page; e.g. with 5 pages and currentPage 4 nothing happens.
        if (currentPage < pptAdapter!!.getCount() - 1) {
            pptPager!!.setCurrentItem(currentPage + 1)
        }
    }

    private fun goToPreviousPage() {
        if (currentPage > 0) {
            pptPager!!.setCurrentItem(currentPage - 1)
        }
    }

    /**
     * Reached after the permission flow. A recorder in STATUS_NO_READY gets a new file named from
     * the current time (yyyyMMddHHmmss, 14 digits) and starts with the timer. In any other status
     * the running recording is saved instead, which is how the complete button ends a recording.
     */
    private fun beginRecording() {
        try {
            if (recorder!!.getStatus() === RecordStatus.STATUS_NO_READY) {
                val timeFormat = SimpleDateFormat("yyyyMMddHHmmss")
                val fileName = timeFormat.format(Date())

                recorder!!.setFileName(fileName)

                recorder!!.start(null, this)
                showRecordingState()
                recordTimer!!.start()
            } else {
                finishRecording()
            }
        } catch (e: IllegalStateException) {
            ToastUtils.showShortToast(e.message)
        }
    }

    /**
     * Saves under the current page index; the recorder reports the file through onRecordingSaved
     * with that index as requestCode.
     */
    private fun finishRecording() {
        recorder!!.save(currentPage)
        recordTimer!!.stop()
    }

    /**
     * Stops without save, so onRecordingSaved is not triggered from here and no audioMap entry is
     * made.
     */
    private fun stopRecording() {
        recorder!!.stop()
        recordTimer!!.stop()
    }

    /**
     * Both record buttons route through here. beginRecording runs from onDismiss rather than from
     * a grant callback; onDenied only shows a toast and the banner.
     */
    private fun requestRecordPermission() {
        PermissionRequester.getInstance().with(this).request(object : PermissionCallback {
            override fun onDenied(context: Context, permissions: List<String>) {
                ToastUtils.showShortToast("获取录音权限失败")
                if (tip != null) {
                    tip!!.showTip(tip!!.getContext()?.getString(R.string.no_audio_tip))
                }
            }

            override fun onDismiss() {
                beginRecording()
                if (tip != null && tip!!.getVisibility() == View.VISIBLE) {
                    tip!!.hide()
                }
            }
        })
    }


    private fun updatePageIndicator() {
        // One-based display, e.g. currentPage 2 of 5 pages shows "3/5".
        pageCountView!!.text = "${currentPage + 1}/${pagePaths!!.size}"
    }


    /**
     * Chooses the layout for the current page from whether audioMap has an entry for it; called
     * after page changes, upload results and initial loading.
     */
    private fun refreshAudioViews() {
        if (audioMap.get(currentPage) != null) {
            showRecordedState()
        } else {
            showStartRecordState()
        }
    }

    /**
     * An active recording is paused when the activity leaves the foreground, in the same
     * timer-then-recorder order as toggleRecording, so the UI shows the continue button on return.
     */
    public override fun onPause() {
        super.onPause()
        if (recorder!!.getStatus() === RecordStatus.STATUS_START) {
            recordTimer!!.togglePause()
            recorder!!.pause()
            showPausedState()
        }
    }

    /**
     * Stops the timer, releases the recorder with the current page index and destroys the player
     * before the base class tears down.
     */
    override fun onDestroy() {
        recordTimer!!.stop()
        recorder!!.release(currentPage)
        audioPlayer!!.destroy()
        super.onDestroy()
    }

    override fun onPrepared() {
        showSuspendPlayButton()
    }

    /**
     * The SeekBar uses a 0–100 scale, so completion forces it to the end.
     */
    override fun onAutoCompletion() {
        resetPlayButton()
        audioSeekBar!!.progress = 100
    }

    /**
     * Player progress: position and duration are in milliseconds and are shown as mm:ss, while
     * progress is already on the SeekBar's 0–100 scale. currentPosition is kept in step here so
     * the skip buttons work from the real position.
     */
    override fun onProgressChanged(progress: Int, bufferProgress: Int, position: Int, duration: Int) {
        this.duration = duration.toLong()
        var formattedDuration: String? = DateUtil.formatMillis(duration.toLong(), "mm:ss")
        val formattedPosition: String? = DateUtil.formatMillis(position.toLong(), "mm:ss")

        currentDurationView!!.text = formattedPosition
        sumDurationView!!.text = formattedDuration
        audioSeekBar!!.setProgress(progress)
        currentPosition = position.toLong()
        showSuspendPlayButton()
    }

    override fun onBufferingUpdate(percent: Int) {
    }

    override fun onInfo(what: Int, extra: Int) {
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * Seeks only while playing. The 0–100 progress is scaled by duration; e.g. progress 40 with
     * duration 90 000 ms seeks to 36 000 ms.
     */
    @TrackClick
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        ClickTracker.trackViewOnClick(seekBar)
        val progress = seekBar.getProgress()
        if (audioPlayer!!.isPlaying()) {
            val currentPosition = (progress * 1.0f / 100 * this@PPTRecordActivity.duration)
            audioPlayer!!.seekToPlayTime(currentPosition.toString().toFloat().toLong())
        }
    }

    override fun onError(what: Int, extra: Int) {
        resetPlayButton()
    }

    override fun onCompletion() {
        resetPlayButton()
    }

    /**
     * Runs on the UI queue: the page named by requestCode gets an entry holding the local path, a
     * loading indicator is shown, and the upload starts with the same page index so its result can
     * be matched back in the observer.
     */
    override fun onRecordingSaved(requestCode: Int, path: String) {
        TaskExecutor.getInstance().execute(TaskPriority.UI) {
            val formFieldState = FormFieldState()
            formFieldState.text = path
            audioMap.put(requestCode, formFieldState)
            showLoading()
            viewModel!!.uploadAudio(path, 43, requestCode)
        }
    }


    /**
     * With a resource, page URLs and the existing per-page audio are restored from its content
     * array before pages and controls are built; without one, loadPages returns early because
     * pagePaths is still null.
     */
    private fun loadPPTParam(resource: String?) {
        if (!TextUtils.isEmpty(resource)) {
            val param = GsonUtils.fromJsonOrNull<PPTParam>(resource, PPTParam::class.java)
            pagePaths = PPTParamConverter.extractImageUrls(param?.contentArr)
            audioMap = PPTParamConverter.buildAudioMap(param?.contentArr)
            loadPages()
            refreshAudioViews()
        } else {
            loadPages()
        }
    }

    /**
     * The adapter and page listener are attached only once, while the pager has no adapter, so a
     * repeat call does not add a second listener.
     */
    private fun setupPager() {
        if (pptPager!!.adapter == null) {
            pptPager!!.adapter = pptAdapter
            pptPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}

                // Every page change, by arrow, thumbnail or code, lands here: it updates the page
                // index, indicator and record/playback layout, then highlights and scrolls to the
                // matching thumbnail.
                override fun onPageSelected(position: Int) {
                    currentPage = position
                    updatePageIndicator()
                    refreshAudioViews()

                    thumbnailAdapter?.also {
                        it.currentPosition = currentPage
                        it.notifyDataSetChanged()
                        thumbnailList?.scrollToPosition(it.currentPosition)
                    }
                }
            })
        }
    }

    /**
     * Builds the horizontal thumbnail strip from pagePaths, so it must run after pagePaths is set;
     * loadPages guarantees this.
     */
    private fun setupThumbnails() {
        // 初始化缩略图列表
        thumbnailList?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        thumbnailList?.addItemDecoration(CategoryItemDecoration())
        thumbnailAdapter = PptGalleryAdapter()
        thumbnailList?.adapter = thumbnailAdapter
        thumbnailAdapter?.replaceItems(mutableListOf(*pagePaths!!))
        thumbnailAdapter?.listener = (object : PptGalleryAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Thumbnails pass a page index, and the lambda jumps straight to it, so an index
                // such as 1 is never read as PAGE_NEXT.
                val handled = handlePageChangeRequest(position) { pptPager?.setCurrentItem(it) }
                if (!handled) {
                    pptPager?.setCurrentItem(position)
                }
            }
        })
    }

    /**
     * Requires non-empty pagePaths. Pages are set on the adapter, the first page is shown without
     * animation, and the indicator and arrows are updated here directly rather than waiting for a
     * page-selection callback.
     */
    private fun loadPages() {
        if (pagePaths == null || pagePaths!!.isEmpty()) return

        setupPager()

        pptAdapter!!.setImages(mutableListOf(*pagePaths!!))
        pptPager!!.setCurrentItem(0, false)
        updatePageIndicator()
        updateNavigationVisibility()
        setupThumbnails()
    }

    /**
     * Arrows appear only when pages exist; the confirm button is shown either way.
     */
    private fun updateNavigationVisibility() {
        val visibility = if (pptAdapter!!.getCount() > 0) View.VISIBLE else View.GONE
        previousPageView!!.visibility = visibility
        nextPageView!!.visibility = visibility
        confirmBtn!!.setVisibility(View.VISIBLE)
    }

    /**
     * Hidden while recording, so the recording cannot move to another page or be confirmed midway.
     */
    private fun hideRecordingControls() {
        nextPageView!!.setVisibility(View.GONE)
        previousPageView!!.setVisibility(View.GONE)
        confirmBtn!!.visibility = View.GONE
    }

    private fun changePage(action: Int) {
        when (action) {
            PAGE_PREVIOUS -> goToPreviousPage()
            PAGE_NEXT -> goToNextPage()
            else -> {}
        }
    }

    /**
     * 拦截页面切换请求。
     *
     * 正在播放音频时提示先停止播放；录音未保存时，弹出确认弹窗，待用户选择结果后再执行后续跳转。
     *
     * @param targetAction 目标操作，取值为 [PAGE_PREVIOUS]、[PAGE_NEXT] 或具体页码下标
     * @param onProceed    确认后回调，由调用方决定实际跳转方式
     * @return true 表示已拦截（调用方不需要再执行跳转），false 表示无需拦截可直接跳转
     */
    private fun handlePageChangeRequest(targetAction: Int, onProceed: (Int) -> Unit): Boolean {
        // While audio plays the move is refused outright; the user has to stop playback first.
        if (audioPlayer!!.isPlaying()) {
            val text: String = this@PPTRecordActivity.getResources().getString(R.string.stop_current_player)
            text.toastShort()
            return true
        } else if (recorder!!.hasUnsavedRecord()) {
            (MessageDialog.MessageBuilder(this@PPTRecordActivity)
                .setMessageRes(R.string.text_ask_save_record)
                .setTitleRes(R.string.text_tip)
                .setOkLabelRes(R.string.yes)
                .setCancelLabelRes(R.string.no)
                .setAllowCloseByKeyCodeBack(false)
                .setListener(object : SimpleAlertDialog.DialogListener() {
                    // "No" stops the recorder without saving, then performs the requested move.
                    override fun onCancelClick(): Boolean {
                        this@PPTRecordActivity.stopRecording()
                        onProceed(targetAction)
                        return super.onCancelClick()
                    }

                    // "Yes" saves the recording for the page that is still current, before
                    // onProceed moves away, so the audio is stored under the page it was recorded
                    // on.
                    override fun onOkClick(): Boolean {
                        this@PPTRecordActivity.finishRecording()
                        onProceed(targetAction)
                        return super.onOkClick()
                    }
                })
                .build() as MessageDialog).show()
            return true
        }

        return false
    }

    companion object {
        /**
         * Direction codes for changePage; thumbnails use their own lambda, so these never clash
         * with page indexes.
         */
        private const val PAGE_PREVIOUS = -1
        private const val PAGE_NEXT = 1
    }
}
