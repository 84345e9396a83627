/*
 * Shows the FAQ list for the category id passed in the arguments. The view model loads the list,
 * and each successful result sets a new FaqAdapter filled with the items on the RecyclerView.
 * Failed results leave the list as it was.
 */
package com.evrodor.doctor.module.message.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemListAdapter;

import androidx.annotation.NonNull;
import com.evrodor.common.CommonApp;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.FaqInfo;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.message.widget.FaqView;

import app.share.StatisticsFragment;

import java.util.List;

import app.viewmodel2.FaqViewModel;

public class FaqListFragment extends StatisticsFragment {

    public FaqViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_faq;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // The fragment must be created with arguments. getArguments() returns null otherwise and
        // the id lookup throws, and a missing "id" key reads as 0.
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // 问题列表
        long classId = getArguments().getLong("id");

        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(FaqViewModel.class);
        // The lambda captures this recyclerView, so each emission is bound to the list built in
        // this initView.
        viewModel.getFaqListLiveData().observe(this, data -> onFaqsLoaded(recyclerView, data));
        viewModel.loadFaqs(classId);
    }

    private void onFaqsLoaded(RecyclerView recyclerView, DMutableLiveData.Data data) {
        if (data.isSuccess()) {
            FaqAdapter adapter = new FaqAdapter();
            // Raw cast. The items must be FaqInfo, because onBindViewHolder casts every item back
            // to FaqInfo.
            adapter.replaceItems((List) data.getData());
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Binds each FaqInfo to the FaqView inside an item_faq row.
     */
    public class FaqAdapter extends ItemListAdapter<FaqViewHolder, FaqInfo> {

        @Override
        public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
            FaqInfo faqInfo = (FaqInfo) getItem(position);
            holder.faqView.setFaqInfo(faqInfo);
        }

        @NonNull
        @Override
        public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FaqViewHolder(inflateView(R.layout.item_faq, parent));
        }
    }

    /**
     * Looks up faq_view once per row so that binding does not search the view tree again.
     */
    public static class FaqViewHolder extends RecyclerView.ViewHolder {

        public FaqView faqView;

        public FaqViewHolder(@NonNull View itemView) {
            super(itemView);
            faqView = itemView.findViewById(R.id.faq_view);
        }
    }
}
