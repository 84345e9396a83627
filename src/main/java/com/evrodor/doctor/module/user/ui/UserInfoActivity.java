/*
 * Shows the signed-in user's profile as rows in a RecyclerView and routes each row tap, by its
 * dataType number, to an editing path. A tap can start a photo pick for the avatar, open a screen
 * that returns a result, or load data for a picker. onCreate sets up the adapter and observers and
 * then calls buildItems, whose rows arrive through getItems and replace the adapter content. Each
 * edit calls showLoading and then a view model method; the matching observer calls initData and
 * shows a picker, a success toast or the error message. EventBus user events refresh the
 * certification and binding rows, so the activity registers in onCreate and unregisters in
 * onDestroy.
 */
package com.evrodor.doctor.module.user.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import event.UserEvent;

import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.SimpleAlertDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.HospitalEntity;
import com.evrodor.doctor.module.base.model.AppointmentPositionInfo;
import com.evrodor.doctor.module.base.model.Department;
import com.evrodor.doctor.module.base.model.KeyValueInfo;
import com.evrodor.doctor.module.base.model.User;
import com.evrodor.doctor.module.base.photopicker.PhotoPickActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.certificate.person.widget.BindZjsManager;

import app.router.LoginRouter;
import app.router.PersonCertificateRouter;
import app.router.UserRouter;
import app.session.UserSession;
import app.util3.ToastUtils;

import melvenia.UserInfoViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import ics.datepicker.ValuePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photopicker.PhotoItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import picker.OptionPickers;

@Route(path = "/user/activity/Detail")
public class UserInfoActivity extends PhotoPickActivity implements UserInfoAdapter.OnUserInfoListener {

    /**
     * Used by row 4 to open the hospital screen and by onActivityResult, which reads a
     * HospitalEntity from the returned "data" extra.
     */
    public static final int HOSPITAL_REQUEST_CODE = 1100;

    /**
     * Index 0 is gender value 1 and index 1 is gender value 2; showGenderPicker and updateGender
     * convert between the 1-based value and these 0-based positions.
     */
    public final String[] genderOptions = new String[]{ResUtils.getString(R.string.user_info_man), ResUtils.getString(R.string.user_info_woman)};
    public final String[] yesNoOptions = new String[]{ResUtils.getString(R.string.yes), ResUtils.getString(R.string.no)};

    /**
     * Each request code is matched in onActivityResult; the name, nick name and label screens all
     * return their text in the "name" extra.
     */
    public final int nameRequestCode = 1000;
    public final int nickNameRequestCode = 1010;
    public final int labelRequestCode = 1200;
    public final int refreshRequestCode = 1400;

    public User currentUser;

    public ValuePickerDialog optionPicker;

    public UserInfoAdapter infoAdapter;

    public String photoPath;

    public UserInfoViewModel viewModel;

    public BindZjsManager zjsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        setTitle(R.string.user_info_title);
        zjsManager = new BindZjsManager(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        infoAdapter = new UserInfoAdapter();
        infoAdapter.setOnUserInfoListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(infoAdapter);

        // Captured once. The certification checks for rows 2 and 3 read their status from this
        // object, while the event handler and row 5 read the session's user again.
        currentUser = UserSession.getInstance().getUser();

        viewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        observeUserData();
        observeViewModel();

        viewModel.buildItems();

        EventBus.getDefault().register(this);
    }

    public final void observeUserData() {
        viewModel.getItems().observe(this, this::onUserDataChanged);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 用户数据发生变化时刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEventMainThread(UserEvent event) {
        // Type 1 refreshes row 12 with the view model's certification text and the session user's
        // status. Type 2 puts the session user's Zjs name into row 13 as both its text and its
        // data.
        if (event.type == 1) {
            User user = UserSession.getInstance().getUser();
            viewModel.updateItem(12, viewModel.certStatusText(), user.getCertStatus());
        } else if (event.type == 2) {
            String bindAuth = UserSession.getInstance().getUser().getZjsName();
            viewModel.updateItem(13, bindAuth, bindAuth);
        }
    }

    /**
     * Each load result opens a different picker: getKeyValues feeds the job picker, positions the
     * position picker, and getDepartments the station picker. The avatar and save results only
     * report errors or success.
     */
    public final void observeViewModel() {
        viewModel.getKeyValues().observe(this, this::onJobOptionsLoaded);
        viewModel.positions.observe(this, this::onPositionOptionsLoaded);
        viewModel.getDepartments().observe(this, this::onStationOptionsLoaded);
        viewModel.getAvatarUrl().observe(this, this::showErrorIfFailed);
        viewModel.getSaveResult().observe(this, this::onChangeResult);
    }

    private void onJobOptionsLoaded(DMutableLiveData.Data<List<KeyValueInfo>> data) {
        initData();
        if (data.isSuccess()) {
            // The current job from row 6 preselects the picker, falling back to 0 when the row has
            // no value. The chosen entry is taken from the same list by the picker's index and
            // saved through updateJob.
            Integer job = (Integer) viewModel.findItemData(6);
            List<KeyValueInfo> jobs = data.getData();
            OptionPickers.showJobPicker(
                    this,
                    ResUtils.getString(R.string.please_select_job),
                    job == null ? 0 : job,
                    jobs,
                    (ValuePickerDialog.OnValueSetListener) (dialog, selectedIndex) -> updateJob(jobs.get(selectedIndex))
            );
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    /**
     * 业务处理
     */
    private void onPositionOptionsLoaded(DMutableLiveData.Data<List<AppointmentPositionInfo>> data) {
        initData();
        // Unlike the other two loaders, this one also requires a non-null list. Row 15's current
        // string value preselects the picker, or an empty string when the row has none.
        if (data.isSuccessDataNotNull()) {
            //获取key
            String position = (String) viewModel.findItemData(15);
            //定义数据源
            List<AppointmentPositionInfo> positions = data.getData();
            OptionPickers.showPositionPicker(
                    this,
                    ResUtils.getString(R.string.please_select_position),
                    position == null ? "" : position,
                    positions,
                    (ValuePickerDialog.OnValueSetListener) (dialog, selectedIndex) -> updatePosition(positions.get(selectedIndex))
            );
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    private void onStationOptionsLoaded(DMutableLiveData.Data<List<Department>> data) {
        initData();
        if (data.isSuccess()) {
            // Row 5 holds the current station as an Integer; when it has none, 0 is passed as the
            // current value.
            Integer station = (Integer) viewModel.findItemData(5);
            List<Department> stations = data.getData();
            OptionPickers.showStationPicker(
                    this,
                    ResUtils.getString(R.string.please_select_station),
                    station == null ? 0 : station,
                    stations,
                    (ValuePickerDialog.OnValueSetListener) (dialog, selectedIndex) -> updateStation(stations.get(selectedIndex))
            );
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    /**
     * Only failures are reported for the avatar upload result; initData runs either way.
     */
    private void showErrorIfFailed(DMutableLiveData.Data<String> data) {
        initData();
        if (!data.isSuccess()) {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == nameRequestCode) {
            if (resultCode == RESULT_OK) {
                updateName(data.getStringExtra("name"));
            }
        } else if (requestCode == HOSPITAL_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                HospitalEntity entity = (HospitalEntity) data.getSerializableExtra("data");
                updateHospital(entity);
            }
        } else if (requestCode == nickNameRequestCode) {
            if (resultCode == RESULT_OK) {
                updateNickName(data.getStringExtra("name"));
            }
        } else if (requestCode == labelRequestCode) {
            if (resultCode == RESULT_OK) {
                updateLabel(data.getStringExtra("name"));
            }
        } else if (requestCode == refreshRequestCode) {
            if (resultCode == RESULT_OK) {
                // After the invitation code screen returns OK, the row with dataType 14 and the
                // row just before it are removed. The loop stops right after removing, so it does
                // not keep walking a list that has just changed.
                for (UserInfoAdapter.UserData infoData : infoAdapter.getItems()) {
                    if (infoData.dataType == 14) {
                        int index = infoAdapter.indexOfItem(infoData);
                        infoAdapter.removeItemAt(index);
                        infoAdapter.removeItemAt(index - 1);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onUserInfoClick(UserInfoAdapter.UserData data) {
        switch (data.dataType) {
            case 1:
                startDefaultPick();
                break;
            case 2:
                // Name and gender can be edited only while the certification status is 0; in any
                // other status the tap goes to verifyCertification instead. For the name, the
                // current value from row 2 is prefilled.
                if (currentUser.getCertStatus() == 0) {
                    //认证之前可以修改名字
                    String oldName = (String) viewModel.findItemData(2);
                    UserRouter.openModifyName(this, ResUtils.getString(R.string.modify_name_title),
                            ResUtils.getString(R.string.modify_name_hint), oldName, 8, nameRequestCode);
                } else {
                    //检测用户是否已认证
                    verifyCertification();
                }
                break;
            case 3:
                //检测用户是否已认证
                if (currentUser.getCertStatus() == 0) {
                    showGenderPicker();
                } else {
                    //检测用户是否已认证
                    verifyCertification();
                }
                break;
            case 4:
                UserRouter.openHospitalForResult(this, HOSPITAL_REQUEST_CODE);
                break;
            case 5:
                // Admins of the current hospital go straight to loading departments. Other users
                // must first confirm in a dialog whose OK handler starts the same load through
                // switchDepartmentStatic.
                if (UserSession.getInstance().getUser().isCurrentHospitalAdmin()) {
                    switchDepartment();
                } else {
                    MessageDialog messageDialog = (MessageDialog) new MessageDialog.MessageBuilder(this)
                            .setMessage(getResources().getString(R.string.switch_department_confirm_message))
                            .setOkLabel(getResources().getString(R.string.confirm_switch))
                            .setListener(new SimpleAlertDialog.DialogListener() {
                                @Override
                                public boolean onOkClick() {
                                    switchDepartmentStatic(UserInfoActivity.this);
                                    return super.onOkClick();
                                }
                            })
                            .build();
                    messageDialog.show();
                    break;
                }
                break;
            // Rows 6 and 15 load their options first; the picker appears only when the observed
            // result arrives.
            case 6:
                selectDepartment();
                break;
            case 15:
                selectStation();
                break;
            case 8:
                String oldName = (String) viewModel.findItemData(8);
                UserRouter.openModifyName(this, ResUtils.getString(R.string.modify_nick_name_title),
                        ResUtils.getString(R.string.modify_nick_name_hint), oldName, 8, nickNameRequestCode);
                break;
            case 9:
                // The label screen is opened with 16 where the name screens pass 8, and its result
                // comes back under labelRequestCode.
                String personalLabel = (String) viewModel.findItemData(9);
                UserRouter.openModifyName(this, ResUtils.getString(R.string.modify_personal_label_title),
                        ResUtils.getString(R.string.modify_personal_label_hint), personalLabel, 16, labelRequestCode);
                break;
            case 12:
                PersonCertificateRouter.openPersonHome(this);
                break;
            case 13:
                zjsManager.requestBindAuthLink();
                break;
            case 14:
                UserRouter.openBindInvitationCodeNew(this, -1);
                break;
            case 10:
                LoginRouter.openPhoneChange(this);
                break;
            case 11:
                UserRouter.openBindInvitationCodeForResult(this, refreshRequestCode);
                break;
        }
    }

    public final void verifyCertification() {
        // Status 3 opens the certification choice screen and shows the certified warning toast 100
        // ms later; other statuses open the personal certification home instead.
        if (currentUser.getCertStatus() == 3) {
            postRunnableDelayed(() -> showCertifiedWarning(), 100);
            PersonCertificateRouter.openChoice(this);
        } else {
            PersonCertificateRouter.openPersonHome(this);
        }
    }

    public static void showCertifiedWarning() {
        ToastUtils.showLongToast("您的职业信息已认证，更新信息请重新提交个人执业认证");
    }

    public final void showChangeHospitalTip(SimpleAlertDialog.DialogListener listener) {
        MessageDialog alertDialog = (MessageDialog) new MessageDialog.MessageBuilder(this).setMessageRes(R.string.cert_verify_passed_change_hospital_tip).setListener(listener).build();
        alertDialog.show();
    }

    public final void showGenderPicker() {
        Integer gender = (Integer) viewModel.findItemData(3);
        // A stored gender of 2 becomes picker index 1. A stored value of 1, or no value, gives
        // index 0.
        showOptionPicker(ResUtils.getString(R.string.please_select_gender), gender == null ? 0 : gender - 1, genderOptions, this::onGenderSelected);
    }

    public final void showOptionPicker(String title, int current, final String[] options, ValuePickerDialog.OnValueSetListener listener) {
        if (optionPicker == null) {
            optionPicker = new ValuePickerDialog(this);
        }
        optionPicker.setTitle(title);
        // The listener is cleared before the value and adapter are reset, so this reset is not
        // reported to a listener left from an earlier use. The new listener is attached only after
        // the current value is set. Values outside 1 to options.length - 1 keep the first option
        // selected, and the single dialog is created lazily and reused.
        optionPicker.setValueListener(null);
        optionPicker.setValue(0);
        optionPicker.setAdapter(new ValuePickerDialog.ValueAdapter(options));
        if (current > 0 && current < options.length) {
            optionPicker.setValue(current);
        }
        optionPicker.setValueListener(listener);
        optionPicker.show();
    }

    public void updateName(String name) {
        showLoading();
        viewModel.updateRealName(name);
    }

    public void updateNickName(String name) {
        showLoading();
        viewModel.updateNickName(name);
    }

    public void updateHospital(HospitalEntity entity) {
        showLoading();
        viewModel.updateHospital(entity);
    }

    private void onGenderSelected(ValuePickerDialog dialog, int selectedIndex) {
        // Picker index 1 becomes gender 2, which updateGender maps back to genderOptions[1] for
        // the displayed text.
        updateGender(selectedIndex + 1);
    }


    public void updateGender(int gender) {
        showLoading();
        viewModel.updateGender(gender, genderOptions[gender - 1]);
    }

    public void updateLabel(String personalLabel) {
        showLoading();
        viewModel.updatePersonalLabel(personalLabel);
    }

    public void updatePosition(AppointmentPositionInfo positioInfo) {
        showLoading();
        viewModel.updatePosition(positioInfo);
    }

    public void updateJob(KeyValueInfo job) {
        showLoading();
        viewModel.updateJob(job);
    }

    public final void selectDepartment() {
        showLoading();
        viewModel.loadKeyValues();
    }

    public static void switchDepartmentStatic(UserInfoActivity activity) {
        activity.switchDepartment();
    }

    public final void selectStation() {
        showLoading();
        viewModel.loadPositions();
    }

    public final void switchDepartment() {
        showLoading();
        viewModel.loadDepartments();
    }

    public void updateStation(Department station) {
        showLoading();
        viewModel.updateStation(station);
    }

    @Override
    public void onPhotosPicked(int requestCode, ArrayList<PhotoItem> data) {
        // Only the first picked photo is used. A null or empty result, or a path that is not an
        // existing regular file, ends silently without showing loading.
        if (data == null || data.size() <= 0) {
            return;
        }
        final String photoPath = data.get(0).path;

        File file = new File(photoPath);
        if (!file.exists() || !file.isFile()) {
            return;
        }
        uploadPhoto(photoPath);
    }

    /**
     * 上传头像
     */
    public final void uploadPhoto(String photoPath) {
        showLoading();
        // The path is kept in a field before the upload starts; the upload result arrives through
        // getAvatarUrl.
        this.photoPath = photoPath;
        viewModel.uploadAvatar(photoPath);
    }

    /**
     * 编辑用户信息变更
     */
    public void onUserDataChanged(List<UserInfoAdapter.UserData> data) {
        infoAdapter.replaceItems(data);
    }

    /**
     * Handles the getSaveResult observer: initData runs, then a success toast or the error message
     * is shown.
     */
    private void onChangeResult(DMutableLiveData.Data<Void> data) {
        initData();
        if (data.isSuccess()) {
            ToastUtils.showShortToast(ResUtils.getString(R.string.change_success));
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

}
