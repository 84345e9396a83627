/*
 * Runs a course search screen. The lazy list adapter asks for pages through loadSearchPage, the
 * view model's course result comes back into showSearchResult, and that fills the list or shows an
 * empty or error state. The search button also acts as cancel: its Boolean tag, kept in step with
 * the input text by searchListener, decides between searching and finishing. Tapping a course's
 * operate action favorites or unfavorites it through one-shot observers on view model LiveData,
 * with a loading dialog that the reply releases. Favoriting goes ahead only when the user's
 * parent-class flag is on; otherwise the parent home page is opened instead.
 */
package com.evrodor.doctor.module.library.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.EditTextWithDel;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.common.widget.list.LoadType;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.LibraryCourse;
import com.evrodor.doctor.module.base.net.response.PagingListResult;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import courseadapter.CourseAdapter;
import app.library.LibraryViewModel;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.router.ParentRouter;
import app.session.UserSession;
import app.util3.ToastUtils;
import tracking.ClickTracker;
import tracking.TrackClick;
@Route(path = "/lib/activity/home/search")
public class SearchLibraryActivity extends BaseActivity implements CourseAdapter.OnCourseOperateListener, View.OnClickListener {
    public EditTextWithDel searchInput;
    public TextView searchButton;
    /**
     * Holds the last non-empty search text. startSearch is the only place that sets it, so it
     * stays null until the first real search, and every page request passes its current value.
     */
    public String keyword;
    public LazyListView listView;
    public CourseAdapter adapter;
    public EmptyView emptyView;
    public LibraryViewModel viewModel;

    /**
     * Keeps the button label and tag in step with the input. An empty or null text gives the
     * cancel label and tag FALSE, and any other text gives the search label and tag TRUE, which
     * onClick reads.
     */
    public final EditTextWithDel.SearchListener searchListener = new EditTextWithDel.SearchListener() {
        @Override
        public void onTextChanged(String text) {
            if (text == null || text.length() == 0) {
                searchButton.setText(ResUtils.getString(R.string.cancel));
                searchButton.setTag(Boolean.FALSE);
            } else {
                searchButton.setText(ResUtils.getString(R.string.search));
                searchButton.setTag(Boolean.TRUE);
            }
        }

        @Override
        public void onSearch(String text) {
            // The keyboard search action takes the same path as the button, so startSearch's check
            // for empty text applies to both.
            startSearch(text);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_library);
        searchButton = findViewById(R.id.tv_search);
        listView = findViewById(R.id.lazy_list);
        adapter = new CourseAdapter(this);
        adapter.setOnCourseOperateListener(this);
        listView.setAdapter(adapter);
        searchInput = findViewById(R.id.search_input);
        searchInput.setOnSearchListener(searchListener);
        searchInput.requestFocus();

        searchButton.setOnClickListener(this);
        // The starting tag matches the empty input, so a tap before any typing finishes the
        // screen. Without it getTag would return null and the unboxing cast in onClick would
        // throw.
        searchButton.setTag(Boolean.FALSE);
        emptyView = findViewById(R.id.empty_view);

        viewModel = new ViewModelProvider(this).get(LibraryViewModel.class);
        // Every search page result reaches showSearchResult through this observer, and the
        // adapter's load requests reach loadSearchPage through the listener on the next line.
        viewModel.getCoursesResult().observe(this, data -> showSearchResult(data));
        adapter.setLoadRequestListener((loadType, start, limit) -> loadSearchPage(loadType, start, limit));
        adapter.setEmptyView(emptyView);
    }

    /**
     * There are three outcomes. A success with a non-null, non-empty results list fills the
     * adapter and shows the content. A success whose data or results is null or has size 0 hands
     * null to the adapter and shows the no-data tip. A failure shows the lazy error row and a
     * toast with the same message.
     */
    private void showSearchResult(DMutableLiveData.Data data) {
        if (data.isSuccess()) {
            if (data.getData() != null && ((PagingListResult) data.getData()).results != null
                    && ((PagingListResult) data.getData()).results.size() > 0) {
                adapter.applyLoadedData(((PagingListResult) data.getData()).results);
                emptyView.showContent();
            } else {
                adapter.applyLoadedData(null);
                emptyView.setEmptyStatus(R.string.tip_no_search_data);
            }
        } else {
            adapter.showLazyError(data.getErrorMsg());
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    /**
     * The load type is ignored, and the stored keyword goes with the adapter's start and limit for
     * each page.
     */
    private void loadSearchPage(LoadType type, int start, int limit) {
        viewModel.searchCourses(keyword, false, start, limit);
    }

    /**
     * A null or empty text returns early, so the previous keyword and list stay as they are.
     * Otherwise the keyword is stored before refresh so that the page requests that follow use the
     * new text.
     */
    public final void startSearch(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.keyword = text;
        adapter.refresh();
    }

    /**
     * The course's month list strings are put into the message, and the dialog has a single OK
     * label.
     */
    public final void showAddedDialog(final LibraryCourse libraryCourse) {
        MessageDialog dialog = (MessageDialog) new MessageDialog.MessageBuilder(this)
                .setMessage(String.format("已添加到科普知识%s中", libraryCourse.getMonthListStrings()))
                .setOkLabelRes(R.string.ok).setButtonFlags(1)
                .build();
        dialog.show();
    }

    @Override
    public void onOperate(final LibraryCourse libraryCourse, boolean canCancelFlag) {
        // A course that is already chosen is unfavorited only when canCancelFlag is true. With the
        // flag false nothing happens, not even the loading dialog.
        if (libraryCourse.chooseed) {
            if (canCancelFlag) {
                showLoadingDialog(null);
                // A new observer is added on each tap and removes itself after the first new value
                // it gets, so observers don't pile up. It is registered before the request starts.
                final Object staleUnfavorite = viewModel.getUnfavoriteCourseResult().getValue();
                viewModel.getUnfavoriteCourseResult().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
                    @Override
                    public void onChanged(DMutableLiveData.Data<Boolean> data) {
                        if (staleUnfavorite != null && data == staleUnfavorite) {
                            return;
                        }
                        // This runs before the result is checked, so it follows both success and
                        // failure.
                        releaseResources();
                        viewModel.getUnfavoriteCourseResult().removeObserver(this);
                        if (data.isSuccess()) {
                            // Only the local model flag is flipped, and the whole list is rebound
                            // so the row shows the new state.
                            libraryCourse.setChooseed(false);
                            adapter.notifyDataSetChanged();
                            ToastUtils.showShortToastRes(R.string.cancel_ok);
                        } else {
                            ToastUtils.showShortToast(data.getErrorMsg());
                        }
                    }
                });
                viewModel.unfavoriteCourse(libraryCourse);
            }
        } else {
            // The loading dialog is shown before the parent-class check, which is why the routing
            // branch also has to call releaseResources.
            showLoadingDialog(null);
            if (UserSession.getInstance().getUser().isOpenParentClass()) {
                // This uses the same stale-value capture as the unfavorite path, for the same
                // reason.
                final Object staleFavorite = viewModel.getFavoriteCourseResult().getValue();
                viewModel.getFavoriteCourseResult().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
                    @Override
                    public void onChanged(DMutableLiveData.Data<Boolean> data) {
                        if (staleFavorite != null && data == staleFavorite) {
                            return;
                        }
                        releaseResources();
                        viewModel.getFavoriteCourseResult().removeObserver(this);
                        if (data.isSuccess()) {
                            libraryCourse.setChooseed(true);
                            adapter.notifyDataSetChanged();
                            showAddedDialog(libraryCourse);
                        } else {
                            ToastUtils.showShortToast(data.getErrorMsg());
                        }
                    }
                });
                viewModel.favoriteCourse(libraryCourse);
            } else {
                ParentRouter.openParentHome(this);
                releaseResources();
            }
        }
    }

    @TrackClick
    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // Only the search button is registered with this listener. Its tag picks between running a
        // search on the current input, which is still ignored if empty, and closing the screen.
        if (view.getId() == R.id.tv_search) {
            if ((boolean) searchButton.getTag()) {
                startSearch(searchInput.getText().toString());
            } else {
                finish();
            }
        }
    }

}
