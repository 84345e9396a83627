/*
 * Lists a group chat's members with a loading/error view and keeps the title in step with the
 * member count. The module stream supplies the list slot, and a fixed slot is appended after it.
 * The members stream supplies a list whose size goes into the title. A null module result turns
 * the empty view into an error whose retry reloads the members.
 */
package com.evrodor.doctor.module.message.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

import app.adapter.Slot;
import app.chat.GroupMemberAdapter;
import app.viewmodel2.GroupChatViewModel;
import com.alibaba.android.arouter.facade.annotation.Route;
@Route(path = "/chat/activity/groupChatUserList")
public class GroupChatUserListActivity extends ActionBarActivity {

    GroupMemberAdapter userAdapter;
    private RecyclerView memberList;
    EmptyView layoutEmptyView;

    private int chatBusinessType;
    private long chatBusinessId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_user_list);
        // The plain title is shown until a count arrives.
        setTitleCount(0);

        chatBusinessType = getIntent().getIntExtra("chatBusinessType", -1);
        chatBusinessId = getIntent().getLongExtra("chatBusinessId", -1L);

        memberList = findViewById(R.id.ry_group_user_info);
        layoutEmptyView = findViewById(R.id.empty_view);
        layoutEmptyView.showEmpty();

        initAdapter();
        GroupChatViewModel viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(GroupChatViewModel.class);
        // The view model is captured in these lambdas rather than kept in a field, so retry reuses
        // the same instance.
        viewModel.getModuleLiveData().observe(this, data -> onMembersLoaded(viewModel, data));
        viewModel.getMembersLiveData().observe(this, data -> onUserCountLoaded(data));
        viewModel.loadMembers(chatBusinessType, chatBusinessId);

    }

    public final void initAdapter() {
        userAdapter = new GroupMemberAdapter();
        memberList.setLayoutManager(new LinearLayoutManager(this));
        memberList.setAdapter(userAdapter);
    }

    private void onMembersLoaded(GroupChatViewModel viewModel, DMutableLiveData.Data data) {
        if (data.getData() != null) {
            layoutEmptyView.showContent();
            userAdapter.updateItem((Slot) data.getData());
            // Appended after the loaded slot each time data arrives.
            userAdapter.updateItem(new Slot(1, 1, null));
        } else {
            layoutEmptyView.setErrorAction(data.getErrorMsg(), view -> onRetryClick(viewModel, view));
        }
    }

    private void onUserCountLoaded(DMutableLiveData.Data data) {
        // Any failure or null payload falls back to the plain title; otherwise the list size is
        // shown, e.g. 12 members gives the title with （12）.
        if (!data.isSuccessDataNotNull() || data.getData() == null) {
            setTitleCount(0);
        } else {
            setTitleCount(((List) data.getData()).size());
        }
    }

    @TrackClick
    private void onRetryClick(GroupChatViewModel viewModel, View view) {
        ClickTracker.trackViewOnClick(view);
        layoutEmptyView.showEmpty();
        viewModel.loadMembers(chatBusinessType, chatBusinessId);
    }

    /**
     * Zero gives the bare title without parentheses, so an empty group and a failed count look the
     * same.
     */
    public void setTitleCount(int text) {
        if (text == 0) {
            setTitle("群组成员");
        } else {
            setTitle(String.format("群组成员（%s）", text));
        }
    }
}
