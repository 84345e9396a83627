/*
 * Builds the message home screen from two sources. The view model supplies the first notice, the
 * server time offset and the mark-all-read result. The IM manager polls the subscription and
 * open-chat lists and pushes them to two observers that fill the adapter's header and rows.
 * Polling and observers run only between onStart and onStop. After a successful mark-all-read,
 * both lists are re-requested so the counts refresh.
 */
package com.evrodor.doctor.module.message.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.ChatInfo;
import com.evrodor.doctor.module.base.service.message.ChatOpenListObserver;
import com.evrodor.doctor.module.base.service.message.InstantMessageDataManager;
import com.evrodor.doctor.module.base.service.message.InstantMessageManager;
import com.evrodor.doctor.module.base.service.message.SubscriptionsInfo;
import com.evrodor.doctor.module.base.service.message.SubscriptionsListObserver;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import java.util.List;

import app.binding.MessageHomeBinding;
import app.binding.MessageHomeHeaderBinding;
import app.chat.ChatListAdapter;
import app.chat2.ChatMessageUtils;
import app.chat2.HtmlMessageUtils;
import app.router.ChatRouter;
import app.tip.ButtonConfig;
import app.viewmodel2.MessageHomeViewModel;

/**
 * 消息首页: the first notice on top, then the subscriptions (system, assistant, interactive) as the
 * list header and the open consultation chats below them. Both lists follow the IM provider while
 * the screen is started.
 */
@Route(path = "/chat/activity/home")
public class MessageHomeActivity extends ActionBarActivity {

    private MessageHomeBinding binding;
    private MessageHomeViewModel viewModel;
    private InstantMessageManager instantMessageManager;
    private ChatListAdapter chatAdapter;
    /**
     * The server time offset from loadSystemTime is 0 until it arrives. The adapter gets it, and
     * header rows read it at bind time to format relative dates.
     */
    private long timeDiff;

    private SubscriptionsListObserver subscriptionsObserver;
    private ChatOpenListObserver chatObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MessageHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.message_home);
        // The click lambda reads viewModel when tapped, so it is assigned later in onCreate but
        // before any click.
        getActionButton(new ButtonConfig(getString(R.string.message_all_read), v -> viewModel.markAllRead()));
        instantMessageManager = new InstantMessageManager(getContentResolver());
        // The observers reference chatAdapter only inside their callbacks, so they can be created
        // before it. They are registered in onStart, after onCreate has assigned it.
        subscriptionsObserver = new SubscriptionsListObserver(getContentResolver()) {
            @Override
            public void onChatListChanged(List<SubscriptionsInfo> subscriptionsList) {
                // The subscription list becomes the adapter's single header item.
                chatAdapter.setHeader(subscriptionsList);
            }
        };
        chatObserver = new ChatOpenListObserver(getContentResolver()) {
            @Override
            public void onChatListChanged(List<ChatInfo> chatInfoList) {
                chatAdapter.replaceItems(chatInfoList);
            }
        };
        chatAdapter = new HomeListAdapter();
        binding.recyclerView.setAdapter(chatAdapter);
        binding.clNoticeGroup.setOnClickListener(v -> ChatRouter.openNotice(this));

        // NewInstanceFactory builds the view model through its no-argument constructor.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MessageHomeViewModel.class);
        viewModel.firstNoticeLiveData.observe(this, data -> {
            // Shown only for a successful non-null notice. A failure or an empty result hides the
            // group on each emission.
            binding.clNoticeGroup.setVisibility(data.isSuccess() && data.getData() != null ? View.VISIBLE : View.GONE);
            if (data.isSuccess() && data.getData() != null) {
                binding.tvNoticeContent.setText(data.getData().getTitle());
                binding.tvTag.setText(data.getData().getTag());
            }
        });
        viewModel.getSystemTimeLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                timeDiff = data.getData().diffTime;
                // The adapter gets the new offset for the chat rows; header rows pick it up when
                // they are next bound.
                chatAdapter.updateTimeDiff(timeDiff);
            }
        });
        // Once everything is read, both lists are fetched again: the IM provider hands them the cleared counts.
        viewModel.allReadLiveData.observe(this, data -> {
            if (data.isSuccess()) {
                InstantMessageDataManager.getInstance().receiveChatListAndSubscriptionsList();
            }
        });
        viewModel.loadFirstNotice();
        viewModel.loadSystemTime();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Polling starts before the observers are registered.
        instantMessageManager.startLoopSubscriptionsList();
        instantMessageManager.startLoopChatOpeningList();
        instantMessageManager.registerSubscriptionsListObserver(subscriptionsObserver);
        instantMessageManager.registerChatOpeningListObserver(chatObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Teardown runs in reverse order: observers first, then polling, so no list update reaches
        // the screen while it is stopped.
        instantMessageManager.unregisterSubscriptionsListObserver(subscriptionsObserver);
        instantMessageManager.unregisterChatOpeningListObserver(chatObserver);
        instantMessageManager.stopLoopSubscriptionsList();
        instantMessageManager.stopLoopChatOpeningList();
    }

    /**
     * The open chats, with one row a subscription above them; a tap opens the list the row names.
     */
    private class HomeListAdapter extends ChatListAdapter {

        HomeListAdapter() {
            super(MessageHomeActivity.this);
        }

        @Override
        public boolean isStateNotifiable() {
            // True only after a subscription list has been set as the header.
            return header != null;
        }

        @Override
        public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
            // One vertical LinearLayout holds every subscription row, so the whole group is a
            // single RecyclerView item.
            LinearLayout rows = new LinearLayout(parent.getContext());
            rows.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView.LayoutParams with full width, because the RecyclerView lays this view
            // out directly.
            rows.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The empty anonymous subclass exists because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(rows) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void bindHeaderView(@NonNull RecyclerView.ViewHolder holder, Object header) {
            LinearLayout rows = (LinearLayout) holder.itemView;
            // Old rows are cleared first; rebinding three subscriptions twice still leaves three
            // rows, not six.
            rows.removeAllViews();
            // The cast relies on the header being the List<SubscriptionsInfo> passed to setHeader
            // above.
            for (SubscriptionsInfo info : (List<SubscriptionsInfo>) header) {
                // attachToParent is true, so each inflated row is appended to the container in
                // list order.
                MessageHomeHeaderBinding row = MessageHomeHeaderBinding.inflate(getLayoutInflater(), rows, true);
                row.chatType.setText(info.name);
                row.tvContent.setText(HtmlMessageUtils.parseHtml(info.lastMsg));
                // Uses the current timeDiff, so dates shift once the server offset arrives and the
                // header is rebound.
                row.tvDate.setText(ChatMessageUtils.formatRelativeTime(info.lastMsgTime, timeDiff));
                // A count of 0 hides the badge; its text is still set.
                row.tvUnreadCount.setVisibility(info.msgNum > 0 ? View.VISIBLE : View.GONE);
                row.tvUnreadCount.setText(String.valueOf(info.msgNum));
                row.rootLayout.setOnClickListener(v -> ChatRouter.openChatByType(MessageHomeActivity.this, info.id, info.type, info.name));
            }
        }
    }
}
