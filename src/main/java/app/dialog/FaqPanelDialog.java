/*
 * Bottom dialog listing FAQ categories as tabs over a ViewPager of FaqListFragment pages, above a
 * list of hot FAQs, and handing the FAQ picked in the shared FaqSelectionManager to a listener on
 * submit. onCreate obtains the FaqViewModel. onCreateView binds the views, observes both live-data
 * streams and then starts both loads, so results arrive through onCategoriesLoaded and
 * onFaqsLoaded. The selection lives in a singleton that onDismiss clears, so every path that
 * closes the panel leaves no choice behind for the next one.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentPagerMapAdapter;
import app.dialog2.BottomDialogFragment;
import tracking.ClickTracker;
import tracking.TrackClick;
import app.viewmodel2.FaqViewModel;

import com.rey.material.widget.TabIndicatorView;
import com.evrodor.doctor.common.widget.skeleton.MTabIndicatorView;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.FaqCategoryInfo;
import com.evrodor.doctor.module.base.model.FaqInfo;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.message.ui.FaqListFragment;
import com.evrodor.doctor.module.message.widget.FaqSelectionManager;
import com.evrodor.doctor.module.message.widget.FaqView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public class FaqPanelDialog extends BottomDialogFragment {

    public LinearLayout faqListContainer;
    public MTabIndicatorView tabIndicator;

    public ViewPager viewPager;
    public FaqViewModel faqViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment and created here so it exists before onCreateView observes it
        // and starts the loads.
        faqViewModel = new ViewModelProvider(this).get(FaqViewModel.class);
    }

    /**
     * Unsuccessful results are ignored, leaving the pager and tabs as they were.
     */
    private void onCategoriesLoaded(DMutableLiveData.Data<List<FaqCategoryInfo>> data) {
        if (data.isSuccess()) {
            showCategories(data.getData());
        }
    }

    public void showCategories(List<FaqCategoryInfo> categoryInfos) {
        if (categoryInfos != null) {
            // A fresh adapter is built for each successful result, so a repeated delivery replaces
            // the pages instead of appending to the previous list.
            FaqCategoryPagerAdapter adapter = new FaqCategoryPagerAdapter(getContext(), getChildFragmentManager());
            adapter.addCategories(categoryInfos);
            viewPager.setAdapter(adapter);
            // Ties the tab strip to the pager so the tabs follow its pages.
            tabIndicator.setTabIndicatorFactory(new TabIndicatorView.ViewPagerIndicatorFactory(viewPager) {
            });
        }
    }

    private void onFaqsLoaded(DMutableLiveData.Data<List<FaqInfo>> data) {
        if (data.isSuccess()) {
            showFaqs(data.getData());
        }
    }

    public void showFaqs(List<FaqInfo> faqInfoList) {
        // Cleared first so a new result replaces the rows; a null list leaves the container empty.
        faqListContainer.removeAllViews();
        if (faqInfoList != null) {
            for (FaqInfo faqInfo : faqInfoList) {
                FaqView faqView = new FaqView(getContext());
                faqView.setFaqInfo(faqInfo);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every row is full width with a dp_20 gap above it, the first row included.
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_20);
                faqListContainer.addView(faqView, layoutParams);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setBottomWindowStyle();

        View view = inflater.inflate(R.layout.dialog_faq, container, false);
        ParallaxScrollView scrollView = (ParallaxScrollView) view.findViewById(R.id.parallax_scroll_view);
        faqListContainer = (LinearLayout) view.findViewById(R.id.last_faq_list);
        tabIndicator = (MTabIndicatorView) view.findViewById(R.id.tab_indicator_view);
        scrollView.setMinVerticalScrollValue(
                getResources().getDimensionPixelSize(R.dimen.faq_tab_indicator_height)
        );

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);

        view.findViewById(R.id.submit_btn).setOnClickListener(this::onSubmitClick);
        view.findViewById(R.id.close_btn).setOnClickListener(this::onCloseClick);
        // Observers are attached before the loads are triggered, so the results are delivered to
        // this dialog's handlers.
        faqViewModel.getFaqCategoriesLiveData().observe(this, this::onCategoriesLoaded);
        faqViewModel.getHotFaqLiveData().observe(this, this::onFaqsLoaded);
        faqViewModel.loadFaqCategories();
        faqViewModel.loadHotFaqs();
        return view;
    }

    @TrackClick
    private void onCloseClick(View v) {
        ClickTracker.trackViewOnClick(v);
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every way the dialog closes (close button, submit, or outside cancel), so a
        // stale selection never reaches the next panel.
        FaqSelectionManager.getInstance().clearSelection();
    }

    @TrackClick
    private void onSubmitClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // Without a listener, submit only closes the panel.
        if (faqChooseListener != null) {
            FaqInfo faqInfo = FaqSelectionManager.getInstance().getSelectedFaq();
            faqChooseListener.onFaqChosen(faqInfo);
        }
        // Dismissal comes after the listener call because onDismiss clears the selection that was
        // just read.
        dismiss();
    }

    public OnFaqChooseClickListener faqChooseListener;

    public void setOnFaqChooseClickListener(OnFaqChooseClickListener faqChooseClickListener) {
        this.faqChooseListener = faqChooseClickListener;
    }

    public interface OnFaqChooseClickListener {
        void onFaqChosen(FaqInfo faqInfo);
    }


    public void showPanel(FragmentManager manager) {
        // Shown under the fragment tag "FaqPanelView".
        show(manager, "FaqPanelView");
    }

    /**
     * Pager adapter in which every page is a FaqListFragment. Each page's category id and name are
     * passed through its arguments, and pages are looked up by index in the categories list.
     */
    public static class FaqCategoryPagerAdapter extends FragmentPagerMapAdapter {

        public final List<FaqCategoryInfo> categories = new ArrayList<>();

        public FaqCategoryPagerAdapter(Context context, FragmentManager fm) {
            super(context, fm);
        }



        @Override
        public int getItemPositionBase(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An out-of-range position yields a null title instead of throwing.
            FaqCategoryInfo category = getCategory(position);
            if (category != null) {
                return category.category;
            }
            return null;
        }


        @Override
        public Class<?> getFragmentClass(int position) {
            return FaqListFragment.class;
        }


        @Override
        public void onFragmentCreated(int position, Fragment fragment) {
            // Arguments use the keys "id" and "category"; for an out-of-range position the
            // fragment still gets an empty bundle.
            FaqCategoryInfo category = getCategory(position);
            Bundle bundle = new Bundle();
            if (category != null) {
                bundle.putLong("id", category.id);
                bundle.putString("category", category.category);
            }
            fragment.setArguments(bundle);
        }


        /**
         * Appends rather than replaces and then notifies the pager; a null list changes nothing.
         */
        public final void addCategories(List<FaqCategoryInfo> categories) {
            if (categories != null) {
                this.categories.addAll(categories);
                notifyDataSetChanged();
            }
        }

        public final FaqCategoryInfo getCategory(int position) {
            // Bounds-checked so callers get null, not an exception. For example, position 3 with
            // three categories returns null.
            if (position >= 0 && position < categories.size()) {
                return categories.get(position);
            }
            return null;
        }
    }
}
