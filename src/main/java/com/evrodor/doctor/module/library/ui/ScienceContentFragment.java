/*
 * Shows a course library page that stays behind a status screen until the user's hospital
 * membership and certification have been checked. Each resume re-runs that check until it passes;
 * the check then builds the views, tag filters and view-model observers, and starts the first
 * course load. Filter choices made in a tag popup are stored in regionLevel, labelIds and
 * contentTypes, and a course-list refresh reads them through loadCourses. Favourite, unfavourite
 * and combo actions each attach a one-shot observer to a view-model result before firing the
 * request. An EventBus subscription, registered in initView and removed in onDestroy, reloads
 * recommended combos.
 */
package com.evrodor.doctor.module.library.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import app.share.StatisticsFragment;

import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.common.widget.list.LoadType;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;
import com.evrodor.doctor.module.base.model.Combo;
import com.evrodor.doctor.module.base.model.CourseTag;
import com.evrodor.doctor.module.base.model.LibraryCourse;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.response.PagingListResult;
import com.evrodor.doctor.module.base.service.certificate.model.GetAdmin;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.parent.widget.SearchLabelHorizontalScrollView;

import app.util2.ColorUtils;

import courseadapter.ComboAdapter;
import courseadapter.CourseAdapter;
import courseadapter.OnComboClickListener;

import app.course.CourseTagAdapter;

import combo.ComboDialog;

import event.LibraryChangedEvent;

import feature.FeatureChecker;

import app.text2.ColorAlphaUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.widget2.LabelPopupWindow;

import app.router.LibRouter;
import app.router.OutpatientCertificateRouter;
import app.router.ParentRouter;

import app.session.UserSession;

import app.util3.ToastUtils;

import tracking.ClickTracker;
import tracking.TrackClick;
import app.library.LibraryViewModel;

/**
 * Serves as the click handler for the search bar and the combo "more" button, as the combo item
 * listener, and as the course favourite listener for the course adapter.
 */
public class ScienceContentFragment extends StatisticsFragment implements View.OnClickListener, OnComboClickListener, CourseAdapter.OnCourseOperateListener {

    /**
     * Gray and white endpoints of the tab indicator fade, resolved once in setupViews.
     */
    private int backgroundStartColor;
    private int backgroundEndColor;
    private ParallaxScrollView parallaxScrollView;
    private LabelPopupWindow tagPopup;
    private View tabIndicatorView;

    private View comboTitleLayout;
    private RecyclerView recommendComboList;
    private LazyListView tagList;
    private LazyListView lazyList;

    private LibraryViewModel courseViewModel;
    private CourseTagAdapter tagAdapter;
    private CourseAdapter courseAdapter;
    private SearchLabelHorizontalScrollView.CourseLabelAdapter labelAdapter;
    private ComboAdapter comboAdapter;

    private EmptyView emptyView;
    private EmptyView listEmptyView;
    /**
     * Comes from the same ViewModelProvider owner and class as courseViewModel, so both fields
     * hold one LibraryViewModel instance.
     */
    private LibraryViewModel adminViewModel;

    /**
     * Label ids sent with each course query; set only through applyLabelIds, and null until the
     * popup confirms a label selection.
     */
    private List<Long> labelIds;
    /**
     * Content-type codes sent with each course query; rebuilt as a new list on every popup confirm
     * and cleared on reset.
     */
    private List<Long> contentTypes;
    private List<CourseTag> courseTags;
    /**
     * Region level sent with each course query, 1 to 4, set from the region labels; 1 is the
     * default and the value restored on reset.
     */
    private int regionLevel = 1;
    /**
     * Stays true until the certification check passes and the page is built, so that each onResume
     * repeats the check up to that point.
     */
    private boolean reloadOnResume = true;

    private View showLocationView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_science_content;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        emptyView = (EmptyView) rootView.findViewById(R.id.empty_view);
        // The status view shows loading until the certification flow replaces it with a message or
        // hides it.
        emptyView.showLoading();
        listEmptyView = (EmptyView) rootView.findViewById(R.id.list_empty_view);
        adminViewModel = new ViewModelProvider(this).get(LibraryViewModel.class);
        // Registered here and unregistered in onDestroy, so onComboEventMainThread receives events
        // for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.top_search_view) {
            LibRouter.openLibSearch(getContext());
        } else if (id == R.id.combo_more_btn) {
            LibRouter.openComboList(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reloadOnResume) {
            // After the page has been built once, resumes no longer re-run the check or rebuild
            // the views.
            loadHospitalCert();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 检测证书
     */
    private void loadHospitalCert() {
        // The result is handed to handleHospitalCert; on error, the status view offers a retry
        // that re-runs this same check.
        UserSession.getInstance().getAccountService().getCurrentHospitalCert(new DataCallback<HospitalCertInfoEntity>() {

            @Override
            public void onSuccess(@Nullable HospitalCertInfoEntity data) {
                handleHospitalCert(data);
            }

            @TrackClick
            private void onRetryClick(View v) {
                ClickTracker.trackViewOnClick(v);
                loadHospitalCert();
            }

            @Override
            public void onError(String code, String error) {
                emptyView.setErrorActionWithIcon(R.drawable.prompt_empty, error, v -> onRetryClick(v));
            }
        });
    }

    /**
     * Four outcomes. With no cert, or a cert that has not passed, the page asks the user to settle
     * in. A passed cert whose hospital has not been joined leads to the admin lookup. A joined
     * hospital with an unpassed user cert leads to the "complete certification" prompt. Otherwise
     * the full page is built.
     */
    private void handleHospitalCert(HospitalCertInfoEntity data) {
        if (data != null && data.isPass()) {
            if (UserSession.getInstance().getAccountService().hasJoinCurrentHospital()) {
                if (!UserSession.getInstance().getAccountService().isCertPassed()) {
                    emptyView.setErrorActionWithLabel(R.drawable.prompt_empty, getResources().getString(R.string.doctor_un_cert),
                            "去完成", v -> onCompleteCertClick(v));
                } else {
                    // Set before the build so that later resumes skip it and the views and
                    // observers are created only once.
                    reloadOnResume = false;
                    setupViews();
                    setupTagList();
                    setupSearchResult();
                    observeViewModel();
                    emptyView.setVisibility(View.GONE);
                    // The load listener is attached before the first refresh, because loadCourses
                    // is what turns an adapter refresh into a view-model request.
                    courseAdapter.setLoadRequestListener((loadType, pager, size) -> loadCourses(loadType, pager, size));
                    courseAdapter.refresh();
                }
            } else {
                loadAdminInfo();
            }
        } else {
            showUnsettledHospital();
        }
    }

    @TrackClick
    private void onCompleteCertClick(View v) {
        ClickTracker.trackViewOnClick(v);
        OutpatientCertificateRouter.openOutpatientHome(getContext());
    }

    @TrackClick
    private void onSettleClick(View v) {
        ClickTracker.trackViewOnClick(v);
        OutpatientCertificateRouter.openOutpatientHome(getContext());
    }

    /**
     * Shows loading, attaches a one-shot observer to the admin result and then starts the request.
     * On success it names the administrator in the "not joined" prompt; on failure it shows a
     * retry that calls this method again.
     */
    private void loadAdminInfo() {
        emptyView.showLoading();
        // Captured before observe because LiveData at once redelivers its current value to a new
        // observer; that earlier result is compared by reference and ignored.
        final DMutableLiveData.Data<GetAdmin> staleAdminData = adminViewModel.getAdminResult().getValue();
        adminViewModel.getAdminResult().observe(this, new Observer<DMutableLiveData.Data<GetAdmin>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<GetAdmin> adminInfoData) {
                // The value already held from an earlier request is skipped.
                if (staleAdminData != null && adminInfoData == staleAdminData) {
                    return;
                }
                // Removed on the first fresh value, so each retry leaves exactly one observer
                // attached.
                adminViewModel.getAdminResult().removeObserver(this);
                if (adminInfoData.isSuccessDataNotNull()) {
                    GetAdmin data = adminInfoData.getData();
                    // Falls back to an empty name when there is no admin data or no realName, so
                    // the formatted text never shows "null".
                    String name = "";
                    if (data != null && data.realName != null) {
                        name = data.realName;
                    }
                    String content = String.format(getResources().getString(R.string.hospital_unjoin), name);
                    emptyView.setErrorActionWithLabel(R.drawable.prompt_empty, content, "申请加入", v -> onApplyJoinClick(v));
                } else {
                    emptyView.setErrorAction(adminInfoData.getErrorMsg(), v -> onRetryAdminClick(v));
                }
            }

            @TrackClick
            private void onApplyJoinClick(View v) {
                ClickTracker.trackViewOnClick(v);
                OutpatientCertificateRouter.openOutpatientHome(getContext());
            }

            @TrackClick
            private void onRetryAdminClick(View v) {
                ClickTracker.trackViewOnClick(v);
                loadAdminInfo();
            }
        });
        adminViewModel.loadAdmin();
    }

    private void showUnsettledHospital() {
        emptyView.setErrorActionWithLabel(R.drawable.prompt_empty, getResources().getString(R.string.hospital_unsettle), "前往入驻", v -> onSettleClick(v));
    }

    /**
     * Binds the page's views and listeners; it must run before any adapter or scroll callback
     * touches these fields.
     */
    private void setupViews() {
        backgroundStartColor = ColorUtils.getColor(getContext(), R.color.gray_f6f6f6);
        backgroundEndColor = ColorUtils.getColor(getContext(), R.color.white);
        parallaxScrollView = rootView.findViewById(R.id.parallax_scroll_view);
        rootView.findViewById(R.id.top_search_view).setOnClickListener(this);
        comboTitleLayout = rootView.findViewById(R.id.combo_title_layout);

        recommendComboList = rootView.findViewById(R.id.recommend_combo_list);
        LinearLayoutManager comboLayoutManager = new LinearLayoutManager(getContext());
        comboLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recommendComboList.setLayoutManager(comboLayoutManager);

        // Limits how far the parallax header can scroll, using the height of the area-choice row.
        parallaxScrollView.setMinVerticalScrollValue(getResources().getDimensionPixelSize(R.dimen.lib_area_choice_height));
        lazyList = rootView.findViewById(R.id.lazy_list);
        courseAdapter = new CourseAdapter(getContext());
        courseAdapter.setOnCourseOperateListener(this);
        // The course adapter shows listEmptyView itself; handleCourseResult only sets the text and
        // icon it displays.
        courseAdapter.setEmptyView(listEmptyView);
        lazyList.setAdapter(courseAdapter);

        tabIndicatorView = rootView.findViewById(R.id.tab_indicator_view);
        showLocationView = rootView.findViewById(R.id.show_location_view);
        rootView.findViewById(R.id.combo_more_btn).setOnClickListener(this);
        parallaxScrollView.addOnScrollListener(new ParallaxScrollView.OnScrollListener() {
            @Override
            public void onScrolled(ParallaxScrollView view, int scrollY, int scrollRange, int oldScrollY) {
                updateIndicatorBackground(view, scrollY, scrollRange, oldScrollY);
            }

            @Override
            public void onScrollStateChanged(ParallaxScrollView view, int newState) {
            }
        });
    }

    /**
     * Fades the tab indicator background from gray to white as the page scrolls.
     */
    private void updateIndicatorBackground(ParallaxScrollView view, int scrollY, int scrollRange, int oldScrollY) {
        // The colour is a blend of the gray and white ends at the fraction scrollY / scrollRange;
        // for example, scrollY 50 of range 200 gives 0.25, a quarter of the way towards white.
        int color = ColorAlphaUtil.evaluate(backgroundStartColor, backgroundEndColor, (float) scrollY / scrollRange);
        tabIndicatorView.setBackgroundColor(color);
    }

    private void setupTagList() {
        tagPopup = new LabelPopupWindow(getContext());
        tagList = rootView.findViewById(R.id.rv_tags);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tagList.setLayoutManager(layoutManager);
        // Item animations are turned off, which avoids a change animation when tag selection
        // changes.
        tagList.setItemAnimator(null);
        tagAdapter = new CourseTagAdapter();
        tagList.setAdapter(tagAdapter);
        tagAdapter.setOnTagClickListener((item, selected) -> onTagSelected(item, selected));
        tagPopup.setLabelListener(new LabelPopupWindow.OnLabelSelectListener() {
            @Override
            public void onConfirm(List<CourseTag.CourseLabel> courseLabels) {
                // A confirmed popup selection replaces the tag highlight and becomes the row of
                // labels shown under the search bar.
                tagAdapter.clearSelection();
                labelAdapter.setItems(courseLabels);

                List<Long> ids = new ArrayList<>();
                // Each confirm starts a fresh content-type list, so earlier picks are not carried
                // over.
                contentTypes = new ArrayList<>();
                for (CourseTag.CourseLabel label : courseLabels) {
                    // id -1 marks a region label, -2 a content-form label
                    if (label.id != -1 && label.id != -2) {
                        ids.add(label.id);
                    } else {
                        if (label.id == -1) {
                            // Only one region label can be picked, because the region tag is
                            // single-select, so the last region label read sets the level.
                            setRegionLevel(label.name);
                        } else {
                            addContentType(label.name);
                        }
                    }
                }
                // Storing the ids also refreshes the course list, so the new regionLevel and
                // contentTypes take effect in the same query.
                applyLabelIds(ids);
            }

            @Override
            public void onReset() {
                // Reset restores every filter to its default and refreshes the list with no label
                // ids.
                regionLevel = 1;
                // contentTypes stays null until the first confirm, hence the null guard.
                if (contentTypes != null) {
                    contentTypes.clear();
                }
                tagAdapter.clearSelection();
                labelAdapter.setItems(null);
                tagPopup.clearSelections();
                tagPopup.dismissPopup();
                applyLabelIds(null);
            }
        });
    }

    private void setupSearchResult() {
        SearchLabelHorizontalScrollView flexSearchResult = rootView.findViewById(R.id.flex_search_result);
        labelAdapter = new SearchLabelHorizontalScrollView.CourseLabelAdapter();
        flexSearchResult.setAdapter(labelAdapter);
    }

    private void observeViewModel() {
        // Builds the observers only after the certification check passes; the null check in
        // onComboEventMainThread depends on this late assignment.
        courseViewModel = new ViewModelProvider(this).get(LibraryViewModel.class);
        courseViewModel.getCombosResult().observe(this, data -> bindRecommendCombos(data));
        courseViewModel.loadCombos();

        courseViewModel.getCoursesResult().observe(this, data -> handleCourseResult(data));

        courseViewModel.loadCourseTags();
        // Observing after the load call still delivers the result, because LiveData passes its
        // latest value to a newly added observer.
        courseViewModel.getCourseTagsResult().observe(this, data -> bindCourseTags(data));
    }

    /**
     * Shows the combo row only for a successful, non-empty result and builds a new adapter each
     * time; empty or failed results leave the row as it was.
     */
    private void bindRecommendCombos(DMutableLiveData.Data<List<Combo>> data) {
        if (data.isSuccessDataNotNull() && data.getData().size() > 0) {
            comboTitleLayout.setVisibility(View.VISIBLE);
            recommendComboList.setVisibility(View.VISIBLE);
            comboAdapter = new ComboAdapter(getBaseActivity());
            comboAdapter.setOnComboClickListener(this);
            comboAdapter.replaceItems(data.getData());
            recommendComboList.setAdapter(comboAdapter);
        }
    }

    @TrackClick
    private void onRetryLoadCourses(View v) {
        ClickTracker.trackViewOnClick(v);
        courseAdapter.refresh();
    }

    /**
     * A success with courses feeds them to the adapter. A success with no courses passes null and
     * shows the "no data" status. A failure shows the adapter's lazy error plus a retry that
     * refreshes the list.
     */
    private void handleCourseResult(DMutableLiveData.Data<PagingListResult<LibraryCourse>> data) {
        if (data.isSuccess()) {
            PagingListResult<LibraryCourse> result = data.getData();
            if (result != null && result.results != null && result.results.size() > 0) {
                courseAdapter.applyLoadedData(result.results);
            } else {
                courseAdapter.applyLoadedData(null);
                listEmptyView.setEmptyIconAndStatus(R.drawable.prompt_empty, R.string.tip_no_search_data);
            }
        } else {
            courseAdapter.showLazyError(data.getErrorMsg());
            listEmptyView.setErrorActionWithLabel(R.drawable.prompt_error, data.getErrorMsg(),
                    ResUtils.getString(R.string.retry), v -> onRetryLoadCourses(v));
        }
    }

    /**
     * Calls applyLabelIds(null) in every case, so the course list is refreshed once tags arrive,
     * whether or not any tags came back.
     */
    private void bindCourseTags(DMutableLiveData.Data<List<CourseTag>> data) {
        if (data.isSuccessDataNotNull() && !data.getData().isEmpty()) {
            tagList.setVisibility(View.VISIBLE);
            // The list from the result is held and extended in place with the two built-in tags
            // before it reaches the adapter.
            courseTags = data.getData();
            addDefaultTags();
            tagAdapter.replaceItems(courseTags);
        } else {
            tagList.setVisibility(View.GONE);
        }
        applyLabelIds(null);
    }

    /**
     * Builds the region tag at index 0 and the content-form tag at index 1. Their label ids, -1
     * and -2, are what onConfirm checks to route a label to setRegionLevel or addContentType
     * instead of labelIds.
     */
    private void addDefaultTags() {
        CourseTag areaTag = new CourseTag();
        areaTag.tagName = "区域";
        areaTag.tagType = -1;
        // The region tag is single-select; the content-form tag below is multi-select, so several
        // content types can be chosen.
        areaTag.multiSelect = false;
        List<CourseTag.CourseLabel> labelList = new ArrayList<>();

        labelList.add(newLabel(-1, "全国"));
        labelList.add(newLabel(-1, "本省"));
        labelList.add(newLabel(-1, "本市"));
        labelList.add(newLabel(-1, "本县区"));
        areaTag.labelList = labelList;
        courseTags.add(0, areaTag);

        CourseTag formatTag = new CourseTag();
        formatTag.tagName = "内容形式";
        formatTag.tagType = -2;
        formatTag.multiSelect = true;
        List<CourseTag.CourseLabel> formatLabelList = new ArrayList<>();
        formatLabelList.add(newLabel(-2, "视频"));
        formatLabelList.add(newLabel(-2, "图文"));
        formatLabelList.add(newLabel(-2, "语音讲解"));
        formatTag.labelList = formatLabelList;
        courseTags.add(1, formatTag);
    }

    private CourseTag.CourseLabel newLabel(long id, String name) {
        CourseTag.CourseLabel label = new CourseTag.CourseLabel();
        label.id = id;
        label.name = name;
        return label;
    }

    /**
     * Maps the four region label names to levels 1 to 4 in list order; for example, the second
     * label sets regionLevel to 2. An unknown name leaves the level unchanged.
     */
    private void setRegionLevel(String name) {
        switch (name) {
            case "全国":
                regionLevel = 1;
                break;
            case "本省":
                regionLevel = 2;
                break;
            case "本市":
                regionLevel = 3;
                break;
            case "本县区":
                regionLevel = 4;
                break;
        }
    }

    /**
     * Maps each content-form label name to the code sent in the course query; an unknown name adds
     * nothing. contentTypes must already be non-null, which onConfirm ensures.
     */
    private void addContentType(String name) {
        switch (name) {
            case "视频":
                contentTypes.add(30L);
                break;
            case "图文":
                contentTypes.add(10L);
                break;
            case "语音讲解":
                contentTypes.add(40L);
                break;
        }
    }

    /**
     * Every filter change goes through here, so storing the ids and refreshing the list always
     * happen together.
     */
    private void applyLabelIds(List<Long> labelIds) {
        this.labelIds = labelIds;
        courseAdapter.refresh();
    }

    private void loadCourses(LoadType loadType, int pageStart, int pageSize) {
        // loadType is not used; each page request reads the current filter fields, so a refresh
        // after a filter change queries with the new values.
        courseViewModel.loadCourses(regionLevel, FeatureChecker.check(getContext()), labelIds, contentTypes, pageStart, pageSize);
    }

    private void onTagSelected(CourseTag item, boolean selected) {
        // Scrolls the parallax view to its full vertical range before the popup is shown under
        // showLocationView.
        parallaxScrollView.smoothScrollPosition(0, parallaxScrollView.getVerticalScrollRange());
        // A tag that was not selected opens the popup bound to it; tapping a selected tag closes
        // the popup.
        if (!selected) {
            tagPopup.bindTag(item);
            tagPopup.showAt(showLocationView);
        } else {
            tagPopup.dismissPopup();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the popup when the fragment stops being visible to the user; the null check covers
        // calls made before setupTagList.
        if (tagPopup != null && !isVisibleToUser && tagPopup.isShowing()) {
            tagPopup.dismiss();
        }
    }

    @Override
    public void onItemClick(Combo combo) {
        LibRouter.openComboDetail(getContext(), combo);
    }

    @Override
    public void onAddClick(Combo combo) {
        // Favouriting happens only after the user confirms in the combo dialog.
        ComboDialog.create(getContext(), combo, () -> onComboConfirmed(combo)).showConfirmDialog();
    }

    private void onComboConfirmed(Combo combo) {
        favoriteCombo(combo);
    }

    private void favoriteCombo(Combo combo) {
        showLoading();
        // Captured so the observer can skip the earlier result that LiveData redelivers when
        // observation starts.
        final DMutableLiveData.Data<Boolean> staleComboData = courseViewModel.getFavoriteComboResult().getValue();
        courseViewModel.getFavoriteComboResult().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<Boolean> data) {
                // The value already held from an earlier request is skipped.
                if (staleComboData != null && data == staleComboData) {
                    return;
                }
                // One-shot observer: removed on the first new value so repeated taps do not pile
                // up observers.
                courseViewModel.getFavoriteComboResult().removeObserver(this);
                hideLoading();
                if (data.isSuccess()) {
                    // On success the combo's local status is updated and the adapter is redrawn,
                    // so the change shows without a reload.
                    combo.setAllUsingStatus();
                    comboAdapter.notifyDataSetChanged();
                    ToastUtils.showShortToastRes(R.string.choice_ok);
                } else {
                    ToastUtils.showShortToast(data.getErrorMsg());
                }
            }
        });
        courseViewModel.favoriteCombo(combo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComboEventMainThread(LibraryChangedEvent event) {
        // Only combo events of type 0 reload the recommended combos.
        // courseViewModel is null until the page is built.
        if (event.type != 0 || courseViewModel == null) {
            return;
        }
        courseViewModel.loadCombos();
    }

    @Override
    public void onOperate(LibraryCourse item, boolean canCancelFlag) {
        if (item.chooseed) {
            if (canCancelFlag) {
                showLoading();
                // Captured so that the earlier unfavourite result redelivered on observe is
                // ignored.
                final DMutableLiveData.Data<Boolean> staleUnfavoriteData = courseViewModel.getUnfavoriteCourseResult().getValue();
                courseViewModel.getUnfavoriteCourseResult().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
                    @Override
                    public void onChanged(DMutableLiveData.Data<Boolean> data) {
                        // The value already held from an earlier request is skipped.
                        if (staleUnfavoriteData != null && data == staleUnfavoriteData) {
                            return;
                        }
                        hideLoading();
                        courseViewModel.getUnfavoriteCourseResult().removeObserver(this);
                        if (data.isSuccess()) {
                            // On success the local flag is flipped and the list redrawn, so the
                            // state matches the server without a reload.
                            item.setChooseed(false);
                            courseAdapter.notifyDataSetChanged();
                            ToastUtils.showShortToastRes(R.string.cancel_ok);
                        } else {
                            ToastUtils.showShortToast(data.getErrorMsg());
                        }
                    }
                });
                courseViewModel.unfavoriteCourse(item);
            }
        } else {
            showLoading();
            if (!UserSession.getInstance().getAccountService().isOpenParentClass()) {
                ParentRouter.openParentHome(getContext());
                // Loading was shown before the branch, so it is hidden here because no request is
                // made.
                hideLoading();
            } else {
                // Captured so that the earlier favourite result redelivered on observe is ignored.
                final DMutableLiveData.Data<Boolean> staleFavoriteData = courseViewModel.getFavoriteCourseResult().getValue();
                courseViewModel.getFavoriteCourseResult().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
                    @Override
                    public void onChanged(DMutableLiveData.Data<Boolean> data) {
                        // The value already held from an earlier request is skipped.
                        if (staleFavoriteData != null && data == staleFavoriteData) {
                            return;
                        }
                        hideLoading();
                        courseViewModel.getFavoriteCourseResult().removeObserver(this);
                        if (data.isSuccess()) {
                            item.setChooseed(true);
                            courseAdapter.notifyDataSetChanged();
                            // A successful favourite also opens a confirmation dialog that names
                            // the course's month list.
                            showAddedToScience(item);
                        } else {
                            ToastUtils.showShortToast(data.getErrorMsg());
                        }
                    }
                });
                courseViewModel.favoriteCourse(item);
            }
        }
    }

    private void showAddedToScience(LibraryCourse course) {
        // The message inserts getMonthListStrings into a fixed template and shows a single OK
        // button, button flags 1.
        MessageDialog dialog = (MessageDialog) new MessageDialog.MessageBuilder(getContext())
                .setMessage(String.format("已添加到科普知识%s中", course.getMonthListStrings()))
                .setOkLabelRes(R.string.ok)
                .setButtonFlags(1)
                .build();
        dialog.show();
    }
}
