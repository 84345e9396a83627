/*
 * Shows a bottom share dialog whose visible buttons come from a bit mask in the ShareInfo passed
 * under the "share_poster" argument. Each tap is reported as an integer share type on an
 * activity-scoped SharedViewModel. initView reads the arguments before binding views, because
 * bindViews needs shareData to choose the buttons, fade in the background, slide in the dialog and
 * load a poster image from the local file path held in title. Taps on the background, the cancel
 * button or the poster share group also play the slide-out animation; the other buttons only
 * record their type.
 */
package com.evrodor.doctor.module.base.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.viewmodel.SharedViewModel;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;

import app.share.ShareInfo;
import app.share.StatisticsFragment;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SharePosterFragment extends StatisticsFragment implements View.OnClickListener {

    // 页面数据
    public ShareInfo shareData;

    // 背景
    public View backgroundView;

    // 对话框内容布局
    public View dialogLayout;

    /**
     * Scoped to the host activity, so the share type set here is visible to that activity and to
     * any other fragment that fetches SharedViewModel from it. It is assigned only when the
     * fragment has an activity during onCreate.
     */
    public SharedViewModel viewModel;

    /**
     * 是否在resume方法中加载数据
     */
    public boolean shouldRefreshOnResume=false;

    /**
     * Reloads through loadData; onResume calls this only while shouldRefreshOnResume is true, and
     * that flag defaults to false here.
     */
    public void refreshOnResume(){
        loadData();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Must run before bindViews: while shareData is still null, bindViews wires only the
        // cancel button and leaves every share button, animation and the poster unset.
        readArguments();//读取固定参数
        bindViews(rootView);//绑定View中的数据
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // Each button maps to a fixed integer code written to the view model. Code 11 (background
        // and cancel) and code 10 (poster share group) also start the exit animation; every other
        // code leaves the dialog on screen.
        int id = v.getId();
        if (id == R.id.share_background_view) {
            viewModel.setShareType(11);
            hideWithAnimation();
        } else if (id == R.id.share_wechat_ll) {
            viewModel.setShareType(2);
        } else if (id == R.id.share_friend_ll) {
            viewModel.setShareType(4);
        } else if (id == R.id.share_copy_ll) {
            viewModel.setShareType(6);
        } else if (id == R.id.share_open_system_browser) {
            viewModel.setShareType(9);
        } else if (id == R.id.save_ll) {
            viewModel.setShareType(7);
        } else if (id == R.id.ll_poster_share_group) {
            viewModel.setShareType(10);
            hideWithAnimation();
        } else if (id == R.id.ll_poster_save_group) {
            viewModel.setShareType(8);
        } else if (id == R.id.cancel_btn) {
            viewModel.setShareType(11);
            hideWithAnimation();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            viewModel = new ViewModelProvider(getActivity()).get(SharedViewModel.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(shouldRefreshOnResume) {
            refreshOnResume();
        }
    }

    /**
     * 隐藏
     */
    public final void hideWithAnimation() {
        // Only plays the slide-out animation on the dialog layout; nothing here detaches the
        // fragment or fades the background.
        dialogLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.share_bottom_out));
    }

    /**
     * 读取页面参数
     */
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when the argument is missing, which makes bindViews skip all share
            // buttons.
            shareData = (ShareInfo) bundle.getSerializable("share_poster");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_poster_layout;
    }

    /**
     * 绑定界面数据
     */
    public final void bindViews(View rootView) {
        backgroundView = rootView.findViewById(R.id.share_background_view);
        dialogLayout = rootView.findViewById(R.id.share_dialog_layout);
        LinearLayout shareWechatLayout = (LinearLayout) rootView.findViewById(R.id.share_wechat_ll);
        LinearLayout saveLayout = (LinearLayout) rootView.findViewById(R.id.save_ll);
        LinearLayout shareWechatMoments = (LinearLayout) rootView.findViewById(R.id.share_friend_ll);
        LinearLayout shareCopy = (LinearLayout) rootView.findViewById(R.id.share_copy_ll);
        LinearLayout shareOpenSystemBrowserLayout = (LinearLayout) rootView.findViewById(R.id.share_open_system_browser);
        LinearLayout posterShareGroupLl = (LinearLayout) rootView.findViewById(R.id.ll_poster_share_group);
        LinearLayout posterSaveGroupLl = (LinearLayout) rootView.findViewById(R.id.ll_poster_save_group);
        FlexboxLayout shareButtons = rootView.findViewById(R.id.share_buttons_layout2);
        ImageView refetPosterImgView;
        // Number of buttons made visible, used below to pick the row spacing.
        int count = 0;
        rootView.findViewById(R.id.cancel_btn).setOnClickListener(this);
        if (shareData != null) {
            // 未指定按钮时默认显示 1 | 4 | 0x10
            int btnCount = shareData.count == 0 ? 21 : shareData.count;
            // Each bit set in btnCount shows one button and registers its click listener. A button
            // whose bit is clear keeps its layout visibility and gets no listener, so taps on it
            // are not reported. For example, 0x60 sets 0x20 and 0x40, which shows the save button
            // and the poster save group.
            if ((btnCount & 1) == 1) {
                shareWechatLayout.setVisibility(View.VISIBLE);
                shareWechatLayout.setOnClickListener(this);
                count++;
            }
            if ((btnCount & 4) == 4) {
                shareWechatMoments.setVisibility(View.VISIBLE);
                shareWechatMoments.setOnClickListener(this);
                count++;
            }
            if ((btnCount & 0x10) == 0x10) {
                shareCopy.setVisibility(View.VISIBLE);
                shareCopy.setOnClickListener(this);
                count++;
            }
            if ((btnCount & 0x20) == 0x20) {
                saveLayout.setVisibility(View.VISIBLE);
                saveLayout.setOnClickListener(this);
                count++;
            }
            if ((btnCount & 0x80) == 0x80) {
                shareOpenSystemBrowserLayout.setVisibility(View.VISIBLE);
                shareOpenSystemBrowserLayout.setOnClickListener(this);
                count++;
            }
            if ((btnCount & 0x100) == 0x100) {
                posterShareGroupLl.setVisibility(View.VISIBLE);
                posterShareGroupLl.setOnClickListener(this);
                count++;
            }
            if ((btnCount & 0x40) == 0x40) {
                posterSaveGroupLl.setVisibility(View.VISIBLE);
                posterSaveGroupLl.setOnClickListener(this);
                count++;
            }
            // Fewer than four buttons are spread with space around them; four or more start from
            // the left. The default 21 shows three buttons, so it gives SPACE_AROUND.
            if (count < 4) {
                shareButtons.setJustifyContent(JustifyContent.SPACE_AROUND);
            } else {
                shareButtons.setJustifyContent(JustifyContent.FLEX_START);
            }
            // The background starts transparent and animates to opaque while the dialog slides in.
            // Its click listener is set only here, so without shareData a tap outside the dialog
            // does nothing.
            backgroundView.setAlpha(0f);
            backgroundView.animate().alpha(1f).start();
            dialogLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.share_bottom_in));
            backgroundView.setOnClickListener(this);
            // title is treated as a local file path. The poster view is shown only when that file
            // exists; otherwise it keeps its layout visibility.
            if (!TextUtils.isEmpty(shareData.title)) {
                File file = new File(shareData.title);
                if (file.exists()) {
                    refetPosterImgView = (ImageView) rootView.findViewById(R.id.iv_share_poster_img);
                    refetPosterImgView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.share_bottom_in));
                    refetPosterImgView.setVisibility(View.VISIBLE);
                    BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
                    // Loads the file while skipping Glide's disk cache, and rounds the corners
                    // with a radius of the dp_32 dimension in pixels.
                    Glide.with(this).load(file).apply(
                            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
                    ).apply(
                            requestOptions.transform(new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_32)))
                    ).into(refetPosterImgView);
                }
            }

        }

    }
}
