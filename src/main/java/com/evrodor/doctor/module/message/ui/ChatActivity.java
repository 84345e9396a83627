/*
 * Base screen for one chat. onCreate places the subclass layout inside a chat host view, reads
 * chatId, chatType and chatName from the intent, gets the message adapter from the subclass, and
 * wires up the keyboard, the reply bar and the new-message tip. Messages reach the list by two
 * routes: ChatNewestObserver appends newer messages, and pulling the list calls loadPreviousPage,
 * which prepends older pages and sets the footer. Sending, quoting, requeueing and deleting all go
 * through the one InstantMessageManager made in onCreate. onDestroy leaves the chat, stops its
 * message loop and unregisters the observer. Unsent input is saved per chat in onStop and restored
 * in onCreate.
 */
package com.evrodor.doctor.module.message.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tip.ButtonConfig;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.chat.ChatItemClickListener;

import app.chat.BaseChatAdapter;

import app.dialog.PullLoadAdapter;
import app.dialog.TimeStampDecoration;

import com.evrodor.common.CommonActivity;
import com.evrodor.common.keyborad.KeyboardLayout;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.ChatPageObserver;
import com.evrodor.doctor.module.base.service.message.InstantMessageManager;
import com.evrodor.doctor.module.base.service.message.MessageInfo;
import com.evrodor.doctor.module.base.service.message.NewestMessageObserver;
import com.evrodor.doctor.module.base.widget.ActionButton;
import com.evrodor.doctor.module.message.widget.ActionBarChatHost;
import com.evrodor.doctor.module.message.widget.ChatListView;
import com.evrodor.doctor.module.player.ui.PlayerControllerActivity;

import app.util2.ColorUtils;

import java.util.List;
import java.util.Locale;

import app.prefs.PrefixedPrefs;

import app.chat2.HtmlMessageUtils;

import app.util3.ToastUtils;

import tracking.ClickTracker;
import tracking.TrackClick;
public abstract class ChatActivity extends PlayerControllerActivity implements KeyboardLayout.OnKeyBoardOperateListener, KeyboardLayout.OnKeyBoardSizeChangeListener, KeyboardLayout.OnReplyClickListener, PullLoadAdapter.OnChatPullListener {

    public ActionBarChatHost chatHost;
    public KeyboardLayout keyboardLayout;

    public View replyMsgLayout;
    public TextView replyMsgTextView;
    /**
     * The message being quoted. While it is non-null, the next sendText sends the text as a reply
     * to it. clearReplyMessage resets it and hides the reply bar.
     */
    public MessageInfo replyMessageInfo;

    public long chatId;
    public int chatType;
    public String chatName;
    public InstantMessageManager instantMessageManager;
    public ChatListView chatListView;
    public BaseChatAdapter messagePresenter;
    public View newMessageTipView;
    /**
     * Drafts are stored under getChatKey, so each chatId/chatType pair keeps its own unsent text.
     */
    public final PrefixedPrefs draftStore = new PrefixedPrefs("CHAT");
    public NewestMessageObserver newestObserver;

    /**
     * Hook that receives each non-empty batch of newest messages before the batch is appended to
     * the adapter. It does nothing here, so subclasses may override it.
     */
    public void onChatMessagesLoaded(List<MessageInfo> msgList) {

    }

    /**
     * Watches one chat through the content resolver. Its reference point for "newest" is the last
     * synchronized item currently held by the adapter.
     */
    public class ChatNewestObserver extends NewestMessageObserver {

        public ChatNewestObserver(ContentResolver resolver, long chatId, int chatType) {
            super(resolver, chatId, chatType);
        }

        @Override
        public MessageInfo getLastMessageInfo() {
            return messagePresenter.findLastSynchronized();
        }

        @Override
        public void onChatListChanged(List<MessageInfo> messageInfos) {
            if (messageInfos != null && messageInfos.size() > 0) {
                // 此处需要判断是否要滚动到底部
                boolean atBottom = chatListView.isAtBottom();
                onChatMessagesLoaded(messageInfos);
                // The view reacts only when appendItems returns true. A reader who was at the
                // bottom follows the new messages down. Anyone scrolled up keeps their position
                // and sees the tip instead.
                boolean containsMsg = messagePresenter.appendItems(messageInfos);
                if (containsMsg) {
                    if (!atBottom) {
                        showNewMessageTip();
                    } else {
                        chatListView.scrollToBottom();
                    }
                }
            }
        }
    }

    /**
     * Receives per-message actions raised by the adapter's items and turns them into manager calls
     * or reply-bar changes.
     */
    public class MessageActionHandler extends ChatItemClickListener {

        public MessageActionHandler(CommonActivity activity) {
            super(activity);
        }

        @Override
        public void onRequeueMessage(MessageInfo message) {
            // Requeues by message.id, whereas paging and replies use msgId.
            instantMessageManager.requeueText(chatId, chatType, message.id);
        }

        @Override
        public void onQuoteMessage(MessageInfo message) {
            // The quote is kept for sendText, and a one-line preview is shown. Image, link and
            // template messages become fixed labels, rich messages show their content as plain
            // text, and every other type renders its text extra as HTML behind the quote prefix.
            // The editor then takes focus.
            replyMessageInfo = message;
            replyMsgLayout.setVisibility(View.VISIBLE);
            if ("image".equals(message.type)) {
                replyMsgTextView.setText("引用：[图片]");
            } else if ("link".equals(message.type)) {
                replyMsgTextView.setText("引用：[链接]");
            } else if ("rich".equals(message.type)) {
                replyMsgTextView.setText(message.getRichExtra().msgContent);
            } else if ("template".equals(message.type)) {
                replyMsgTextView.setText("引用：[链接]");
            } else {
                HtmlMessageUtils.setHtmlText(replyMsgTextView, String.format("引用：%s", message.getTextExtra().text));
            }
            keyboardLayout.focusEditor();
        }

        @Override
        public void onDeleteMessage(MessageInfo message) {
            // The message is deleted through the manager and removed from the adapter in the same
            // call.
            instantMessageManager.deleteMessage(chatId, chatType, message.id);
            messagePresenter.removeItem(message);
        }
    }

    /**
     * Overridable factory. onCreate hands its result to the adapter as the click listener.
     */
    @NonNull
    public ChatItemClickListener createMessageActionHandler() {
        return new MessageActionHandler(this);
    }

    /**
     * Called once in onCreate. The adapter it returns is attached to chatListView and receives the
     * click and pull listeners.
     */
    public abstract BaseChatAdapter createMessagePresenter();

    /**
     * This layout is inflated into the chat host's content area by the overridden setContentView,
     * below the host's top bar.
     */
    public abstract int getContentLayoutId();

    public ActionButton getActionButton(ButtonConfig bc) {
        return chatHost.addRightButton(bc);
    }

    public ActionBarChatHost getChatHost() {
        return chatHost;
    }

    /**
     * Example: chatId 42 and chatType 1 give "chat_42_1".
     */
    public final String getChatKey() {
        return String.format(Locale.CHINESE, "chat_%d_%d", chatId, chatType);
    }

    /**
     * Pages backwards from the msgId of the first synchronized item. With no such item it passes
     * -1, which loadPreviousPage treats as the initial load.
     */
    @Override
    public void onChatPull() {
        MessageInfo msg = messagePresenter.findFirstSynchronized();
        if (msg != null) {
            loadPreviousPage(msg.msgId);
        } else {
            loadPreviousPage(-1);
        }
    }

    /**
     * The observer prepends any non-null batch and shows the loading footer until the load
     * finishes. On finish, the initial load (-1) shows the error footer, calls receiveMessage and
     * scrolls to the bottom. A later page shows the no-more footer when it came back null or
     * empty, and the error footer otherwise.
     */
    public final void loadPreviousPage(long fromMsgId) {
        ChatPageObserver observer = new ChatPageObserver(getCommonApp().getContentResolver(), chatId, chatType, fromMsgId) {
            @Override
            public void onPageMessageListChanged(boolean isFinish, List<MessageInfo> messages) {
                if (messages != null) {
                    messagePresenter.prependItems(messages);
                }
                if (isFinish) {
                    if (fromMsgId == -1) {
                        messagePresenter.showErrorFooter();
                        ChatActivity.this.instantMessageManager.receiveMessage(chatId, chatType);
                        chatListView.scrollToBottom();
                    } else {
                        if (messages == null || messages.size() == 0) {
                            messagePresenter.showNoMoreFooter();
                        } else {
                            messagePresenter.showErrorFooter();
                        }
                    }
                } else {
                    messagePresenter.showLoadingFooter();
                }
            }
        };
        // The manager drives the observer's callbacks for this page request.
        instantMessageManager.enqueuePreviousPage(chatId, chatType, fromMsgId, observer);
    }

    @Override
    public void onSend(CharSequence text) {
    }

    /**
     * Null or zero-length input stops here with its own toast. Input made only of whitespace
     * passes and is caught in sendText with a different toast.
     */
    @Override
    public void onTextInput(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShortToastRes(R.string.chat_msg_content_empty_toast);
            return;
        }
        sendText(text.toString());
    }

    /**
     * Both keyboard callbacks scroll to the bottom so the newest message stays in view as the
     * space for the list changes.
     */
    @Override
    public void onBoardHidden() {
        chatListView.scrollToBottom();
    }

    @Override
    public void onBoardResize(boolean isUp, int height) {
        chatListView.scrollToBottom();
    }

    public void clearReplyMessage() {
        replyMessageInfo = null;
        replyMsgLayout.setVisibility(View.GONE);
    }

    public void resetTopBar() {
        chatHost.clearRightButtons();
    }

    /**
     * Text such as "   " trims to length 0 and only shows a toast. When a reply is pending, its
     * msgId, type and extra go out with the text, then the reply bar is cleared and the keyboard
     * is dismissed. A plain send leaves the keyboard open.
     */
    public void sendText(String text) {
        if (text.trim().length() == 0) {
            ToastUtils.showShortToastRes(R.string.chat_msg_content_empty_msg_toast);
        } else {
            if (replyMessageInfo != null) {
                instantMessageManager.enqueueText(chatId, chatType, text, replyMessageInfo.msgId, replyMessageInfo.type, replyMessageInfo.extra);
                clearReplyMessage();
                keyboardLayout.dismiss();
            } else {
                instantMessageManager.enqueueText(chatId, chatType, text);
            }
        }
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        chatHost.setLeftButtonListener(listener);
    }


    /**
     * The tip is hidden again either by clicking it or by the list coming to rest at the bottom.
     */
    public final void showNewMessageTip() {
        newMessageTipView.setVisibility(View.VISIBLE);
    }


    @TrackClick
    private void onNewMessageTipClick(View v) {
        ClickTracker.trackViewOnClick(v);
        chatListView.scrollToBottom();
        newMessageTipView.setVisibility(View.GONE);
    }

    @TrackClick
    private void onReplyCloseClick(View v) {
        ClickTracker.trackViewOnClick(v);
        clearReplyMessage();
    }

    @Override
    public void onImagesPicked(List<String> imagePathList) {
        instantMessageManager.enqueueImage(chatId, chatType, imagePathList);
    }

    @Override
    public void addEmptyView(EmptyView emptyView) {
        chatHost.getContentView().addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result to the keyboard layout as well, after the superclass has seen it.
        keyboardLayout.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order matters here. super.setContentView installs the host layout, and chatHost must be
     * found before this class's setContentView, which inflates the subclass layout into chatHost's
     * content view. Every later lookup depends on that layout. The observer is registered before
     * the message loop and the first pull start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.action_bar_chat_content_view);
        chatHost = findViewById(R.id.action_bar_host);
        setContentView(getContentLayoutId());
        // Missing extras leave chatId and chatType at -1.
        chatId = getIntent().getLongExtra("chatId", -1);
        chatType = getIntent().getIntExtra("chatType", -1);
        chatName = getIntent().getStringExtra("chatName");
        keyboardLayout = findViewById(R.id.key_board_layout);
        chatListView = findViewById(R.id.kb_content_view);
        newMessageTipView = findViewById(R.id.new_message_tip);
        newMessageTipView.setOnClickListener(v -> onNewMessageTipClick(v));
        chatListView.addItemDecoration(new TimeStampDecoration(this));
        messagePresenter = createMessagePresenter();
        chatListView.setChatAdapter(messagePresenter);
        messagePresenter.setClickListener(createMessageActionHandler());
        messagePresenter.setPullListener(this);
        chatListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Hides the tip only once scrolling has stopped at the bottom while the tip is
                // showing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && chatListView.isAtBottom() && newMessageTipView.getVisibility() == View.VISIBLE) {
                    newMessageTipView.setVisibility(View.GONE);
                }
            }
        });
        keyboardLayout.setTouchCancelView(chatListView);
        replyMsgLayout = findViewById(R.id.reply_msg_layout_view);
        replyMsgTextView = findViewById(R.id.reply_msg_text);
        findViewById(R.id.reply_msg_close).setOnClickListener(this::onReplyCloseClick);
        // Restores the draft that onStop saved under this chat's key.
        keyboardLayout.setText(draftStore.getString(getChatKey(), null));
        // chatType 2 uses the bare name as the title. Every other type wraps the name in the
        // chat_room_title format.
        if (chatType != 2) {
            setTitle(String.format(getString(R.string.chat_room_title), chatName));
        } else {
            setTitle(chatName);
        }
        getChatHost().setTopBarBackgroundColor(ColorUtils.getColor(this, R.color.white));
        setWrapperBackground(ColorUtils.getColor(this, R.color.white));
        // The manager exists only from this point on. Every send, page and delete path uses it.
        instantMessageManager = new InstantMessageManager(getCommonApp().getContentResolver());
        instantMessageManager.enterChat(chatId, chatType);
        keyboardLayout.setOnKeyBoardOperateListener(this);
        keyboardLayout.setOnKeyBoardSizeChangeListener(this);
        keyboardLayout.setReplyClickListener(this);
        newestObserver = new ChatNewestObserver(getCommonApp().getContentResolver(), chatId, chatType);
        instantMessageManager.registerMessageObserver(newestObserver);
        instantMessageManager.startLoopChatMessage(chatId, chatType);
        messagePresenter.startPull();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the enterChat, startLoopChatMessage and registerMessageObserver calls made in
        // onCreate.
        instantMessageManager.exitChat(chatId, chatType);
        instantMessageManager.stopLoopChatMessage(chatId, chatType);
        instantMessageManager.unregisterNewestMessageObserver(newestObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs each time the screen stops, so the draft is saved even when the activity is not
        // destroyed.
        draftStore.putString(getChatKey(), keyboardLayout.getText().toString());
    }

    /**
     * Both overloads send content into the host's content view and replace whatever it held. This
     * is why onCreate calls super.setContentView for the host layout itself.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        chatHost.getContentView().removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, chatHost.getContentView());
    }

    @Override
    public void setContentView(View view) {
        chatHost.getContentView().removeAllViews();
        chatHost.getContentView().addView(view);
    }

    @Override
    public void setTitle(@StringRes int resourceId) {
        // Titles are set on both the window and the host's top bar.
        super.setTitle(resourceId);
        chatHost.setTitle(resourceId);
    }

    @Override
    public void setTitle(CharSequence titleString) {
        super.setTitle(titleString);
        chatHost.setTitle(titleString);
    }

    public long getChatId() {
        return chatId;
    }

    public String getChatName() {
        return chatName;
    }

    public int getChatType() {
        return chatType;
    }
}
