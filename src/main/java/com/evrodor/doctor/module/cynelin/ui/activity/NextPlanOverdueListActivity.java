/*
 * Shows the overdue vaccination plans, lets the user filter them by age terms, one day-range term
 * and vaccine terms, check entries and send notices for a chosen date. Each onResume calls
 * reloadOverduePlans, which reads the isChecked flags of the three cached term lists and asks the
 * view model. handleOverdueData turns the result into slots, one header slot at index 0 followed
 * by one slot per plan, for the list adapter. Each filter list is loaded only on the first click
 * of its bar entry, through a one-shot observer that ignores whatever value the LiveData already
 * held. The first item's scroll offset drives the header styling, and touches on that item are
 * forwarded to the filter bar and date layout drawn over it. Confirm sends the checked plan ids
 * with dateString, which onCreate sets to tomorrow, so it is never null at that point.
 */
package com.evrodor.doctor.module.cynelin.ui.activity;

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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Slot;
import app.cynelin.viewmodel.PlanTermsViewModel;
import app.drarania.RelativeDateFormatter;
import app.media.PageRouter;
import app.nextplan.ui.AgeChoiceAdapter;
import app.nextplan.ui.OverdueListAdapter;
import app.nextplan.ui.VaccineChooseAdapter;
import app.dialog6.DialogFactory;
import app.router.CynelinRouter;
import app.stickyheader.SpaceItemDecoration;
import app.text2.ColorAlphaUtil;
import app.text2.TypefaceLoader;
import app.util2.ColorUtils;
import app.util3.ToastUtils;
import phone.ParentPhoneHelper;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.evrodor.common.util.DateUtil;
import com.evrodor.common.util.StatusBarUtil;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.NextPlanOverdueData;
import com.evrodor.doctor.module.base.model.OpenStockData;
import com.evrodor.doctor.module.base.model.Terms;
import com.evrodor.doctor.module.base.model.VaccineTerms;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import ics.datepicker.DatePickerDialog;
import ics.datepicker.ValuePickerDialog;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.oubowu.stickyitemdecoration.StickyItemDecoration;
import com.oubowu.stickyitemdecoration.OnStickyChangeListener;

@Route(path = "/cynelin/activity/next_plan_overdue_list")
public class NextPlanOverdueListActivity extends BaseActivity implements View.OnClickListener {

    private View backgroundView;
    private ImageView backButton;
    /**
     * Shows the total overdue count; updateOverdueCount animates it, and the scroll handlers scale
     * and fade it.
     */
    private TextView overdueCountTextView;
    private TextView overdueTextView;
    /**
     * Filter bar whose top margin is changed on every scroll, and which receives the touches
     * forwarded from the list's first item.
     */
    private View cbBar;
    private ImageView babyMonthAgeIcon;
    private TextView babyMonthAgeTitle;
    private TextView babyMonthAgeTextView;
    private ImageView babyObmetixIcon;
    private TextView babyObmetixTitle;
    private TextView babyObmetixTextView;
    private ImageView vaccineCategoryIcon;
    private TextView vaccineCategoryTitle;
    private TextView vaccineCategoryTextView;
    private TextView exportButton;
    private RoundRectTextView confirmButton;
    /**
     * Its alpha follows the scroll position in applyBlendedHeaderStyle; touches on the list's
     * first item are also forwarded to it.
     */
    private View dateSetLayout;
    /**
     * Shows the notice date label written by setNoticeDate.
     */
    private TextView leftDateButton;

    private PlanTermsViewModel viewModel;

    /**
     * 年龄间取
     */
    private List<Terms> ageTerms;

    /**
     * 天间取
     */
    private List<Terms> dayTerms;

    /**
     * 接种疫苗
     */
    private List<VaccineTerms> vaccineTerms;

    /**
     * Views inside the sticky header container; the adapter refreshes them each time the container
     * reports a data change.
     */
    private TextView titleCountView;
    private TextView selectAllView;

    private OverdueListAdapter adapter;

    /**
     * Created on the first count change and reused; currentCount holds the last target value, not
     * the value currently shown.
     */
    private ValueAnimator countAnimator;
    private int currentCount;

    /**
     * Visible only while the overdue count is 0.
     */
    private View noOverdueTitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setImmersiveDisabled(false);
        setUseWrapper(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination_overdue_list);
        viewModel = new ViewModelProvider(this).get(PlanTermsViewModel.class);

        backgroundView = findViewById(R.id.bg);
        View topBar = findViewById(R.id.top_bar);
        noOverdueTitleView = findViewById(R.id.no_overdue_vaccination_list_title);

        // The top bar gets the status bar height as its top margin only when isWrapped() is true,
        // otherwise no margin.
        ViewGroup.MarginLayoutParams topBarLayoutParams = (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
        if (isWrapped()) {
            topBarLayoutParams.topMargin = StatusBarUtil.getStatusBarHeight();
        } else {
            topBarLayoutParams.topMargin = 0;
        }
        topBar.requestLayout();

        backButton = findViewById(R.id.back_btn);
        exportButton = findViewById(R.id.export_btn);
        backButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);

        overdueCountTextView = findViewById(R.id.overdue_count);
        overdueTextView = findViewById(R.id.overdue_text);
        // A font load failure is only logged, and the count keeps its default typeface.
        try {
            Typeface typeface = TypefaceLoader.load(this, "asset:fonts/DIN_Regular.ttf", Typeface.NORMAL);
            overdueCountTextView.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }

        cbBar = findViewById(R.id.cb_bar);
        findViewById(R.id.baby_month_age_cb).setOnClickListener(this);
        babyMonthAgeIcon = findViewById(R.id.baby_month_age_icon);
        babyMonthAgeTitle = findViewById(R.id.baby_month_age_title);
        babyMonthAgeTextView = findViewById(R.id.baby_month_age);

        findViewById(R.id.baby_obmetix_date_cb).setOnClickListener(this);
        babyObmetixIcon = findViewById(R.id.baby_obmetix_icon);
        babyObmetixTitle = findViewById(R.id.baby_obmetix_title);
        babyObmetixTextView = findViewById(R.id.baby_obmetix_date);

        findViewById(R.id.baby_vaccine_category_cb).setOnClickListener(this);
        vaccineCategoryIcon = findViewById(R.id.baby_vaccine_category_icon);
        vaccineCategoryTitle = findViewById(R.id.baby_vaccine_category_title);
        vaccineCategoryTextView = findViewById(R.id.baby_vaccine_category);

        confirmButton = findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);


        LazyListView listView = findViewById(R.id.lazy_list);

        adapter = new OverdueListAdapter();
        listView.setAdapter(adapter);

        dateSetLayout = findViewById(R.id.date_set_layout);
        leftDateButton = findViewById(R.id.notice_date_text_view);
        leftDateButton.setOnClickListener(this);

        // Position 0 is always the header slot added in handleOverdueData, so its top offset
        // measures how far the header has scrolled away.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                View v = null;
                if (layoutManager != null) {
                    v = layoutManager.findViewByPosition(0);
                }
                // Two phases, using the np_cb_top_margin dimension as m. While the header's top is
                // above -m, fraction goes from 1 to 0; with m = 40, top = -20 gives 1 - 20/40 =
                // 0.5. Past that, fraction goes from 1 to 0 as top moves from -m to -height; with
                // height 200, top = -120 gives 1 - (-80)/(-160) = 0.5. When position 0 has no
                // view, fraction is 0. At top = -m both phases leave the count hidden, so the
                // styling does not jump.
                int topMargin = getResources().getDimensionPixelSize(R.dimen.np_cb_top_margin);
                if (v == null) {
                    applyBlendedHeaderStyle(0f);
                } else if (v.getTop() > -topMargin) {
                    float fraction = 1f - (float) v.getTop() / (-topMargin);
                    applyWhiteHeaderStyle(fraction, topMargin);
                } else {
                    float fraction = 1 - (float) (v.getTop() + topMargin) / (-(v.getMeasuredHeight() - topMargin));
                    applyBlendedHeaderStyle(fraction);
                }
            }
        });


        // Touches landing on the first item are copied to the header views under it. The listener
        // returns the superclass result, which for SimpleOnItemTouchListener is false, so the list
        // still handles the touch itself.
        listView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && rv.getChildAdapterPosition(child) == 0) {
                    dispatchToHeaders(e);
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });

        final StickyHeadContainer shc = findViewById(R.id.shc);
        // Each time the sticky container changes data, the adapter refreshes the pinned title
        // count and select-all state.
        shc.setDataCallback(new StickyHeadContainer.DataCallBack() {
            @Override
            public void onDataChange(int pos) {
                adapter.updateStickyTitle(titleCountView);
                adapter.updateCheckAllView(selectAllView);
            }
        });
        titleCountView = shc.findViewById(R.id.tv_title_count);
        selectAllView = shc.findViewById(R.id.tv_select_all);
        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackClick
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                adapter.toggleAllChecked();
            }
        });
        StickyItemDecoration decoration = new StickyItemDecoration(shc, 0);
        // When no header should be pinned the container is reset and hidden (kept in layout);
        // otherwise it is scrolled to the given offset and shown.
        decoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onInVisible() {
                shc.reset();
                shc.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrollable(int stickyHeadContainerShowPos) {
                shc.scrollChild(stickyHeadContainerShowPos);
                shc.setVisibility(View.VISIBLE);
            }
        });
        listView.addItemDecoration(decoration);


        // This observer lives as long as the activity; every child item click feeds it through
        // loadParentsPhones with the plan's documentCode.
        viewModel.getParentsPhones().observe(this, data -> handleParentsPhones(data));

        adapter.setListener(new OverdueListAdapter.OverdueListListener() {
            @Override
            public void onSelectedCountChanged(int count) {
                confirmButton.setText(getResources().getString(R.string.overdue_notice_num, count));
                updateConfirmButton(count);
            }

            @Override
            public void onChildItemClick(NextPlanOverdueData data) {
                showLoading();
                viewModel.loadParentsPhones(data.documentCode);
            }
        });

        viewModel.getOverdueData().observe(this, d -> handleOverdueData(d));

        // The default notice date is tomorrow. dateString must be set here before any confirm
        // click can send it.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        setNoticeDate(calendar.getTime());

        // currentCount starts at 0, so this takes the non-animated branch. It writes "0", disables
        // confirm and shows the empty title until data arrives.
        updateOverdueCount(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the success screen after a send.
        reloadOverduePlans();
    }

    /**
     * Forwards a touch on the list header to the filter bar and the date layout lying under it.
     */
    private void dispatchToHeaders(MotionEvent e) {
        // Both checks use raw screen Y, and the bounds are exclusive, so a touch exactly on a
        // view's top or bottom edge is not forwarded. The copy keeps the list-relative X but
        // rebases Y onto the target view's top. For example, a touch at rawY 520 over a bar at 500
        // is sent with y = 20. The location array is reused for the second view.
        int[] location = new int[2];
        cbBar.getLocationOnScreen(location);
        if (e.getRawY() > location[1] && e.getRawY() < location[1] + cbBar.getMeasuredHeight()) {
            MotionEvent newEvent = MotionEvent.obtain(e.getDownTime(), e.getEventTime(), e.getAction(), e.getX(), e.getRawY() - location[1], e.getMetaState());
            try {
                cbBar.dispatchTouchEvent(newEvent);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }
            // Events from MotionEvent.obtain come from a pool and are recycled once dispatched;
            // dispatch errors are caught only for the filter bar.
            newEvent.recycle();
        }
        dateSetLayout.getLocationOnScreen(location);
        if (e.getRawY() > location[1] && e.getRawY() < location[1] + dateSetLayout.getMeasuredHeight()) {
            MotionEvent newEvent = MotionEvent.obtain(e.getDownTime(), e.getEventTime(), e.getAction(), e.getX(), e.getRawY() - location[1], e.getMetaState());
            dateSetLayout.dispatchTouchEvent(newEvent);
            newEvent.recycle();
        }
    }

    /**
     * Null selections mean no filter, so before any filter list has loaded all three arguments are
     * null.
     */
    private void reloadOverduePlans() {
        List<Terms> selectAgeTerms = getSelectedAgeTerms();
        Terms selectDayTerm = getSelectedDayTerm();
        List<VaccineTerms> selectVaccineTerms = getSelectedVaccineTerms();
        showLoading();
        viewModel.loadOverduePlans(selectAgeTerms, selectDayTerm, selectVaccineTerms);
    }

    /**
     * The header slot is added even for an empty or null result; for example, 3 plans give 4
     * slots. On failure only a toast is shown, and the old list and count stay.
     */
    private void handleOverdueData(DMutableLiveData.Data<List<NextPlanOverdueData>> data) {
        initData();
        if (data.isSuccess()) {
            updateOverdueCount(data.getData() != null ? data.getData().size() : 0);
            List<Slot> slots = new ArrayList<>();
            slots.add(new Slot(0, null));
            if (data.getData() != null) {
                for (int i = 0; i < data.getData().size(); i++) {
                    NextPlanOverdueData overdueData = data.getData().get(i);
                    slots.add(new Slot(1, overdueData));
                }
            }
            adapter.replaceItems(slots);
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }

    }

    /**
     * Confirm is enabled with the theme style only for a positive count, and disabled with the
     * border cleared for 0.
     */
    private void updateConfirmButton(int count) {
        if (count > 0) {
            confirmButton.applyThemeStyle();
            confirmButton.setEnabled(true);
        } else {
            confirmButton.clearBorderStyle();
            confirmButton.setEnabled(false);
        }
    }

    private void handleParentsPhones(DMutableLiveData.Data data) {
        initData();
        if (data.isSuccess()) {
            // The payload is cast to a raw List because the Data type here is raw.
            ParentPhoneHelper.showPhones(this, (List) data.getData());
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    /**
     * A changed count animates from the previous target to the new one over 200 ms. A running
     * animation is cancelled first, and the new one restarts from the previous target, not from
     * the number on screen. For example, 0 then 12 counts up 0 to 12. An unchanged count is
     * written directly.
     */
    private void updateOverdueCount(int count) {
        if (currentCount != count) {
            int preCount = currentCount;
            currentCount = count;
            if (countAnimator == null) {
                countAnimator = new ValueAnimator();
                countAnimator.setDuration(200);
                countAnimator.addUpdateListener((ValueAnimator animation) -> onCountAnimated(animation));
            }
            if (countAnimator.isRunning()) {
                countAnimator.cancel();
            }
            countAnimator.setIntValues(preCount, count);
            countAnimator.start();
        } else {
            overdueCountTextView.setText(String.valueOf(count));
        }
        confirmButton.setText(getResources().getString(R.string.overdue_notice_num, count));
        updateConfirmButton(count);
        updateNoOverdueTitle(count);
    }

    private void updateNoOverdueTitle(int count) {
        if (count > 0) {
            noOverdueTitleView.setVisibility(View.GONE);
        } else {
            noOverdueTitleView.setVisibility(View.VISIBLE);
        }
    }

    private void onCountAnimated(ValueAnimator valueAnimator) {
        // The animated value is an Integer because the animator was given int values.
        int count = (int) valueAnimator.getAnimatedValue();
        overdueCountTextView.setText(String.valueOf(count));
    }

    /**
     * At fraction 1 the bar has the full top margin and the count text is full size and opaque. As
     * fraction falls to 0 both shrink together, while colors stay fixed at white on the theme
     * background.
     */
    private void applyWhiteHeaderStyle(float fraction, int topMargin) {
        ViewGroup.MarginLayoutParams cbBarLayoutParams = (ViewGroup.MarginLayoutParams) cbBar.getLayoutParams();
        cbBarLayoutParams.topMargin = (int) (topMargin * fraction);
        cbBar.requestLayout();

        overdueCountTextView.setScaleX(fraction);
        overdueCountTextView.setScaleY(fraction);
        overdueCountTextView.setAlpha(fraction);
        overdueTextView.setScaleX(fraction);
        overdueTextView.setScaleY(fraction);
        overdueTextView.setAlpha(fraction);

        dateSetLayout.setAlpha(1f);

        backButton.setColorFilter(Color.WHITE);
        backgroundView.setBackgroundColor(getResources().getColor(R.color.theme_color));

        babyMonthAgeTitle.setTextColor(Color.WHITE);
        babyMonthAgeTextView.setTextColor(Color.WHITE);
        babyMonthAgeIcon.setColorFilter(Color.WHITE);

        babyObmetixTitle.setTextColor(Color.WHITE);
        babyObmetixTextView.setTextColor(Color.WHITE);
        babyObmetixIcon.setColorFilter(Color.WHITE);

        vaccineCategoryTitle.setTextColor(Color.WHITE);
        vaccineCategoryTextView.setTextColor(Color.WHITE);
        vaccineCategoryIcon.setColorFilter(Color.WHITE);

        exportButton.setTextColor(Color.WHITE);
    }

    /**
     * Used once the count area is gone. The date layout fades with fraction, and every color is
     * blended by the same fraction. The background blend has its two colors swapped, so it moves
     * opposite to the text and icon colors.
     */
    private void applyBlendedHeaderStyle(float fraction) {
        ViewGroup.MarginLayoutParams cbBarLayoutParams = (ViewGroup.MarginLayoutParams) cbBar.getLayoutParams();
        cbBarLayoutParams.topMargin = 0;
        cbBar.requestLayout();

        dateSetLayout.setAlpha(fraction);

        overdueCountTextView.setScaleX(0f);
        overdueCountTextView.setScaleY(0f);
        overdueCountTextView.setAlpha(0f);

        overdueTextView.setScaleX(0f);
        overdueTextView.setScaleY(0f);
        overdueTextView.setAlpha(0f);

        int activeColor = ColorAlphaUtil.blendColor(getResources().getColor(R.color.theme_text_color), Color.WHITE, fraction);
        int descrColor = ColorAlphaUtil.blendColor(getResources().getColor(R.color.theme_text_descr_color), Color.WHITE, fraction);
        int themeColor = ColorAlphaUtil.blendColor(getResources().getColor(R.color.theme_color), Color.WHITE, fraction);
        int backgroundColor = ColorAlphaUtil.blendColor(Color.WHITE, getResources().getColor(R.color.theme_color), fraction);

        backButton.setColorFilter(activeColor);
        backgroundView.setBackgroundColor(backgroundColor);

        babyMonthAgeTitle.setTextColor(activeColor);
        babyMonthAgeTextView.setTextColor(descrColor);
        babyMonthAgeIcon.setColorFilter(descrColor);

        babyObmetixTitle.setTextColor(activeColor);
        babyObmetixTextView.setTextColor(descrColor);
        babyObmetixIcon.setColorFilter(descrColor);

        vaccineCategoryTitle.setTextColor(activeColor);
        vaccineCategoryTextView.setTextColor(descrColor);
        vaccineCategoryIcon.setColorFilter(descrColor);

        exportButton.setTextColor(themeColor);
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // The three filter branches share one pattern. A cached list opens its picker at once;
        // otherwise a one-shot observer is registered before the load, and on success it caches
        // the list and opens the picker.
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.baby_month_age_cb) {
            if (ageTerms != null) {
                showAgeDialog();
            } else {
                showLoading();
                final DMutableLiveData.Data<List<Terms>> staleAgeTerms = viewModel.getAgeTerms().getValue();
                viewModel.getAgeTerms().observe(this, new Observer<DMutableLiveData.Data<List<Terms>>>() {
                    @Override
                    public void onChanged(DMutableLiveData.Data<List<Terms>> data) {
                        // The failure of an earlier load is delivered at once; wait for this one.
                        if (data == staleAgeTerms) {
                            return;
                        }
                        // The observer removes itself on the first result of this load, so one
                        // click opens at most one dialog. A later loadAgeTerms call does not
                        // reopen it.
                        viewModel.getAgeTerms().removeObserver(this);
                        initData();
                        if (data.isSuccessDataNotNull()) {
                            ageTerms = data.getData();
                            showAgeDialog();
                        } else {
                            ToastUtils.showShortToast(data.getErrorMsg());
                        }
                    }
                });
                viewModel.loadAgeTerms();
            }
        } else if (v.getId() == R.id.baby_vaccine_category_cb) {
            if (vaccineTerms != null) {
                showVaccineDialog();
            } else {
                showLoading();
                final DMutableLiveData.Data<List<VaccineTerms>> staleVaccineTerms = viewModel.getVaccineTerms().getValue();
                viewModel.getVaccineTerms().observe(this, new Observer<DMutableLiveData.Data<List<VaccineTerms>>>() {
                    @Override
                    public void onChanged(DMutableLiveData.Data<List<VaccineTerms>> data) {
                        if (data == staleVaccineTerms) {
                            return;
                        }
                        viewModel.getVaccineTerms().removeObserver(this);
                        initData();
                        if (data.isSuccessDataNotNull()) {
                            vaccineTerms = data.getData();
                            showVaccineDialog();
                        } else {
                            ToastUtils.showShortToast(data.getErrorMsg());
                        }
                    }
                });
                viewModel.loadVaccineTerms(true);
            }
        } else if (v.getId() == R.id.baby_obmetix_date_cb) {
            if (dayTerms != null) {
                showObmetixDatePicker();
            } else {
                showLoading();
                final DMutableLiveData.Data<List<Terms>> staleDayTerms = viewModel.getDayTerms().getValue();
                viewModel.getDayTerms().observe(this, new Observer<DMutableLiveData.Data<List<Terms>>>() {
                    @Override
                    public void onChanged(DMutableLiveData.Data<List<Terms>> data) {
                        if (data == staleDayTerms) {
                            return;
                        }
                        viewModel.getDayTerms().removeObserver(this);
                        initData();
                        if (data.isSuccessDataNotNull()) {
                            dayTerms = data.getData();
                            showObmetixDatePicker();
                        } else {
                            ToastUtils.showShortToast(data.getErrorMsg());
                        }
                    }
                });
                viewModel.loadDayTerms();
            }
        } else if (v.getId() == R.id.notice_date_text_view) {
            showNoticeDatePicker();
        } else if (v.getId() == R.id.confirm_btn) {
            List<String> vaccNextIds = getCheckedOverdueIds();
            updateConfirmButton(vaccNextIds.size());
            if (vaccNextIds.size() == 0) {
                return;
            }
            List<Terms> selectAgeTerms = getSelectedAgeTerms();
            Terms selectDayTerm = getSelectedDayTerm();
            List<VaccineTerms> selectVaccineTerms = getSelectedVaccineTerms();
            showLoading();
            final DMutableLiveData.Data<Void> staleSaveResult = viewModel.getSaveResult().getValue();
            viewModel.getSaveResult().observe(this, new Observer<DMutableLiveData.Data<Void>>() {
                @Override
                public void onChanged(DMutableLiveData.Data<Void> data) {
                    // The result of an earlier send is delivered at once; wait for this one.
                    if (data == staleSaveResult) {
                        return;
                    }
                    initData();
                    // The observer is dropped after the first result of this send, so each
                    // confirm click handles exactly one save response.
                    viewModel.getSaveResult().removeObserver(this);
                    if (data.isSuccess()) {
                        startActivity(new Intent(NextPlanOverdueListActivity.this, NextPlanOverdueNoticeSuccessActivity.class));
                    } else {
                        ToastUtils.showShortToast(data.getErrorMsg());
                    }
                }
            });
            // dateString is in yyyy-MM-dd form as set by setNoticeDate.
            viewModel.saveNextPlan(dateString, selectAgeTerms, selectDayTerm, selectVaccineTerms, vaccNextIds);
        } else if (v.getId() == R.id.export_btn) {
            // Export opens its own screen and does not use the current filters.
            CynelinRouter.openNextPlanOverdueExport(this);
        }
    }

    /**
     * Returns the first checked day term, or null, which callers treat as "all".
     */
    private Terms getSelectedDayTerm() {
        if (dayTerms != null && dayTerms.size() > 0) {
            for (Terms t : dayTerms) {
                if (t.isChecked) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Only slots with index 1 carry plan payloads; the header slot is skipped. Ids come back in
     * list order.
     */
    private List<String> getCheckedOverdueIds() {
        List<String> checkedOverdueIds = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Slot slot = adapter.getItem(i);
            if (slot.index == 1) {
                NextPlanOverdueData nextPlanOverdueData = (NextPlanOverdueData) slot.payload;
                if (nextPlanOverdueData.checked) {
                    checkedOverdueIds.add(nextPlanOverdueData.vaccNextId);
                }
            }
        }
        return checkedOverdueIds;
    }

    /**
     * Both "none checked" and "all checked" return null, meaning no age filter. For example, with
     * 5 terms, 2 checked returns those 2, while 0 or 5 checked returns null.
     */
    private List<Terms> getSelectedAgeTerms() {
        if (ageTerms != null && ageTerms.size() > 0) {
            List<Terms> selectAgeTerms = new ArrayList<>();
            for (Terms t : ageTerms) {
                if (t.isChecked) {
                    selectAgeTerms.add(t);
                }
            }
            if (selectAgeTerms.size() == 0 || selectAgeTerms.size() == ageTerms.size()) {
                return null;
            } else {
                return selectAgeTerms;
            }
        } else {
            return null;
        }
    }

    /**
     * Same rule as getSelectedAgeTerms: null when no term or every term is checked, otherwise the
     * checked ones.
     */
    private List<VaccineTerms> getSelectedVaccineTerms() {
        if (vaccineTerms != null && vaccineTerms.size() > 0) {
            List<VaccineTerms> selectAgeTerms = new ArrayList<>();
            for (VaccineTerms t : vaccineTerms) {
                if (t.isChecked) {
                    selectAgeTerms.add(t);
                }
            }
            if (selectAgeTerms.size() == 0 || selectAgeTerms.size() == vaccineTerms.size()) {
                return null;
            } else {
                return selectAgeTerms;
            }
        } else {
            return null;
        }
    }

    /**
     * A new dialog and adapter are built on every open, showing the cached terms in three columns.
     */
    private void showAgeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_next_plan_age, null);
        Dialog dialog = DialogFactory.createWithView(this, view);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        AgeChoiceAdapter adapter = new AgeChoiceAdapter();
        adapter.replaceItems(ageTerms);
        recyclerView.setAdapter(adapter);

        View closeBtn = view.findViewById(R.id.close_btn);
        View submitBtn = view.findViewById(R.id.submit_btn);
        View resetBtn = view.findViewById(R.id.reset_btn);

        closeBtn.setOnClickListener(v -> dismissAgeDialog(dialog, v));
        resetBtn.setOnClickListener(v -> resetAgeChoices(adapter, v));
        submitBtn.setOnClickListener((View v) -> confirmAgeChoices(dialog, v));
        dialog.show();
    }

    @TrackClick
    private void resetAgeChoices(AgeChoiceAdapter adapter, View view) {
        ClickTracker.trackViewOnClick(view);
        for (Terms terms : ageTerms) {
            terms.isChecked = false;
        }
        adapter.notifyDataSetChanged();
    }

    @TrackClick
    private void confirmAgeChoices(Dialog dialog, View v) {
        ClickTracker.trackViewOnClick(v);
        if (getSelectedAgeTerms() == null) {
            babyMonthAgeTextView.setText(R.string.all);
        } else {
            babyMonthAgeTextView.setText(getResources().getString(R.string.select_count, getSelectedAgeTerms().size()));
        }
        dialog.dismiss();
        reloadOverduePlans();
    }

    @TrackClick
    public static void dismissAgeDialog(Dialog dialog, View view) {
        ClickTracker.trackViewOnClick(view);
        dialog.dismiss();
    }

    /**
     * Slot 0 of the picker is "all" and slot i + 1 is dayTerms[i], so the initial value is the
     * last checked term plus one, or 0. For example, terms [a, b, c] with b checked give nodes
     * [all, a, b, c] and value 2.
     */
    private void showObmetixDatePicker() {
        final String[] nodes = new String[dayTerms.size() + 1];
        nodes[0] = getResources().getString(R.string.all);
        int index = 0;
        for (int i = 0; i < dayTerms.size(); i++) {
            nodes[i + 1] = dayTerms.get(i).name;
            if (dayTerms.get(i).isChecked) {
                index = i + 1;
            }
        }
        ValuePickerDialog dialog = new ValuePickerDialog(this);
        dialog.setValue(index);
        dialog.setAdapter(new ValuePickerDialog.ValueAdapter(nodes));
        dialog.setValueListener((picker, value) -> onObmetixDateSelected(nodes, picker, value));
        dialog.show();
    }

    /**
     * Picker value 0 clears every flag, meaning no day filter; value k checks dayTerms[k - 1]. The
     * label is the picked node text.
     */
    private void onObmetixDateSelected(String[] nodes, ValuePickerDialog picker, int value) {
        for (Terms term : dayTerms) {
            term.isChecked = false;
        }
        if (value > 0) {
            dayTerms.get(value - 1).isChecked = true;
        }
        babyObmetixTextView.setText(nodes[value]);
        reloadOverduePlans();
    }


    /**
     * Each open rebuilds the dialog. The stock button's on/off state lives in its Boolean tag,
     * which starts false, and the select-all flag and styling are reset too.
     */
    private void showVaccineDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_next_plan_vacine, null);
        Dialog dialog = DialogFactory.createWithView(this, view);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        VaccineChooseAdapter adapter = new VaccineChooseAdapter(this, false);
        adapter.replaceItems(vaccineTerms);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(adapter));

        View closeBtn = view.findViewById(R.id.close_btn);
        View submitBtn = view.findViewById(R.id.submit_btn);
        View resetBtn = view.findViewById(R.id.reset_btn);
        View stockUpdateTip = view.findViewById(R.id.stock_update_tip);

        closeBtn.setOnClickListener(v -> dismissVaccineDialog(dialog, v));
        resetBtn.setOnClickListener(v -> resetVaccineChoices(adapter, v));
        submitBtn.setOnClickListener((View v) -> confirmVaccineChoices(dialog, v));

        RoundRectTextView selectAllBtn = view.findViewById(R.id.select_btn);
        RoundRectTextView hasStockBtn = view.findViewById(R.id.stock_btn);
        hasStockBtn.setTag(false);
        allVaccinesChecked = false;
        styleTagUnselected(selectAllBtn);

        selectAllBtn.setOnClickListener((View v) -> toggleSelectAllVaccines(selectAllBtn, adapter, v));
        hasStockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackClick
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                boolean hasStock = !(boolean) hasStockBtn.getTag();
                hasStockBtn.setTag(hasStock);
                if (hasStock) {
                    styleTagSelected(hasStockBtn);
                } else {
                    styleTagUnselected(hasStockBtn);
                }
                adapter.setHasStock(hasStock);
            }
        });

        View updateStockView = view.findViewById(R.id.update_stock_layout);
        // The stock state is requested after the dialog is shown; bindStockState then adjusts this
        // dialog's views.
        dialog.show();
        observeOpenStock(hasStockBtn, updateStockView, stockUpdateTip);
    }

    /**
     * It is not derived from the terms' isChecked. It is cleared, and the select-all button is
     * restyled unselected, each time the dialog is built.
     */
    private boolean allVaccinesChecked;

    @TrackClick
    private void toggleSelectAllVaccines(RoundRectTextView selectAllBtn, VaccineChooseAdapter adapter, View v) {
        ClickTracker.trackViewOnClick(v);
        if (!allVaccinesChecked) {
            styleTagSelected(selectAllBtn);
        } else {
            styleTagUnselected(selectAllBtn);
        }
        allVaccinesChecked = !allVaccinesChecked;
        for (VaccineTerms terms : vaccineTerms) {
            terms.isChecked = allVaccinesChecked;
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Theme-tinted fill, border and text with fake bold mark a tag as on; styleTagUnselected
     * restores the grey look.
     */
    private void styleTagSelected(RoundRectTextView textView) {
        textView.setRectColor(ColorUtils.getColor(textView.getContext(), R.color.theme_color_alpha_10));
        textView.setTextColor(ColorUtils.getColor(textView.getContext(), R.color.theme_color));
        textView.setBorderColor(ColorUtils.getColor(textView.getContext(), R.color.theme_color));
        textView.getPaint().setFakeBoldText(true);
    }

    private void styleTagUnselected(RoundRectTextView textView) {
        textView.setRectColor(ColorUtils.getColor(textView.getContext(), R.color.gray_f6f6f6));
        textView.setTextColor(ColorUtils.getColor(textView.getContext(), R.color.theme_text_descr_color));
        textView.setBorderColor(ColorUtils.getColor(textView.getContext(), R.color.gray_f6f6f6));
        textView.getPaint().setFakeBoldText(false);
    }

    @TrackClick
    public static void dismissVaccineDialog(Dialog dialog, View view) {
        ClickTracker.trackViewOnClick(view);
        dialog.dismiss();
    }

    @TrackClick
    private void resetVaccineChoices(VaccineChooseAdapter adapter, View view) {
        ClickTracker.trackViewOnClick(view);
        for (VaccineTerms terms : vaccineTerms) {
            terms.isChecked = false;
        }
        adapter.notifyDataSetChanged();
    }

    @TrackClick
    private void confirmVaccineChoices(Dialog dialog, View v) {
        ClickTracker.trackViewOnClick(v);
        if (getSelectedVaccineTerms() == null) {
            vaccineCategoryTextView.setText(R.string.all);
        } else {
            vaccineCategoryTextView.setText(getResources().getString(R.string.select_count, getSelectedVaccineTerms().size()));
        }
        dialog.dismiss();
        reloadOverduePlans();
    }

    private DatePickerDialog datePickerDialog;

    /**
     * The dialog is created once, and its minimum date is fixed to the moment of creation. The
     * listener is set again on each show.
     */
    private void showNoticeDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this);
            Calendar calendar = Calendar.getInstance();
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        }
        datePickerDialog.setCalendarListener(calendar -> onDateSelected(calendar));
        datePickerDialog.show();
    }

    private void onDateSelected(Calendar calendar) {
        setNoticeDate(calendar.getTime());
    }

    private String dateString;

    /**
     * dateString keeps the yyyy-MM-dd form sent on confirm, while the button shows the relative
     * label for the same date.
     */
    public void setNoticeDate(Date date) {
        dateString = DateUtil.formatDate(date, "yyyy-MM-dd");
        leftDateButton.setText(RelativeDateFormatter.formatDateWithDayLabel(date));
    }

    private Observer<DMutableLiveData.Data<OpenStockData>> openStockObserver;

    /**
     * At most one stock observer is registered. Each dialog open replaces it because it captures
     * that dialog's views. On registration, LiveData first delivers any value it already holds, so
     * older stock data may be bound before this load's result arrives.
     */
    private void observeOpenStock(RoundRectTextView hasStockBtn, View updateStockView, View stockUpdateTip) {
        if (openStockObserver != null) {
            viewModel.getOpenStock().removeObserver(openStockObserver);
        }
        openStockObserver = new Observer<DMutableLiveData.Data<OpenStockData>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<OpenStockData> data) {
                if (data.isSuccessDataNotNull()) {
                    bindStockState(data.getData(), hasStockBtn, updateStockView, stockUpdateTip);
                } else {
                    ToastUtils.showShortToast(data.getErrorMsg());
                }
            }
        };
        viewModel.getOpenStock().observe(this, openStockObserver);
        viewModel.loadOpenStock();
    }

    /**
     * With inventory open, the stock button and update link are shown and the button is restyled
     * unselected; the link opens jumpLink. Otherwise both become INVISIBLE and keep their layout
     * space. The stock update tip is shown only when exceedThreeMonths is set, and otherwise
     * removed from layout.
     */
    private void bindStockState(OpenStockData openStockData, RoundRectTextView hasStockBtn, View updateStockView, View stockUpdateTip) {
        if (openStockData.openInventory) {
            hasStockBtn.setVisibility(View.VISIBLE);
            updateStockView.setVisibility(View.VISIBLE);
            styleTagUnselected(hasStockBtn);
            updateStockView.setOnClickListener(new View.OnClickListener() {
                @Override
                @TrackClick
                public void onClick(View v) {
                    ClickTracker.trackViewOnClick(v);
                    PageRouter.openUrl(v.getContext(), openStockData.jumpLink);
                }
            });
        } else {
            hasStockBtn.setVisibility(View.INVISIBLE);
            updateStockView.setVisibility(View.INVISIBLE);
        }
        if (openStockData.exceedThreeMonths) {
            stockUpdateTip.setVisibility(View.VISIBLE);
        } else {
            stockUpdateTip.setVisibility(View.GONE);
        }
    }
}
