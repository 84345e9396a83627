// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the standard player's controls (title, back and full-screen
// buttons), created when first asked for.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Creates the full-screen button, back button and title view on first request, in code with system
 * icons, unlike the library, which inflates them from a layout; each title request re-applies
 * mTitle.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView getFullscreenButton() {
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(getContext());
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
            addView(mFullscreenButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        if (mBackButton == null) {
            mBackButton = new ImageView(getContext());
            mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
            addView(mBackButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        return mBackButton;
    }

    public TextView getTitleTextView() {
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(getContext());
            addView(mTitleTextView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        mTitleTextView.setText(mTitle);
        return mTitleTextView;
    }
}
