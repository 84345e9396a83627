/*
 * Displays the system messages of one conversation, using a ChatPagedAdapter that is fed by
 * SystemMessageViewModel. The chat id and type are read from the launching intent once and are
 * passed to every view-model request. A lazy load asks for messages starting from the id of the
 * adapter's last item, and the results come back through getMessages(). Any other load type
 * fetches the latest messages, whose results come back through getLatestMessages(). Row clicks are
 * handled by a ChatItemClickListener bound to this activity.
 */
package com.evrodor.doctor.module.message.ui;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.chat.ChatPagedAdapter;
import app.chat.ChatItemClickListener;
import app.dialog.TimeStampDecoration;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.viewmodel2.SystemMessageViewModel;

import com.evrodor.common.widget.list.LoadType;
import com.evrodor.common.widget.list.PtrLazyListView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.MessageInfo;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

@Route(path = "/chat/activity/system")
public class SystemMessageActivity extends ActionBarActivity {

    public long chatId;
    public int chatType;
    public SystemMessageViewModel systemMessageViewModel;
    public ChatPagedAdapter messageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_system);
        setTitle(R.string.system_message);


        // A missing chatId becomes -1 and a missing chatType becomes 1. Both values are passed
        // unchanged to each view-model call.
        chatId = getIntent().getLongExtra("chatId", -1L);
        chatType = getIntent().getIntExtra("chatType", 1);
        getActionBarHost().setTopBarBackgroundColor(ContextCompat.getColor(this, R.color.white));
        setWrapperBackground(ContextCompat.getColor(this, R.color.white));

        PtrLazyListView listView = findViewById(R.id.lazy_list);
        messageAdapter = new ChatPagedAdapter(this);
        // The click listener is installed before the adapter is attached, so every row it binds
        // already has click handling.
        messageAdapter.setChatItemClickListener(new ChatItemClickListener(this));
        listView.setAdapter(messageAdapter);
        listView.addItemDecoration(new TimeStampDecoration(this));

        systemMessageViewModel = new ViewModelProvider(this).get(SystemMessageViewModel.class);
        messageAdapter.setLoadRequestListener(this::onPullLoad);
        systemMessageViewModel.getMessages().observe(this, this::onDataRefreshed);
        systemMessageViewModel.getLatestMessages().observe(this, this::onDataAppended);
        messageAdapter.refresh();
    }

    private void onPullLoad(LoadType type, int pageIndex, int pageSize) {
        if (type == LoadType.lazy) {
            // The cursor is the id of the adapter's last item, or -1 when the adapter is empty.
            // For example, with three items whose last id is 28, loadMessagesFrom receives 28. The
            // cast requires every item in the adapter to be a MessageInfo.
            long msgId = messageAdapter.getItems().size() > 0 ? ((MessageInfo) messageAdapter.getItems().get(messageAdapter.getItems().size() -1)).id : -1L;
            systemMessageViewModel.loadMessagesFrom(chatId, chatType, msgId);
        } else {
            systemMessageViewModel.loadLatestMessages(chatId,chatType);
        }
    }

    /**
     * Receives lazy results from getMessages(). Success goes to onLazyLoaded and failure shows the
     * error through showLazyError.
     */
    private void onDataRefreshed(DMutableLiveData.Data data) {
        if (data.isSuccess()) {
            messageAdapter.onLazyLoaded((List) data.getData());
        } else {
            messageAdapter.showLazyError(data.getErrorMsg());
        }
    }

    /**
     * Receives latest-message results from getLatestMessages(), routed to onPullLoaded on success
     * or showPullError on failure.
     */
    private void onDataAppended(DMutableLiveData.Data data) {
        if (data.isSuccess()) {
            messageAdapter.onPullLoaded((List) data.getData());
        } else {
            messageAdapter.showPullError(data.getErrorMsg());
        }
    }



}
