/*
 * Shows the signed-in user's header (avatar, name, certificate level, job title and hospital)
 * above a list fed by MineViewModel, and turns the adapter's item callbacks into navigation or
 * view-model requests. onContentViewCreated wires everything in order: event bus, view model, item
 * observer, status-bar spacing, list, header views, and then viewModel.init(). On-demand loads for
 * function status, equity config and feedback config come back through LiveData observers, which
 * open the returned URL or show an error. Scrolling the parallax view shrinks the header, avatar
 * and name block from a single progress value. User info is refreshed on resume and on each
 * UserEvent, and onDestroy undoes the event-bus registration and the forever observer.
 */
package com.evrodor.doctor.module.main.module.mine.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import event.UserEvent;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.evrodor.common.util.StatusBarUtil;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.ServiceCallDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.FunctionStatus;
import com.evrodor.doctor.module.base.model.User;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixConfigInfo;
import com.evrodor.doctor.module.base.service.message.model.CustomerFeedback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.certificate.person.widget.BindZjsManager;

import dm.ScreenUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.router.CreationRouter;
import app.router.UserRouter;

import app.session.UserSession;

import animation.ViewAnimator;

import app.mine.adapter.MineAdapter;

import app.share.StatisticsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import module.mine.MineViewModel;

import item.ListItem;

import app.core.UrlProvider;

import app.media.PageRouter;

import app.util3.ToastUtils;

import analytics.event.EventPacket;
import app.router.LoginRouter;
import com.evrodor.common.CommonActivity;

@Route(path = "/main/fragment/mine")
public class MineFragment extends StatisticsFragment implements MineAdapter.MineItemClickListener {

    public View headerUserView;
    public RemoteImageView userAvatarView;
    public TextView userNameView;
    public TextView userCertView;
    public TextView userDescView;
    public View userNameDescView;

    public MineAdapter adapter;
    public MineViewModel viewModel;

    public BindZjsManager zjsManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // Needed for onReceiveUserEvent to get UserEvents; it is balanced by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        setStatPageName("mine_v");
        viewModel = new ViewModelProvider(this).get(MineViewModel.class);
        // observeForever is not bound to the fragment lifecycle, so the same dataObserver instance
        // has to be removed by hand in onDestroy.
        viewModel.getItemsLiveData().observeForever(dataObserver);
        zjsManager = new BindZjsManager(MineFragment.this);
        initStatusBarSpace();
        initRecyclerView();
        initViews();


        // init runs only after the adapter and header views exist, because the items observer
        // writes straight into the adapter.
        viewModel.init();
        initFunctionStatusObserver();
        // These observers are bound to the fragment lifecycle, so unlike the items observer they
        // need no manual removal.
        viewModel.getDalraNixLiveData().observe(this, this::onEquityConfigResult);
        viewModel.getFeedbackLiveData().observe(this, this::onFeedbackConfigResult);
    }


    public final void initFunctionStatusObserver() {
        viewModel.getFunctionStatusLiveData().observe(MineFragment.this, this::onFunctionStatusResult);
    }

    private void onFunctionStatusResult(DMutableLiveData.Data<FunctionStatus> data) {
        // Any result, success or failure, ends the loading state first; a success opens the
        // returned function path, and anything else shows a fixed error toast.
        hideLoading();
        if (data.isSuccessDataNotNull()) {
            FunctionStatus functionStatus = data.getNonNullData();
            PageRouter.openUrl(getContext(), functionStatus.getFunctionPath());
        } else {
            ToastUtils.showShortToast("数据异常");
        }

    }

    public final void initRecyclerView() {
        RecyclerView listView = rootView.findViewById(R.id.list_view);
        listView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(layoutManager);
        adapter = new MineAdapter();
        adapter.setOnMineItemClickListener(this);
        listView.setAdapter(adapter);
        // The divider is used only as spacing: it is transparent and dp_36 thick, and no gap is
        // added after the last item.
        MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL);
        itemDecoration.setDividerColor(Color.TRANSPARENT);
        itemDecoration.setLastItemDecorated(false);
        itemDecoration.setDividerThickness(getResources().getDimensionPixelSize(R.dimen.dp_36));
        listView.addItemDecoration(itemDecoration);
    }

    /**
     * The host draws under a transparent status bar unless it turned immersive mode off.
     */
    public boolean isStatusBarTransparent() {
        return getActivity() instanceof CommonActivity && !((CommonActivity) getActivity()).immersiveDisabled;
    }

    /**
     * A signed-out user is sent to the privacy policy screen, where login starts.
     */
    public boolean checkLogin() {
        if (UserSession.getInstance().isLoggedIn()) {
            return true;
        }
        LoginRouter.openPrivacyPolicy(getContext());
        return false;
    }

    public final void initStatusBarSpace() {
        // The two spacer views are resized to the status bar height only when content draws under
        // a transparent status bar; otherwise they keep their layout height.
        if (isStatusBarTransparent()) {
            View headerStateBarSpace = rootView.findViewById(R.id.header_state_bar_space);
            View contentStateBarSpace = rootView.findViewById(R.id.content_state_bar_space);
            headerStateBarSpace.getLayoutParams().height = StatusBarUtil.getStatusBarHeight();
            contentStateBarSpace.getLayoutParams().height = StatusBarUtil.getStatusBarHeight();
        }
    }

    public final void initViews() {
        ParallaxScrollView parallaxScrollView = rootView.findViewById(R.id.parallax_scroll_view);
        parallaxScrollView.addOnScrollListener(this::onParallaxScroll);
        this.userAvatarView = rootView.findViewById(R.id.user_avatar);
        this.userNameView = rootView.findViewById(R.id.user_name);
        this.userCertView = rootView.findViewById(R.id.user_cert);
        this.userDescView = rootView.findViewById(R.id.user_desc);
        this.userNameDescView = rootView.findViewById(R.id.user_name_desc_view);
        this.headerUserView = rootView.findViewById(R.id.header_user_view);
        headerUserView.setOnClickListener(this::onHeaderUserClick);
    }

    private void onParallaxScroll(ParallaxScrollView scrollView, int scrollY, int offsetY, int oldScrollY) {
        // Progress is 1 at the top and falls toward 0 as scrollY approaches offsetY; e.g. scrollY
        // 50 with offsetY 200 gives 1 - 0.25 = 0.75. All three header animations share this value.
        float progress = 1 - (float) scrollY / offsetY;
        applyHeaderScale(progress);
        applyAvatarScale(progress);
        applyNameDescScale(progress);
    }

    public final void applyAvatarScale(float progress) {

        // Avatar size moves between dp_70 and dp_110, and its top offset between dp_28 and dp_44,
        // both interpolated by ViewAnimator from the same progress.
        int initWidth = ScreenUtil.getDimensionPixelSize(R.dimen.dp_70);
        int minWidth = ScreenUtil.getDimensionPixelSize(R.dimen.dp_110);

        int initMarginTop = ScreenUtil.getDimensionPixelSize(R.dimen.dp_28);
        int minMarginTop = ScreenUtil.getDimensionPixelSize(R.dimen.dp_44);

        ViewAnimator scaleHelper = ViewAnimator.INSTANCE;
        scaleHelper.animateSize(userAvatarView, initWidth, minWidth, progress);
        scaleHelper.animateOffset(userAvatarView, initMarginTop, minMarginTop, progress);
    }

    public final void applyHeaderScale(float progress) {

        int initHeight = ScreenUtil.getDimensionPixelSize(R.dimen.dp_128);
        int minHeight = ScreenUtil.getDimensionPixelSize(R.dimen.home_top_bar_height);
        ViewAnimator scaleHelper = ViewAnimator.INSTANCE;
        // The header height moves between dp_128 and the home top bar height.
        scaleHelper.animateLayout(headerUserView, initHeight, minHeight, progress);

    }

    public final void applyNameDescScale(float progress) {
        int initMarginTop = ScreenUtil.getDimensionPixelSize(R.dimen.dp_18);
        int minMarginTop = ScreenUtil.getDimensionPixelSize(R.dimen.dp_44);

        ViewAnimator scaleHelper = ViewAnimator.INSTANCE;
        scaleHelper.animateOffset(userNameDescView, initMarginTop, minMarginTop, progress);

        // Alpha is twice the progress, capped at 1, so the name block stays opaque while progress
        // is at least 0.5 and fades over the rest; e.g. 0.25 gives alpha 0.5.
        userNameDescView.setAlpha(Math.min(progress + progress, 1));
    }

    @TrackClick
    private void onHeaderUserClick(View view) {
        ClickTracker.trackViewOnClick(view);
        UserRouter.openUserDetail(getHostActivity());
    }


    @Override
    public void onItemClick(ListItem entity) {

    }

    /**
     * Held as a field so that onDestroy can remove exactly the instance registered with
     * observeForever.
     */
    public final Observer<DMutableLiveData.Data<ListItem>> dataObserver = data -> onUserLoaded(data);

    private void onUserLoaded(DMutableLiveData.Data<ListItem> data) {
        // A failed or empty result leaves the adapter's current items unchanged.
        if (data.isSuccessDataNotNull()) {
            adapter.refreshItem(data.getData());
        }
    }

    private void onFeedbackConfigResult(DMutableLiveData.Data<CustomerFeedback> data) {
        // A success with an empty feedback URL does nothing; only a failed result falls back to
        // the service-call dialog.
        hideLoading();
        if (data.isSuccessDataNotNull()) {
            if (!TextUtils.isEmpty(data.getNonNullData().customerFeedbackUrl)) {
                PageRouter.openUrl(getContext(), data.getNonNullData().customerFeedbackUrl);
            }
        } else {
            ServiceCallDialog.showServiceCall(getHostActivity());
        }
    }

    private void onEquityConfigResult(DMutableLiveData.Data<DalraNixConfigInfo> data) {
        // Unlike the other result handlers, this one does not hide a loading state; a failure
        // shows the error message carried in the result.
        if (data.isSuccessDataNotNull()) {
            if (!TextUtils.isEmpty(data.getNonNullData().equityUrl)) {
                PageRouter.openUrl(getContext(), data.getNonNullData().equityUrl);
            }
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    @Override
    public void onEquityClick() {
        // The answer arrives later through onEquityConfigResult, which opens the equity URL.
        viewModel.loadDalraNixConfig();
    }

    @Override
    public void onPayClick() {
        zjsManager.requestBindAuthLink();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // viewModel is still null if the fragment is destroyed before onContentViewCreated ran.
        if (viewModel != null) {
            viewModel.getItemsLiveData().removeObserver(dataObserver);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveUserEvent(UserEvent event) {
        // Same refresh as onResume, so a user change made while this fragment is already visible
        // shows up at once.
        refreshUserInfo();
        viewModel.loadGrowthValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
        viewModel.loadGrowthValue();
        // An analytics event tied to this fragment is sent on every resume, not only the first.
        EventPacket.obtainWithFragment("act_zone_s", this).send();
    }

    public final void refreshUserInfo() {
        User user = UserSession.getInstance().getUser();
        userAvatarView.loadUrlRounded(user.headUrl, R.drawable.u_icon);
        userNameView.setText(user.realName);
        userCertView.setText(user.getCertLevelName());
        // The description joins job title and hospital with " | " only when both exist; e.g.
        // "Surgeon" and "City Hospital" give "Surgeon | City Hospital", one alone is shown without
        // the separator, and neither leaves it empty.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(user.jobTitleText)) {
            sb.append(user.jobTitleText);
        }
        if (user.getCurrentHospital() != null) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(user.getCurrentHospital().hospitalName);
        }

        userDescView.setText(sb);
    }

    @Override
    public void onHeaderClick() {
        // A signed-out user is redirected by checkLogin and no feedback request is made.
        if (!checkLogin()) {
            return;
        }
        // The result comes back through onFeedbackConfigResult.
        viewModel.postFeedbackEvent();
    }

    @Override
    public void onGrowthClick() {
        // Tab 0 here and tab 1 in onRecordClick pick different tabs of the same creation home
        // screen.
        CreationRouter.openCreationHomeTab(getContext(), 0);
    }

    @Override
    public void onRecordClick() {
        CreationRouter.openCreationHomeTab(getContext(), 1);
    }

    @Override
    public void onTipClick() {
        PageRouter.openUrl(getContext(), UrlProvider.getEmptyPageUrl());
    }

}
