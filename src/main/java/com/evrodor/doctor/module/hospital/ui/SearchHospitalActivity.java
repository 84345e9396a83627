/*
 * Hospital search screen driven by the input text. Each non-empty change sets the highlight and
 * loads page 1 as a pull; clearing the text resets paging. Pages the adapter asks for later use
 * whatever the input holds at request time. Results from the observed view model go to the adapter
 * by load type, and failures show as an empty-list message. Tapping a hospital returns it as the
 * "data" extra with RESULT_OK, and cancel finishes with no result.
 */
package com.evrodor.doctor.module.hospital.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.common.widget.EditTextWithDel;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.common.widget.list.LoadType;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.HospitalEntity;
import com.evrodor.doctor.module.base.model.HospitalInfo;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.viewmodel.LazyLoadMutableLiveData;

import app.hospital.HospitalSearchAdapter;
import app.hospital2.HospitalListViewModel;

@Route(path = "/hospital/activity/search_hospital")
public class SearchHospitalActivity extends BaseActivity {

  public HospitalSearchAdapter adapter;
  public EditTextWithDel searchInput;
  public EmptyView emptyView;
  public HospitalListViewModel viewModel;

  private void renderSearchResult(LazyLoadMutableLiveData.Data data) {
    if (data.isSuccess()) {
      adapter.dispatchLoadResult(data.getLoadType(), ((HospitalInfo) data.getData()).results);
    } else {
      adapter.showEmptyMessage(data.getErrorMsg());
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (searchInput != null) {
      searchInput.hideKeyboard();
    }
    return super.dispatchTouchEvent(ev);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_hospital);
    searchInput = findViewById(R.id.search_input);
    // Focus and the keyboard are given at once, so the user can type straight away.
    searchInput.requestFocus();
    searchInput.showKeyboard();
    searchInput.setOnSearchListener(searchListener);
    emptyView = findViewById(R.id.empty_view);
    findViewById(R.id.cancel_btn).setOnClickListener(cancelClickListener);
    final LazyListView listView = findViewById(R.id.list_view);
    adapter = new HospitalSearchAdapter();
    adapter.setEmptyView(emptyView);
    adapter.setOnHospitalClickListener(entity -> onHospitalSelected(entity));
    listView.setAdapter(adapter);
    //设置数据请求
    adapter.setLoadRequestListener(
        (loadType, page, pageSize) -> loadSearchPage(loadType, page, pageSize));
    // This factory builds the view model with its no-argument constructor, unlike the
    // application-aware factory used by the other screens here.
    ViewModelProvider provider = new ViewModelProvider(this,
        new ViewModelProvider.NewInstanceFactory());
    viewModel = provider.get(HospitalListViewModel.class);
    viewModel.getHospitals().observe(this, data -> renderSearchResult(data));

  }

  private void loadSearchPage(LoadType loadType, int page, int pageSize) {
    // The keyword is read at request time, not stored; the page size from the adapter is not
    // passed on.
    String keyword = searchInput.getCurrentText();
    viewModel.loadHospitals(loadType, page, keyword);
  }

  public final void onHospitalSelected(HospitalEntity entity) {
    Intent intent = new Intent();
    intent.putExtra("data", entity);
    setResult(RESULT_OK, intent);
    finish();
  }

  public final View.OnClickListener cancelClickListener = new View.OnClickListener() {
    @TrackClick
    @Override
    public void onClick(View v) {
      ClickTracker.trackViewOnClick(v);
      finish();
    }
  };

  public final EditTextWithDel.SearchListener searchListener = new EditTextWithDel.SearchListener() {
    @Override
    public void onSearch(String value) {

    }

    @Override
    public void onTextChanged(String value) {
      adapter.setHighLightWord(value);
      if (!TextUtils.isEmpty(value)) {
        // Pull with page 1 restarts the list for the new keyword.
        viewModel.loadHospitals(LoadType.pull, 1, value);
      } else {
        adapter.resetPaging();
      }
    }
  };


}
