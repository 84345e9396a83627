/*
 * Shows a group chat's info screen: a member list fed by GroupChatViewModel, an empty/error view,
 * and an entry into the related group conversation. onCreate wires three LiveData streams and
 * starts the members and notice loads. The module stream fills the list; the other two streams
 * only set failure flags, and an error with retry appears once both have failed. Between onStart
 * and onStop a GroupChatObserver watches the subscriptions list. It keeps the first type-2 entry
 * it sees in groupChatInfo, unregisters itself and adds a type-3 slot to the list, and suggest
 * clicks then open that stored chat.
 */
package com.evrodor.doctor.module.message.ui;

import android.content.ContentResolver;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.InstantMessageManager;
import com.evrodor.doctor.module.base.service.message.SubscriptionsInfo;
import com.evrodor.doctor.module.base.service.message.SubscriptionsListObserver;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

import app.adapter.Slot;
import app.chat.GroupChatAdapter;
import app.router.ChatRouter;
import app.viewmodel2.GroupChatViewModel;
import com.alibaba.android.arouter.facade.annotation.Route;
@Route(path = "/chat/activity/groupChatInfo")
public class GroupChatInfoActivity extends ActionBarActivity implements GroupChatAdapter.GroupActionListener {

    GroupChatAdapter userAdapter;
    private RecyclerView memberList;
    EmptyView layoutEmptyView;
    private GroupChatViewModel chatViewModel;
    /**
     * Set only by GroupChatObserver; it stays null until a type-2 subscription is seen, and
     * onSuggestClicked does nothing while it is null.
     */
    private SubscriptionsInfo groupChatInfo;
    private int chatBusinessType;
    private long chatBusinessId;

    private InstantMessageManager instantMessageManager;
    private GroupChatObserver chatListObserver;

    /**
     * Failure flags for the two secondary streams; both start false, so no error appears until
     * each stream has delivered a failed or null result at least once.
     */
    private boolean infoLoadFailed;
    private boolean chatLoadFailed;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_info);
        // A missing extra gives -1, which is passed on to the view model unchanged.
        chatBusinessType = getIntent().getIntExtra("chatBusinessType", -1);
        chatBusinessId = getIntent().getLongExtra("chatBusinessId", -1L);
        setTitle(getIntent().getStringExtra("chatName"));
        memberList = findViewById(R.id.ry_group_info);
        layoutEmptyView = findViewById(R.id.empty_view);
        // The loading/empty state stays up until the module stream delivers a non-null slot.
        layoutEmptyView.showEmpty();
        initUserList();

        chatViewModel = new ViewModelProvider(this,new ViewModelProvider.NewInstanceFactory()).get(GroupChatViewModel.class);
        // Module data carries the Slot for the list, while members data and notice data only drive
        // the two failure flags.
        chatViewModel.getModuleLiveData().observe(this, data -> {
            onMembersLoaded(data);
        });
        chatViewModel.getMembersLiveData().observe(this, data -> {
            onInfoLoaded(data);
        });
        chatViewModel.getNoticeLiveData().observe(this, data -> {
            onChatLoaded(data);
        });
        chatViewModel.loadMembers(chatBusinessType, chatBusinessId);
        chatViewModel.loadNotice(chatBusinessId);
        // Both are built here so that onStart and onStop register and unregister the same observer
        // instance.
        instantMessageManager = new InstantMessageManager(getCommonApp().getContentResolver());
        chatListObserver = new GroupChatObserver(getCommonApp().getContentResolver());
    }

    private void onMembersLoaded(DMutableLiveData.Data data) {
        // A null payload leaves the empty view as it is; failures on this stream never call
        // showError.
        if (data.getData() != null) {
            layoutEmptyView.showContent();
            userAdapter.updateItem((Slot) data.getData());
        }
    }

    private void onInfoLoaded(DMutableLiveData.Data data) {
        infoLoadFailed = !data.isSuccess() || data.getData() == null;
        // The error needs both flags set, and the message comes from the stream that reported
        // last. Example: info fails first (no error yet), then notice fails, so the error shows
        // the notice's message.
        if (infoLoadFailed && chatLoadFailed) {
            showError(data.getErrorMsg());
        }
    }

    private void onChatLoaded(DMutableLiveData.Data data) {
        chatLoadFailed = !data.isSuccess() || data.getData() == null;
        if (infoLoadFailed && chatLoadFailed) {
            showError(data.getErrorMsg());
        }
    }

    public final void initUserList() {
        userAdapter = new GroupChatAdapter();
        memberList.setLayoutManager(new LinearLayoutManager(this));
        memberList.setAdapter(userAdapter);
        userAdapter.setListener(this);
    }

    public final void showError(CharSequence errorMsg) {
        // Retry switches back to the loading view and reloads members and notice; the flags are
        // not cleared but are overwritten when the new results arrive.
        layoutEmptyView.setErrorAction(errorMsg, view -> onRetryClick(view));
    }

    @TrackClick
    private void onRetryClick(View view) {
        ClickTracker.trackViewOnClick(view);
        layoutEmptyView.showEmpty();
        chatViewModel.loadMembers(chatBusinessType, chatBusinessId);
        chatViewModel.loadNotice(chatBusinessId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregistration in onStop, so no list updates reach this screen while it
        // is stopped.
        instantMessageManager.startLoopSubscriptionsList();
        instantMessageManager.registerSubscriptionsListObserver(chatListObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        instantMessageManager.unregisterSubscriptionsListObserver(chatListObserver);
    }

    @Override
    public void onUserInfoClicked() {
        // Opens the full member list screen with the same business type and id.
        ChatRouter.openGroupChatUserList(this, chatBusinessType, chatBusinessId);
    }

    @Override
    public void onSuggestClicked() {
        if (groupChatInfo != null) {
            ChatRouter.openChatByType(this, groupChatInfo.id, groupChatInfo.type, groupChatInfo.name);
        }
    }


    public class GroupChatObserver extends SubscriptionsListObserver {

        public GroupChatObserver(ContentResolver contentResolver) {
            super(contentResolver);
        }

        @Override
        public void onChatListChanged(List<SubscriptionsInfo> chatInfoList) {
            // Scans in list order and stops at the first type-2 entry; a null or empty list
            // changes nothing and leaves the observer registered.
            if (chatInfoList != null && chatInfoList.size() > 0) {
                for (int i = 0; i < chatInfoList.size(); i++) {
                    if (chatInfoList.get(i).type == 2) {
                        groupChatInfo = chatInfoList.get(i);
                        // Unregistering inside the callback stops further updates after the first
                        // match.
                        instantMessageManager.unregisterSubscriptionsListObserver(chatListObserver);
                        // Adds a type-3 slot to the list once groupChatInfo is available.
                        userAdapter.updateItem(new Slot(3, null));
                        break;
                    }
                }
            }
        }
    }
}
