/*
 * Shows a paged list of notices by linking a PtrLazyListView, a NoticeAdapter and a
 * NoticeViewModel. The adapter asks for data through onPullLoad. Lazy loads request a page by
 * index and their results arrive on noticeList. Any other load type fetches unread notices, which
 * arrive on unreadNoticeList. Each stream has its own observer, which passes success data or the
 * error message back to the matching adapter method. refresh() is called last, after the load
 * listener and both observers are attached.
 */
package com.evrodor.doctor.module.message.ui;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.chat.NoticeAdapter;
import app.dialog.DateOnlyTimeStampDecoration;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.viewmodel2.NoticeViewModel;

import com.evrodor.common.widget.list.LoadType;
import com.evrodor.common.widget.list.PtrLazyListView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

@Route(path = "/chat/activity/notice")
public class NoticeListActivity extends ActionBarActivity {

    public NoticeViewModel noticeViewModel;

    public NoticeAdapter noticeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ptr_lazy_list_view_layout);
        setTitle(R.string.notice_list);
        getActionBarHost().setTopBarBackgroundColor(ContextCompat.getColor(this, R.color.app_bg));
        setWrapperBackground(ContextCompat.getColor(this, R.color.app_bg));
        PtrLazyListView listView = findViewById(R.id.ptr_lazy_list);
        // Only horizontal padding is applied, dp_32 on the start and end sides, while top and
        // bottom stay at 0.
        listView.setPaddingRelative(getResources().getDimensionPixelSize(R.dimen.dp_32), 0, getResources().getDimensionPixelSize(R.dimen.dp_32), 0);
        noticeAdapter = new NoticeAdapter();
        listView.setAdapter(noticeAdapter);
        listView.addItemDecoration(new DateOnlyTimeStampDecoration(this));
        listView.getEmptyView().setBackgroundResource(R.color.app_bg);
        // The provider is scoped to this activity, so it returns the same NoticeViewModel after
        // recreation, and LiveData replays its last value to the observers attached below.
        noticeViewModel = new ViewModelProvider(this).get(NoticeViewModel.class);
        noticeAdapter.setLoadRequestListener(this::onPullLoad);
        noticeViewModel.noticeList.observe(this, this::onDataRefreshed);
        noticeViewModel.unreadNoticeList.observe(this, this::onDataAppended);
        noticeAdapter.refresh();
    }

    /**
     * pageSize is not used. A lazy request forwards only pageIndex to loadNoticeList, and every
     * other type calls loadUnreadNotices with no paging at all.
     */
    private void onPullLoad(LoadType type, int pageIndex, int pageSize) {
        if (type == LoadType.lazy) {
            noticeViewModel.loadNoticeList(pageIndex);
        } else {
            noticeViewModel.loadUnreadNotices();
        }
    }

    /**
     * Receives lazy (page) results. Success hands the list to onLazyLoaded and failure passes the
     * message to showLazyError. The raw List cast is unchecked, so the element type is whatever
     * the view model stored.
     */
    private void onDataRefreshed(DMutableLiveData.Data data) {
        if (data.isSuccess()) {
            noticeAdapter.onLazyLoaded((List) data.getData());
        } else {
            noticeAdapter.showLazyError(data.getErrorMsg());
        }
    }

    /**
     * Receives unread-notice results from the non-lazy load path, routed to onPullLoaded or
     * showPullError in the same way as page results.
     */
    private void onDataAppended(DMutableLiveData.Data data) {
        if (data.isSuccess()) {
            noticeAdapter.onPullLoaded((List) data.getData());
        } else {
            noticeAdapter.showPullError(data.getErrorMsg());
        }
    }


}
