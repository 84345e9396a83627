/*
 * Shows the user's certificate review result. It loads CertificateResult through
 * CertificateViewModel and reveals one of three panels: waiting, failed or passed, chosen by the
 * first non-null field in that order. The empty view shows loading until data arrives, and on a
 * failed load it shows the error message. The waiting and failed panels share one click listener
 * that opens the main screen, the choice screen or the submitted-info preview. The passed panel
 * pairs a pager of category cards with a service list that follows the selected page.
 */
package com.evrodor.doctor.module.certificate.person.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.certificate.model.CertificateResult;
import com.evrodor.doctor.module.base.service.certificate.model.CertifiedDesc;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.router.PersonCertificateRouter;
import app.router.MainRouter;

import app.adapter.ItemListAdapter;

import app.share.StatisticsFragment;

import certificate.CertificateViewModel;

import certificate.ui.CertifiedDescAdapter;
import certificate.ui.CertifiedDescViewHolder;
import certificate.ui.CertifiedFuncAdapter;

import androidx.annotation.NonNull;
import java.util.List;

/**
 * 个人认证结果
 */

public class CertifiedPersonResultFragment extends StatisticsFragment {
    public CertificateViewModel viewModel;

    public EmptyView emptyView;

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        // The observer is registered before loadCertificateResult is called, so onDataLoaded
        // handles the loaded result.
        viewModel = new ViewModelProvider(this).get(CertificateViewModel.class);
        emptyView = view.findViewById(R.id.empty_view);
        emptyView.showLoading();

        viewModel.getCertificateResultLiveData().observe(this, this::onDataLoaded);
        viewModel.loadCertificateResult();
    }

    private void onDataLoaded(DMutableLiveData.Data<CertificateResult> data) {
        // If wait, fail and success are all null, no panel is made visible, yet the content view
        // is still shown.
        if (data.isSuccessDataNotNull()) {
            if (data.getData().wait != null) {
                showWaitState(data.getData().wait);
            } else if (data.getData().fail != null) {
                showFailState(data.getData().fail);
            } else if (data.getData().success != null) {
                showSuccessState(data.getData().success);
            }
            emptyView.showContent();
        } else {
            emptyView.setEmptyStatus(data.getErrorMsg());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_certificate_result;
    }

    /**
     * One listener for the home, reload and both preview views; onButtonClick tells them apart by
     * view id.
     */
    public View.OnClickListener clickListener = (v) -> onButtonClick(v);

    @TrackClick
    private void onButtonClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (view.getId() == R.id.home_btn) {
            MainRouter.openMainActivity(getActivity());
            // The host activity finishes after the main screen opens, so back does not return to
            // this result page.
            getActivity().finish();
        } else if (view.getId() == R.id.reload_certificate) {
            PersonCertificateRouter.openChoice(getActivity());
            // Same for reload: the choice screen replaces this one.
            getActivity().finish();
        } else if (view.getId() == R.id.tv_to_show_submitted_info_auditing
                || view.getId() == R.id.tv_to_show_submitted_info_failed) {
            // Only the preview path keeps the host open, so back returns to this result.
            PersonCertificateRouter.openPreview(getContext());
        }
    }

    public final void showWaitState(CertificateResult.Wait wait) {
        View iWait = rootView.findViewById(R.id.certificate_auditing);
        // Only this panel is made visible here; the other panels' visibility is not touched.
        iWait.setVisibility(View.VISIBLE);

        TextView statusTitle = rootView.findViewById(R.id.auditing_status_title);
        RemoteImageView statusIcon = rootView.findViewById(R.id.auditing_icon);
        rootView.findViewById(R.id.home_btn).setOnClickListener(clickListener);

        statusTitle.setText(wait.title);
        statusIcon.setDontAnimate(true);
        statusIcon.setCenterCrop(false);
        statusIcon.setImageUri(wait.icon);

        RecyclerView recyclerView = rootView.findViewById(R.id.wait_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemListAdapter<CertifiedDescViewHolder, CertifiedDesc> adapter = new CertifiedDescAdapter();
        // The adapter is filled with the waiting service list before it is attached to the
        // recycler view.
        adapter.replaceItems(wait.serviceList);
        recyclerView.setAdapter(adapter);
        rootView.findViewById(R.id.tv_to_show_submitted_info_auditing).setOnClickListener(clickListener);
    }


    public final void showFailState(CertificateResult.Fail fail) {
        View tFail = rootView.findViewById(R.id.certificate_failed);
        tFail.setVisibility(View.VISIBLE);

        TextView statusTitle = rootView.findViewById(R.id.failed_status_title);
        RemoteImageView statusIcon = rootView.findViewById(R.id.failed_icon);
        TextView statusDesc = rootView.findViewById(R.id.failed_desc);
        rootView.findViewById(R.id.reload_certificate).setOnClickListener(clickListener);

        statusTitle.setText(fail.title);
        statusIcon.setDontAnimate(true);
        statusIcon.setImageUri(fail.icon);
        statusDesc.setText(fail.desc);
        rootView.findViewById(R.id.tv_to_show_submitted_info_failed).setOnClickListener(clickListener);
    }

    public final void showSuccessState(List<CertificateResult.Success> list) {
        View tPass = rootView.findViewById(R.id.certificate_ok);
        tPass.setVisibility(View.VISIBLE);

        ViewPager viewPager = rootView.findViewById(R.id.view_pager);
        viewPager.setAdapter(new CertifiedCategoryPagerAdapter(list));

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        CertifiedFuncAdapter funcAdapter = new CertifiedFuncAdapter();
        recyclerView.setAdapter(funcAdapter);

        GradientDrawable gradientDrawable = new GradientDrawable();
        // Rounded corners with a vertical gradient from an opaque tint at the top to white at the
        // bottom.
        gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.dp_16));
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        gradientDrawable.setColors(new int[]{0xFFF1F4FB, Color.WHITE});
        recyclerView.setBackground(gradientDrawable);

        rootView.findViewById(R.id.update_certification_btn).setOnClickListener(v -> onUpdateClick(v));

        TextView categoryTitle = rootView.findViewById(R.id.category_title);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions line up with list indexes because the pager adapter was built
                // from the same list, so the service list and title follow the selected category.
                funcAdapter.replaceItems(list.get(position).serviceList);
                categoryTitle.setText(list.get(position).serviceTitle);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager does not call onPageSelected for the first page, so page 0's services and
        // title are filled in here. A null or empty list leaves both blank, and the pager shows no
        // cards.
        if (list != null && list.size() > 0) {
            CertificateResult.Success success = list.get(0);
            funcAdapter.replaceItems(success.serviceList);
            categoryTitle.setText(success.serviceTitle);
        }
    }

    @TrackClick
    private void onUpdateClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // In any other host the click is only tracked and nothing opens.
        if (getActivity() instanceof ActionBarActivity) {
            PersonCertificateRouter.openChoice(getActivity());
            getActivity().finish();
        }
    }


    /**
     * Makes one page per Success entry; each page is a card that shows only the category icon.
     */
    public static class CertifiedCategoryPagerAdapter extends PagerAdapter {

        public List<CertificateResult.Success> items;

        public CertifiedCategoryPagerAdapter(List<CertificateResult.Success> items) {
            this.items = items;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added, which is also the key object it
            // returned.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of throwing.
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching and added by hand; the view itself is the page key,
            // matched by identity in isViewFromObject.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_certified_category_card, container, false);
            RemoteImageView imageView = view.findViewById(R.id.icon);
            imageView.setDontAnimate(true);
            imageView.setImageUri(items.get(position).icon);
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the
            // old views.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }
}
