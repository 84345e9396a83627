/*
 * Historical group chat list built on BaseHistoricalChatActivity. Page requests from the base go
 * to the view model's paged chat list load, and fetchData subscribes to the results. Each delivery
 * then either appends a page to the adapter or shows its error message.
 */
package com.evrodor.doctor.module.message.ui;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

import com.alibaba.android.arouter.facade.annotation.Route;
@Route(path = "/chat/activity/historical/group")
public class HistoricalChatActivity extends BaseHistoricalChatActivity {

    private void showHistory(DMutableLiveData.Data data) {
        if (data.isSuccess()) {
            historicalAdapter.onLazyLoaded((List) data.getData());
        } else {
            historicalAdapter.showLazyError(data.getErrorMsg());
        }
    }

    @Override
    public void loadData(int pageNum, int pageSize) {
        historicalViewModel.loadChatList(pageNum, pageSize);
    }

    @Override
    public void fetchData() {
        historicalViewModel.chatListLiveData.observe(this, data -> showHistory(data));
    }

    @Override
    public boolean usesPaging() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.historical_group_chat;
    }

}
