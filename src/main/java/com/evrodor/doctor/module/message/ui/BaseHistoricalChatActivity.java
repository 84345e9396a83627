/*
 * Forms the abstract base of history chat list screens. Subclasses supply the title, a
 * loadData(page, pageSize) that fetches one page, and fetchData. onCreate builds the adapter
 * before it starts observing, because the adapter's refresh and the system-time result both use
 * the adapter. When the adapter needs a page, it calls loadData through onItemAction. A
 * system-time request gives the server's time offset, which the adapter uses to display times.
 */
package com.evrodor.doctor.module.message.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.chat.ChatListAdapter;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.common.widget.list.LoadType;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.SystemTimeEntity;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import tracking.ClickTracker;
import tracking.TrackClick;
import app.viewmodel2.ChatListViewModel;

/**
 * 历史聊天
 */

public abstract class BaseHistoricalChatActivity extends ActionBarActivity {

    public ChatListViewModel historicalViewModel;
    public ChatListAdapter historicalAdapter;

    public abstract int getTitleResId();

    public abstract void loadData(int page, int pageSize);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_closed);
        setTitle(getString(getTitleResId()));
        setLeftButtonListener(view -> onBackClick(view));

        // The view model is built with a plain new-instance factory, so it must have a no-argument
        // constructor.
        historicalViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ChatListViewModel.class);

        initList();

        // fetchData runs inside observeViewModel, after the list and adapter exist.
        observeViewModel();
        historicalViewModel.loadSystemTime();
    }

    public final void observeViewModel() {
        historicalViewModel.systemTimeLiveData.observe(this, data -> onTimeLoaded(data));
        fetchData();
    }

    public abstract void fetchData();

    @TrackClick
    private void onBackClick(View view) {
        ClickTracker.trackViewOnClick(view);
        onBackPressed();
    }

    public final void initList() {
        LazyListView listView = findViewById(R.id.chat_list_view);

        EmptyView emptyView = findViewById(R.id.empty_view);

        historicalAdapter = new ChatListAdapter(this);
        historicalAdapter.setEmptyView(emptyView);
        listView.setItemAnimator(null);
        listView.setAdapter(historicalAdapter);
        // Without paging the page size is 9999, so the whole list normally arrives in a single
        // loadData call; paging subclasses get pages of 10.
        historicalAdapter.setPageSize(usesPaging() ? 10 : 9999);
        historicalAdapter.setLoadRequestListener((loadType, page, pageSize) -> onItemAction(loadType, page, pageSize));
        // Refresh triggers the first load request, which calls loadData for the first page.
        historicalAdapter.refresh();
    }

    /**
     * Subclasses override this to return true when they load in pages of 10.
     */
    public boolean usesPaging() {
        return false;
    }

    private void onItemAction(LoadType loadType, int page, int pageSize) {
        loadData(page, pageSize);
    }

    private void onTimeLoaded(DMutableLiveData.Data<SystemTimeEntity> data) {
        if (data.isSuccess()) {
            // Only a successful result updates the offset; on failure the adapter keeps the offset
            // it already has.
            historicalAdapter.updateTimeDiff(data.getData().diffTime);
        }
    }

}
