/*
 * Shows a list of parenting courses for one category, filtered by tag labels and by a typed title,
 * and lets the user share, remove or create courses. On creation it requests the tag list first,
 * and only when those tags arrive does it run the first, unfiltered course search, so courses
 * always load after the tag request answers. Every search goes through performSearch, which stores
 * the label ids and title in fields and refreshes the adapter; the adapter then calls loadCourses,
 * which reads those fields back. Results come back through the view model's LiveData into
 * onTagsLoaded, onCoursesLoaded and a one-shot observer for removals.
 */
package com.evrodor.doctor.module.parent.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.common.widget.EditTextWithDel;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Course;
import com.evrodor.doctor.module.base.model.CourseCategory;
import com.evrodor.doctor.module.base.model.CourseTag;
import com.evrodor.doctor.module.base.service.creation.param.PPTParam;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.ui.ShareActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.parent.widget.SearchLabelHorizontalScrollView;
import com.evrodor.doctor.module.player.ActivityPlayerManager;

import tracking.ClickTracker;
import lib.core.common.track.PageTracks;
import app.util3.ToastUtils;
import lib.core.common.util.KeyboardUtils;
import lib.core.common.util.ResourceUtils;
import lib.core.common.widget.BaseDialog;
import lib.core.common.widget.ConfirmDialog;
import lib.core.common.widget.list.LoadType;
import lib.core.doctor.module.base.navigation.CreationNavigator;
import lib.core.doctor.module.base.navigation.PageNavigator;
import lib.core.doctor.module.base.user.UserManager;
import lib.core.doctor.module.parent.ui.activity.SearchListener;
import lib.core.doctor.module.parent.ui.adapter.CourseListAdapter;
import lib.core.doctor.module.parent.ui.adapter.CourseTagAdapter;
import lib.core.doctor.module.parent.viewmodel.CourseListViewModel;
import lib.core.doctor.module.parent.widget.TagFilterDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 父母课程列表的页面
 */
@Route(path = "/parent/activity/list")
public class ParentCourseListActivity extends ActionBarActivity implements View.OnClickListener, CourseListAdapter.OnCourseActionListener {

    private TextView searchButton;

    private LazyListView courseListView;

    private CourseCategory courseCategory;
    private LazyListView tagListView;

    private EditTextWithDel searchInput;
    /**
     * Set only by the tag filter dialog; while true, load-more is switched off on the course list.
     */
    private boolean hasSelectedTags = false;
    /**
     * True once the header has scrolled up by at least the search row's height; it picks the delay
     * before the filter dialog opens.
     */
    private boolean headerCollapsed = false;
    /**
     * Chooses between the "no search results" and the plain "no data" empty message.
     */
    private boolean isSearching = false;

    private CourseTagAdapter tagAdapter;
    private SearchLabelHorizontalScrollView.LabelAdapter searchLabelAdapter;

    /**
     * Current filter, read by loadCourses on every load; null means no label filter or no title.
     */
    private List<Long> labelIdList;
    private String searchTitle;

    private CourseListViewModel viewModel;
    private List<Course> courseList;
    private List<CourseTag> tagList;
    private CourseListAdapter courseListAdapter;


    /**
     * Wires the horizontal tag bar to a filter dialog that opens just below it, and feeds
     * confirmed or reset labels back into a new search that keeps the typed title.
     */
    private void initTagFilter() {
        AppBarLayout header = findViewById(R.id.layout_header);
        RelativeLayout searchLayout = findViewById(R.id.ll_search);
        tagListView = findViewById(R.id.rv_tags);
        header.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Example: with a 120 px search row, an offset of -130 counts as collapsed and -60
            // does not.
            headerCollapsed = Math.abs(verticalOffset) >= searchLayout.getMeasuredHeight();
        });
        TagFilterDialog tagFilterDialog = new TagFilterDialog(this);
        // Header scrolling is frozen while the dialog is showing, so it has to be unfrozen when
        // the dialog closes.
        tagFilterDialog.setOnDismissListener(() -> {
            setHeaderScrollEnabled(header, true);
        });

        tagListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagListView.setItemAnimator(null);
        tagAdapter = new CourseTagAdapter();
        tagListView.setAdapter(tagAdapter);
        tagAdapter.setOnTagClickListener((tag, selected) -> {
            // Drops the keyboard first so the dialog is not placed under it.
            if (searchInput.hasFocus()) {
                KeyboardUtils.hide(this);
                searchInput.clearFocus();
            }
            if (!selected) {
                tagFilterDialog.setCurrentTag(tag);
                // Scrolling must be on for setExpanded(false) to collapse the header; it is
                // switched off again only after the dialog shows, so the tag bar stays put beneath
                // it.
                setHeaderScrollEnabled(header, true);
                header.setExpanded(false, true);
                // 等头部收起后再在标签栏下方显示筛选框
                header.postDelayed(() -> {
                    tagFilterDialog.showBelow(tagListView);
                    setHeaderScrollEnabled(header, false);
                }, headerCollapsed ? 50 : 300);
            } else {
                tagFilterDialog.hide();
            }
        });

        tagFilterDialog.setOnFilterListener(new TagFilterDialog.OnTagFilterListener() {
            @Override
            public void onConfirm(List<CourseTag.CourseLabel> labels) {
                tagAdapter.clearSelection();
                searchLabelAdapter.setLabels(labels);
                // An empty confirmation still passes a non-null empty id list, which performSearch
                // counts as a search.
                hasSelectedTags = !labels.isEmpty();
                // Example: labels with ids 3 and 7 give [3, 7] as the new label filter.
                List<Long> labelIds = new ArrayList<>();
                for (CourseTag.CourseLabel label : labels) {
                    labelIds.add(label.id);
                }
                performSearch(labelIds, searchInput.getCurrentText());
            }

            @Override
            public void onReset() {
                tagAdapter.clearSelection();
                searchLabelAdapter.setLabels(null);
                hasSelectedTags = false;
                tagFilterDialog.clearSelection();
                performSearch(null, searchInput.getCurrentText());
            }
        });
    }

    /**
     * The page size of 999 lets the adapter treat one response as the whole list. The tag request
     * starts here, before observeViewModel subscribes; LiveData hands the latest value to an
     * observer when it becomes active, so a fast reply is not lost.
     */
    private void initCourseList() {
        courseListView = findViewById(R.id.course_list);
        EmptyView emptyView = findViewById(R.id.empty_view);
        courseListAdapter = new CourseListAdapter();
        courseListAdapter.setEmptyView(emptyView);
        courseListAdapter.setPageSize(999);
        courseListView.setAdapter(courseListAdapter);
        courseListAdapter.setOnCourseActionListener(this);
        courseListAdapter.setOnLoadListener(this::loadCourses);
        showProgress();
        viewModel.loadTags();
    }

    /**
     * Focus changes animate the input's width, and the search button runs a title search with the
     * current labels.
     */
    private void initSearch() {
        searchInput = findViewById(R.id.search_input);
        searchButton = findViewById(R.id.tv_search);
        searchInput.setFocusChangedListener(this::onSearchFocusChanged);
        searchButton.setOnClickListener(this::onSearchClick);
        searchInput.setOnSearchListener(new SearchListener(this));

    }

    private void initSearchResult() {
        SearchLabelHorizontalScrollView searchResult = findViewById(R.id.flex_search_result);
        searchLabelAdapter = new SearchLabelHorizontalScrollView.LabelAdapter();
        searchResult.setAdapter(searchLabelAdapter);
    }

    /**
     * Init order matters: viewModel and courseCategory must be set before initCourseList starts
     * loading, and the adapters must exist before any callback can fire.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_course_list);

        ActivityPlayerManager.bind(this);

        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CourseListViewModel.class);
        // The category may be absent; the title is then left as it is, and category id 0 is sent
        // with each course load.
        courseCategory = (CourseCategory) getIntent().getSerializableExtra("data");
        if (courseCategory != null) {
            setTitle(courseCategory.name);
        }
        findViewById(R.id.tv_course_list_bottom_button_left).setOnClickListener(this);
        findViewById(R.id.tv_course_list_bottom_button_right).setOnClickListener(this);

        initSearch();
        initTagFilter();
        initCourseList();
        initSearchResult();

        observeViewModel();

    }

    /*
     * 加载课程数据
     */
    private void loadCourses(LoadType status, int pageNumber, int pageSize) {
        // The paging arguments are not forwarded. Each load sends only the current filter and the
        // category id, 0 when the screen was opened without a category.
        viewModel.loadCourses(labelIdList, searchTitle, courseCategory != null ? courseCategory.id : 0);
    }

    /**
     * 搜索
     */
    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        // A typed search keeps the current label ids, so the label filter stays in this load.
        performSearch(labelIdList, searchInput.getCurrentText());
        KeyboardUtils.hide(this);
        searchInput.clearFocus();
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * 根据标题搜索
     */
    public void searchByTitle(String title) {
        // Unlike the search button, this path hides the keyboard but leaves focus on the input.
        searchWithTitle(title);
    }

    private void searchWithTitle(String title) {
        performSearch(labelIdList, title);
        KeyboardUtils.hide(this);
    }

    /**
     * A failed or empty tag response hides the tag bar instead of showing an error. Either way,
     * the first course search then runs with no labels and no title, so the course list never
     * waits on tags that do not exist.
     */
    private void onTagsLoaded(DMutableLiveData.Data<List<CourseTag>> data) {
        hideProgress();
        if (data.isSuccessDataNotNull()) {
            if (!data.getData().isEmpty()) {
                tagListView.setVisibility(View.VISIBLE);
                tagList = data.getData();
                tagAdapter.setData(tagList);
            } else {
                tagListView.setVisibility(View.GONE);
            }
        } else {
            tagListView.setVisibility(View.GONE);
        }
        performSearch(null, null);
    }

    /**
     * Posted from onCoursesLoaded so it runs after the items just added have been handed to the
     * adapter.
     */
    private void refreshCourseListState() {
        courseListAdapter.setLoadMoreEnabled(!hasSelectedTags);
    }

    /**
     * A successful response with items is appended to the adapter. A successful empty response
     * ends the load with a blank error text and then fills the empty view, so the list shows the
     * message instead of a retry prompt. A failed response passes the server's message on.
     */
    private void onCoursesLoaded(DMutableLiveData.Data<List<Course>> data) {
        if (data.isSuccess()) {
            if (data.getData() != null && !data.getData().isEmpty()) {
                courseList = data.getData();
                courseListAdapter.addData(courseList);
                courseListView.post(this::refreshCourseListState);
            } else {
                String msg = getString(isSearching ? R.string.tip_no_search_data : R.string.no_data_tip);
                courseListAdapter.showLoadError("");
                courseListAdapter.getEmptyView().showEmpty(R.drawable.prompt_empty, msg);
            }
        } else {
            courseListAdapter.showLoadError(data.getErrorMsg());
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle and are removed automatically when it
     * is destroyed.
     */
    private void observeViewModel() {
        viewModel.getCourses().observe(this, this::onCoursesLoaded);
        viewModel.getTags().observe(this, this::onTagsLoaded);
    }


    /**
     * Only request code 12001 with RESULT_OK is handled, and only share type 5 shows the
     * copy-success toast; any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12001 && resultCode == Activity.RESULT_OK) {
            int shareType = data.getIntExtra("share_type", -1);
            if (shareType == 5) {
                ToastUtils.showResource(R.string.copy_success);
            }
        }
    }

    /**
     * Offers the fixed share types 1, 3 and 5, with the course's own link, title, description and
     * cover.
     */
    @Override
    public void onShareCourse(Course course) {
        shareCourse(new int[]{1, 3, 5},
                course.shareUrl, course.title, course.des, course.shareCover, getPageTrack().getPath());
    }

    /**
     * Adds the current user id and fixed source parameters to the link, using "?" when the link
     * has no query yet and "&" otherwise. Example: link "a/b" and user id 42 give
     * "a/b?t=42&platform=2&source=shared". The fixed locale keeps the output independent of the
     * device locale.
     */
    private void shareCourse(int[] shareTypes, String url, String title, String des, String cover, String trackerPageName) {
        String shareFormat = "%1$s&t=%2$s&platform=2&source=shared";
        if (!url.contains("?")) {
            shareFormat = "%1$s?t=%2$s&platform=2&source=shared";
        }
        url = String.format(Locale.CHINESE, shareFormat, url, UserManager.getInstance().getUserId());
        ShareActivity.startShare(this, shareTypes, title, des, url, cover);
    }


    /**
     * Nothing is removed until the user confirms; the dialog's own onConfirm result is still
     * returned after the removal starts.
     */
    @Override
    public void onRemoveCourse(Course course) {
        ((ConfirmDialog) new ConfirmDialog.Builder(this).setMessage(R.string.tip_remove_course).setPositiveButton(R.string.ok).setNegativeButton(R.string.cancel).setCallback(new BaseDialog.Callback() {
            @Override
            public boolean onConfirm() {
                doRemoveCourse(course);
                return super.onConfirm();
            }
        }).build()).show();
    }

    @Override
    public void onOpenPpt(PPTParam pptParam) {
        CreationNavigator.openPpt(this, pptParam);
    }

    private void doRemoveCourse(Course course) {
        showProgress();
        // A new observer is added for each removal; it skips the result already held and takes
        // itself off after the next one, so observers do not pile up. It is registered before the
        // request starts.
        final DMutableLiveData.Data<Boolean> previous = viewModel.getRemoveResult().getValue();
        viewModel.getRemoveResult().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<Boolean> booleanData) {
                if (booleanData == previous) {
                    return;
                }
                hideProgress();
                viewModel.getRemoveResult().removeObserver(this);
                if (booleanData.isSuccess()) {
                    // The course is dropped from both the last loaded list and the adapter, so a
                    // list redraw does not bring it back.
                    courseList.remove(course);
                    courseListAdapter.removeItem(course);
                    ToastUtils.showResource(R.string.remove_ok);
                } else {
                    ToastUtils.showMessage(booleanData.getErrorMsg());
                }
            }
        });
        viewModel.removeCourse(course);
    }

    /**
     * Animates the input's right margin between 0 and the dp_94 size, so the input widens or
     * narrows to make room for the search button.
     */
    private void onSearchFocusChanged(View v, boolean focused) {
        ValueAnimator valueAnimator;
        if (focused) {
            valueAnimator = ValueAnimator.ofInt(0, ResourceUtils.getDimensionPixel(R.dimen.dp_94));
        } else {
            valueAnimator = ValueAnimator.ofInt(ResourceUtils.getDimensionPixel(R.dimen.dp_94), 0);
        }
        valueAnimator.addUpdateListener(animation -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
            layoutParams.rightMargin = (int) animation.getAnimatedValue();
            v.setLayoutParams(layoutParams);
        });
        // The button appears only after the margin has opened up, and it disappears before the
        // margin starts closing, so it is never drawn over the input.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (focused) {
                    searchButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (!focused) {
                    searchButton.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * The single entry point for every search. An empty title is stored as null, and isSearching
     * is worked out from the arguments as given. Example: (null, "sleep") stores no labels, stores
     * the title "sleep" and sets isSearching to true. refresh() then reloads the list from its
     * first page through loadCourses.
     */
    private void performSearch(List<Long> labelIds, String title) {
        this.labelIdList = labelIds;
        this.searchTitle = TextUtils.isEmpty(title) ? null : title;
        isSearching = labelIds != null || title != null;
        courseListAdapter.refresh();
    }

    /**
     * Changes the flags of the header's first child only. SCROLL with ENTER_ALWAYS lets it
     * collapse and come back on any downward scroll; NO_SCROLL pins it in place.
     */
    public void setHeaderScrollEnabled(AppBarLayout layout, boolean enable) {
        ((AppBarLayout.LayoutParams) layout.getChildAt(0).getLayoutParams()).setScrollFlags(enable
                ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                : AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
    }

    /**
     * The left button opens course creation. The right button opens a page whose track path ends
     * in the category name, or in an empty segment when there is no category. The click is tracked
     * for any view.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_course_list_bottom_button_left:
                CreationNavigator.openCreation(this);
                break;
            case R.id.tv_course_list_bottom_button_right:
                PageNavigator.open(this, PageTracks.append(getPageTrack(), courseCategory != null ? courseCategory.name : ""));
                break;
        }
        ClickTracker.trackViewOnClick(v);
    }
}
