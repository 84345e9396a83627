/*
 * Lets the user pick a start date, an end date and an optional course, then asks
 * StatisticsExportViewModel to export statistics for them. The picker callbacks and the course
 * chooser's result all write into one shared ExportParams object, and updateViews redraws the form
 * from it after each change. onResume reloads the count shown on the download-management badge
 * through the courseCount LiveData. A course id passed in the launching intent is matched against
 * the loaded course list and preselected. doExport sends the current params and then clears them,
 * so each export starts from an empty form.
 */
package com.evrodor.doctor.module.statistics.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.DateUtil;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.SimpleAlertDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.statistics.model.CourseSimpleInfo;
import com.evrodor.doctor.module.base.service.statistics.model.ExportType;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.media.CameraUtil;
import app.router.StatisticsRouter;
import app.statistics.StatisticsExportViewModel;
import app.util3.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import ics.datepicker.DatePickerDialog;

import androidx.annotation.Nullable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/statistics/activity/export_home")
public class ExportHomeActivity extends ActionBarActivity {

    /**
     * Badge beside the download-management button; updateDownloadCount hides it when the count is
     * zero.
     */
    public TextView dotBubbleView; // 角标提示

    /**
     * Both pickers are created on first show and reused afterwards, so the max date fixed at
     * creation stays in force for the life of the activity.
     */
    public DatePickerDialog startDatePicker;
    public DatePickerDialog endDatePicker;

    public TextView startTimeView, endTimeView, courseView;
    public RoundRectTextView confirmButton;

    public StatisticsExportViewModel exportViewModel;

    /**
     * Single form state shared by the pickers, the course result, the intent course and doExport;
     * final, so every listener works on the same object.
     */
    public final ExportParams exportParams = new ExportParams();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the course chooser's answer is handled; a cancelled chooser leaves the current
        // course as it was.
        if (requestCode == courseRequestCode && resultCode == RESULT_OK) {
            if (exportParams != null && data != null) {
                // -1 marks a result without a course id; it maps to null, the same value clear()
                // leaves behind.
                long selectedCourseId = data.getLongExtra("courseId", -1);
                exportParams.courseId = selectedCourseId == -1 ? null : selectedCourseId;
                exportParams.courseTitle = data.getStringExtra("courseName");
                updateViews();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.export_title);
        setContentView(R.layout.activity_export_home);

        // Views are bound before the ViewModel is observed, because the count observer writes to
        // dotBubbleView and applyCourse redraws the main views.
        bindDownloadViews();
        bindMainViews();

        exportViewModel = new ViewModelProvider(this).get(StatisticsExportViewModel.class);
        exportViewModel.courseCount.observe(this, this::onDownloadCountChanged);

        // Runs after exportViewModel is assigned, since it observes and loads through it.
        loadCourseFromIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so the badge also reflects changes made while another screen,
        // such as the download manager, was in front.
        exportViewModel.loadCourseCount();
    }

    private void onDownloadCountChanged(DMutableLiveData.Data<Integer> count) {
        updateDownloadCount(count.getData());
    }

    public final void loadCourseFromIntent() {
        // -1 when the intent has no id; any id of 0 or more triggers a course-list load to
        // preselect that course.
        final long courseId = getIntent().getLongExtra("id", -1);
        if (courseId >= 0) {
            // The observer stays attached, so each later emission of the course list applies the
            // intent's course again.
            exportViewModel.courses.observe(this, data -> selectCourse(courseId, data));
            exportViewModel.loadCourses();
        }
    }

    private void selectCourse(long courseId, DMutableLiveData.Data<List<CourseSimpleInfo>> data) {
        // Failed or empty results are ignored; the first course whose id equals courseId is
        // applied, and if none matches nothing changes. The Optional returned by map is discarded
        // and only its side effect matters.
        if (data.isSuccessDataNotNull()) {
            data.getNonNullData()
                    .stream()
                    .filter(courseSimpleInfo -> matchesCourse(courseId, courseSimpleInfo))
                    .findFirst()
                    .map(this::applyCourse);
        }
    }

    public static boolean matchesCourse(long courseId, CourseSimpleInfo courseSimpleInfo) {
        return courseSimpleInfo.getCourseId() == courseId;
    }

    private ExportParams applyCourse(CourseSimpleInfo info) {
        exportParams.courseId = info.getCourseId();
        exportParams.courseTitle = info.getCourseTitle();
        updateViews();
        // Returns the params only so this method can be passed to Optional.map.
        return exportParams;
    }

    public final void bindDownloadViews() {
        TextView downloadManagementBtn = findViewById(R.id.download_management_btn);
        dotBubbleView =  findViewById(R.id.dot_bubble_tv);
        downloadManagementBtn.setOnClickListener(this::onDownloadManagementClick);
    }

    public final void bindMainViews() {
        startTimeView = findViewById(R.id.start_time);
        endTimeView = findViewById(R.id.end_time);
        confirmButton = findViewById(R.id.confirm_btn);
        courseView = findViewById(R.id.course_tv);
        startTimeView.setOnClickListener(this::onStartTimeClick);
        endTimeView.setOnClickListener(this::onEndTimeClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        courseView.setOnClickListener(this::onCourseClick);
        // Draws the initial, empty params, so the confirm button starts with its border style
        // cleared.
        updateViews();
    }

    @TrackClick
    private void onDownloadManagementClick(View view) {
        ClickTracker.trackViewOnClick(view);
        StatisticsRouter.openDownloadManager(this);
    }

    @TrackClick
    private void onCourseClick(View view) {
        ClickTracker.trackViewOnClick(view);
        chooseCourse();
    }

    @TrackClick
    private void onConfirmClick(View view) {
        ClickTracker.trackViewOnClick(view);
        confirmExport();
    }

    @TrackClick
    private void onEndTimeClick(View view) {
        ClickTracker.trackViewOnClick(view);
        showEndDatePicker();
    }

    @TrackClick
    private void onStartTimeClick(View view) {
        ClickTracker.trackViewOnClick(view);
        showStartDatePicker();
    }

    public void confirmExport() {
        if (isFormValid()) {
            doExport();
        }
    }

    public void chooseCourse() {
        // Passes the current courseId, which may be null; the answer comes back through
        // onActivityResult under courseRequestCode.
        ChooseCourseActivity.startForResult(this, exportParams.courseId, courseRequestCode);
    }

    public void showEndDatePicker() {
        if (endDatePicker == null) {
            endDatePicker = new DatePickerDialog(this);
            Calendar calendar = Calendar.getInstance();
            // Days after the moment the picker is first created cannot be chosen; later shows do
            // not move this limit.
            endDatePicker.setMaxDate(calendar.getTimeInMillis());
        }
        endDatePicker.setCalendarListener(this::onEndDateSelected);
        endDatePicker.show();
    }

    public void showStartDatePicker() {
        if (startDatePicker == null) {
            startDatePicker = new DatePickerDialog(this);
            Calendar calendar = Calendar.getInstance();
            startDatePicker.setMaxDate(calendar.getTimeInMillis());
        }
        startDatePicker.setCalendarListener(this::onStartDateSelected);
        startDatePicker.show();
    }

    private void onEndDateSelected(Calendar calendar) {
        // The picked day is stored only as formatted text, since ExportParams holds no Date.
        setEndDate(calendar.getTime());
        updateViews();
    }

    private void onStartDateSelected(Calendar calendar) {
        setStartDate(calendar.getTime());
        updateViews();
    }

    /**
     * Shows a toast and returns false when either date is missing or the start comes after the
     * end; equal dates pass.
     */
    public final boolean isFormValid() {
        ExportParams exportParams = this.exportParams;
        String startTime = exportParams.startDate;
        String endTime = exportParams.endDate;
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtils.showShortToast(ResUtils.getString(R.string.please_select_start_or_end_time));
            return false;
        }
        // Plain string order matches date order here because the pattern writes year, month and
        // day in that order with fixed-width, zero-padded fields; for example, a month of 09 sorts
        // before 10.
        if (startTime.compareTo(endTime) > 0) {
            ToastUtils.showShortToast(ResUtils.getString(R.string.start_should_less_end_time));
            return false;
        }
        return true;
    }

    public void updateDownloadCount(@Nullable Integer count) {
        // A null count, as when the result carries no data, is treated as zero and hides the
        // badge.
        if (count == null) {
            count = 0;
        }
        dotBubbleView.setText(CameraUtil.formatBadgeCount(count));
        dotBubbleView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    public final void setEndDate(Date time) {
        String formatTime = DateUtil.formatDate(time, "yyyy年MM月dd日");
        exportParams.endDate = formatTime;
    }

    public final void setStartDate(Date date) {
        String formatTime = DateUtil.formatDate(date, "yyyy年MM月dd日");
        exportParams.startDate = formatTime;
    }

    public final void showExportingDialog() {
        // The listener overrides nothing, so both button callbacks keep the default behaviour of
        // SimpleAlertDialog.DialogListener.
        MessageDialog dialog =
                (MessageDialog) new MessageDialog.MessageBuilder(this).setMessage(
                        "正在为您生成报告，生成结果将通过“系统通知”告知您，您也可在“下载管理”中进行查看").setTopDrawable(R.drawable.icon_yellow_tip)
                        .setOkLabel("知道了")
                        .setBackCancelable(false)
                        .setListener(new SimpleAlertDialog.DialogListener() {
                        })
                        .build();
        dialog.show();
    }

    /**
     * The one-shot observer is attached before exportCourse is called. It skips the result already
     * stored and detaches on its first new emission, so each export handles one result.
     */
    public final void doExport() {
        showLoading();
        showExportingDialog();
        // LiveData delivers its current value to a newly added observer once the activity is
        // started; keeping that value lets the identity check below tell it apart from the new
        // export's result. If no export has run yet this is null and the observer waits for the
        // first emission.
        final DMutableLiveData.Data<Integer> previousResult = exportViewModel.exportResult.getValue();
        exportViewModel.exportResult.observe(this, new Observer<DMutableLiveData.Data<Integer>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<Integer> data) {
                if (data == previousResult) {
                    return;
                }
                // Removed before the result is handled, so a later export's result is never also
                // handled by this observer.
                exportViewModel.exportResult.removeObserver(this);
                initData();
                if (data.isSuccess()) {
                    ToastUtils.showShortToast("导出成功");
                } else {
                    ToastUtils.showShortToast(data.getErrorMsg());
                }
            }
        });
        // The params are read here, before clear() empties them; exportType is not cleared, so the
        // next export keeps the same type.
        exportViewModel.exportCourse(exportParams.courseId, exportParams.exportType, exportParams.startDate, exportParams.endDate);
        exportParams.clear();
        // Redraws the form in its empty state: blank dates and course text and an unstyled confirm
        // button.
        updateViews();
    }

    public static class ExportParams {

        public String startDate;
        public String endDate;
        public String courseTitle;
        /**
         * Defaults to the ByLearningSituationV2 type; nothing in this activity changes it.
         */
        public int exportType = ExportType.ByLearningSituationV2.getType();
        public boolean extraFlag;
        public int extraCount;
        /**
         * Null means no course chosen; set from the chooser result or from the intent's course id.
         */
        public Long courseId = null;

        public void clear() {
            startDate = null;
            endDate = null;
            courseTitle = null;
            courseId = null;
        }
    }

    public final void updateViews() {
        if (exportParams != null) {
            String startTime = exportParams.startDate;
            String endTime = exportParams.endDate;

            // Styling only signals readiness; the button stays clickable either way and
            // isFormValid rejects incomplete input.
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                confirmButton.clearBorderStyle();
            } else {
                confirmButton.applyThemeStyle();
            }

            startTimeView.setText(startTime);
            endTimeView.setText(endTime);

            courseView.setText(exportParams.courseTitle);
        }
    }

    /**
     * Request code used to launch the course chooser and to recognise its result.
     */
    public final static int courseRequestCode = 100;
}
