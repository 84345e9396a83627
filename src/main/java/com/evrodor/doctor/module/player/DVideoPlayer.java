package com.evrodor.doctor.module.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's video player view (course videos, chat videos, guidance media): the standard player
 * with a cover image shown behind it until the video draws.
 */
public class DVideoPlayer extends StandardGSYVideoPlayer {

    public ImageView coverView;

    public DVideoPlayer(Context context) {
        super(context);
    }

    public DVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCover(String cover) {
        if (coverView == null) {
            coverView = new ImageView(getContext());
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(coverView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (TextUtils.isEmpty(cover)) {
            coverView.setImageDrawable(null);
            return;
        }
        Glide.with(getContext()).load(cover).into(coverView);
    }
}
