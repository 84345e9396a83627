/*
 * Loads one notice by the id from the intent and shows its tag, title and HTML body. A failed or
 * empty load shows an error with a retry that reloads the same id. Results of the retry come back
 * through the same observer. After a successful display, a notice whose isRead is 0 is reported
 * read.
 */
package com.evrodor.doctor.module.message.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.model.NoticeDetail;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.binding.ActivityNoticeDetailBinding;
import app.viewmodel2.NoticeViewModel;

/**
 * 通知详情: the notice that ChatRouter.openNoticeDetail names by its "id" extra, with its tag,
 * title and HTML content; an unread notice is reported read once shown.
 */
@Route(path = "/chat/activity/notice/detail")
public class NoticeDetailActivity extends ActionBarActivity {

    private ActivityNoticeDetailBinding binding;
    private NoticeViewModel viewModel;
    private long noticeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoticeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.notice_detail);
        // Without an "id" extra the value is 0, and that 0 is requested as is.
        noticeId = getIntent().getLongExtra("id", 0);
        viewModel = new ViewModelProvider(this).get(NoticeViewModel.class);
        viewModel.noticeDetail.observe(this, this::onNoticeDetail);
        viewModel.loadNoticeDetail(noticeId);
    }

    private void onNoticeDetail(DMutableLiveData.Data<NoticeDetail> data) {
        // This covers failure and success with null data; both show the error message with a
        // retry.
        if (!data.isSuccessDataNotNull()) {
            binding.emptyView.setErrorAction(data.getErrorMsg(), v -> {
                // Retrying shows the loading state, and the result returns to this method through
                // the observer.
                binding.emptyView.showLoading();
                viewModel.loadNoticeDetail(noticeId);
            });
            return;
        }
        NoticeDetail detail = data.getData();
        binding.emptyView.showContent();
        // TextUtils.isEmpty is true for null and "", so the tag view is hidden in both cases.
        binding.tvTag.setVisibility(TextUtils.isEmpty(detail.getTag()) ? View.GONE : View.VISIBLE);
        binding.tvTag.setText(detail.getTag());
        binding.tvTitle.setText(detail.getTitle());
        // A null base URL makes the WebView treat the HTML as loaded from about:blank.
        binding.wvContent.loadDataWithBaseURL(null, detail.getContent(), "text/html", "utf-8", null);
        // Only 0 triggers the report; any other value skips it.
        if (detail.isRead() == 0) {
            viewModel.reportNoticeRead(noticeId);
        }
    }
}
