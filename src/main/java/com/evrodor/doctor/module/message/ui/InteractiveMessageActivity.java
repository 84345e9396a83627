/*
 * Shows interactive messages for the chat named by the chatId and chatType extras in a
 * pull-to-refresh lazy list. The adapter asks for data through its load listener. Lazy requests
 * fetch messages older than the last item shown, and other requests fetch the newest ones. Results
 * come back on two LiveData streams: one is appended as a lazy page and the other is applied as a
 * pull result, each with its own error path.
 */
package com.evrodor.doctor.module.message.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.TimeStampDecoration;

import com.evrodor.common.widget.list.LoadType;
import com.evrodor.common.widget.list.PtrLazyListView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.MessageInfo;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

import app.chat.ChatItemClickListener;

import app.chat.MessageListAdapter;
import app.util2.ColorUtils;
import app.viewmodel2.SystemMessageViewModel;
import com.alibaba.android.arouter.facade.annotation.Route;
@Route(path = "/chat/activity/interactive")
public class InteractiveMessageActivity extends ActionBarActivity {

    MessageListAdapter messageAdapter;
    private SystemMessageViewModel messageViewModel;

    long chatId;
    int chatType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system);
        setTitle(R.string.interactive_message);

        chatId = getIntent().getLongExtra("chatId", -1L);
        chatType = getIntent().getIntExtra("chatType", -1);
        getActionBarHost().setTopBarBackgroundColor(ColorUtils.getColor(this, R.color.white));
        setWrapperBackground(ColorUtils.getColor(this, R.color.white));
        PtrLazyListView lazyListView = (PtrLazyListView) findViewById(R.id.lazy_list);
        messageAdapter = new MessageListAdapter(this);
        messageAdapter.setClickListener(new ChatItemClickListener(this));
        lazyListView.setAdapter(messageAdapter);
        lazyListView.addItemDecoration(new TimeStampDecoration(this));

        messageViewModel = new ViewModelProvider(this).get(SystemMessageViewModel.class);
        messageAdapter.setLoadRequestListener((loadType, pageNum, pageSize) -> loadMessages(loadType, pageNum, pageSize));
        messageViewModel.getMessages().observe(this, data -> showMessages(data));
        messageViewModel.getLatestMessages().observe(this, data -> showMoreMessages(data));
        // Starts the first load through the listener set above, so the listener and both observers
        // must be in place before this call.
        messageAdapter.refresh();
    }

    private void loadMessages(LoadType loadType, int pageNum, int pageSize) {
        // Paging is keyed by message id, not by pageNum/pageSize. Example: items with ids 50, 42,
        // 37 give lessThanId 37; with an empty list lessThanId stays -1.
        if (loadType == LoadType.lazy) {
            long lessThanId = -1;
            if (messageAdapter.getItems().size() > 0) {
                // Assumes every adapter item is a MessageInfo.
                lessThanId = ((MessageInfo) messageAdapter.getItems().get(messageAdapter.getItems().size() - 1)).id;
            }
            messageViewModel.loadMessagesFrom(chatId, chatType, lessThanId);
        } else {
            messageViewModel.loadLatestMessages(chatId, chatType);
        }
    }

    private void showMessages(DMutableLiveData.Data data) {
        if (data.isSuccess()) {
            messageAdapter.onLazyLoaded((List) data.getData());
        } else {
            messageAdapter.showLazyError(data.getErrorMsg());
        }
    }

    private void showMoreMessages(DMutableLiveData.Data data) {
        if (data.isSuccess()) {
            messageAdapter.onPullLoaded((List) data.getData());
        } else {
            messageAdapter.showPullError(data.getErrorMsg());
        }
    }

}
