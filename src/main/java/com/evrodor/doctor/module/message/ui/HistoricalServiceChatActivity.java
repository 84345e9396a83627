/*
 * Historical service message screen on BaseHistoricalChatActivity, sharing the group history
 * screen's display path. Every load request fetches the whole service chat list and ignores the
 * page number and size. It does not override usesPaging, so the base class decides paging.
 */
package com.evrodor.doctor.module.message.ui;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

import com.alibaba.android.arouter.facade.annotation.Route;
@Route(path = "/chat/activity/historical/service")
public class HistoricalServiceChatActivity extends BaseHistoricalChatActivity {

    private void showHistory(DMutableLiveData.Data data) {
        if (data.isSuccess()) {
            historicalAdapter.onLazyLoaded((List) data.getData());
        } else {
            historicalAdapter.showLazyError(data.getErrorMsg());
        }
    }

    @Override
    public void loadData(int pageNum, int pageSize) {
        historicalViewModel.loadServiceChatList();
    }

    @Override
    public void fetchData() {
        historicalViewModel.serviceChatListLiveData.observe(this, data -> showHistory(data));
    }

    @Override
    public int getTitleResId() {
        return R.string.historical_service_message;
    }

}
