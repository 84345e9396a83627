/*
 * Runs the consultation chat screen on top of the shared chat activity. It adds a header with baby
 * details, a guide tip and an "ask" prompt, and switches the input area between open and ended
 * according to the chat's status. onCreate binds the views, observes three GuideViewModel
 * live-data streams and requests baby info and guide state. It also registers a ChatInfoObserver
 * and starts the instant message manager polling this chat; onDestroy stops polling and
 * unregisters that observer, so the two calls must stay paired. Chat status reaches
 * updateChatStatusView from two places: the observer, and the base class's message-load callback.
 */
package com.evrodor.doctor.module.message.ui;

import android.content.ContentResolver;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.tip.ButtonConfig;

import app.chat.AdvisoryMessageAdapter;
import app.chat.BaseChatAdapter;

import com.evrodor.common.util.DateUtil;
import com.evrodor.common.widget.BubbleTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.FaqInfo;
import com.evrodor.doctor.module.base.service.message.ChatInfo;
import com.evrodor.doctor.module.base.service.message.ChatObserver;
import com.evrodor.doctor.module.base.service.message.MessageInfo;
import com.evrodor.doctor.module.base.service.message.model.AddGuideFinishModel;
import com.evrodor.doctor.module.base.service.message.model.BabyInfoModel;
import com.evrodor.doctor.module.base.service.message.model.ShowGuideModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.dialog.FaqPanelDialog;

import java.util.Date;
import java.util.List;

import app.media.PageRouter;

import app.router.ChatRouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.session.UserSession;

import app.util3.ToastUtils;

import tracking.ClickTracker;
import tracking.TrackClick;
import app.viewmodel2.GuideViewModel;

@Route(path = "/chat/activity/advisory/chat")
public class AdvisoryChatActivity extends ChatActivity implements View.OnClickListener {


    /**
     * Kept so the chat-info observer can push the chat start time into the adapter that the base
     * class displays.
     */
    public AdvisoryMessageAdapter chatAdapter;

    public GuideViewModel advisoryViewModel;

    public View tipLayout;
    public TextView babyNameView;
    public TextView babyGenderView;
    public TextView babyAgeView;
    public BubbleTextView guideTipView;
    public View endChatLayout;
    public View bottomSplitLineView;

    public ViewGroup askTipLayout;
    public ShowGuideModel showGuideModel;

    public FaqPanelDialog faqLoader;

    /**
     * Holds the delayed hide task for the guide tip, so hideView can cancel it when the tip is
     * closed early.
     */
    public Runnable hideTipRunnable;

    /**
     * Set from the loaded baby info; clicking the tip layout opens this address.
     */
    public String obmetixInfoUrl;

    /**
     * Latest chat info from the observer; it stays null until the first change arrives, and until
     * then no chat status is applied.
     */
    public ChatInfo chatInfo;
    public ChatObserver chatObserver;

    public View.OnClickListener onMoreClickListener = view -> onMoreClick(view);

    @Override
    public BaseChatAdapter createMessagePresenter() {
        chatAdapter = new AdvisoryMessageAdapter(this);
        return chatAdapter;
    }

    /**
     * Receives chat-list changes for this chat id and type and stores the new info on the
     * activity. It refreshes the start time on every message row and then re-applies the open or
     * ended input state.
     */
    public class ChatInfoObserver extends ChatObserver {

        public ChatInfoObserver(ContentResolver contentResolver, long chatId, int chatType) {
            super(contentResolver, chatId, chatType);
        }

        @Override
        public void onChatListChanged(ChatInfo chatInfo) {
            AdvisoryChatActivity.this.chatInfo = chatInfo;
            chatAdapter.setStartTime(chatInfo.startTime);
            chatAdapter.notifyDataSetChanged();
            updateChatStatusView();
        }
    }

    @Override
    public void onChatMessagesLoaded(List<MessageInfo> data) {
        // The input state is re-applied after messages load too, so the view matches the status
        // whichever arrives first.
        super.onChatMessagesLoaded(data);
        updateChatStatusView();
    }

    public final void updateChatStatusView() {
        if (chatInfo != null) {
            if (chatInfo.chatStatus) {
                setInputVisible(true);
            } else {
                setInputVisible(false);
            }
        }
    }

    /**
     * The ended state also hides the ask prompt, the reply bar and the split line, and closes the
     * keyboard. The open state only restores the split line and the edit view; the ask prompt and
     * reply bar are shown elsewhere.
     */
    public final void setInputVisible(boolean isVisibility) {
        if (isVisibility) {
            bottomSplitLineView.setVisibility(View.VISIBLE);
            endChatLayout.setVisibility(View.GONE);
            keyboardLayout.setKeyboardEditViewVisibility(true);
        } else {
            endChatLayout.setVisibility(View.VISIBLE);
            askTipLayout.setVisibility(View.GONE);
            replyMsgLayout.setVisibility(View.GONE);
            bottomSplitLineView.setVisibility(View.GONE);
            keyboardLayout.hideKeyboard();
            keyboardLayout.setKeyboardEditViewVisibility(false);
        }
    }

    @Override
    public void onFaqButtonClick() {
        loadFaqInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        advisoryViewModel = new ViewModelProvider(this).get(GuideViewModel.class);

        tipLayout = findViewById(R.id.tip_layout);
        tipLayout.setOnClickListener(this);
        babyNameView = findViewById(R.id.baby_name);
        babyGenderView = findViewById(R.id.baby_gender);
        babyAgeView = findViewById(R.id.baby_age);
        guideTipView = findViewById(R.id.guide_tip_view);
        endChatLayout = findViewById(R.id.end_chat_layout);
        bottomSplitLineView = findViewById(R.id.bottom_split_line_view);

        askTipLayout = findViewById(R.id.ask_tip_layout);
        askTipLayout.setOnClickListener(this);

        advisoryViewModel.getBabyInfoLiveData().observe(this, data -> onBabyInfoLoaded(data));

        advisoryViewModel.getShowGuideLiveData().observe(this, new Observer<DMutableLiveData.Data<ShowGuideModel>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<ShowGuideModel> showGuideModelData) {
                // The ask prompt is only shown here, never hidden, so a model whose show flag is
                // false leaves its visibility as it is.
                if (showGuideModelData.isSuccessDataNotNull()) {
                    showGuideModel = showGuideModelData.getData();
                    if (showGuideModel.show) {
                        askTipLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        advisoryViewModel.getGuideFinishLiveData().observe(this, new Observer<DMutableLiveData.Data<AddGuideFinishModel>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<AddGuideFinishModel> addGuideFinishModelData) {
                // Only a toast follows the finish-guide result; the prompt's visibility does not
                // change.
                if (addGuideFinishModelData.isSuccess()) {
                    ToastUtils.showShortToastRes(R.string.ask_success);
                } else {
                    ToastUtils.showShortToastRes(R.string.ask_failed);
                }
            }
        });

        advisoryViewModel.loadBabyInfo(getChatType(), getChatId());

        // Registering the observer and starting the poll must happen in this order with the same
        // chat id and type that onDestroy later passes to stop and unregister.
        chatObserver = new ChatInfoObserver(getCommonApp().getContentResolver(), getChatId(), getChatType());

        instantMessageManager.registerChatObserver(chatObserver);
        instantMessageManager.startLoopChatDetail(getChatId(), getChatType());

        // Chat type 3 gets no "more" button in the action bar; every other type does.
        if (getChatType() != 3) {
            getActionButton(new ButtonConfig(R.drawable.icon_more_black, onMoreClickListener));
        }

        // The session flag is cleared before the tip is shown, so the animated guide tip appears
        // only once until the flag is set again.
        if (UserSession.getInstance().isChatGuideShown()) {
            UserSession.getInstance().setChatGuideShown(false);
            showTipWithAnimation(guideTipView);
        }
        // Guide state is requested last; its result can turn on the ask prompt.
        advisoryViewModel.loadShowGuide(getChatType(), getChatId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instantMessageManager.stopLoopChatDetail(getChatId(), getChatType());
        instantMessageManager.unregisterChatObserver(chatObserver);
    }

    @Override
    public void sendText(String text) {
        super.sendText(text);
        // After every text send, including FAQ answers sent through showFaq, the ask prompt is
        // made visible again.
        showAskTip();
    }

    @TrackClick
    private void onMoreClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // A chat type or id of -1 means the chat is not identified, so no info page is opened.
        if (getChatType() == -1 || getChatId() == -1) {
            return;
        }
        ChatRouter.openGroupChatInfo(this, getChatType(), getChatId(), getChatName());
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_chat_advisory;
    }

    /**
     * On success the title icon becomes a toggle that shows or hides the baby header, and the
     * header is filled with name, gender label, age and the info URL. Gender 1 selects the first
     * label and any other value the second. On failure the header is hidden, and the keyboard
     * layout is refreshed to fit the space that was freed.
     */
    private void onBabyInfoLoaded(DMutableLiveData.Data<BabyInfoModel> data) {
        if (data.isSuccessDataNotNull()) {
            if (data.getData() != null) {
                getChatHost().setTitleIcon(R.drawable.icon_close_big);
                getChatHost().setOnTitleClickListener(view -> onNewMessageTipClick(view));
                babyNameView.setText(data.getData().name);
                babyGenderView.setText(data.getData().gender == 1 ? "男" : "女");
                Date date = DateUtil.parseDate(data.getData().birthday, "yyyy-MM-dd");
                // The age text is the span from the parsed birthday to the current moment.
                babyAgeView.setText(DateUtil.describeDateSpan(date, new Date()));
                obmetixInfoUrl = data.getData().obmetixInfoUrl;
            }
        } else {
            tipLayout.setVisibility(View.GONE);
            keyboardLayout.refreshLayout();
        }
    }

    @TrackClick
    private void onNewMessageTipClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // Toggles the baby header. Hiding it also dismisses the guide tip and cancels its delayed
        // hide, and the icon flips to match the new state. The keyboard layout is refreshed in
        // both cases because the header's height changes.
        if (tipLayout.getVisibility() == View.GONE) {
            getChatHost().setTitleIcon(R.drawable.icon_close_big);
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            hideView(guideTipView);
            getChatHost().setTitleIcon(R.drawable.icon_open_big);
            tipLayout.setVisibility(View.GONE);
        }
        keyboardLayout.refreshLayout();
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.tip_layout:
                PageRouter.openUrl(this, obmetixInfoUrl);
                break;
            case R.id.ask_tip_layout:
                // The server result arrives through the guide-finish observer, which shows the
                // toast.
                advisoryViewModel.finishGuide(getChatType(), getChatId());
                break;
            default:
                break;

        }
    }

    public final void showAskTip() {
        if (askTipLayout.getVisibility() == View.GONE) {
            askTipLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void loadFaqInfo() {
        // The dialog is created lazily and reused; choosing an FAQ sends its content as a text
        // message.
        if (faqLoader == null) {
            faqLoader = new FaqPanelDialog();
            faqLoader.setOnFaqChooseClickListener(this::showFaq);
        }
        faqLoader.showPanel(getSupportFragmentManager());
    }

    private void showFaq(FaqInfo faqInfo) {
        if (faqInfo != null) {
            sendText(faqInfo.content);
        }
    }

    /**
     * Plays the tip animation and schedules a hide after 2000 ms; the runnable is kept so hideView
     * can remove it.
     */
    public final void showTipWithAnimation(View tipView) {
        tipView.setVisibility(View.VISIBLE);
        tipView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.tip_anim));
        hideTipRunnable = () -> hideTipViewDelayed(tipView);
        postRunnableDelayed(hideTipRunnable, 2000);
    }

    private void hideTipViewDelayed(View tipView) {
        hideView(tipView);
    }

    /**
     * Removes the pending hide task, cancels and clears any running animation, and then hides the
     * view, so a closed tip is not hidden a second time later.
     */
    public final void hideView(View view) {
        removeRunnable(hideTipRunnable);
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }

}
