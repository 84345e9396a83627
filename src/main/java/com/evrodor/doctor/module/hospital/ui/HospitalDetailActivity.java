/*
 * Shows a hospital's home page in the inherited web view. The hospital id comes from the "id"
 * extra, with -1 if it is absent, and the view model loads it. When the observed result succeeds
 * with non-null data, its homePageUrl is loaded. Otherwise the empty view shows the error message
 * with a retry action that loads the same id again.
 */
package com.evrodor.doctor.module.hospital.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.common.CommonApp;
import com.evrodor.doctor.module.base.database.entity.HospitalEntity;
import com.evrodor.doctor.module.base.ui.WebActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.hospital2.HospitalDetailViewModel;

@Route(path = "/hospital/activity/detail")
public class HospitalDetailActivity extends WebActivity {

  public long hospitalId;
  public HospitalDetailViewModel viewModel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    emptyView.showEmpty();
    hospitalId = getIntent().getLongExtra("id", -1);
    ViewModelProvider provider = new ViewModelProvider(this,
        new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance()));
    viewModel = provider.get(HospitalDetailViewModel.class);
    // The observer is registered before the first load request and is bound to this activity's
    // lifecycle.
    viewModel.getHospital().observe(this, data -> onHospitalLoaded(data));
    viewModel.loadHospital(hospitalId);
  }

  private void onHospitalLoaded(DMutableLiveData.Data data) {
    if (data.isSuccessDataNotNull()) {
      loadUrl(((HospitalEntity) data.getData()).homePageUrl);
    } else {
      emptyView
          .setErrorAction(data.getErrorMsg(), view -> onRetryClick(view));
    }
  }

  @TrackClick
  private void onRetryClick(View v) {
    ClickTracker.trackViewOnClick(v);
    // Retry reuses the id read in onCreate; the result comes back through the same observer.
    viewModel.loadHospital(hospitalId);
  }

}
