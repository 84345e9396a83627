/*
 * Plays a slide deck in a ViewPager, optionally with one voice clip per slide, and keeps a seek
 * bar, time labels, a page counter and a play button in step with one audio player. setData turns
 * the content list into an image list for the pager and a page-indexed voice map. Selecting a page
 * stops the current clip and loads that page's clip, and finishing a clip moves on to the next
 * page. Which controls show is recomputed from hasVoice, the current page's voice URL and the
 * player's playing state after each player callback. The player is destroyed on detach and rebuilt
 * lazily when the widget is attached again or given new data.
 */
package com.evrodor.doctor.module.creation.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.DateUtil;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.creation.param.PPTParam;
import com.evrodor.doctor.module.player.YMAudioPlayer;

import app.creation.ImagePagerAdapter;
import app.player.PlayRequest;

import res.StyleableResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import media.MediaPlayerListener;

/**
 * 支持语音的PPT播放组合控件
 */
public class PPTItemPlayerWidget extends FrameLayout implements MediaPlayerListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, ImagePagerAdapter.OnImageClickListener {

    public static final int MODE_LIST = 0;
    public static final int MODE_DETAIL = 1;

    /**
     * Read from attribute index 0 of the DC styleable and defaults to MODE_LIST; any value other
     * than MODE_LIST picks the detail layout.
     */
    public long layoutMode;

    public ViewPager viewPager;
    public TextView pageCountView;
    public ImagePagerAdapter adapter;
    /**
     * Zero-based index of the shown slide, used as the key into voiceUrls.
     */
    public int currentPage;

    public TextView currentDurationView;
    public TextView totalDurationView;
    public SeekBar audioSeekBar;
    /**
     * Last clip duration reported by the player, kept so a seek bar position can be turned back
     * into a play time.
     */
    public long audioDuration;

    public ImageView playButton;
    public ViewGroup progressLayout;

    public List<String> imageUrls = new ArrayList<>();
    /**
     * Keyed by slide index; only slides with a non-empty voice URL have an entry, so a missing key
     * means a silent slide.
     */
    public Map<Integer, String> voiceUrls = new HashMap<>();
    public boolean hasVoice;

    public YMAudioPlayer audioPlayer;
    /**
     * Set on detach so ensureAudioPlayer knows the current player can no longer be used.
     */
    private boolean audioPlayerDestroyed;

    public OnFullScreenClickListener fullScreenListener;

    public PPTItemPlayerWidget(@NonNull Context context) {
        super(context);
        initView(null);
    }

    public PPTItemPlayerWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public final void initView(AttributeSet attrs) {

        if (attrs != null) {
            // 布局类型
            TypedArray array = getResources().obtainAttributes(attrs, StyleableResources.Styleable.DC);
            layoutMode = array.getInt(0, MODE_LIST);
            array.recycle();
        }

        if (layoutMode == MODE_LIST) {
            View.inflate(getContext(), R.layout.item_ppt_player_list, this);
        } else {
            View.inflate(getContext(), R.layout.item_ppt_player_detail, this);
        }

        viewPager = findViewById(R.id.vp_ppt);
        adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        // Every page change, whether from a swipe, setData or auto-advance, ends the running clip
        // and loads the new page's clip.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;

                stopAndReset();
                playCurrent();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter.setListener(this);
        pageCountView = findViewById(R.id.tv_ppt_sum_page);
        currentDurationView = findViewById(R.id.tv_current_duration);
        totalDurationView = findViewById(R.id.tv_sum_duration);
        audioSeekBar = findViewById(R.id.pb_audio);
        audioSeekBar.setOnSeekBarChangeListener(this);

        View fullScreenView = findViewById(R.id.iv_full_screen);
        fullScreenView.setOnClickListener(this);

        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);

        progressLayout = findViewById(R.id.progress_layout);

        initAudioPlayer();
    }

    /**
     * Created with the widget, released in onDetachedFromWindow and created again when the widget
     * is reattached or rebound. The listener makes playback state drive the control visibility.
     */
    public final void initAudioPlayer() {
        audioPlayer = new YMAudioPlayer(getContext());
        audioPlayer.start();
        audioPlayer.setMediaPlayerListener(this);
    }

    /**
     * resetState clears voiceUrls before the jump to page 0, so a page-selected callback fired by
     * that jump finds no voice URL and only hides the controls instead of loading a clip from the
     * old data.
     */
    public void setData(PPTParam param) {
        ensureAudioPlayer();
        resetState();
        viewPager.setCurrentItem(0, false);
        imageUrls.clear();
        if (param != null) {
            hasVoice = param.hasVoice;
            List<PPTParam.Content> contentList = param.contentArr;
            if (contentList != null && contentList.size() > 0) {
                for (int i = 0; i < contentList.size(); i++) {
                    PPTParam.Content content = contentList.get(i);
                    // An image is added for every content entry, so image index i and voice key i
                    // refer to the same slide.
                    imageUrls.add(content.imgUrl);

                    if (!TextUtils.isEmpty(content.voiceUrl)) {
                        voiceUrls.put(i, content.voiceUrl);
                    }
                }
            }
        }
        adapter.clearImages();
        adapter.setImages(imageUrls);

        stopAndReset();
        updateVisibility();
    }

    public final void playCurrent() {
        // A page with no entry gives null, which TextUtils.isEmpty treats like an empty URL.
        String voiceUrl = voiceUrls.get(currentPage);
        if (!TextUtils.isEmpty(voiceUrl)) {
            // When the page's URL matches the player's current play tag, the clip is not loaded
            // again; the player is reset instead of being given a new request.
            if (voiceUrl.equals(audioPlayer.getPlayTag())) {
                audioPlayer.reset();
            } else {
                PlayRequest request = new PlayRequest();
                request.url = voiceUrl;
                audioPlayer.setDataSource(request);
            }
        } else {
            hideMediaViews();
        }
    }

    public final void resetState() {
        currentPage = 0;
        voiceUrls.clear();
    }

    public final void updatePageCount() {
        // Shown one-based, so currentPage 2 with five images reads "3/5".
        int current = currentPage + 1;
        pageCountView.setText(current + "/" + imageUrls.size());
    }

    /**
     * Clears the stored duration too, so a seek made before the next progress callback computes a
     * time of zero.
     */
    public final void resetProgressViews() {
        audioSeekBar.setProgress(0);
        currentDurationView.setText("00:00");
        totalDurationView.setText("00:00");
        audioDuration = 0;
    }

    /**
     * Hides the media controls when the PPT has no voice. For a
     * voiced page, the progress bar shows only while playing and the play button only while not
     * playing.
     */
    public final void updateVisibility() {
        if (hasVoice) {
            String voiceUrl = voiceUrls.get(currentPage);
            if (TextUtils.isEmpty(voiceUrl)) {
                hideMediaViews();
            } else {
                if (audioPlayer.isPlaying()) {
                    progressLayout.setVisibility(View.VISIBLE);
                } else {
                    progressLayout.setVisibility(View.GONE);
                }

                if (audioPlayer.isPlaying()) {
                    playButton.setVisibility(View.GONE);
                } else {
                    playButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            hideMediaViews();
        }
    }

    public final void hideMediaViews() {
        progressLayout.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
    }

    /**
     * The page counter is refreshed here, which makes this the point where page changes and new
     * data update "n/total".
     */
    public final void stopAndReset() {
        if (audioPlayer.isPlaying()) {
            // end is called only while playing; a paused or idle player is left as it is.
            audioPlayer.end();
        }
        resetProgressViews();
        updatePageCount();
    }

    //region MediaPlayerListener callbacks

    @Override
    public void onMediaResume() {
        updateVisibility();
    }

    @Override
    public void onMediaPause() {
        updateVisibility();
    }

    @Override
    public void onError(int what, int extra) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onMediaSeekResume(boolean seeking) {

    }

    @Override
    public void onProgressChanged(int mProgress, int secondProgress, int currentPosition, int mDuration) {
        // The position and duration are formatted as mm:ss, which treats them as milliseconds.
        String currentPositionStr = DateUtil.formatMillis(currentPosition, "mm:ss");
        String durationStr = DateUtil.formatMillis(mDuration, "mm:ss");
        currentDurationView.setText(currentPositionStr);
        totalDurationView.setText(durationStr);
        audioSeekBar.setProgress(mProgress);
        audioDuration = mDuration;
        updateVisibility();
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onCompletion() {
        updateVisibility();
    }

    @Override
    public void onPrepared() {
        updateVisibility();
    }

    @Override
    public void onAutoCompletion() {
        // Advances only when a later slide exists; with three slides, finishing page index 2
        // leaves the pager on the last page. Setting the item fires onPageSelected, which loads
        // the next slide's clip.
        if (currentPage < imageUrls.size() - 1) {
            currentPage++;
            viewPager.setCurrentItem(currentPage);
        }
        updateVisibility();
    }
    //endregion

    //region SeekBar.OnSeekBarChangeListener callbacks

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @TrackClick
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ClickTracker.trackViewOnClick(seekBar);
        int progress = seekBar.getProgress();
        // Seeking works only while a clip is playing; a drag made while paused only moves the bar.
        // The bar is treated as a 0–100 percentage: progress 25 with a 200000 ms duration seeks to
        // 50000 ms, and the long conversion truncates any fraction.
        if (audioPlayer.isPlaying()) {
            float currentTime = (float) progress * 1.0f / 100 * audioDuration;
            audioPlayer.seekToPlayTime(Float.valueOf(String.valueOf(currentTime)).longValue());
        }
    }

    //endregion

    //region ImagePagerAdapter.OnImageClickListener callbacks

    @Override
    public void onImageClick() {
        // Tapping a slide only pauses; resuming goes through the play button and playCurrent.
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
        }
    }

    //endregion

    //region View.OnClickListener callbacks
    
    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.iv_play:
                // 播放
                playCurrent();
                break;
            case R.id.iv_full_screen:// 点击全屏
                if (fullScreenListener != null) {
                    fullScreenListener.onFullScreenClick(this);
                }
                break;
        }
    }

    //endregion

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureAudioPlayer();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is released whenever the view leaves the window, for example when a list row
        // scrolls away, and the flag marks it for rebuilding.
        audioPlayer.destroy();
        audioPlayerDestroyed = true;
    }

    /**
     * Recreates the player only after a destroy, so repeated attach or setData calls do not stack
     * extra players or listeners.
     */
    private void ensureAudioPlayer() {
        if (audioPlayerDestroyed) {
            audioPlayerDestroyed = false;
            initAudioPlayer();
        }
    }

    public void setOnFullScreenClickListener(OnFullScreenClickListener listener) {
        fullScreenListener = listener;
    }

    /**
     * 全屏接口回调
     */
    public interface OnFullScreenClickListener {
        void onFullScreenClick(View v);
    }

}
