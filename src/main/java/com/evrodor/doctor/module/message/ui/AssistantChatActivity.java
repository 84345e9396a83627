/*
 * Runs the assistant chat screen, where the user cannot type and acts only through buttons. It
 * hides the input area and adds a customer-service button to the title bar. An "add WeChat" view
 * requests a QR code, and tapping a chat bubble sends its key to the server. A WeComViewModel
 * carries the requests, and each result arrives through a LiveData observer. Each result handler
 * calls initData before it branches on the result.
 */
package com.evrodor.doctor.module.message.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.chat.ChatItemClickListener;

import app.tip.ButtonConfig;

import app.chat.BaseChatAdapter;
import app.chat.ChatMessageAdapter;

import androidx.annotation.NonNull;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.ChatBubbleInfo;
import com.evrodor.doctor.module.base.service.message.model.CustomerFeedback;
import com.evrodor.doctor.module.base.service.message.model.WeComAssistantQRCode;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.dialog3.ConcatServiceDialog;

import app.dialog.WxQrCodeDialogHelper;

import app.media.PageRouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.util3.ToastUtils;

import tracking.ClickTracker;
import tracking.TrackClick;
import app.viewmodel2.WeComViewModel;

@Route(path = "/chat/activity/assistant/chat")
public class AssistantChatActivity extends ChatActivity implements View.OnClickListener {

    public ChatMessageAdapter chatAdapter;

    public WeComViewModel assistantViewModel;

    @Override
    public BaseChatAdapter createMessagePresenter() {
        chatAdapter = new ChatMessageAdapter(this);
        return chatAdapter;
    }

    @NonNull
    @Override
    public ChatItemClickListener createMessageActionHandler() {
        // The base class's click handler is wrapped rather than replaced, so the usual
        // message-click handling still applies.
        return new ChatItemClickListener(super.createMessageActionHandler());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title-bar button requests a customer feedback page; the result arrives in
        // onFeedbackLoaded.
        getChatHost().addRightButton(new ButtonConfig("联系客服", view -> onNewMessageTipClick(view)));

        // The input area is hidden for the whole life of this screen; nothing here shows it again.
        hideInputArea();

        assistantViewModel = new ViewModelProvider(this).get(WeComViewModel.class);

        assistantViewModel.getQrCodeLiveData().observe(this, data -> onQrCodeLoaded(data));

        assistantViewModel.getFeedbackLiveData().observe(this, data -> onFeedbackLoaded(data));

        findViewById(R.id.tv_add_wechat).setOnClickListener(view -> onAddWechatClick(view));
    }

    public final void hideInputArea() {
        replyMsgLayout.setVisibility(View.GONE);
        keyboardLayout.hideKeyboard();
        keyboardLayout.setKeyboardEditViewVisibility(false);
    }

    @Override
    public void onFaqButtonClick() {

    }

    @TrackClick
    private void onAddWechatClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // The loading state is shown before the request; onQrCodeLoaded handles both success and
        // error.
        showLoading();
        assistantViewModel.requestWeComQrCode();
    }

    @TrackClick
    private void onNewMessageTipClick(View view) {
        ClickTracker.trackViewOnClick(view);
        assistantViewModel.requestCustomerFeedback();
    }

    private void onQrCodeLoaded(DMutableLiveData.Data<WeComAssistantQRCode> data) {
        initData();
        // On success the QR code dialog opens; otherwise the server's error message is shown as a
        // toast.
        if (data.isSuccessDataNotNull()) {
            WxQrCodeDialogHelper.show(this, data.getNonNullData());
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    private void onFeedbackLoaded(DMutableLiveData.Data<CustomerFeedback> data) {
        initData();
        // If no feedback URL comes back, a contact-service dialog opens instead of an error toast.
        if (data.isSuccessDataNotNull()) {
            PageRouter.openUrl(this, data.getNonNullData().customerFeedbackUrl);
        } else {
            new ConcatServiceDialog(this).show();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_chat_assistant;
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // Every bubble that has this listener must carry a ChatBubbleInfo as its tag; its key is
        // what gets sent.
        ChatBubbleInfo info = (ChatBubbleInfo) v.getTag();
        showLoading();
        // A one-shot observer is registered before the send and removes itself on its first
        // delivery of a result newer than the one already held, so each click handles one result.
        // The chat list is refetched whether or not the send succeeded, and a toast appears only
        // on failure.
        final Object previousResult = assistantViewModel.getBubbleSentLiveData().getValue();
        assistantViewModel.getBubbleSentLiveData().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<Boolean> booleanData) {
                if (previousResult != null && booleanData == previousResult) {
                    return;
                }
                assistantViewModel.getBubbleSentLiveData().removeObserver(this);
                instantMessageManager.fetchChatList(getChatId(), getChatType());

                initData();

                if (!booleanData.isSuccess()) {
                    ToastUtils.showShortToast(booleanData.getErrorMsg());
                }
            }
        });
        assistantViewModel.sendBubble(info.key, getChatId());
    }
}
