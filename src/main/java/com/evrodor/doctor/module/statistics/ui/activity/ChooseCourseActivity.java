/*
 * Shows the courses from StatisticsExportViewModel in a grouped list and returns the one left
 * checked. onCreate wires the adapter, the confirm button and the observer, then starts loading;
 * onCoursesLoaded fills the list or switches the empty view to its error or empty state;
 * onConfirmClick reads the selected id back from the adapter and looks its title up among the
 * loaded items.
 */
package com.evrodor.doctor.module.statistics.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrodor.doctor.module.base.service.statistics.model.CourseSimpleInfo;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

import app.binding.ActivityChooseCourseBinding;
import app.statistics.StatisticsExportViewModel;
import app.stickyheader.SpaceItemDecoration;
import app.util3.ToastUtils;
import download2.CourseGroupAdapter;

/**
 * Picks at most one course of the hospital, grouped into required and elective courses, for the
 * statistics export. The result carries "courseId" (-1 when none is checked) and "courseName".
 */
public class ChooseCourseActivity extends ActionBarActivity {

    public ActivityChooseCourseBinding binding;
    public CourseGroupAdapter adapter;
    public StatisticsExportViewModel viewModel;

    /**
     * A null courseId opens the list with nothing checked.
     */
    public static void startForResult(Activity activity, @Nullable Long courseId, int requestCode) {
        // The extra is written only for a non-null id, so onCreate falls back to its default of -1
        // otherwise.
        Intent intent = new Intent(activity, ChooseCourseActivity.class);
        if (courseId != null) {
            intent.putExtra("courseId", courseId.longValue());
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择课程");
        binding = ActivityChooseCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new CourseGroupAdapter(CourseSimpleInfo::getCourseGroupName);
        // The preselected id reaches the adapter before any items arrive; it is -1 when the
        // starter passed none.
        adapter.setSelectedCourseId(getIntent().getLongExtra("courseId", -1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(adapter));
        binding.recyclerView.setAdapter(adapter);
        binding.confirmBtn.setOnClickListener(this::onConfirmClick);

        viewModel = new ViewModelProvider(this).get(StatisticsExportViewModel.class);
        viewModel.courses.observe(this, this::onCoursesLoaded);
        // The loading state is set before the request so that it stays until onCoursesLoaded
        // switches to error, empty or content.
        binding.emptyView.showLoading();
        viewModel.loadCourses();
    }

    private void onCoursesLoaded(DMutableLiveData.Data<List<CourseSimpleInfo>> result) {
        // On failure the adapter keeps whatever it held; the message is both toasted and shown in
        // the empty view.
        if (!result.isSuccess()) {
            ToastUtils.showShortToast(result.getErrorMsg());
            binding.emptyView.setErrorStatus(result.getErrorMsg());
            return;
        }
        adapter.replaceItems(result.getData());
        // A successful but empty result shows the empty state instead of a blank list.
        if (adapter.getItemCount() == 0) {
            binding.emptyView.showEmpty();
        } else {
            binding.emptyView.showContent();
        }
    }

    private void onConfirmClick(View view) {
        Intent data = new Intent();
        // The id goes back as is, even when it matches no loaded course.
        data.putExtra("courseId", adapter.selectedCourseId);
        List<CourseSimpleInfo> items = adapter.getItems();
        if (items != null) {
            // Linear search for the title: courseName is left out when no item matches, for
            // example with -1 or while items is still null because nothing has loaded.
            for (CourseSimpleInfo info : items) {
                if (info.getCourseId() == adapter.selectedCourseId) {
                    data.putExtra("courseName", info.getCourseTitle());
                    break;
                }
            }
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
