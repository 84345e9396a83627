/*
 * Shows the courses of one combo, taken from the intent extra "combo", and lets the user add or
 * remove single courses or add the whole combo at once. The adapter asks for pages through
 * loadCourseList: a lazy load goes to loadComboCourses and any other load type goes to
 * loadComboCoursesMore. The matching LiveData results then replace or append the adapter items.
 * Adding or removing one course registers a one-shot observer on the view model before the
 * request, while the whole-combo result keeps a permanent observer set in onCreate. Each
 * successful change redraws the list, updates the choose-all row and posts a LibraryChangedEvent.
 */
package com.evrodor.doctor.module.library.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import event.LibraryChangedEvent;

import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.common.widget.list.LoadType;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Combo;
import com.evrodor.doctor.module.base.model.LibraryCourse;
import com.evrodor.doctor.module.base.net.response.PagingListResult;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.player.ActivityPlayerManager;

import app.library.LibraryCourseViewModel;
import app.util3.ToastUtils;

import courseadapter.CourseAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import combo.ComboDialog;

@Route(path = "/lib/activity/combo_detail")
public class ComboCourseListActivity extends ActionBarActivity implements CourseAdapter.OnCourseOperateListener, View.OnClickListener {

    /**
     * Read once in onCreate, which assumes the extra is present; its id keys every request and its
     * title becomes the screen title.
     */
    public Combo combo;
    public LibraryCourseViewModel viewModel;
    /**
     * Its visibility follows courseAdapter.isAllChosen(), except after a successful whole-combo
     * add, which hides it directly.
     */
    public LinearLayout chooseAllLayout;

    public CourseAdapter courseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_course_list);
        // Must be read before setTitle and before courseAdapter.refresh(), since both depend on
        // it.
        combo = (Combo) getIntent().getSerializableExtra("combo");
        ActivityPlayerManager.create(this);
        setTitle(combo.title);

        LazyListView listView = findViewById(R.id.list_view);

        View addBtn = findViewById(R.id.add_btn);
        addBtn.setOnClickListener(this);

        chooseAllLayout = findViewById(R.id.ll_all_choose);

        courseAdapter = new CourseAdapter(this);
        courseAdapter.setOnCourseOperateListener(this);

        listView.setAdapter(courseAdapter);

        // Scoped to this activity, so the same view model and its LiveData survive a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(LibraryCourseViewModel.class);

        // The adapter calls back with a load type, a start offset and a page size; refresh() at
        // the end of onCreate triggers the first call.
        courseAdapter.setLoadRequestListener(this::loadCourseList);

        // The observers are attached before refresh() so that the first page already has a
        // receiver.
        viewModel.getComboCoursesResult().observe(this, this::onCoursesReplaced);
        viewModel.getComboCoursesMoreResult().observe(this, this::onCoursesAppended);
        viewModel.getFavoriteByIdResult().observe(this, this::onOneClickChooseResult);
        courseAdapter.refresh();
    }

    /**
     * Any type other than LoadType.lazy, such as a load-more, takes the append path; start and
     * limit are passed through unchanged.
     */
    private void loadCourseList(final LoadType type, final int start, int limit) {
        if (type == LoadType.lazy) {
            viewModel.loadComboCourses(combo.id, start, limit);
        } else {
            viewModel.loadComboCoursesMore(combo.id, start, limit);
        }
    }

    /**
     * A null payload still calls onLazyLoaded(null), so the adapter learns that the load ended
     * even on failure; visibility is then recomputed from the new items.
     */
    private void onCoursesReplaced(DMutableLiveData.Data<PagingListResult<LibraryCourse>> listData) {
        if (listData.getData() != null) {
            courseAdapter.onLazyLoaded(listData.getData().results);
        } else {
            courseAdapter.onLazyLoaded(null);
        }
        updateChooseAllVisibility();
    }

    /**
     * Same as onCoursesReplaced, but appends to the items already held instead of replacing them.
     */
    private void onCoursesAppended(DMutableLiveData.Data<PagingListResult<LibraryCourse>> listData) {
        if (listData.getData() != null) {
            courseAdapter.onPullLoaded(listData.getData().results);
        } else {
            courseAdapter.onPullLoaded(null);
        }
        updateChooseAllVisibility();
    }

    /**
     * initData() pairs with the showLoading() call made before the request, and runs on both
     * success and failure.
     */
    private void onOneClickChooseResult(DMutableLiveData.Data<Boolean> data) {
        initData();
        if (data.isSuccess()) {
            // Marks only the items the adapter currently holds, without reloading from the server.
            final List<LibraryCourse> datas = courseAdapter.getItems();
            for (LibraryCourse course : datas) {
                course.chooseed = true;
            }
            courseAdapter.notifyDataSetChanged();
            // Hidden directly instead of through updateChooseAllVisibility, because every held
            // item was just marked.
            chooseAllLayout.setVisibility(View.GONE);
            postChangeEvent();
            ToastUtils.showShortToastRes(R.string.one_click_choice_ok);
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    /**
     * The result arrives in onOneClickChooseResult through the observer from onCreate, where
     * initData undoes this showLoading.
     */
    private void addWholeCombo() {
        showLoading();
        viewModel.favoriteById(combo.id);
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v.getId() == R.id.add_btn) {
            // The whole combo is added only after the user confirms in ComboDialog.
            ComboDialog.create(this, combo, this::addWholeCombo).showConfirmDialog();
        }
    }

    @Override
    public void onOperate(LibraryCourse course, boolean cancel) {
        if (course.chooseed) {
            if (cancel) {
                showLoading();
                // This is a one-shot observer. It is registered before the request and removed on
                // its first value, so repeated taps do not stack observers. The value already held
                // from an earlier request is skipped.
                final DMutableLiveData.Data<Boolean> staleData = viewModel.getUnfavoriteResult().getValue();
                viewModel.getUnfavoriteResult().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
                    @Override
                    public void onChanged(DMutableLiveData.Data<Boolean> data) {
                        // The check compares references. LiveData replays its current value on
                        // observe, so the captured old value arrives first and is ignored, while
                        // the new Data object from this request passes. If nothing was held,
                        // staleData is null and the first value is used.
                        if (staleData != null && data == staleData) {
                            return;
                        }
                        initData();
                        viewModel.getUnfavoriteResult().removeObserver(this);
                        if (data.isSuccess()) {
                            course.setChooseed(false);
                            courseAdapter.notifyDataSetChanged();
                            updateChooseAllVisibility();
                            postChangeEvent();
                            ToastUtils.showShortToastRes(R.string.cancel_ok);
                        } else {
                            ToastUtils.showShortToast(data.getErrorMsg());
                        }
                    }
                });
                viewModel.unfavoriteCourse(course);
            }
        } else {
            showLoading();
            // Same one-shot pattern as removal, but on the favorite-course result.
            final DMutableLiveData.Data<Boolean> staleData = viewModel.getFavoriteCourseResult().getValue();
            viewModel.getFavoriteCourseResult().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
                @Override
                public void onChanged(DMutableLiveData.Data<Boolean> data) {
                    if (staleData != null && data == staleData) {
                        return;
                    }
                    initData();
                    viewModel.getFavoriteCourseResult().removeObserver(this);
                    if (data.isSuccess()) {
                        course.setChooseed(true);
                        courseAdapter.notifyDataSetChanged();
                        updateChooseAllVisibility();
                        postChangeEvent();
                        // Unlike removal, success shows a dialog instead of a toast.
                        showAddedToLibraryDialog(course);
                    } else {
                        ToastUtils.showShortToast(data.getErrorMsg());
                    }
                }
            });
            viewModel.favoriteCourse(course);
        }
    }

    public final void postChangeEvent() {
        // Sends the event on the default EventBus with the argument 0, so other subscribers can
        // react to the library change.
        EventBus.getDefault().post(new LibraryChangedEvent(0));
    }

    public void updateChooseAllVisibility() {
        //当前分页数据全部已经选中
        boolean allChoosed = courseAdapter.isAllChosen();
        //判断是否全部被选择，被选择了则隐藏一键全选按钮
        chooseAllLayout.setVisibility(allChoosed ? View.GONE : View.VISIBLE);
    }

    public final void showAddedToLibraryDialog(LibraryCourse course) {
        // The message inserts course.getMonthListStrings() into a fixed template, and the dialog
        // has one OK button label.
        MessageDialog dialog = (MessageDialog) new MessageDialog.MessageBuilder(this)
                .setMessage(String.format("已添加到科普知识%s中", course.getMonthListStrings()))
                .setOkLabelRes(R.string.ok)
                .setButtonFlags(1)
                .build();
        dialog.show();
    }
}
