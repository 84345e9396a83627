/*
 * Shows the overdue next-plan vaccination rows and lets the user narrow them with three filters
 * (month age, obmetix date, vaccine kind), pick a notice date, check rows and send a notice.
 * Filter terms are fetched from the view model on the first tap of each filter and cached in
 * fields. Their isChecked flags are the shared selection state, read by the getSelected methods
 * whenever the list is refreshed or a notice is sent. A refresh goes from refreshOverdueList to
 * the view model, and the result comes back through handleOverdueResult, which animates the header
 * count and fills the adapter. Scrolling the list drives a two-phase header animation, and touches
 * on the first list item are also forwarded to the filter and date bars.
 */
package com.evrodor.doctor.module.inoculation.ui;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.NextPlanOverdueData;
import com.evrodor.doctor.module.base.model.OpenStockData;
import com.evrodor.doctor.module.base.model.Terms;
import com.evrodor.doctor.module.base.model.VaccineTerms;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import tracking.ClickTracker;
import lib.app.common.dialog.DialogHelper;
import lib.app.common.util.DateUtils;
import lib.app.common.util.ScreenUtils;
import app.util3.ToastUtils;
import lib.app.doctor.module.base.export.ExportHelper;
import lib.app.doctor.module.base.link.LinkRouter;
import lib.app.doctor.module.inoculation.document.DocumentDataDialog;
import lib.app.doctor.module.inoculation.format.NoticeDateFormatter;
import lib.app.doctor.module.inoculation.ui.adapter.MonthAgeAdapter;
import lib.app.doctor.module.inoculation.ui.adapter.NextPlanOverdueAdapter;
import lib.app.doctor.module.inoculation.ui.adapter.VaccineTermsAdapter;
import lib.app.doctor.module.inoculation.viewmodel.NextPlanOverdueViewModel;
import lib.list.decoration.HeaderItemDecoration;
import lib.ui.kit.util.ColorBlendUtils;
import lib.ui.kit.util.TypefaceUtils;

import widget.dialog.CourseTagAdapter;
import widget.dialog.DatePickDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Opened by this router path string; the activity itself is the click listener for the bars and
 * buttons wired in onCreate, and onClick dispatches on the view id.
 */
@Route(path = "/cynelin/activity/next_plan_overdue_list")
public class NextPlanOverdueListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 年龄筛种
     */
    private List<Terms> monthAgeTerms;

    /**
     * 接种时间筛选项
     */
    private List<Terms> obmetixDateTerms;

    /**
     * 疫苗种类筛选项
     */
    private List<VaccineTerms> vaccineTerms;
    private ImageView backButton;
    private TextView exportButton;

    private TextView confirmButton;
    /**
     * Built on first use in showDatePicker and reused afterwards, so its minimum date is fixed
     * when it is first built.
     */
    private DatePickDialog datePicker;
    /**
     * Large count in the header; the first scroll phase shrinks and fades it, and the count
     * animator writes its text.
     */
    private TextView overdueCountText;

    /**
     * 计数渐变动画（需要的时候才会构建）
     */
    private ValueAnimator countAnimator;
    private TextView overdueText;

    /**
     * 过期数量
     */
    private int overdueCount;


    /**
     * Source of every result LiveData observed here: overdue list, document data, the three term
     * lists, notice result and open stock.
     */
    private NextPlanOverdueViewModel viewModel;
    /**
     * Holds the overdue rows and their checked flags; getCheckedOverdueIds reads the flags
     * straight from it.
     */
    private NextPlanOverdueAdapter overdueAdapter;
    private ImageView babyObmetixIcon;
    private TextView babyObmetixTitle;
    private TextView babyObmetixValue;
    private TextView noticeDateText;
    private View cbBar;
    private ImageView babyMonthAgeIcon;
    private TextView babyMonthAgeTitle;
    private TextView babyMonthAgeValue;
    private ImageView babyVaccineCategoryIcon;
    private TextView babyVaccineCategoryTitle;
    private TextView babyVaccineCategoryValue;
    /**
     * Notice date row; its alpha follows the second scroll phase.
     */
    private View dateSetLayout;
    /**
     * Background that is the plain theme color in the first scroll phase and a blend between white
     * and the theme color in the second.
     */
    private View bgView;

    /**
     * 通知日期（yyyy-MM-dd）
     */
    private String noticeDate;
    /**
     * Visible only while the list count is zero, see updateNoOverdueView.
     */
    private View noOverdueTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Title bar and status bar fitting are turned off before super.onCreate, and the top bar's
        // margin is adjusted by hand below.
        setTitleBarEnabled(false);
        setStatusBarFitEnabled(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination_overdue_list);

        // The factory is given the application instance, so the view model is created with the
        // application rather than this activity.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance()))
                .get(NextPlanOverdueViewModel.class);

        bgView = findViewById(R.id.bg);

        View topBar = findViewById(R.id.top_bar);
        noOverdueTitle = findViewById(R.id.no_overdue_vaccination_list_title);
        //状态栏高度
        if (isTranslucentStatusBar()) {
            // With a translucent status bar the content starts under it, so the top bar is pushed
            // down by exactly the status bar height; otherwise it gets no offset.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight();
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
            layoutParams.topMargin = 0;
        }
        // The margin change only takes effect after a new layout pass.
        topBar.requestLayout();

        backButton = (ImageView) findViewById(R.id.back_btn);
        exportButton = (TextView) findViewById(R.id.export_btn);
        backButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);

        overdueCountText = (TextView) findViewById(R.id.overdue_count);
        overdueText = (TextView) findViewById(R.id.overdue_text);

        // A failed font load is only logged, and the count keeps its default typeface.
        try {
            Typeface temp = TypefaceUtils.load(this, "asset:fonts/Untitled_Regular.ttf", Typeface.NORMAL);
            overdueCountText.setTypeface(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cbBar = findViewById(R.id.cb_bar);

        //年龄选择控件
        findViewById(R.id.baby_month_age_cb).setOnClickListener(this);
        babyMonthAgeIcon = (ImageView) findViewById(R.id.baby_month_age_icon);
        babyMonthAgeTitle = (TextView) findViewById(R.id.baby_month_age_title);
        babyMonthAgeValue = (TextView) findViewById(R.id.baby_month_age);

        //接种时间筛选控件
        findViewById(R.id.baby_obmetix_date_cb).setOnClickListener(this);
        babyObmetixIcon = (ImageView) findViewById(R.id.baby_obmetix_icon);
        babyObmetixTitle = (TextView) findViewById(R.id.baby_obmetix_title);
        babyObmetixValue = (TextView) findViewById(R.id.baby_obmetix_date);

        //种类筛选
        findViewById(R.id.baby_vaccine_category_cb).setOnClickListener(this);
        babyVaccineCategoryIcon = (ImageView) findViewById(R.id.baby_vaccine_category_icon);
        babyVaccineCategoryTitle = (TextView) findViewById(R.id.baby_vaccine_category_title);
        babyVaccineCategoryValue = (TextView) findViewById(R.id.baby_vaccine_category);

        confirmButton = (TextView) findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);

        LazyListView listView = (LazyListView) findViewById(R.id.lazy_list);
        overdueAdapter = new NextPlanOverdueAdapter(this);
        listView.setAdapter(overdueAdapter);

        dateSetLayout = findViewById(R.id.date_set_layout);
        noticeDateText = (TextView) findViewById(R.id.notice_date_text_view);
        noticeDateText.setOnClickListener(this);

        //根据首项的滚动位置渐变顶部栏
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                View view = null;
                if (layoutManager != null) {
                    view = layoutManager.findViewByPosition(0);
                }
                // Two phases keyed on the first item's top. Example with maxMargin 100: top -40
                // gives alpha 1-(-40/-100)=0.6, so the filter bar margin is 60. At top -100 or
                // lower the second phase runs: with height 400 and top -250, margin is -150 and
                // progress is 1-(-150/-300)=0.5; top -400 gives 0.
                int maxMargin = getResources().getDimensionPixelSize(R.dimen.np_cb_top_margin);
                if (view != null) {
                    if (view.getTop() > -maxMargin) {
                        float alpha = 1 - ((float) view.getTop() / (-maxMargin));
                        applyCollapseProgress(alpha, maxMargin);
                    } else {
                        float margin = (float) (view.getTop() + maxMargin);
                        float progress = 1 - margin / -(view.getMeasuredHeight() - maxMargin);
                        applyTopBarFade(progress);
                    }
                } else {
                    // The first item is no longer laid out, which means it has scrolled fully
                    // away, so the fade is pinned at its end value of zero.
                    applyTopBarFade(0.0f);
                }

            }
        });
        // Touches on adapter position 0 are also sent to the filter and date bars, so the bars
        // react to touches inside their screen bounds even though the list received them first.
        listView.setTouchListener(new LazyListView.OnListTouchListener() {
            @Override
            public void onTouch(RecyclerView recyclerView, MotionEvent event) {
                View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (view != null) {
                    int position = recyclerView.getChildAdapterPosition(view);
                    if (position == 0) {
                        dispatchTouchToBars(event);
                    }
                }
            }

            @Override
            public void onTouchEnd() {
                overdueAdapter.onListTouchEnd();
            }
        });

        // Answers to a row click arrive here; handleExportResult hides the loading shown in
        // onItemClick.
        viewModel.getDocumentData().observe(this, this::handleExportResult);

        overdueAdapter.setOnOverdueItemListener(new NextPlanOverdueAdapter.OnOverdueItemListener() {
            @Override
            public void onCheckedCountChanged(int selectedCount) {
                // Keeps the button label and enabled state in step with the number of checked
                // rows.
                confirmButton.setText(getResources().getString(R.string.overdue_notice_num, selectedCount));
                updateConfirmButton(selectedCount);
            }

            @Override
            public void onItemClick(NextPlanOverdueData data) {
                showLoading();
                viewModel.loadDocumentData(data.documentCode);
            }
        });
        // Overdue list results go to handleOverdueResult, which also hides the loading shown by
        // refreshOverdueList.
        viewModel.getOverdueListData().observe(this, this::handleOverdueResult);

        // The default notice date is tomorrow; only its date part is kept in noticeDate.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        setNoticeDate(calendar.getTime());
        // With overdueCount still 0 this takes the no-animation branch: it writes "0", disables
        // the confirm button and shows the empty title.
        updateOverdueCount(0);
    }

    /**
     * The result is cast to a raw List and handed to the document dialog; on failure the view
     * model's error message is toasted.
     */
    private void handleExportResult(DMutableLiveData.Data data) {
        hideLoading();
        if (data.isSuccess()) {
            DocumentDataDialog.show(this, (List) data.getData());
        } else {
            ToastUtils.show(data.getErrorMsg());
        }
    }

    private void handleOverdueResult(DMutableLiveData.Data data) {
        hideLoading();
        if (data.isSuccess()) {
            // A null list counts as zero, which animates the header count to 0 and shows the empty
            // title; the adapter still receives the raw value.
            updateOverdueCount(data.getData() != null ? ((List) data.getData()).size() : 0);
            overdueAdapter.setData((List) data.getData());
        } else {
            ToastUtils.show(data.getErrorMsg());
        }
    }

    /**
     * First scroll phase, with alpha falling from 1 to 0. The filter bar margin scales with it,
     * and the count and its label shrink and fade together. Every colored element is set to the
     * expanded look of white on the theme color.
     */
    private void applyCollapseProgress(float alpha, int maxMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cbBar.getLayoutParams();
        layoutParams.topMargin = (int) (maxMargin * alpha);
        cbBar.requestLayout();

        overdueCountText.setScaleX(alpha);
        overdueCountText.setScaleY(alpha);
        overdueCountText.setAlpha(alpha);

        overdueText.setScaleX(alpha);
        overdueText.setScaleY(alpha);
        overdueText.setAlpha(alpha);

        // The date row stays opaque in this phase; only the second phase fades it.
        dateSetLayout.setAlpha(1F);

        backButton.setColorFilter(Color.WHITE);
        bgView.setBackgroundColor(getResources().getColor(R.color.theme_color));

        babyMonthAgeTitle.setTextColor(Color.WHITE);
        babyMonthAgeValue.setTextColor(Color.WHITE);
        babyMonthAgeIcon.setColorFilter(Color.WHITE);

        babyObmetixTitle.setTextColor(Color.WHITE);
        babyObmetixValue.setTextColor(Color.WHITE);
        babyObmetixIcon.setColorFilter(Color.WHITE);

        babyVaccineCategoryTitle.setTextColor(Color.WHITE);
        babyVaccineCategoryValue.setTextColor(Color.WHITE);
        babyVaccineCategoryIcon.setColorFilter(Color.WHITE);
        exportButton.setTextColor(Color.WHITE);
    }

    /**
     * Second scroll phase: the count and its label are hidden outright and the filter bar margin
     * is zero. Each color is a blend weighted by progress, which runs from 1 where the first phase
     * ends down to 0 when the first item is gone.
     */
    private void applyTopBarFade(float progress) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cbBar.getLayoutParams();
        layoutParams.topMargin = 0;
        cbBar.requestLayout();

        overdueText.setAlpha(0.0f);
        overdueCountText.setAlpha(0.0f);

        overdueCountText.setScaleX(0.0f);
        overdueCountText.setScaleY(0.0f);

        overdueText.setScaleX(0.0f);
        overdueText.setScaleY(0.0f);

        dateSetLayout.setAlpha(progress);

        // Text, description and export colors blend against white, while the background blends
        // from white toward the theme color, the reverse order.
        int titleTextColor = ColorBlendUtils.blend(getResources().getColor(R.color.theme_text_color), Color.WHITE, progress);
        int colorTextDescr = ColorBlendUtils.blend(getResources().getColor(R.color.theme_text_descr_color), Color.WHITE, progress);
        int greenColor = ColorBlendUtils.blend(getResources().getColor(R.color.color_dark_green), Color.WHITE, progress);
        int bgColor = ColorBlendUtils.blend(Color.WHITE, getResources().getColor(R.color.theme_color), progress);

        backButton.setColorFilter(titleTextColor);
        bgView.setBackgroundColor(bgColor);

        babyMonthAgeTitle.setTextColor(titleTextColor);
        babyMonthAgeValue.setTextColor(colorTextDescr);
        babyMonthAgeIcon.setColorFilter(colorTextDescr);

        babyObmetixTitle.setTextColor(titleTextColor);
        babyObmetixValue.setTextColor(colorTextDescr);
        babyObmetixIcon.setColorFilter(colorTextDescr);

        babyVaccineCategoryTitle.setTextColor(titleTextColor);
        babyVaccineCategoryValue.setTextColor(colorTextDescr);
        babyVaccineCategoryIcon.setColorFilter(colorTextDescr);
        exportButton.setTextColor(greenColor);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start, so the list and count are
        // reloaded after coming back from the success screen or an opened link.
        refreshOverdueList();
    }

    /**
     * Two forms are kept: noticeDate in yyyy-MM-dd for sendNotice, and the NoticeDateFormatter
     * text for the row.
     */
    public void setNoticeDate(Date date) {
        noticeDate = DateUtils.format(date, "yyyy-MM-dd");
        noticeDateText.setText(NoticeDateFormatter.format(date));
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.baby_month_age_cb) {
            // Terms are fetched only on the first tap; once they are cached the dialog opens with
            // no request.
            if (monthAgeTerms != null) {
                showAgeDialog();
            } else {
                showLoading();
                // One-shot observer: removed on its first new result, success or failure. On success
                // the terms are cached, so later clicks open the dialog straight away with no
                // reload.
                final Object staleAgeData = viewModel.getMonthAgeTermsData().getValue();
                viewModel.getMonthAgeTermsData().observe(this, new Observer<DMutableLiveData.Data<List<Terms>>>() {
                    @Override
                    public void onChanged(DMutableLiveData.Data<List<Terms>> listData) {
                        if (listData == staleAgeData) {
                            return;
                        }
                        viewModel.getMonthAgeTermsData().removeObserver(this);
                        hideLoading();
                        if (listData.isSuccessDataNotNull()) {
                            monthAgeTerms = listData.getData();
                            showAgeDialog();
                        } else {
                            ToastUtils.show(listData.getErrorMsg());
                        }
                    }
                });
                // Started after the observer is attached, so a result set during the call is still
                // seen as new.
                viewModel.loadMonthAgeTerms();
            }
        } else if (v.getId() == R.id.baby_vaccine_category_cb) {
            if (vaccineTerms != null) {
                showVaccineDialog();
            } else {
                showLoading();
                // Same one-shot pattern as the month-age filter, including the stale-value skip.
                final Object staleVaccineData = viewModel.getVaccineTermsData().getValue();
                viewModel.getVaccineTermsData().observe(this, new Observer<DMutableLiveData.Data<List<VaccineTerms>>>() {
                    @Override
                    public void onChanged(DMutableLiveData.Data<List<VaccineTerms>> listData) {
                        if (listData == staleVaccineData) {
                            return;
                        }
                        viewModel.getVaccineTermsData().removeObserver(this);
                        hideLoading();
                        if (listData.isSuccessDataNotNull()) {
                            vaccineTerms = listData.getData();
                            showVaccineDialog();
                        } else {
                            ToastUtils.show(listData.getErrorMsg());
                        }
                    }
                });

                viewModel.loadVaccineTerms(true);

            }
        } else if (v.getId() == R.id.baby_obmetix_date_cb) {
            if (obmetixDateTerms != null) {
                showObmetixDateDialog();
            } else {
                showLoading();
                // Same pattern as the other filters: the cached list avoids a reload, and the
                // stale value is skipped by identity.
                final Object staleDateData = viewModel.getObmetixDateTermsData().getValue();
                viewModel.getObmetixDateTermsData().observe(this, new Observer<DMutableLiveData.Data<List<Terms>>>() {
                    @Override
                    public void onChanged(DMutableLiveData.Data<List<Terms>> listData) {
                        if (listData == staleDateData) {
                            return;
                        }
                        viewModel.getObmetixDateTermsData().removeObserver(this);
                        hideLoading();
                        if (listData.isSuccessDataNotNull()) {
                            obmetixDateTerms = listData.getData();
                            showObmetixDateDialog();
                        } else {
                            ToastUtils.show(listData.getErrorMsg());
                        }
                    }
                });

                viewModel.loadObmetixDateTerms();
            }
        } else if (v.getId() == R.id.notice_date_text_view) {
            showDatePicker();
        } else if (v.getId() == R.id.confirm_btn) {
            // The ids come from the adapter's checked rows, and the button state is refreshed from
            // that count before anything is sent.
            List<String> ids = getCheckedOverdueIds();
            updateConfirmButton(ids.size());
            if (ids.size() == 0) {
                // With nothing checked the click is still tracked before returning, because the
                // tracking call at the end is skipped.
                ClickTracker.trackViewOnClick(v);
                return;
            }
            // A null filter value means no filter, see getSelectedMonthAgeTerms.
            List<Terms> monthAges = getSelectedMonthAgeTerms();
            Terms obmetixDate = getSelectedObmetixTerm();
            List<VaccineTerms> selectedVaccineTerms = getSelectedVaccineTerms();

            showLoading();
            // One-shot observer as for the filters; on success it opens the notice success screen,
            // otherwise it toasts the error.
            final Object staleNoticeData = viewModel.getNoticeResultData().getValue();
            viewModel.getNoticeResultData().observe(this, new Observer<DMutableLiveData.Data<Void>>() {
                @Override
                public void onChanged(DMutableLiveData.Data<Void> voidData) {
                    if (voidData == staleNoticeData) {
                        return;
                    }
                    NextPlanOverdueListActivity.this.hideLoading();
                    viewModel.getNoticeResultData().removeObserver(this);
                    if (voidData.isSuccess()) {
                        startActivity(new Intent(NextPlanOverdueListActivity.this, NextPlanOverdueNoticeSuccessActivity.class));
                    } else {
                        ToastUtils.show(voidData.getErrorMsg());
                    }
                }
            });

            // Sends the notice date, the current filters and the checked row ids; the observer
            // above handles the outcome.
            viewModel.sendNotice(noticeDate, monthAges, obmetixDate, selectedVaccineTerms, ids);
        } else if (v.getId() == R.id.export_btn) {
            ExportHelper.requestExport(this);
        }
        // Each branch other than the empty confirm is tracked here once the click is handled.
        ClickTracker.trackViewOnClick(v);
    }

    private void showDatePicker() {
        // The minimum is the moment the dialog is first built, so earlier days cannot be picked.
        if (datePicker == null) {
            datePicker = new DatePickDialog(this);
            Calendar minCalendar = Calendar.getInstance();
            datePicker.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
        }
        // Set on every show, replacing the previous listener.
        datePicker.setOnDateSelectedListener(this::onDatePicked);
        datePicker.show();
    }

    /**
     * A fresh dialog is built on each tap. The adapter is given the cached term list itself, so
     * the flags it shows are the same ones getSelectedMonthAgeTerms reads.
     */
    private void showAgeDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_next_plan_age, null);
        Dialog dialog = DialogHelper.create(this, contentView);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        // Age options are laid out in three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        MonthAgeAdapter monthAgeAdapter = new MonthAgeAdapter();
        monthAgeAdapter.setData(monthAgeTerms);
        recyclerView.setAdapter(monthAgeAdapter);

        View closeBtn = contentView.findViewById(R.id.close_btn);
        View submitBtn = contentView.findViewById(R.id.submit_btn);
        View resetBtn = contentView.findViewById(R.id.reset_btn);

        // Closing only dismisses: checked flags are not rolled back and the list is not refreshed.
        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();
            ClickTracker.trackViewOnClick(v);
        });

        resetBtn.setOnClickListener(v -> resetAgeSelection(monthAgeAdapter, v));
        submitBtn.setOnClickListener(v -> confirmAgeSelection(dialog, v));

        dialog.show();
    }

    @SensorsDataInstrumented
    private void resetAgeSelection(MonthAgeAdapter adapter, View v) {
        // Clears every flag in place and redraws; the list is not reloaded until submit.
        for (Terms month : monthAgeTerms) {
            month.isChecked = false;
        }
        adapter.notifyDataSetChanged();
        ClickTracker.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void confirmAgeSelection(Dialog dialog, View v) {
        // Null means none or all are checked, which is shown as "all". With 6 terms, 2 checked
        // shows a count of 2, while 0 or 6 checked shows "all".
        List<Terms> selectedTerms = getSelectedMonthAgeTerms();
        if (selectedTerms == null) {
            babyMonthAgeValue.setText(R.string.all);
        } else {
            babyMonthAgeValue.setText(getResources().getString(R.string.select_count, getSelectedMonthAgeTerms().size()));
        }
        dialog.dismiss();
        // Reloads the list with the new age filter.
        refreshOverdueList();
        ClickTracker.trackViewOnClick(v);
    }

    private void showObmetixDateDialog() {
        // Slot 0 is "all" and slot i+1 maps to term i. If term 1 of 3 is checked, selectedIndex
        // becomes 2; if several are checked, the last one wins.
        String[] options = new String[obmetixDateTerms.size() + 1];
        options[0] = getResources().getString(R.string.all);
        int selectedIndex = 0;
        for (int i = 0; i < obmetixDateTerms.size(); i++) {
            options[i + 1] = obmetixDateTerms.get(i).name;
            if (obmetixDateTerms.get(i).isChecked) {
                selectedIndex = i + 1;
            }
        }
        CourseTagAdapter dialog = new CourseTagAdapter(this);
        dialog.setSelectedIndex(selectedIndex);
        dialog.setAdapter(new CourseTagAdapter.OptionAdapter(options));
        dialog.setOnItemSelectedListener((dialog1, position) -> onObmetixDateSelected(options, dialog1, position));
        dialog.show();
    }

    /**
     * Keeps at most one term checked. All flags are cleared first; position 0 leaves them clear
     * (no filter), and any other position checks term position-1. The chosen label is shown and
     * the list reloads.
     */
    private void onObmetixDateSelected(String[] options, CourseTagAdapter dialog, int position) {
        for (Terms term : obmetixDateTerms) {
            term.isChecked = false;
        }
        if (position > 0) {
            obmetixDateTerms.get(position - 1).isChecked = true;
        }
        babyObmetixValue.setText(options[position]);

        refreshOverdueList();
    }

    /**
     * Same structure as the age dialog, but in one column with header decoration taken from the
     * same adapter, plus two tag buttons for select-all and in-stock-only.
     */
    private void showVaccineDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_next_plan_vacine, null);
        Dialog dialog = DialogHelper.create(this, contentView);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        VaccineTermsAdapter vaccineAdapter = new VaccineTermsAdapter(this, false);
        vaccineAdapter.setData(vaccineTerms);
        recyclerView.setAdapter(vaccineAdapter);
        recyclerView.addItemDecoration(new HeaderItemDecoration(vaccineAdapter));

        View closeBtn = contentView.findViewById(R.id.close_btn);
        View submitBtn = contentView.findViewById(R.id.submit_btn);
        View resetBtn = contentView.findViewById(R.id.reset_btn);
        View stockUpdateTip = contentView.findViewById(R.id.stock_update_tip);

        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();
            ClickTracker.trackViewOnClick(v);
        });

        resetBtn.setOnClickListener(v -> resetVaccineSelection(vaccineAdapter, v));
        submitBtn.setOnClickListener(v -> confirmVaccineSelection(dialog, v));

        RoundRectTextView selectBtn = (RoundRectTextView) contentView.findViewById(R.id.select_btn);
        RoundRectTextView stockBtn = (RoundRectTextView) contentView.findViewById(R.id.stock_btn);

        // The stock tag keeps its toggle state as a Boolean in the view tag; it starts false on
        // every show, as does selectAllChecked.
        stockBtn.setTag(Boolean.FALSE);
        selectAllChecked = false;

        unhighlightTag(selectBtn);

        selectBtn.setOnClickListener(v -> toggleSelectAllVaccines(selectBtn, vaccineAdapter, v));

        stockBtn.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Flips the stored Boolean, restyles the tag and tells the adapter whether to show
                // only in-stock items.
                Boolean checked = (Boolean) stockBtn.getTag();
                checked = !checked;
                stockBtn.setTag(checked);
                if (checked) {
                    highlightTag(stockBtn);
                } else {
                    unhighlightTag(stockBtn);
                }
                vaccineAdapter.setOnlyInStock(checked);
                ClickTracker.trackViewOnClick(v);
            }
        });

        View updateStockLayout = contentView.findViewById(R.id.update_stock_layout);

        dialog.show();

        // Called after show, so the stock row and tip are updated when the open stock result
        // arrives.
        observeOpenStock(stockBtn, updateStockLayout, stockUpdateTip);
    }

    /**
     * Holds the last registered observer so it can be removed; it refers to the views of the
     * dialog it was made for.
     */
    private Observer<DMutableLiveData.Data<OpenStockData>> openStockObserver;

    /**
     * A new observer is registered each time the dialog is shown, replacing the previous one.
     */
    private void observeOpenStock(RoundRectTextView stockBtn, View updateStockLayout, View stockUpdateTip) {
        if (openStockObserver != null) {
            viewModel.getOpenStockData().removeObserver(openStockObserver);
        }
        openStockObserver = new Observer<DMutableLiveData.Data<OpenStockData>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<OpenStockData> stockData) {
                if (stockData.isSuccessDataNotNull()) {
                    applyStockState(stockData.getData(), stockBtn, updateStockLayout, stockUpdateTip);
                } else {
                    ToastUtils.show(stockData.getErrorMsg());
                }
            }
        };
        // Bound to the activity lifecycle, so after the dialog closes it stays attached until the
        // next show or until destroy; the load right after it produces the fresh result.
        viewModel.getOpenStockData().observe(this, openStockObserver);
        viewModel.loadOpenStock();
    }

    private void applyStockState(OpenStockData stockData, RoundRectTextView stockBtn, View updateStockLayout,
                                 View stockUpdateTip) {

        // When inventory is open, the stock tag and the update row are shown and the tag is reset
        // to unhighlighted, and the row opens jumpLink. Otherwise both are INVISIBLE, which keeps
        // their space.
        if (stockData.openInventory) {
            stockBtn.setVisibility(View.VISIBLE);
            updateStockLayout.setVisibility(View.VISIBLE);
            unhighlightTag(stockBtn);

            updateStockLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    LinkRouter.open(v.getContext(), stockData.jumpLink);
                    ClickTracker.trackViewOnClick(v);
                }
            });
        } else {
            stockBtn.setVisibility(View.INVISIBLE);
            updateStockLayout.setVisibility(View.INVISIBLE);
        }

        // Uses GONE, unlike the stock views, so the hidden tip takes no space.
        if (stockData.exceedThreeMonths) {
            stockUpdateTip.setVisibility(View.VISIBLE);
        } else {
            stockUpdateTip.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void toggleSelectAllVaccines(RoundRectTextView selectBtn, VaccineTermsAdapter vaccineAdapter, View v) {
        // Styles the button for the new state, then sets every vaccine term to it, so a second tap
        // clears all terms, including ones checked one by one.
        if (!selectAllChecked) {
            highlightTag(selectBtn);
        } else {
            unhighlightTag(selectBtn);
        }
        selectAllChecked = !selectAllChecked;
        for (VaccineTerms terms : vaccineTerms) {
            terms.isChecked = selectAllChecked;
        }
        vaccineAdapter.notifyDataSetChanged();
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * Kept on the activity and cleared each time the vaccine dialog is shown.
     */
    private boolean selectAllChecked;

    @SensorsDataInstrumented
    private void resetVaccineSelection(VaccineTermsAdapter adapter, View v) {
        // Clears the flags only; the select-all tag keeps its look and selectAllChecked keeps its
        // value.
        for (VaccineTerms terms : vaccineTerms) {
            terms.isChecked = false;
        }
        adapter.notifyDataSetChanged();
        ClickTracker.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void confirmVaccineSelection(Dialog dialog, View v) {
        // Same rule as for ages: null means none or all checked, shown as "all".
        List<VaccineTerms> selectedTerms = getSelectedVaccineTerms();
        if (selectedTerms == null) {
            babyVaccineCategoryValue.setText(R.string.all);
        } else {
            babyVaccineCategoryValue.setText(getResources().getString(R.string.select_count, getSelectedVaccineTerms().size()));
        }
        dialog.dismiss();
        refreshOverdueList();
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * Selected style: theme-tinted fill, theme-colored text and border, and fake bold text.
     */
    private void highlightTag(RoundRectTextView selectBtn) {
        selectBtn.setRectColor(ContextCompat.getColor(selectBtn.getContext(), R.color.theme_color_alpha_10));
        selectBtn.setTextColor(ContextCompat.getColor(selectBtn.getContext(), R.color.theme_color));
        selectBtn.setBorderColor(ContextCompat.getColor(selectBtn.getContext(), R.color.theme_color));
        selectBtn.getPaint().setFakeBoldText(true);
    }

    /**
     * Unselected style with a gray fill and border and normal weight.
     */
    private void unhighlightTag(RoundRectTextView selectBtn) {
        selectBtn.setRectColor(ContextCompat.getColor(selectBtn.getContext(), R.color.gray_f6f6f6));
        selectBtn.setTextColor(ContextCompat.getColor(selectBtn.getContext(), R.color.theme_text_descr_color));
        selectBtn.setBorderColor(ContextCompat.getColor(selectBtn.getContext(), R.color.gray_f6f6f6));
        selectBtn.getPaint().setFakeBoldText(false);
    }

    private void onDatePicked(Calendar noticeDate) {
        setNoticeDate(noticeDate.getTime());
    }

    /**
     * Returns null, meaning no age filter, when terms are not loaded, empty, none checked or all
     * checked. With 5 terms, 2 checked returns those 2, while 0 or 5 checked returns null.
     */
    private List<Terms> getSelectedMonthAgeTerms() {
        List<Terms> selected = null;
        if (monthAgeTerms != null && monthAgeTerms.size() > 0) {
            selected = new ArrayList<>();
            for (Terms terms : monthAgeTerms) {
                if (terms.isChecked) {
                    selected.add(terms);
                }
            }
            if (selected.size() == 0 || selected.size() == monthAgeTerms.size()) {
                selected = null;
            }
        }
        return selected;
    }

    /**
     * Returns the first checked term or null; onObmetixDateSelected keeps at most one checked.
     */
    private Terms getSelectedObmetixTerm() {
        if (obmetixDateTerms != null && obmetixDateTerms.size() > 0) {
            for (Terms terms : obmetixDateTerms) {
                if (terms.isChecked) {
                    return terms;
                }
            }
        }
        return null;
    }

    /**
     * Same rule as getSelectedMonthAgeTerms, applied to the vaccine terms.
     */
    private List<VaccineTerms> getSelectedVaccineTerms() {
        List<VaccineTerms> selected = null;
        if (vaccineTerms != null && vaccineTerms.size() > 0) {
            selected = new ArrayList<>();
            for (VaccineTerms terms : vaccineTerms) {
                if (terms.isChecked) {
                    selected.add(terms);
                }
            }
            if (selected.size() == 0 || selected.size() == vaccineTerms.size()) {
                selected = null;
            }
        }
        return selected;
    }

    /**
     * Only a positive count enables the button; zero gets the gray background and disables it.
     */
    private void updateConfirmButton(int count) {
        if (count > 0) {
            confirmButton.setBackgroundResource(R.drawable.bg_confirm_btn_check_shadow);
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setBackgroundResource(R.drawable.shape_gray_bg_corner8);
            confirmButton.setEnabled(false);
        }
    }

    private void updateNoOverdueView(int count){
        if (count > 0) {
            noOverdueTitle.setVisibility(View.GONE);
        } else {
            noOverdueTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A changed count animates from the old value to the new one over 200 ms, cancelling any run
     * in progress so the new run starts from the stored old value. Example: going from 3 to 10
     * shows the values counting up to 10. An unchanged count is written directly.
     */
    private void updateOverdueCount(int count) {
        if (overdueCount != count) {
            int old = overdueCount;
            overdueCount = count;
            if (countAnimator == null) {
                // Built lazily on the first change and reused; its update listener writes each
                // animated value.
                countAnimator = new ValueAnimator();
                countAnimator.setDuration(200);
                countAnimator.addUpdateListener(v -> onCountAnimated(v));
            }
            if (countAnimator.isRunning()) {
                countAnimator.cancel();
            }
            countAnimator.setIntValues(old, count);
            countAnimator.start();
        } else {
            overdueCountText.setText(String.valueOf(count));
        }

        // The label, button state and empty title are set from the list size here; later adapter
        // callbacks set the label and button from the checked count.
        confirmButton.setText(getResources().getString(R.string.overdue_notice_num, count));

        updateConfirmButton(count);

        updateNoOverdueView(count);
    }

    private void onCountAnimated(ValueAnimator v) {
        // The animator was given int values, so its animated value is an Integer.
        int count = (Integer) v.getAnimatedValue();
        overdueCountText.setText(String.valueOf(count));
    }

    /**
     * Reads the current filters from the cached terms; a filter not loaded yet gives null, meaning
     * no filter. The loading shown here is hidden in handleOverdueResult.
     */
    private void refreshOverdueList() {
        List<Terms> monthAges = getSelectedMonthAgeTerms();
        Terms obmetixDate = getSelectedObmetixTerm();
        List<VaccineTerms> vaccineTerms = getSelectedVaccineTerms();

        showLoading();
        viewModel.loadOverdueList(monthAges, obmetixDate, vaccineTerms);
    }

    /**
     * Walks every adapter row and collects the vaccNextId of the checked ones, in adapter order.
     */
    private List<String> getCheckedOverdueIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < overdueAdapter.getItemCount(); i++) {
            NextPlanOverdueData item = overdueAdapter.getItem(i);
            if (item.checked) {
                ids.add(item.vaccNextId);
            }
        }
        return ids;
    }

    //把落在筛选栏、日期栏范围内的触摸事件转发给它们
    private void dispatchTouchToBars(MotionEvent event) {
        // One array is reused for both bars' screen positions.
        int[] cbLocation = new int[2];
        cbBar.getLocationOnScreen(cbLocation);
        // Bounds on raw Y are strict, so a touch exactly on a bar's top or bottom edge is not
        // forwarded. The copy keeps the list-relative X and converts Y to bar-local; raw Y 520
        // with the bar top at 480 gives 40.
        if (event.getRawY() > cbLocation[1]
                && event.getRawY() < cbLocation[1] + cbBar.getMeasuredHeight()) {
            MotionEvent cbEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(),
                    event.getX(), event.getRawY() - cbLocation[1], event.getMetaState());
            try {
                // An IllegalArgumentException from the bar is only logged, so the list's own
                // gesture goes on.
                cbBar.dispatchTouchEvent(cbEvent);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // The copy made by obtain is recycled once dispatched.
            cbEvent.recycle();
        }

        // Same forwarding for the date row; a touch inside both bands goes to both bars.
        dateSetLayout.getLocationOnScreen(cbLocation);
        if (event.getRawY() > cbLocation[1]
                && event.getRawY() < cbLocation[1] + dateSetLayout.getMeasuredHeight()) {
            MotionEvent dateEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(),
                    event.getX(), event.getRawY() - cbLocation[1], event.getMetaState());
            dateSetLayout.dispatchTouchEvent(dateEvent);
            dateEvent.recycle();
        }

    }
}
