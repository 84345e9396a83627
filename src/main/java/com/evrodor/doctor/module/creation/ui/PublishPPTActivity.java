/*
 * Lets the user pick a document, upload it, have it converted into slide images, page through the
 * slides and record one audio clip per slide before publishing everything as a PPT creation. A
 * picked file is uploaded. When showImagePreview runs, the uploaded url goes to convertDoc. The
 * returned task is then polled once a second until it finishes, which fills slideImages and the
 * pager. Recording starts and pauses through AudioRecorder, and finishing hands the clip back
 * through onRecordFinished for currentPage. Each clip is stored in pageAudios under its page index
 * and uploaded, and its remote url is filled in by the audio-convert observer. submitPicture
 * serialises slideImages and pageAudios together as the published content.
 */
package com.evrodor.doctor.module.creation.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.creation.model.AudioConvertModel;
import com.evrodor.doctor.module.base.service.creation.model.CheckConvertTaskModel;
import com.evrodor.doctor.module.base.service.creation.model.CreationListModel;
import com.evrodor.doctor.module.base.service.creation.model.DocConvertModel;
import com.evrodor.doctor.module.base.service.creation.model.LabelListModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.creation.ui.widget.NoHandMoveViewPager;
import com.evrodor.doctor.module.player.YMAudioPlayer;

import tracking.ClickTracker;
import common.lib.app.module.config.UrlConfig;
import common.lib.app.module.config.web.HelpLauncher;
import common.lib.app.module.creation.model.PageAudio;
import common.lib.app.module.creation.record.AudioRecorder;
import common.lib.app.module.creation.record.RecordCallback;
import common.lib.app.module.creation.ui.adapter.PptPageAdapter;
import common.lib.app.module.creation.ui.presenter.SlidePresenter;
import common.lib.app.module.creation.ui.util.PptUtils;
import common.lib.app.module.player.PlayRequest;
import common.lib.app.module.player.listener.AudioPlayerListener;
import common.lib.base.dialog.CommonDialog;
import common.lib.base.dialog.DialogActions;
import common.lib.base.thread.ThreadPool;
import common.lib.base.thread.ThreadType;
import common.lib.base.util.JsonUtils;
import common.lib.base.util.ResUtils;
import common.lib.base.util.TimeUtils;
import app.util3.ToastUtils;
import common.lib.permission.CourseTagAdapter;
import common.lib.permission.PermissionCallback;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The activity itself receives click, slide-timer, recorder, player and seek bar events, so each
 * callback below shares the same fields.
 */
@Route(path = "/creation/activity/publish_ppt")
public class PublishPPTActivity extends PublishPictureActivity implements View.OnClickListener, SlidePresenter.Listener,
        RecordCallback, AudioPlayerListener, SeekBar.OnSeekBarChangeListener {

    /**
     * onActivityResult only handles results that arrive with this request code.
     */
    public static final int PICK_FILE_REQUEST_CODE = 1000;
    /**
     * Direction values passed through confirmSaveBeforeNavigate to navigatePage, which ignores any
     * other value.
     */
    private static final int BACKWARD_DIRECTION = -1;
    private static final int FORWARD_DIRECTION = 1;
    /**
     * Keyed by zero-based page index. An entry exists once a recording was finished for that page,
     * with localPath set first and url set later by the upload result. Whether an entry exists
     * decides between the playback and start-record layouts.
     */
    public Map<Integer, PageAudio> pageAudios = new HashMap<>();
    /**
     * Slide image urls from the finished conversion; null before that and after resetState. Its
     * length is the page total shown in the counter.
     */
    public String[] slideImages;
    /**
     * Zero-based pager position, set in onPageSelected; used as the pageAudios key and as the page
     * handed to the recorder.
     */
    private int currentPage;
    private String selectedFilePath;
    /**
     * Holds what PptUtils.getFileType returns for the picked path; an empty value rejects the
     * file, otherwise it is passed to convertDoc.
     */
    private String convertedFilePath;
    /**
     * Set when polling starts and cleared when a finished result is applied, so only the first
     * finished result rebuilds the pager.
     */
    private boolean converting;
    private ViewGroup startRecordLayout, recordingLayout, progressLayout;
    private ViewGroup suspendButtonLayout;
    private ViewGroup continueButtonLayout;
    private TextView deleteAudioView;
    private TextView recordTimeView, currentDurationView, sumDurationView;
    private SeekBar audioSeekBar;
    private ImageView playIcon;
    private TextView startPlayView;
    private AudioRecorder recorder;
    private SlidePresenter slidePresenter;
    private YMAudioPlayer audioPlayer;
    /**
     * Last reported playback position; the fast back and forward buttons shift it by 15 seconds
     * before seeking.
     */
    private long playPositionMs;
    /**
     * Track length from the player's progress callback, used to turn a seek bar percentage into
     * milliseconds.
     */
    private long durationMs;
    private NoHandMoveViewPager pptViewPager;
    private PptPageAdapter pptAdapter;
    private TextView pageCountView;
    private ImageView nextPageButton;
    private ImageView previousPageButton;
    /**
     * Non-null only while conversion polling runs; startConversionPolling returns early when it is
     * already set, so at most one poller exists.
     */
    private ScheduledExecutorService pollScheduler;
    /**
     * Key and task id of the server conversion, read by every polling tick.
     */
    private DocConvertModel convertModel;
    /**
     * Kept so setupPageAdapter can remove the previous listener before adding a new one; otherwise
     * a second conversion would deliver each page change twice.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Binds views and routes their clicks to onClick. It must run before
     * initControllersAndObservers, because SlidePresenter is handed recordTimeView.
     */
    private void initViews() {
        setTitle(R.string.create_creation_title);
        addTitleText.setText(R.string.publish_ppt_upload_tip);
        // The audio area is shown and the description box hidden; submitPicture publishes with an
        // empty description.
        pptAudioLayout.setVisibility(View.VISIBLE);
        descEdit.setVisibility(View.GONE);
        TextView tvHowToPublishPPt = findViewById(R.id.tv_how_to_publish_ppt);
        tvHowToPublishPPt.setOnClickListener(this);
        tvHowToPublishPPt.setVisibility(View.VISIBLE);
        startRecordLayout = findViewById(R.id.start_record_layout);
        recordingLayout = findViewById(R.id.recording_layout);
        progressLayout = findViewById(R.id.progress_layout);
        findViewById(R.id.start_record_btn_layout).setOnClickListener(this);

        suspendButtonLayout = findViewById(R.id.suspend_btn_layout);
        suspendButtonLayout.setOnClickListener(this);
        continueButtonLayout = findViewById(R.id.continue_btn_layout);
        continueButtonLayout.setOnClickListener(this);

        findViewById(R.id.complete_btn_layout).setOnClickListener(this);

        deleteAudioView = findViewById(R.id.tv_delete_audio);
        deleteAudioView.setOnClickListener(this);

        recordTimeView = findViewById(R.id.tv_record_time);

        currentDurationView = findViewById(R.id.tv_current_duration);
        sumDurationView = findViewById(R.id.tv_sum_duration);

        audioSeekBar = findViewById(R.id.pb_audio);
        audioSeekBar.setOnSeekBarChangeListener(this);

        playIcon = findViewById(R.id.iv_play);
        playIcon.setOnClickListener(this);
        startPlayView = findViewById(R.id.tv_start_play);
        findViewById(R.id.iv_fast_back).setOnClickListener(this);
        findViewById(R.id.iv_fast_forward).setOnClickListener(this);
        findViewById(R.id.tv_fast_back).setOnClickListener(this);
        findViewById(R.id.tv_fast_forward).setOnClickListener(this);

        pptViewPager = findViewById(R.id.vp_ppt);
        pageCountView = findViewById(R.id.tv_ppt_sum_page);

        nextPageButton = findViewById(R.id.iv_next_page);
        previousPageButton = findViewById(R.id.iv_previous_page);
        nextPageButton.setOnClickListener(this);
        previousPageButton.setOnClickListener(this);
    }

    /**
     * Creates the recorder, timer presenter and player, and registers three lifecycle-bound
     * observers for audio upload, document conversion and conversion status.
     */
    private void initControllersAndObservers() {
        recorder = AudioRecorder.getInstance();
        slidePresenter = new SlidePresenter(this, recordTimeView);
        audioPlayer = new YMAudioPlayer(this);
        audioPlayer.init();
        audioPlayer.setMediaPlayerListener(this);
        // Result of a recording upload. On success savePosition carries the page passed to
        // uploadFile in onRecordFinished, so the url lands on that page's entry. The record
        // controls are refreshed on success and on failure.
        creationViewModel.getAudioConvertResult().observe(this, new Observer<DMutableLiveData.Data<AudioConvertModel>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<AudioConvertModel> data) {
                PublishPPTActivity.this.hideLoading();
                if (data.isSuccess()) {
                    AudioConvertModel audioConvertModel = data.getData();
                    pageAudios.get(audioConvertModel.savePosition).url = audioConvertModel.url;
                } else {
                    ToastUtils.show(data.getErrorMsg());
                }
                PublishPPTActivity.this.refreshRecordControls();
            }
        });
        // A successful conversion request stores the task and starts polling; a failure only hides
        // loading and shows the error.
        creationViewModel.getDocConvertResult().observe(this, new Observer<DMutableLiveData.Data<DocConvertModel>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<DocConvertModel> data) {
                PublishPPTActivity.this.hideLoading();
                if (data.isSuccess()) {
                    convertModel = data.getData();
                    startConversionPolling();
                } else {
                    ToastUtils.show(data.getErrorMsg());
                }
            }
        });
        // Called for each polling tick. A failure stops polling, a finished task is applied, and a
        // task still running does nothing so the next tick asks again; a request error also stops
        // polling.
        creationViewModel.getCheckConvertTaskResult().observe(this, new Observer<DMutableLiveData.Data<CheckConvertTaskModel>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<CheckConvertTaskModel> data) {
                if (data.isSuccess()) {
                    CheckConvertTaskModel model = data.getData();
                    if (model.failed) {
                        ToastUtils.show("文档转换图片失败");
                        stopConversionPolling();
                    } else if (model.finished && converting) {
                        converting = false;
                        stopConversionPolling();
                        slideImages = model.imgList;
                        // The adapter and page listener are attached first; onPptLoaded then fills
                        // the data, the counter and the navigation buttons.
                        setupPageAdapter();
                        onPptLoaded();
                    }
                } else {
                    ToastUtils.show(data.getErrorMsg());
                    stopConversionPolling();
                }
            }
        });
        // Created before any slides exist; the start-record click checks its count to block
        // recording until slides are loaded.
        pptAdapter = new PptPageAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class sets up its views first, since initViews reads inherited fields such as
        // addTitleText and pptAudioLayout.
        super.onCreate(savedInstanceState);
        initViews();
        initControllersAndObservers();
    }

    @Override
    public boolean validateInput() {
        if (slideImages == null || slideImages.length == 0) {
            ToastUtils.show(ResUtils.getString(R.string.publish_ppt_upload_tip));
            return false;
        }
        title = titleEdit.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(ResUtils.getString(R.string.publish_picture_title_tip));
            return false;
        }
        if (selectedLabels == null || selectedLabels.size() == 0) {
            ToastUtils.show(ResUtils.getString(R.string.no_category_tip));
            return false;
        }
        return true;
    }

    @Override
    public void pickPhotoWithPermission() {
        CourseTagAdapter.getInstance()
                .storage(this)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        PptUtils.pickFile(PublishPPTActivity.this);
                    }

                    @Override
                    public void onDenied(Context context, List<String> deniedPermissions) {
                        Toast.makeText(context, "获取存储权限失败！", Toast.LENGTH_SHORT).show();
                        setTipVisible(true);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PICK_FILE_REQUEST_CODE: {
                List<String> paths = data.getStringArrayListExtra("paths");
                if (paths.size() > 0) {
                    selectedFilePath = paths.get(0);
                    convertedFilePath = PptUtils.getFileType(selectedFilePath);
                    if (TextUtils.isEmpty(convertedFilePath)) {
                        ToastUtils.show("文件格式不对");
                        return;
                    }
                    creationViewModel.uploadFile(selectedFilePath, 42, -1);
                }
                break;
            }
        }
    }

    @Override
    public void onPlayProgress(int progress, int secProgress, int currentPosition, int maxValue) {
        durationMs = maxValue;
        long playPositionMs = currentPosition;
        String position = TimeUtils.format(playPositionMs, "mm:ss");
        String duration = TimeUtils.format(maxValue, "mm:ss");
        currentDurationView.setText(position);
        sumDurationView.setText(duration);
        audioSeekBar.setProgress(progress);
        this.playPositionMs = playPositionMs;
        showPauseIcon();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every path ends in exactly one tracker call: the early returns call it themselves before
        // leaving.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_how_to_publish_ppt: {
                HelpLauncher.openWebPage(this, UrlConfig.getHowToUploadUrl(), "如何上传", getPageSource());
                break;
            }
            case R.id.start_record_btn_layout: {
                // Recording needs slides; until the conversion fills the adapter the user only
                // gets a toast.
                if (pptAdapter.getCount() == 0) {
                    ToastUtils.show("请先上传PPT");
                    ClickTracker.trackViewOnClick(v);
                    return;
                }
                requestRecordPermission();
                break;
            }
            // Suspend and continue are the same action; toggleRecording decides from the recorder
            // status which one happens.
            case R.id.suspend_btn_layout:
            case R.id.continue_btn_layout: {
                toggleRecording();
                break;
            }
            case R.id.complete_btn_layout: {
                // Shares the permission path with start recording. Once the recorder has left
                // STATUS_NO_READY, startOrResumeRecording finishes the clip for the current page
                // instead of starting a new one.
                requestRecordPermission();
                break;
            }
            case R.id.tv_delete_audio: {
                // Only the current page's recording is dropped; playback stops and the page
                // returns to the start-record layout.
                pageAudios.remove(currentPage);
                audioPlayer.stop();
                showStartRecordLayout();
                break;
            }
            case R.id.iv_play: {
                PageAudio pageAudio = pageAudios.get(currentPage);
                if (pageAudio != null) {
                    // Prefer the local recording, fall back to the uploaded file
                    String playUrl = pageAudio.localPath;
                    if (TextUtils.isEmpty(playUrl)) {
                        playUrl = pageAudio.url;
                    }
                    if (TextUtils.isEmpty(playUrl)) {
                        ToastUtils.show("播放地址无效");
                        ClickTracker.trackViewOnClick(v);
                        return;
                    }
                    // Clicking the clip already loaded pauses or resumes it; any other clip starts
                    // a new play request.
                    if (audioPlayer.getPlayTag().equals(playUrl)) {
                        audioPlayer.togglePlay();
                    } else {
                        PlayRequest request = new PlayRequest();
                        request.url = playUrl;
                        audioPlayer.play(request);
                    }
                }
                break;
            }
            case R.id.iv_fast_back:
            case R.id.tv_fast_back: {
                // Paused playback is resumed first so the seek applies to a running player.
                if (!audioPlayer.isPlaying()) {
                    audioPlayer.togglePlay();
                }
                // The compound assignment moves the stored position before seeking, so 40000 ms
                // becomes 25000 ms.
                audioPlayer.seekTo(playPositionMs -= 15 * 1000);
                break;
            }
            case R.id.iv_fast_forward:
            case R.id.tv_fast_forward: {
                if (!audioPlayer.isPlaying()) {
                    audioPlayer.togglePlay();
                }
                audioPlayer.seekTo(playPositionMs += 15 * 1000);
                break;
            }
            case R.id.iv_previous_page: {
                // confirmSaveBeforeNavigate returns true when it shows the save dialog, and the
                // dialog's buttons navigate themselves; this line navigates only when no dialog
                // appeared.
                if (!confirmSaveBeforeNavigate(BACKWARD_DIRECTION)) {
                    navigatePage(BACKWARD_DIRECTION);
                }
                break;
            }
            case R.id.iv_next_page: {
                if (!confirmSaveBeforeNavigate(FORWARD_DIRECTION)) {
                    navigatePage(FORWARD_DIRECTION);
                }
                break;
            }
        }
        ClickTracker.trackViewOnClick(v);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only while playing; a paused drag moves the bar without seeking. With progress 40
        // and durationMs 90000, position is 36000.0, sent as 36000.
        int percent = seekBar.getProgress();
        if (audioPlayer.isPlaying()) {
            float position = percent * 1.0f / 100.0f * durationMs;
            audioPlayer.seekTo(Float.valueOf(String.valueOf(position)).longValue());
        }
        ClickTracker.trackViewOnClick(seekBar);
    }

    @Override
    public void onError(int currentPosition, int duration) {
        // Playback errors reset the button to the play state, the same as completion and pause.
        showPlayIcon();
    }

    @Override
    public void onCompletion() {
        showPlayIcon();
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onPrepared() {
        showPauseIcon();
    }

    @Override
    public void onAutoCompletion() {
        // Forces the bar to full at the end, since the last progress report may stop short of 100.
        showPlayIcon();
        audioSeekBar.setProgress(100);
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void submitPicture(String title, String desc, List<Long> labelIds, String imageUrl) {
        showLoading();
        String pptString = JsonUtils.toJson(PptUtils.buildPptPages(slideImages, pageAudios));
        creationViewModel.publishCreation(CreationListModel.CreationDetail.PPT,
                title, "", labelIds, pptString);
    }

    @Override
    public void showImagePreview() {
        // Sends the uploaded document's url and its file type to the server conversion; the result
        // arrives in the doc-convert observer.
        showLoading();
        creationViewModel.convertDoc(photoUrls.url, convertedFilePath);
    }

    @Override
    public void onClosePreview() {
        // Closing the preview stops playback and drops all recordings before the base class
        // handles the close.
        audioPlayer.stop();
        pageAudios.clear();
        showStartRecordLayout();
        super.onClosePreview();
    }

    @Override
    public void showUploadPrompt() {
        // Returning to the upload prompt hides the slide area and clears slide and conversion
        // state; pageAudios is left as it is.
        super.showUploadPrompt();
        pptLayout.setVisibility(View.GONE);
        resetState();
    }

    /**
     * Empties the adapter and stops polling, which also hides loading. It clears the paths, slides
     * and converting flag and moves back to page 0.
     */
    private void resetState() {
        if (pptAdapter != null) {
            pptAdapter.clear();
        }
        stopConversionPolling();
        if (selectedFilePath != null) {
            selectedFilePath = null;
        }
        if (convertedFilePath != null) {
            convertedFilePath = null;
        }
        if (slideImages != null) {
            slideImages = null;
        }
        converting = false;
        currentPage = 0;
    }

    private void setupPageAdapter() {
        // onPageSelected keeps currentPage in step with the pager and refreshes the counter and
        // the record controls for the newly shown page.
        pptViewPager.setAdapter(pptAdapter);
        if (pageChangeListener != null) {
            pptViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updatePageCounter();
                refreshRecordControls();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        pptViewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void updatePageCounter() {
        // Shows a one-based page, so position 0 of 12 slides reads 1/12; slideImages must be
        // non-null here.
        pageCountView.setText((currentPage + 1) + "/" + slideImages.length);
    }

    public void onPptLoaded() {
        // Replaces the upload prompt with the slide area and loads the slides.
        uploadPrompt.setVisibility(View.GONE);
        pptLayout.setVisibility(View.VISIBLE);
        pptAdapter.setData(Arrays.asList(slideImages));
        updatePageCounter();
        updatePageNavigation();
    }

    private void updatePageNavigation() {
        // The page arrows appear only when slides exist, while close and confirm are shown either
        // way; recording hides all four through hideNavigationButtons.
        if (pptAdapter.getCount() > 0) {
            previousPageButton.setVisibility(View.VISIBLE);
            nextPageButton.setVisibility(View.VISIBLE);
        } else {
            previousPageButton.setVisibility(View.GONE);
            nextPageButton.setVisibility(View.GONE);
        }
        closePptButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
    }

    public void refreshRecordControls() {
        // A page with a stored recording gets playback controls; any other page gets the
        // start-record button.
        if (pageAudios.get(currentPage) != null) {
            showProgressLayout();
        } else {
            showStartRecordLayout();
        }
    }

    /**
     * Switches the button to the play state on pause, error and completion.
     */
    private void showPlayIcon() {
        if (!startPlayView.getText().toString().equals(R.string.text_start_play)) {
            playIcon.setImageResource(R.drawable.icon_play_green);
            startPlayView.setText(R.string.text_start_play);
        }
    }

    /**
     * Switches the button to the pause state whenever playback starts, resumes, prepares or
     * reports progress.
     */
    private void showPauseIcon() {
        if (!startPlayView.getText().toString().equals(R.string.text_suspend)) {
            playIcon.setImageResource(R.drawable.icon_suspend_green);
            startPlayView.setText(R.string.text_suspend);
        }
    }

    /**
     * Resets the playback bar and both times to zero and brings navigation back.
     */
    private void showStartRecordLayout() {
        startRecordLayout.setVisibility(View.VISIBLE);
        recordingLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        deleteAudioView.setVisibility(View.GONE);
        audioSeekBar.setProgress(0);
        currentDurationView.setText("00:00");
        sumDurationView.setText("00:00");
        updatePageNavigation();
    }

    private void showProgressLayout() {
        startRecordLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        recordingLayout.setVisibility(View.GONE);
        deleteAudioView.setVisibility(View.VISIBLE);
        updatePageNavigation();
    }

    /**
     * While recording, navigation, close and confirm are hidden so the page cannot change
     * mid-clip.
     */
    private void showRecordingLayout() {
        startRecordLayout.setVisibility(View.GONE);
        recordingLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        suspendButtonLayout.setVisibility(View.VISIBLE);
        continueButtonLayout.setVisibility(View.GONE);
        hideNavigationButtons();
    }

    /**
     * Paused recording restores navigation; moving pages then runs into the save dialog through
     * hasUnsavedRecord.
     */
    private void showContinueButton() {
        suspendButtonLayout.setVisibility(View.GONE);
        continueButtonLayout.setVisibility(View.VISIBLE);
        updatePageNavigation();
    }

    private void showSuspendButton() {
        suspendButtonLayout.setVisibility(View.VISIBLE);
        continueButtonLayout.setVisibility(View.GONE);
        hideNavigationButtons();
    }

    private void hideNavigationButtons() {
        previousPageButton.setVisibility(View.GONE);
        nextPageButton.setVisibility(View.GONE);
        closePptButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
    }

    private void startConversionPolling() {
        // Loading is shown on every call, even when a poller is already running.
        converting = true;
        showLoading();
        if (pollScheduler != null) {
            return;
        }
        // Without a key and task id no poller is created.
        if (hasConvertTask()) {
            // Poll the document conversion task once per second until it ends
            pollScheduler = Executors.newScheduledThreadPool(1);
            // Single-thread scheduler, first tick at once and then one per second, so
            // checkConvertTask is called off the main thread.
            pollScheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // If the task disappears, the tick shuts down its own scheduler.
                    if (!hasConvertTask()) {
                        stopConversionPolling();
                        return;
                    }
                    creationViewModel.checkConvertTask(convertModel.key, convertModel.taskId);
                }
            }, 0, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * A task is usable only when the model and both its key and task id are present.
     */
    private boolean hasConvertTask() {
        return convertModel != null
                && !TextUtils.isEmpty(convertModel.key)
                && !TextUtils.isEmpty(convertModel.taskId);
    }

    private void stopConversionPolling() {
        // Loading is hidden on every call; the scheduler is nulled so the next start creates a new
        // one.
        hideLoading();
        if (pollScheduler != null) {
            pollScheduler.shutdownNow();
            pollScheduler = null;
        }
    }

    private void toggleRecording() {
        try {
            // The timer is toggled first, then the recorder pauses if it is running and otherwise
            // starts again; an IllegalStateException from either is shown as a toast.
            slidePresenter.toggleTimer();
            AudioRecorder.RecordStatus status = recorder.getStatus();
            if (status == AudioRecorder.RecordStatus.STATUS_START) {
                recorder.pause();
                showContinueButton();
            } else {
                recorder.start(null, this);
                showSuspendButton();
            }
        } catch (IllegalStateException e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Record-audio permission gates both starting and completing; denial only shows the tip.
     */
    private void requestRecordPermission() {
        CourseTagAdapter.getInstance()
                .recordAudio(this)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startOrResumeRecording();
                    }

                    @Override
                    public void onDenied(Context context, List<String> deniedPermissions) {
                        setTipVisible(true);
                    }
                });
    }

    private void startOrResumeRecording() {
        try {
            AudioRecorder.RecordStatus status = recorder.getStatus();
            // A recorder that has not started gets a new file named with the fourteen-digit
            // yyyyMMddHHmmss timestamp, starts, shows the recording layout and starts the timer.
            // Any other status finishes the clip for the current page.
            if (status == AudioRecorder.RecordStatus.STATUS_NO_READY) {
                String filename = new SimpleDateFormat("yyyyMMddHHmmss")
                        .format(new Date());
                recorder.setFileName(filename);
                recorder.start(null, this);
                showRecordingLayout();
                slidePresenter.startTimer();
            } else {
                resumeRecordingOnPage();
            }
        } catch (IllegalStateException e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private void resumeRecordingOnPage() {
        // Finishes the clip under currentPage, so the recorder reports it back through
        // onRecordFinished with that page, and stops the timer.
        recorder.finish(currentPage);
        slidePresenter.stopTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses an active recording the same way the suspend button does,
        // leaving the continue button shown.
        if (recorder.getStatus() == AudioRecorder.RecordStatus.STATUS_START) {
            slidePresenter.toggleTimer();
            recorder.pause();
            showContinueButton();
        }
    }

    @Override
    public void onDestroy() {
        // Polling stops first so no tick runs against a closing activity; then the timer stops,
        // the recorder is released with the current page, and the player is released.
        stopConversionPolling();
        slidePresenter.stopTimer();
        recorder.release(currentPage);
        audioPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPlayResume() {
        showPauseIcon();
    }

    @Override
    public void onPlayStart(boolean autoPlay) {
        showPauseIcon();
    }

    @Override
    public void onRecordLimitReached() {
        // The work is posted to the UI thread before it touches views and recorder state. Reaching
        // the limit finishes the clip for the current page.
        ThreadPool.getInstance().execute(ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                resumeRecordingOnPage();
            }
        });
    }

    @Override
    public void onRecordFinished(final int page, final String filePath) {
        // On the UI thread a new entry with the local file replaces any earlier one for that page.
        // The upload with code 43 carries the page, which the audio-convert observer reads back as
        // savePosition to set the url.
        ThreadPool.getInstance().execute(ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                PageAudio pageAudio = new PageAudio();
                pageAudio.localPath = filePath;
                pageAudios.put(page, pageAudio);
                showLoading();
                creationViewModel.uploadFile(filePath, 43, page);
            }
        });
    }

    @Override
    public void onPlayPause() {
        showPlayIcon();
    }

    private void goNextPage() {
        // On the last page nothing happens. setCurrentItem triggers onPageSelected, which updates
        // currentPage.
        if (currentPage < pptAdapter.getCount() - 1) {
            pptViewPager.setCurrentItem(currentPage + 1);
        }
    }

    private void goPreviousPage() {
        // On the first page nothing happens; otherwise the pager moves back one and onPageSelected
        // updates state.
        if (currentPage > 0) {
            pptViewPager.setCurrentItem(currentPage - 1);
        }
    }

    private boolean confirmSaveBeforeNavigate(final int direction) {
        // Playback stops before any page change. If an unsaved recording exists, a dialog that
        // cannot be dismissed asks whether to keep it, and true is returned so the caller does not
        // navigate.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        if (recorder.hasUnsavedRecord()) {
            CommonDialog dialog = new CommonDialog.Builder(PublishPPTActivity.this)
                    .setContent(R.string.text_ask_save_record)
                    .setTitle(R.string.text_tip)
                    .setPositiveButton(R.string.yes)
                    .setNegativeButton(R.string.no)
                    .setCancelable(false)
                    .setListener(new DialogActions.Listener() {
                        @Override
                        public boolean onCancel() {
                            // No discards the clip and stops the timer before moving.
                            discardRecording();
                            navigatePage(direction);
                            return super.onCancel();
                        }

                        @Override
                        public boolean onConfirm() {
                            // Yes finishes the clip before navigating, so it is stored under the
                            // page it was recorded on rather than the next one.
                            resumeRecordingOnPage();
                            navigatePage(direction);
                            return super.onConfirm();
                        }
                    }) .build();
            dialog.show();
            return true;
        }
        return false;
    }

    private void discardRecording() {
        // Drops the current recording through the recorder and stops the timer, without storing
        // anything in pageAudios.
        recorder.cancel();
        slidePresenter.stopTimer();
    }

    private void navigatePage(int direction) {
        // Any value other than the two direction constants leaves the page unchanged.
        if (direction == FORWARD_DIRECTION) {
            goNextPage();
        } else if (direction == BACKWARD_DIRECTION) {
            goPreviousPage();
        }
    }
}
