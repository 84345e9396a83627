/*
 * Authorization screen that shows the user's certificate status from UserSession and an authorize
 * button. Each resume refreshes the status and themes the button once the certificate has passed.
 * A click with a passed certificate shows loading and asks FlagViewModel for a result. The
 * LiveData observer hides loading, then either toasts the error or shows AvatarUploadDialog, whose
 * dismissal opens the chat home and finishes the host activity. The certificate row opens the
 * personal certificate page.
 */
package com.evrodor.doctor.module.message.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rey.material.widget.CheckBox;
import com.evrodor.common.CommonApp;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.util2.ColorUtils;

import ui.AvatarUploadDialog;

import app.share.StatisticsFragment;

import app.router.ChatRouter;
import app.router.PersonCertificateRouter;

import app.session.UserSession;

import app.util3.ToastUtils;

import tracking.ClickTracker;
import tracking.TrackClick;
import app.viewmodel2.FlagViewModel;

public class ChatAuthorizeFragment extends StatisticsFragment {

    public RoundRectTextView bottomButton;
    public CheckBox certCheckBox;
    public RoundRectTextView certStatusView;

    public FlagViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_authorize;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        bottomButton = contentView.findViewById(R.id.tv_bottom_button);
        certCheckBox = contentView.findViewById(R.id.iv_person_cert_status);
        certStatusView = contentView.findViewById(R.id.tv_person_cert_status);
        // The view model is scoped to this fragment, and results arrive through onAuthorizeResult
        // for as long as the fragment is active.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(FlagViewModel.class);
        viewModel.getResultLiveData().observe(this, this::onAuthorizeResult);
        bottomButton.setOnClickListener(this::onBottomButtonClick);
        contentView.findViewById(R.id.bind_cert_item_layout).setOnClickListener(this::onBindCertClick);
    }

    @TrackClick
    private void onBottomButtonClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // Without a passed certificate the click only toasts, and no request is made.
        if (!UserSession.getInstance().getUser().isCertPassed()) {
            ToastUtils.showShortToastRes(R.string.please_upload_cert);
            return;
        }
        showLoading();
        viewModel.fetchResult();
    }

    @TrackClick
    private void onBindCertClick(View v) {
        ClickTracker.trackViewOnClick(v);
        PersonCertificateRouter.openPersonHome(getHostActivity());
    }

    private void onAuthorizeResult(DMutableLiveData.Data data) {
        // Pairs with showLoading in onBottomButtonClick, so loading is hidden on both success and
        // failure.
        hideLoading();
        if (data.isSuccess()) {
            AvatarUploadDialog dialog = new AvatarUploadDialog();
            dialog.show(getChildFragmentManager(), null);
            // The next step happens only when the dialog closes: onAuthorizeDialogDismissed leaves
            // this screen.
            dialog.setOnDismissListener(this::onAuthorizeDialogDismissed);
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    private void onAuthorizeDialogDismissed(DialogInterface dialog) {
        ChatRouter.openHome(getHostActivity());
        getHostActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCertStatus();
        if (UserSession.getInstance().getUser().isCertPassed()) {
            bottomButton.applyThemeStyle();
        }
    }

    /**
     * A passed certificate checks the box and shows the passed text on yellow. Every other status
     * uses the grey description colour and the text from getCertStatusText.
     */
    public final void refreshCertStatus() {
        if (UserSession.getInstance().getUser().isCertPassed()) {
            certCheckBox.setChecked(true);
            certStatusView.setText(R.string.text_is_passed);
            certStatusView.setRectColor(ColorUtils.getColor(getHostActivity(), R.color.yellow_f2b872));
        } else {
            certStatusView.setRectColor(ColorUtils.getColor(getHostActivity(), R.color.theme_text_descr_color));
            certStatusView.setText(getCertStatusText());
        }
    }

    /**
     * Maps status codes 0 to 4 to strings, so 1 gives check_pending. Any other code yields empty
     * text.
     */
    public String getCertStatusText() {
        switch (UserSession.getInstance().getUser().getCertStatus()) {
            case 0:
                return ResUtils.getString(R.string.not_certified);
            case 1:
                return ResUtils.getString(R.string.check_pending);
            case 2:
                return ResUtils.getString(R.string.rejected);
            case 3:
                return ResUtils.getString(R.string.passed);
            case 4:
                return ResUtils.getString(R.string.invalid);
            default:
                return "";
        }
    }
}
