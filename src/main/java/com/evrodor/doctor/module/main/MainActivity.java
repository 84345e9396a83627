package com.evrodor.doctor.module.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evrodor.common.skin.ViewSkinBuilder;
import com.evrodor.common.widget.LottieButton;
import com.evrodor.common.widget.LottieRadioGroup;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.NewVersionInfo;
import com.evrodor.doctor.module.base.service.message.model.NewlyMsgTotal;
import com.evrodor.doctor.module.base.service.policy.model.UnaccpetAgreements;
import com.evrodor.doctor.module.base.service.upgrade.UpgradeManager;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.base.viewmodel.VersionViewModel;
import com.evrodor.doctor.module.guidance.ui.GuidanceFragment;
import com.evrodor.doctor.module.player.ui.PlayerControllerActivity;

import app.router.LoginRouter;
import app.router.MainRouter;
import app.viewmodel.MessageViewModel;
import app.skin.SkinKeys;
import app.session.UserSession;
import app.media.CameraUtil;
import app.tip.CheckVersionDialog;
import app.version.UpdatePermissionCallback;
import app.module.function.FunctionManager;
import app.share.StatisticsFragment;
import watcher.ActivityWatcher;
import app.guidance.FragmentUtilsKt;
import app.dialog2.AgreementDialog;
import permission.dsl.PermissionRequester;
import badge.BadgeHelper;
import app.util3.ToastUtils;

import event.AppEvent;
import event.UpdateEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Main tab host. Tab indices are 0 home, 1 child, 2 adult and 4 mine. They are stored in
 * currentTab and saved under "tab".
 */
@Route(path = "/app/activity/main")
public class MainActivity extends PlayerControllerActivity {

    public LottieRadioGroup tabGroup;
    public int currentTab;

    public static final String TAB_HOME = "home";

    public static final String TAB_ADULT = "adult";
    public static final String TAB_CHILD = "child";
    public static final String TAB_MINE = "mine";


    /**
     * Static view set in onCreate. setUnreadBadge needs onCreate to have run past the login check.
     */
    public static RoundRectTextView unreadTag;

    public MessageViewModel mainViewModel;
    public VersionViewModel versionViewModel;

    /**
     * Tabs picked by the user open with no anchor.
     */
    public final LottieRadioGroup.OnCheckedChangeListener tabCheckListener = (group, checkedId) -> {
        if (checkedId == R.id.main_tab_home) {
            showHomeTab(null);
        } else if (checkedId == R.id.main_tab_mine) {
            showMineTab(null);
        } else if (checkedId == R.id.main_tab_child) {
            showChildTab(null);
        } else if (checkedId == R.id.main_tab_adult) {
            showAdultTab(null);
        }
    };

    /**
     * 更新未读消息标记
     *
     * @param newlyMsgTotal 未读消息
     */
    public static void updateUnreadBadge(DMutableLiveData.Data<NewlyMsgTotal> newlyMsgTotal) {
        // Only successful, non-null results change the badge. Failures keep the last value.
        if (newlyMsgTotal.isSuccessDataNotNull()) {
            setUnreadBadge(newlyMsgTotal.getData() != null ? newlyMsgTotal.getData().newlyMsgTotal : 0);
        }
    }

    /**
     * 接收版本状态更新
     *
     * @param status 当前版本状态
     */
    private void onVersionStatus(DMutableLiveData.Data<NewVersionInfo> status) {
        // A non-null version shows the update dialog, and the update event is posted when it is
        // dismissed. Otherwise the event is posted here, so each check posts it once.
        if (status.isSuccess()) {
            NewVersionInfo versionInfo = status.getData();
            if (versionInfo != null) {
                showUpdateDialog(versionInfo);
            } else {
                postUpdateEvent();
            }
        } else {
            postUpdateEvent();
        }
    }

    /**
     * 接收协议状态
     *
     * @param agreements 最新协议声明
     */
    private void onAgreements(UnaccpetAgreements agreements) {
        // Pending agreements hold back the version check until they are accepted.
        if (agreements != null && !agreements.isNullData()) {
            showAgreementDialog(agreements);
        } else {
            versionViewModel.loadVersionInfo();
        }
    }

    /**
     * 用户拒绝接受协议
     *
     * @param dialog 传入的dialog
     */
    private void onRejectAgreement(AgreementDialog dialog) {
        dialog.dismiss();
        // Rejecting logs the user out before leaving for the privacy policy screen.
        UserSession.getInstance().logout();
        LoginRouter.openPrivacyPolicy(this);
    }

    /**
     * 接收用户选择接受协议请求回调
     *
     * @param data 接收结果
     */
    private void onAgreementAccepted(DMutableLiveData.Data<Boolean> data) {
        // Data reloads and the version check runs even if acceptance failed. A failure only shows
        // a toast.
        initData();
        if (!data.isSuccess()) {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
        versionViewModel.loadVersionInfo();
    }

    /**
     * 用户同意协议
     *
     * @param agreements 协议信息
     * @param dialog     dialog
     */
    private void acceptAgreements(UnaccpetAgreements agreements, AgreementDialog dialog) {
        dialog.dismiss();
        showLoading();
        mainViewModel.queryAgreementStatus(agreements.getAgreementIds())
                .observe(this, this::onAgreementAccepted);
    }

    /**
     * 检查更新后回调
     *
     * @param dialog dialog
     */
    private void onUpdateDialogDismissed(DialogInterface dialog) {
        postUpdateEvent();
    }

    /**
     * 下载新版本
     *
     * @param versionInfo 版本信息
     */
    public static void downloadUpdate(NewVersionInfo versionInfo) {
        UpgradeManager.getInstance().download(versionInfo.appUrl, versionInfo.versionName);
    }

    /**
     * 申请权限以更新
     *
     * @param versionInfo 版本信息
     */
    private void startUpgrade(NewVersionInfo versionInfo) {
        PermissionRequester.get()
                .with(this)
                .request(new UpdatePermissionCallback(versionInfo));
    }

    /**
     * 设置未读消息数量
     *
     * @param unreadMsgQty 数量
     */
    public static void setUnreadBadge(int unreadMsgQty) {
        // Zero or negative counts hide the badge.
        if (unreadMsgQty > 0) {
            unreadTag.setVisibility(View.VISIBLE);
            unreadTag.setText(CameraUtil.formatBadgeCount(unreadMsgQty));
        } else {
            unreadTag.setVisibility(View.GONE);
        }
    }


    /**
     * 应用皮肤
     */
    public final void applySkin() {
        String[] tabKeys = SkinKeys.getTabBarKeys();
        int count = tabGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = tabGroup.getChildAt(i);
            // Skin keys are matched by child index. Non-LottieButton children still use up an
            // index, and children past the key array stay unskinned.
            if (view instanceof LottieButton && i < tabKeys.length) {
                ViewSkinBuilder.ofOwner(this)
                        .createNamed(tabKeys[i])
                        .into(view);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseWrapper(false);
        setContentView(R.layout.activity_main);

        // Everything below needs a signed-in session. Without one, the activity leaves and skips
        // all setup.
        if (!UserSession.getInstance().isLoggedIn()) {
            exitToLogin();
            return;
        }
        EventBus.getDefault().post(new AppEvent(5));
        getAppComponent().register(this);

        tabGroup = findViewById(R.id.main_radio_group);
        unreadTag = findViewById(R.id.red_tag);

        tabGroup.setOnCheckedChangeListener(tabCheckListener);
        getAppComponent().attach(this);

        // The first tab comes from the launch extras and defaults to home.
        handleTabArguments(getIntent().getExtras());

        mainViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        versionViewModel = new ViewModelProvider(this).get(VersionViewModel.class);

        mainViewModel.getNewlyMsgTotal().observe(this, MainActivity::updateUnreadBadge);
        mainViewModel.loadNewlyMsgTotal();
        versionViewModel.getVersionStatus().observe(this, this::onVersionStatus);
        mainViewModel.getUnacceptedAgreements().observe(this, this::onAgreements);
        FunctionManager.getInstance().init();
        ActivityWatcher.getInstance().watch(this);

        applySkin();
    }

    public void exitToLogin() {
        LoginRouter.openPrivacyPolicy(this);
        finish();
    }

    public final void handleTabArguments(Bundle bundle) {
        if (bundle != null) {
            // A bundle without "tab" opens home, but its "anchor" is still passed on.
            int checkedTab = 0;
            if (bundle.containsKey("tab")) {
                checkedTab = bundle.getInt("tab", 0);
            }
            selectTab(checkedTab, bundle);
        } else {
            selectTab(0, null);
        }
    }

    public final void postUpdateEvent() {
        EventBus.getDefault().post(new UpdateEvent(1));
    }

    public void selectTab(final int checkedTab, final Bundle bundle) {
        String anchor = null;
        if (bundle != null && bundle.containsKey("anchor")) {
            anchor = bundle.getString("anchor");
        }
        // Any other value, 3 included, falls to home.
        switch (checkedTab) {
            case 1:
                tabGroup.setCheckedStyle(R.id.main_tab_child);
                showChildTab(anchor);
                break;
            case 2:
                tabGroup.setCheckedStyle(R.id.main_tab_adult);
                showAdultTab(anchor);
                break;
            case 4:
                tabGroup.setCheckedStyle(R.id.main_tab_mine);
                showMineTab(anchor);
                break;
            default:
                tabGroup.setCheckedStyle(R.id.main_tab_home);
                showHomeTab(anchor);
                break;
        }
    }

    public final void setCurrentTab(int tab) {
        currentTab = tab;
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleTabArguments(intent.getExtras());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Uses the "tab" written in onSaveInstanceState. No anchor is saved, so it is null
            // here.
            handleTabArguments(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UserSession.getInstance().uploadRegistrationId();

        // Exact, case-sensitive match on the manufacturer string.
        if (Build.MANUFACTURER.equals("Xiaomi")) {
            BadgeHelper.setBadgeCount(this, getString(R.string.app_name),
                    "com.evrodor.doctor.module.splash.SplashActivity", 0);
        }
    }


    public void showUpdateDialog(NewVersionInfo versionInfo) {
        CheckVersionDialog checkVersionDialog = new CheckVersionDialog(this, versionInfo);
        checkVersionDialog.setOnDismissListener(this::onUpdateDialogDismissed);
        checkVersionDialog.setOnConfirmListener(() -> startUpgrade(versionInfo));
        checkVersionDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            // Results are forwarded to every attached fragment.
            for (Fragment fragment : fragmentList) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // The tab is put first so it is already in the bundle if super throws. Any exception
            // is printed and ignored.
            outState.putInt("tab", currentTab);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        List<Fragment> lists = getSupportFragmentManager().getFragments();
        if (lists != null && lists.size() > 0) {
            for (Fragment fragment : lists) {
                // Only StatisticsFragment instances receive focus changes.
                if (fragment instanceof StatisticsFragment) {
                    StatisticsFragment statisticsFragmentt = (StatisticsFragment) fragment;
                    statisticsFragmentt.onWindowFocusChanged(hasFocus);
                }
            }
        }

    }

    public final void showAdultTab(String anchor) {
        setCurrentTab(2);
        Bundle args = new Bundle();
        args.putString("anchor", anchor);
        // An existing fragment with this tag is reused with the new args. Otherwise a new one is
        // added.
        if (!switchFragmentWithArgs(R.id.content_frame, TAB_ADULT, args)) {
            addFragmentWithBundle(R.id.content_frame, MainRouter.getAdultFragment(), TAB_ADULT, args, true);
        }
    }

    public final void showMineTab(String anchor) {
        setCurrentTab(4);
        Bundle args = new Bundle();
        args.putString("anchor", anchor);
        if (!switchFragmentWithArgs(R.id.content_frame, TAB_MINE, args)) {
            addFragmentWithBundle(R.id.content_frame, MainRouter.getMineFragment(), TAB_MINE, args, true);
        }
    }

    public final void showChildTab(String anchor) {
        setCurrentTab(1);
        Bundle args = new Bundle();
        args.putString("anchor", anchor);
        if (!switchFragmentWithArgs(R.id.content_frame, TAB_CHILD, args)) {
            addFragmentWithBundle(R.id.content_frame, MainRouter.getChildFragment(), TAB_CHILD, args, true);
        }
    }

    public final void showHomeTab(String anchor) {
        setCurrentTab(0);
        Bundle args = new Bundle();
        args.putString("anchor", anchor);
        if (!switchFragmentWithArgs(R.id.content_frame, TAB_HOME, args)) {
            addFragmentWithBundle(R.id.content_frame, MainRouter.getHomeFragment(), TAB_HOME, args, true);
        }
    }

    public final void showAgreementDialog(UnaccpetAgreements agreements) {
        new AgreementDialog.Builder(this)
                .setMessage(agreements.getText())
                .setCancelButton("\u62d2\u7edd\u5e76\u9000\u51fa", this::onRejectAgreement)
                .setSubmitButton("\u540c\u610f", dialog -> acceptAgreements(agreements, dialog))
                .create().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        List<Fragment> list = getSupportFragmentManager().getFragments();
        // Back first closes a guidance fragment if one is shown.
        for (Fragment fragment : list) {
            if (fragment.getClass().equals(GuidanceFragment.class)) {
                FragmentUtilsKt.removeFragment(MainActivity.this, "com.evrodor.doctor.GuidanceFragment");
                return;
            }
        }

        // Otherwise back sends the user to the home screen instead of finishing this activity. If
        // no home activity can be started, the task is moved back.
        try {
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        } catch (Exception e) {
            moveTaskToBack(true);
        }
    }

    @Override
    public FrameLayout.LayoutParams createPlayerLayoutParams() {
        FrameLayout.LayoutParams playerLayoutParams = super.createPlayerLayoutParams();
        // The player is lifted by the bottom navigation height so it sits above the tab bar.
        return setBottomMargin(playerLayoutParams, (int) getResources().getDimension(R.dimen.main_nav_height));
    }

    /**
     * Source-only marker. It is not kept in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.METHOD})
    public @interface Marker {
    }
}
