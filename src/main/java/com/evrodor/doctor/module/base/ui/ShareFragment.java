/*
 * Shows the bottom share sheet inside ShareActivity. It reads the shareTypes bit set from its
 * arguments, shows and wires only the buttons whose bit is set, counts them to choose the button
 * spacing, and slides the dialog in. Each tap is forwarded as a selection code through the
 * SharedViewModel scoped to the host activity, where ShareActivity performs the action; the
 * fragment itself shares nothing. onCreate must run before initViews, because initViews may post
 * to the ViewModel.
 */
package com.evrodor.doctor.module.base.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.viewmodel.SharedViewModel;

import androidx.annotation.Nullable;
import app.share.StatisticsFragment;

public class ShareFragment extends StatisticsFragment implements View.OnClickListener {

    public View backgroundView;
    /**
     * Animated panel; animateOut needs initViews to have assigned it.
     */
    public View dialogLayout;  // 对话框布局
    /**
     * Bit set taken from the arguments; 0 is replaced by 21 in initViews.
     */
    public int shareTypes;
    public SharedViewModel sharedViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_layout;
    }

    @Override
    public void onContentViewCreated(View rootView) {
        super.onContentViewCreated(rootView);
        initViews(rootView);
    }

    @TrackClick
    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // Buttons map to selection codes that differ from the bits: friend 1, timeline 3, copy 6,
        // browser 9, save 7, share poster 10, save poster 8. Background and cancel taps play the
        // slide-out and post 11, which makes the activity fade and finish.
        int viewId = view.getId();
        if (viewId == R.id.share_background_view) {
            animateOut();
            sharedViewModel.setShareType(11);

        } else if (viewId == R.id.share_wechat_ll) {
            sharedViewModel.setShareType(1);

        } else if (viewId == R.id.share_friend_ll) {
            sharedViewModel.setShareType(3);

        } else if (viewId == R.id.share_copy_ll) {
            sharedViewModel.setShareType(6);


        } else if (viewId == R.id.share_open_system_browser) {
            sharedViewModel.setShareType(9);

            // 保存本地
        } else if (viewId == R.id.save_ll) {
            sharedViewModel.setShareType(7);

            // 分享海报
        } else if (viewId == R.id.ll_poster_share_group) {
            sharedViewModel.setShareType(10);

            // 保存海报
        } else if (viewId == R.id.ll_poster_save_group) {
            sharedViewModel.setShareType(8);
        } else if (viewId == R.id.cancel_btn) {
            animateOut();
            sharedViewModel.setShareType(11);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        // Scoped to the host activity so it can be the instance ShareActivity observes; it stays
        // null when there is no host.
        if (null != getHostActivity()) {
            sharedViewModel = new ViewModelProvider(getHostActivity())
                    .get(SharedViewModel.class);
        }
    }


    public final void animateOut() {
        // Only starts the slide-out; the activity's own fade is what finishes the screen.
        Animation animationIn = AnimationUtils.loadAnimation(getHostActivity(), R.anim.share_bottom_out);
        dialogLayout.startAnimation(animationIn);
    }

    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareTypes = bundle.getInt("shareTypes", 0);
        }
    }

    public final void initViews(View rootView) {
        backgroundView = rootView.findViewById(R.id.share_background_view);
        dialogLayout = rootView.findViewById(R.id.share_dialog_layout);
        // Bit 8 hides the sheet and posts code 8 at once, skipping button setup, the slide-in and
        // the backdrop listener.
        if ((this.shareTypes & 8) == 8) {

            rootView.findViewById(R.id.share_root_view).setVisibility(View.GONE);
            sharedViewModel.setShareType(8);
            return;
        }

        LinearLayout weChatSessionLayout = rootView.findViewById(R.id.share_wechat_ll);
        LinearLayout saveLayout = rootView.findViewById(R.id.save_ll);
        LinearLayout weChatTimelineLayout = rootView.findViewById(R.id.share_friend_ll);
        LinearLayout copyLinkLayout = rootView.findViewById(R.id.share_copy_ll);
        LinearLayout openBrowserLayout = rootView.findViewById(R.id.share_open_system_browser);
        LinearLayout sharePosterLayout = rootView.findViewById(R.id.ll_poster_share_group);
        LinearLayout saveImageLayout = rootView.findViewById(R.id.ll_poster_save_group);
        FlexboxLayout flexboxLayout = rootView.findViewById(R.id.share_buttons_layout2);

        View cancelButton = rootView.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(this);

        int buttonNum = 0;
        // 0 means no bits were given, so the default 21 shows friend, timeline and copy link.
        if (shareTypes == 0) {
            shareTypes = 21;
        }
        // Each set bit makes its button visible and clickable and counts it; for example, 21
        // yields three buttons.
        if ((this.shareTypes & 1) == 1) {
            weChatSessionLayout.setVisibility(View.VISIBLE);
            weChatSessionLayout.setOnClickListener(this);
            buttonNum++;
        }

        if ((this.shareTypes & 4) == 4) {
            weChatTimelineLayout.setVisibility(View.VISIBLE);
            weChatTimelineLayout.setOnClickListener(this);
            buttonNum++;
        }

        if ((this.shareTypes & 16) == 16) {
            copyLinkLayout.setVisibility(View.VISIBLE);
            copyLinkLayout.setOnClickListener(this);
            buttonNum++;
        }

        if ((this.shareTypes & 32) == 32) {
            saveLayout.setVisibility(View.VISIBLE);
            saveLayout.setOnClickListener(this);
            buttonNum++;
        }

        if ((this.shareTypes & 128) == 128) {
            openBrowserLayout.setVisibility(View.VISIBLE);
            openBrowserLayout.setOnClickListener(this);
            buttonNum++;
        }

        if ((this.shareTypes & 256) == 256) {
            sharePosterLayout.setVisibility(View.VISIBLE);
            sharePosterLayout.setOnClickListener(this);
            buttonNum++;
        }

        if ((this.shareTypes & 64) == 64) {
            saveImageLayout.setVisibility(View.VISIBLE);
            saveImageLayout.setOnClickListener(this);
            buttonNum++;
        }

        // Fewer than four buttons are spread out, and four or more pack from the start. For
        // example, 21 gives 3 buttons (SPACE_AROUND), while 53 adds save local for 4 buttons
        // (FLEX_START).
        if (buttonNum < 4) {
            flexboxLayout.setJustifyContent(JustifyContent.SPACE_AROUND);
        } else {
            flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);
        }

        Animation animationIn = AnimationUtils.loadAnimation(getHostActivity(), R.anim.share_bottom_in);
        dialogLayout.startAnimation(animationIn);
        // The backdrop becomes tappable only after the sheet is set up.
        backgroundView.setOnClickListener(this);
    }
}
