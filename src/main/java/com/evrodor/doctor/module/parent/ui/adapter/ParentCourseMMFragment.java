/*
 * Web page fragment that asks the course-jump view model for a jump URL of type 10 and loads it.
 * It shows the loading state while it waits. On failure it shows the error message with a retry
 * action that requests the same type again.
 */
package com.evrodor.doctor.module.parent.ui.adapter;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.module.base.model.CourseJumpInfo;
import com.evrodor.doctor.module.base.ui.WebFragment;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import profile.CourseJumpViewModel;

public class ParentCourseMMFragment extends WebFragment {

    public static final int DEFAULT_TYPE = 10;

    @Override
    public void initView(View view) {
        super.initView(view);
        final CourseJumpViewModel viewModel = new ViewModelProvider(this).get(CourseJumpViewModel.class);
        emptyView.showLoading();
        viewModel.getCourseJumpLiveData().observe(this, data -> onDataLoaded(viewModel, data));
        viewModel.loadCourseJump(DEFAULT_TYPE);
    }

    @TrackClick
    public static void onRetryClick(CourseJumpViewModel viewModel, View view) {
        ClickTracker.trackViewOnClick(view);
        viewModel.loadCourseJump(DEFAULT_TYPE);
    }

    private void onDataLoaded(final CourseJumpViewModel viewModel, DMutableLiveData.Data data) {
        // The cast to CourseJumpInfo runs only for a successful result with a non-null payload;
        // every other outcome goes to the error view.
        if (data.isSuccessDataNotNull()) {
            CourseJumpInfo courseJumpInfo = (CourseJumpInfo) data.getData();
            loadUrl(courseJumpInfo.jumpUrl);
        } else {
            emptyView.setErrorAction(data.getErrorMsg(), view -> ParentCourseMMFragment.onRetryClick(viewModel, view));
        }
    }
}
