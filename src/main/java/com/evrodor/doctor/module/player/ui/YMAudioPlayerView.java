/*
 * A compound view that shows either a collapsed layout (retract) or an expanded layout (spread) of
 * the audio player. A playing flag decides the play-button icon and whether the frame animation
 * runs. The cover image is loaded with Glide and skipped when the URL has not changed. Clicks are
 * tracked and then passed to an OnPlayerViewClickListener, and the view switches its own layout
 * before notifying the listener.
 */
package com.evrodor.doctor.module.player.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.bumptech.glide.Glide;
import com.evrodor.doctor.R;

import transform.CornerTransform;

import androidx.annotation.Nullable;
import com.bumptech.glide.request.RequestOptions;

/**
 * 播放器收起、展开两种状态的view
 */
public class YMAudioPlayerView extends LinearLayout implements View.OnClickListener {

    public RelativeLayout spreadLayout;
    public RelativeLayout retractLayout;

    public ImageView coverImage;
    public ImageView playButton;

    public TextView titleView;
    public TextView timeView;

    public OnPlayerViewClickListener playerViewClickListener;

    public AnimationDrawable playingAnimation;

    public ImageView playingAnimView;

    /**
     * Drives the icon and the animation; startPlaying and stopPlaying only act when this value
     * actually changes.
     */
    public boolean playing;

    /**
     * The URL most recently sent to Glide; setCover compares against it to skip repeat loads.
     */
    public String coverUrl;

    public YMAudioPlayerView(Context context) {
        super(context);
        initViews();
    }

    public YMAudioPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public YMAudioPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout into this view and sends the four clickable views' clicks to onClick.
     */
    public final void initViews() {
        View view = inflate(getContext(), R.layout.view_audio_player, this);

        spreadLayout = view.findViewById(R.id.rl_spread_layout);
        retractLayout = view.findViewById(R.id.rl_retract_layout);
        coverImage = view.findViewById(R.id.iv_cover);
        playButton = view.findViewById(R.id.iv_play);

        titleView = view.findViewById(R.id.tv_title);
        timeView = view.findViewById(R.id.tv_time);

        playingAnimView = view.findViewById(R.id.iv_playing_anim);

        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.rl_spread_layout).setOnClickListener(this);
        view.findViewById(R.id.iv_play).setOnClickListener(this);
        view.findViewById(R.id.rl_retract_layout).setOnClickListener(this);

    }

    /**
     * Collapsed layout; the animation restarts only when playing is true.
     */
    public void showRetractLayout() {
        retractLayout.setVisibility(VISIBLE);
        spreadLayout.setVisibility(GONE);
        startAnimation();
    }

    /**
     * Expanded layout; the animation is always stopped.
     */
    public void showSpreadLayout() {
        retractLayout.setVisibility(GONE);
        spreadLayout.setVisibility(VISIBLE);
        stopAnimation();
    }

    public void setTitle(String title) {
        // Ignores an empty title or one equal to the text already shown, so frequent progress
        // calls cause no redraw.
        if (!TextUtils.isEmpty(title) && !title.equals(titleView.getText().toString())) {
            titleView.setText(title);
        }

    }

    public void setTime(String timeText) {
        timeView.setText(timeText);
    }

    public void setCover(String cover) {
        if (TextUtils.isEmpty(cover)) {
            coverImage.setImageResource(R.drawable.icon_audio_default);
            coverUrl = null;
            return;
        }
        // The same URL is not loaded again, because progress updates set the cover on every tick.
        // An empty cover shows the default icon and clears coverUrl.
        if (cover.equals(coverUrl)) {
            return;
        }
        coverUrl = cover;
        // On failure the default icon is shown; the image is resized to the dimension values,
        // center-cropped and passed through CornerTransform.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_audio_default)
                .override((int) getContext().getResources().getDimension(R.dimen.icon_audio_error_width),
                        (int) getContext().getResources().getDimension(R.dimen.icon_audio_error_height))
                .centerCrop()
                .transform(new CornerTransform((int) getContext().getResources().getDimension(R.dimen.icon_audio_error_margin), 0));
        Glide.with(getContext())
                .load(coverUrl)
                .apply(options)
                .into(coverImage);

    }

    public void startPlaying() {
        if (playing) {
            return;
        }
        playing = true;
        playButton.setImageResource(R.drawable.icon_audio_pause_white);
        startAnimation();
    }


    public void stopPlaying() {
        if (!playing) {
            return;
        }
        playing = false;
        playButton.setImageResource(R.drawable.icon_audio_play_white);
        stopAnimation();
    }

    /**
     * The AnimationDrawable is fetched from the image view once and kept; the cast requires that
     * view's drawable to be an AnimationDrawable.
     */
    public void startAnimation() {
        if (playingAnimation == null) {
            playingAnimation = (AnimationDrawable) playingAnimView.getDrawable();
        }
        if (playing) {
            playingAnimation.start();
        }
    }

    public void stopAnimation() {
        if (playingAnimation == null) {
            playingAnimation = (AnimationDrawable) playingAnimView.getDrawable();
        }
        // Stops the animation whether or not playing is set.
        playingAnimation.stop();
    }


    public void setOnPlayerViewClickListener(OnPlayerViewClickListener playerViewClickListener) {
        this.playerViewClickListener = playerViewClickListener;
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // Without a listener, clicks are only tracked.
        if (playerViewClickListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close:
                playerViewClickListener.onCloseClick();
                break;
            case R.id.iv_play:
                playerViewClickListener.onPlayToggle(playing);
                break;
            // A tap on the expanded layout collapses it, hides the mask, then asks the listener to
            // open the item's page.
            case R.id.rl_spread_layout:
                showRetractLayout();
                playerViewClickListener.onMaskHidden();
                playerViewClickListener.onSpreadClick();
                break;
            // A tap on the collapsed layout expands it and asks the listener to show the mask.
            case R.id.rl_retract_layout:
                showSpreadLayout();
                playerViewClickListener.onMaskShown();
                break;
            default:
                break;
        }
    }

    /**
     * Activity点击事件回调
     */
    public interface OnPlayerViewClickListener {

        void onMaskHidden();

        void onPlayToggle(boolean isPlaying);

        void onCloseClick();

        void onMaskShown();

        void onSpreadClick();
    }
}
