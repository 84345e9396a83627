/*
 * Lets the user pick a hospital, optionally filtered by area. The list adapter asks for pages,
 * which the view model searches by the current area's id (null when unset), and the results or
 * errors go back to the adapter. A value on the view model's done flag starts a location
 * permission request. A located area becomes the filter, while a failure shows the manual address
 * prompt. A picked hospital, from the list or from the search screen, is returned directly when
 * the caller passed no existing hospitals. Otherwise it is checked for duplicates by id and
 * confirmed in a dialog, then sent for verification; the screen finishes once verification reports
 * true.
 */
package com.evrodor.doctor.module.hospital.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.common.CommonApp;
import com.evrodor.common.dialog.LocationSettingsDialog;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.SimpleAlertDialog;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.common.widget.list.LoadType;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.HospitalEntity;
import com.evrodor.doctor.module.base.model.HospitalInfo;
import com.evrodor.doctor.module.base.model.UserHospitalInfo;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.base.viewmodel.LazyLoadMutableLiveData;
import com.evrodor.location.AddressDetail;
import com.evrodor.xxpermission.PermissionCallback;

import app.hospital.HospitalSearchAdapter;
import app.location2.LocationService;
import app.router.HospitalRouter;
import app.util3.AppUtils;
import app.util3.ToastUtils;
import app.hospital2.HospitalSearchViewModel;

import androidx.annotation.Nullable;
import java.util.List;

import permission.PermissionRequest;

@Route(path = "/hospital/activity/select_hospital")
public class SelectHospitalActivity extends ActionBarActivity implements
    LocationService.LocationCallback, View.OnClickListener {

  /**
   * Request code for the search screen; onActivityResult matches on it.
   */
  public final int requestCode = 0X1111;

  public View addressView;
  public TextView localView;

  public LazyListView listView;
  public HospitalSearchAdapter adapter;

  public View tipView;
  public HospitalSearchViewModel viewModel;
  public RegionPicker areaPicker;

  /**
   * Hospitals the user already has, from the "data" extra; null or empty means the first pick is
   * returned without verification.
   */
  public List<UserHospitalInfo> selectedHospitals;

  /**
   * Null means no area filter; the search then gets a null area id.
   */
  public AddressDetail currentArea;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_hospital);
    setTitle(R.string.select_hospital_title);
    tipView = findViewById(R.id.tip);
    tipView.setOnClickListener(this);
    localView = findViewById(R.id.select_local_view);
    localView.setOnClickListener(this);

    // 选择单位
    findViewById(R.id.search_input).setOnClickListener(this);
    listView = findViewById(R.id.list_view);
    adapter = new HospitalSearchAdapter();
    EmptyView emptyView = findViewById(R.id.empty_view);
    adapter.setEmptyView(emptyView);
    adapter.setOnHospitalClickListener(entity -> onHospitalPicked(entity));
    listView.setAdapter(adapter);

    addressView = findViewById(R.id.select_address);
    addressView.setOnClickListener(this);

    ViewModelProvider provider = new ViewModelProvider(this,
        new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance()));
    viewModel = provider.get(HospitalSearchViewModel.class);
    // 针对懒加载加载数据请求
    adapter.setLoadRequestListener(
        (loadType, page, pageSize) -> loadHospitals(loadType, page, pageSize));
    viewModel.getHospitals().observe(this, data -> renderHospitals(data));
    // Any value on this flag starts the location request; its data is ignored.
    viewModel.getDoneFlag().observe(this, data -> onAddRetry(data));
    viewModel.scheduleMarkDone();

    selectedHospitals = (List<UserHospitalInfo>) getIntent().getSerializableExtra("data");
    viewModel.getVerifyResult().observe(this, data -> onAddResult(data));
  }

  private void onHospitalPicked(HospitalEntity entity) {
    addHospital(entity);
  }


  private void loadHospitals(LoadType loadType, int page, int pageSize) {
    // A lazy load shows the list and hides the address prompt; both branches run the same search,
    // with no keyword.
    if (loadType == LoadType.lazy) {
      listView.setVisibility(View.VISIBLE);
      addressView.setVisibility(View.GONE);
      viewModel.searchHospitals(loadType, page,
          currentArea != null ? currentArea.getId() : null,
          null);
    } else {
      viewModel.searchHospitals(loadType, page,
          currentArea != null ? currentArea.getId() : null,
          null);
    }
  }

  private void renderHospitals(LazyLoadMutableLiveData.Data data) {
    if (data.isSuccess()) {
      HospitalInfo pagingResult = (HospitalInfo) data.getData();
      adapter.dispatchLoadResult(data.getLoadType(), pagingResult.results);
    } else {
      adapter.showLoadError(data.getLoadType(), data.getErrorMsg());
    }
  }

  private void onAddRetry(DMutableLiveData.Data data) {
    requestLocation();
  }

  /**
   * The result holds a Boolean; null or false leaves the screen open with no message.
   */
  private void onAddResult(DMutableLiveData.Data data) {
    Boolean id = (Boolean) data.getData();
    if (id != null && id) {
      ToastUtils.showLongToast("添加成功");
      Intent intent = new Intent();
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  public final void requestLocation() {
    PermissionRequest.create().context(this).callback(new PermissionCallback() {
      @Override
      public void onDismiss() {
        // The location service is used only when system location is on; otherwise this is handled
        // as a failed location and the settings dialog is shown.
        tipView.setVisibility(View.GONE);
        boolean locationEnabled = AppUtils.isLocationEnabled(SelectHospitalActivity.this);
        if (locationEnabled) {
          showLoadingDialog(ResUtils.getString(R.string.locating));
          LocationService.getInstance().addListener(SelectHospitalActivity.this, true);
        } else {
          onLocationFailed();
          LocationSettingsDialog.showLocationDialog(SelectHospitalActivity.this);
        }
      }

      @Override
      public void onRetry(Context context, List<String> permissions) {
        // The retry and denial cases both fall back to manual area choice and show the tip, which
        // opens the app settings when tapped.
        onLocationFailed();
        tipView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onDenied(Context context, List<String> permissions) {
        onLocationFailed();
        tipView.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Null clears the filter and shows the "please select" text; the refresh asks for pages again
   * with the new area id.
   */
  public final void setArea(AddressDetail regionEntity) {
    this.currentArea = regionEntity;
    localView.setText(
        regionEntity == null ? ResUtils.getString(R.string.please_select) : regionEntity.getName());
    adapter.refresh();
  }

  public final void addHospital(HospitalEntity entity) {
    // Example: with selected ids 12 and 30, picking 30 shows the duplicate toast and picking 45
    // opens the confirm dialog.
    if (selectedHospitals != null && !selectedHospitals.isEmpty()) {
      boolean alreadyAdded = false;
      for (UserHospitalInfo selected : selectedHospitals) {
        if (selected.id == entity.id.longValue()) {
          alreadyAdded = true;
          break;
        }
      }
      if (alreadyAdded) {
        ToastUtils.showShortToast("您已添加该单位，不可重复添加");
      } else {
        showAddConfirm(entity, new SimpleAlertDialog.DialogListener() {
          @Override
          public boolean onOkClick() {
            // Only confirming sends the verify request; its result arrives through onAddResult.
            viewModel.verifyHospital(entity.id);
            return super.onOkClick();
          }
        });
      }
    } else {
      Intent intent = new Intent();
      intent.putExtra("data", entity);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public void onResult(AddressDetail area, LocationService.LocationInfo location) {
    // Callbacks that arrive while the activity is finishing are ignored; once an area is known,
    // the manual address prompt is hidden.
    if (!isFinishing()) {
      initData();
      setArea(area);
      addressView.setVisibility(View.GONE);
      adapter.refresh();
    }
  }

  public final void showAddConfirm(HospitalEntity entity,
      SimpleAlertDialog.DialogListener dialogListener) {
    MessageDialog messageBuilder = (MessageDialog) new MessageDialog.MessageBuilder(this)
        .setMessage(
            getResources().getString(R.string.confirm_add_hospital_tip, entity.name))
        .setTitle("加入单位")
        .setListener(dialogListener)
        .build();
    messageBuilder.show();
  }

  @Override
  public void onLocationFailed() {
    // The address prompt is shown so the user can pick an area by hand.
    if (!isFinishing()) {
      initData();
      addressView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the search screen's OK result is handled, and that hospital goes through the same
    // duplicate and confirm checks as a list pick.
    if (requestCode == this.requestCode && resultCode == RESULT_OK) {
      HospitalEntity entity = (HospitalEntity) data.getSerializableExtra("data");
      addHospital(entity);
    }
  }

  @Override
  @TrackClick
  public void onClick(View v) {
    ClickTracker.trackViewOnClick(v);
    final int id = v.getId();
    if (R.id.search_input == id) {
      HospitalRouter.openSearchHospital(this, requestCode);
    } else if (R.id.select_address == id || R.id.select_local_view == id) {
      // The picker is created once and reused, opening on the current area's id when one is set.
      if (areaPicker == null) {
        areaPicker = new RegionPicker(this);
      }
      areaPicker.show(currentArea != null ? currentArea.getId() : null,
          new RegionPicker.SelectCallback() {
            @Override
            public void onSelected(AddressDetail areaEntity) {
              setArea(areaEntity);
            }

            @Override
            public void cancel() {

            }
          });
    } else if (id == R.id.tip) {
      AppUtils.openSettings(this);
    }
  }

}
