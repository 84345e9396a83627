/*
 * Backs the user profile screen. buildItems turns the session user into a flat list of UserData
 * rows, made of section titles and field rows keyed by an integer dataType, and publishes it
 * through items. Each update method sends one change through UserSession with a callback that
 * posts saveResult and, on success, rewrites the matching row through updateItem. The avatar adds
 * an upload step before the save: ImageUploader, then AvatarUploadListener, then updateHeadUrl,
 * then AvatarUpdateCallback. The load methods fetch pick lists from the hospital repository and
 * report a null or empty list as an error with code -100.
 */
package melvenia;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.media.BaseUploader;
import app.media.ImageUploader;
import app.session.UserSession;
import app.util3.NetworkUtil;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.HospitalEntity;
import com.evrodor.doctor.module.base.model.AppointmentPositionInfo;
import com.evrodor.doctor.module.base.model.Department;
import com.evrodor.doctor.module.base.model.KeyValueInfo;
import com.evrodor.doctor.module.base.model.User;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.user.ui.UserInfoAdapter.UserData;

import java.util.ArrayList;
import java.util.List;

import app.hospital.api.HospitalRepository;

/**
 * ********用户详情页ViewModel***********
 * <ul>
 * <li>使用{@link #buildItems}构建页面的数据</li>
 * <li>使用{@link #findItemData}查找特定的属性数据</li>
 * </ul>
 */
public class UserInfoViewModel extends AndroidViewModel {

    /**
     * Job titles from loadKeyValues, in the KeyValueInfo type that updateJob takes.
     */
    public final DMutableLiveData<List<KeyValueInfo>> keyValues = new DMutableLiveData<>();
    public final DMutableLiveData<List<Department>> departments = new DMutableLiveData<>();
    /**
     * Written by loadPositions. It has no getter, so callers read the public field.
     */
    public final DMutableLiveData<List<AppointmentPositionInfo>> positions = new DMutableLiveData<>();
    /**
     * Carries the remote URL when the avatar flow finishes, or an error with code -100 from either
     * the upload or the head-URL save.
     */
    public final DMutableLiveData<String> avatarUrl = new DMutableLiveData<>();
    /**
     * Shared by every UpdateCallback subclass, so it reports a save of any field without saying
     * which field it was.
     */
    public final DMutableLiveData<Void> saveResult = new DMutableLiveData<>();

    public DMutableLiveData<String> getAvatarUrl() {
        return avatarUrl;
    }

    public DMutableLiveData<List<Department>> getDepartments() {
        return departments;
    }

    public DMutableLiveData<List<KeyValueInfo>> getKeyValues() {
        return keyValues;
    }

    public DMutableLiveData<Void> getSaveResult() {
        return saveResult;
    }

    /**
     * Each post in this class sends itemList itself, not a copy, so the in-place edits made by
     * updateItem are what observers receive.
     */
    public MutableLiveData<List<UserData>> items = new MutableLiveData<>();
    /**
     * Cleared and refilled but never replaced, so the list posted through items stays the live
     * one.
     */
    public final List<UserData> itemList = new ArrayList<>();

    public UserInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call replaces the rows in itemList with a full new set. Rows are keyed by the
     * integer dataType, which updateItem, findItemData and the update callbacks match on. For
     * example, 5 is station, 6 job, 4 unit, 15 position, 3 gender, 2 real name, 8 nickname, 9
     * personal label and 1 avatar. The session user must be present.
     */
    public void buildItems() {
        User user = UserSession.getInstance().getUser();

        // Clearing first stops repeated calls from duplicating rows. The rows then follow in
        // display order, and each section starts with a title row.
        itemList.clear();
        itemList.add(new UserData().setTitleItem(ResUtils.getString(R.string.user_info_career_info)));
        itemList.add(new UserData().setImageItem(1, ResUtils.getString(R.string.user_info_head), user.headUrl, true));
        itemList.add(new UserData().setInputItemWithData(2, ResUtils.getString(R.string.user_info_name), user.realName, ResUtils.getString(R.string.user_info_no_set), user.realName, true));
        itemList.add(new UserData().setInputItem(3, ResUtils.getString(R.string.user_info_gender), user.getGender(), ResUtils.getString(R.string.user_info_no_set), true));
        // The row shows the text from certStatusText, but its data keeps the raw status value, so
        // findItemData(12) returns that status.
        itemList.add(new UserData().setInputItemWithData(12, ResUtils.getString(R.string.user_practicing_certification), certStatusText(), ResUtils.getString(R.string.user_practicing_no_set),user.getCertStatus(), false));

        itemList.add(new UserData().setTitleItem(ResUtils.getString(R.string.user_info_hospital_info)));
        // A user without a current hospital gets an empty string here, not null.
        itemList.add(new UserData().setInputItem(4, ResUtils.getString(R.string.user_info_unit), user.getCurrentHospital() != null ? user.getCurrentHospital().hospitalName : "", ResUtils.getString(R.string.user_info_no_set), true));
        itemList.add(new UserData().setInputItem(5, ResUtils.getString(R.string.user_info_station), user.getStationText(), ResUtils.getString(R.string.user_info_no_set), true));
        itemList.add(new UserData().setInputItem(6, ResUtils.getString(R.string.user_info_job), user.jobTitleText, ResUtils.getString(R.string.user_info_no_set), true));
        itemList.add(new UserData().setInputItem(15, ResUtils.getString(R.string.user_info_position), user.positionName, ResUtils.getString(R.string.user_info_no_set), true));

        itemList.add(new UserData().setTitleItem(ResUtils.getString(R.string.user_info_binding_info)));
        itemList.add(new UserData().setInputItem(10, ResUtils.getString(R.string.user_phone), user.mobile, ResUtils.getString(R.string.user_info_no_set), true));
        itemList.add(new UserData().setInputItem(13, ResUtils.getString(R.string.user_zjs), user.getZjsName(), ResUtils.getString(R.string.text_unbind), false));

        itemList.add(new UserData().setTitleItem(ResUtils.getString(R.string.user_info_other_info)));
        // Nickname and personal label also keep their text as row data, so findItemData(8) and
        // findItemData(9) return the current strings.
        itemList.add(new UserData().setInputItemWithData(8, ResUtils.getString(R.string.user_nick_name), user.nickName, ResUtils.getString(R.string.user_info_no_set), user.nickName, true));
        itemList.add(new UserData().setInputItemWithData(9, ResUtils.getString(R.string.user_personal_label), user.personalLabel, ResUtils.getString(R.string.user_info_no_set), user.personalLabel, false));
        // The invitation row starts with no value, only an input hint.
        itemList.add(new UserData().setInputItem(14, ResUtils.getString(R.string.user_invitation_label), null, ResUtils.getString(R.string.user_info_input), false));

        // postValue hands the list to the main thread asynchronously, so buildItems can run on
        // another thread.
        items.postValue(itemList);
    }


    /**
     * 证书认证状态对应的文案
     */
    public String certStatusText() {
        // Status 0 means not certified, 1 under review, 2 and 4 ask for resubmission, and 3 means
        // certified. Any other value leaves this empty string. The status is read again from the
        // session user, not from the row.
        String text = "";
        switch (UserSession.getInstance().getUser().getCertStatus()) {
            case 0:
                text = ResUtils.getString(R.string.not_certified);
                break;
            case 1:
                text = ResUtils.getString(R.string.under_review);
                break;
            case 2:
            case 4:
                text = ResUtils.getString(R.string.resubmit);
                break;
            case 3:
                text = ResUtils.getString(R.string.text_label_has_cert);
                break;
        }
        return text;
    }

    /**
     * Rewrites the first row whose dataType matches: name becomes the shown text, value becomes
     * the row data, and the whole list is posted again. If nothing matches, for example before
     * buildItems has run, nothing changes and nothing is posted. Example: updateItem(6, job.name,
     * job.code) makes row 6 show the job name and store its code.
     */
    public void updateItem(int dataType, String name, Object value) {
        for (UserData item : itemList) {
            if (item.dataType == dataType) {
                item.value = name;
                item.data = value;
                items.postValue(itemList);
                // Stopping at the first match means only one row is changed even if several share
                // the dataType.
                break;
            }
        }
    }

    /**
     * Find the item data specific by the dataType
     *
     * @param dataType the data type
     * @return if it returns null means the data is not existed.
     */
    public Object findItemData(int dataType) {
        for (UserData item : itemList) {
            if (item.dataType == dataType) {
                // A row that exists but has null data also returns null, so null alone does not
                // prove the row is absent.
                return item.data;
            }
        }
        return null;
    }

    public LiveData<List<UserData>> getItems() {
        return items;
    }

    /**
     * Base for all field saves. Success posts a null payload on saveResult, and failure posts the
     * server's code and message. Subclasses call super.onSuccess first, so saveResult is posted
     * before their row patch, and on error the row stays as it was.
     */
    public class UpdateCallback extends DataCallback<Void> {

        @Override
        public void onSuccess(Void data) {
            saveResult.postSuccess(null);
        }

        @Override
        public void onError(String errorCode, String error) {
            saveResult.postError(errorCode, error);
        }
    }


    public void updateHospital(HospitalEntity hospital) {
        // The server receives the hospital id and region id, and the callback later stores the
        // whole HospitalEntity in row 4.
        UserSession.getInstance().updateHospital(hospital.id, hospital.regionId, new HospitalUpdateCallback(this, hospital));
    }


    public void updatePersonalLabel(String personalLabel) {
        UserSession.getInstance().updatePersonalLabel(personalLabel, new PersonalLabelUpdateCallback(this, personalLabel));
    }


    public void updateJob(KeyValueInfo job) {
        // Only the code goes to the server. The whole KeyValueInfo is kept so the callback can use
        // its name as the row text.
        UserSession.getInstance().updateJobTitle(job.code, new JobUpdateCallback(this, job));
    }

    public void updatePosition(AppointmentPositionInfo position) {
        UserSession.getInstance().updatePositionCode(position.code, new PositionUpdateCallback(this, position));
    }

    public void updateStation(Department station) {
        UserSession.getInstance().updateStation(station.getDepartmentCode(), new StationUpdateCallback(this, station));
    }

    public void updateGender(int gender, String genderName) {
        // The number goes to the server and into the row data, and the display name becomes the
        // row text.
        UserSession.getInstance().updateGender(gender, new GenderUpdateCallback(this, genderName, gender));
    }

    public void updateRealName(String name) {
        UserSession.getInstance().updateRealName(name, new RealNameUpdateCallback(this, name));
    }

    public void updateNickName(String nickName) {
        UserSession.getInstance().updateNickName(nickName, new NickNameUpdateCallback(this, nickName));
    }

    public void uploadAvatar(String file) {
        ImageUploader imageUploader = new ImageUploader(2);
        imageUploader.addPhoto(file);
        // The listener receives the local file path, which later becomes row 1's text.
        imageUploader.setUploadCompletionListener(new AvatarUploadListener(this, file));
        imageUploader.startUpload();
    }

    public void loadPositions() {
        HospitalRepository.getInstance().loadPositions(new DataCallback<List<AppointmentPositionInfo>>() {

            @Override
            public void onError(String errorCode, String error) {
                positions.postError(errorCode, error);
            }

            @Override
            public void onSuccess(List<AppointmentPositionInfo> result) {
                // A null or empty list is reported as an error with code -100 and the no-data
                // text, so observers never get an empty success. loadKeyValues and loadDepartments
                // follow the same rule.
                if (result != null && !result.isEmpty()) {
                    positions.postSuccess(result);
                } else {
                    positions.postError("-100", ResUtils.getString(R.string.current_no_data));
                }
            }
        });
    }

    public void loadKeyValues() {
        HospitalRepository.getInstance().loadJobTitles(new DataCallback<List<KeyValueInfo>>() {

            @Override
            public void onError(String errorCode, String error) {
                keyValues.postError(errorCode, error);
            }

            @Override
            public void onSuccess(List<KeyValueInfo> result) {
                if (result != null && !result.isEmpty()) {
                    keyValues.postSuccess(result);
                } else {
                    keyValues.postError("-100", ResUtils.getString(R.string.current_no_data));
                }
            }
        });
    }

    public void loadDepartments() {
        HospitalRepository.getInstance().loadDepartments(new DataCallback<List<Department>>() {
            @Override
            public void onSuccess(List<Department> departmentList) {
                if (departmentList != null && !departmentList.isEmpty()) {
                    departments.postSuccess(departmentList);
                } else {
                    departments.postError("-100", ResUtils.getString(R.string.current_no_data));
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                departments.postError(errorCode, error);
            }
        });
    }

    /**
     * Patches row 5 on success. The text is read back from the session user's getStationText after
     * the save, not taken from the Department passed in, and the row data becomes the department
     * code.
     */
    public class StationUpdateCallback extends UpdateCallback {
        private final UserInfoViewModel viewModel;
        private final Department station;

        public StationUpdateCallback(UserInfoViewModel viewModel, Department station) {
            this.viewModel = viewModel;
            this.station = station;
        }

        @Override
        public void onSuccess(Void data) {
            super.onSuccess(data);
            viewModel.updateItem(5, UserSession.getInstance().getUser().getStationText(), station.getDepartmentCode());
        }


    }

    /**
     * Patches row 6 with the job name as text and the job code as data.
     */
    public class JobUpdateCallback extends UpdateCallback {
        private final UserInfoViewModel viewModel;
        private final KeyValueInfo job;

        public JobUpdateCallback(UserInfoViewModel viewModel, KeyValueInfo job) {
            this.viewModel = viewModel;
            this.job = job;
        }

        @Override
        public void onSuccess(Void data) {
            super.onSuccess(data);
            viewModel.updateItem(6, job.name, job.code);
        }
    }

    /**
     * Patches row 4. Unlike the others it stores the whole HospitalEntity as row data, with
     * hospital.name as the text.
     */
    public class HospitalUpdateCallback extends UpdateCallback {

        private final UserInfoViewModel viewModel;
        private final HospitalEntity hospital;

        public HospitalUpdateCallback(UserInfoViewModel viewModel, HospitalEntity hospital) {
            this.viewModel = viewModel;
            this.hospital = hospital;
        }

        @Override
        public void onSuccess(Void data) {
            super.onSuccess(data);
            viewModel.updateItem(4, hospital.name, hospital);
        }

    }

    /**
     * Patches row 15 with the position name as text and its code as data.
     */
    public class PositionUpdateCallback extends UpdateCallback {

        private final UserInfoViewModel viewModel;
        private final AppointmentPositionInfo position;

        public PositionUpdateCallback(UserInfoViewModel viewModel, AppointmentPositionInfo position) {
            this.viewModel = viewModel;
            this.position = position;
        }

        @Override
        public void onSuccess(Void data) {
            super.onSuccess(data);
            viewModel.updateItem(15, position.name, position.code);
        }
    }

    /**
     * Patches row 9, using the label string as both text and data.
     */
    public class PersonalLabelUpdateCallback extends UpdateCallback {

        private final UserInfoViewModel viewModel;
        private final String personalLabel;

        public PersonalLabelUpdateCallback(UserInfoViewModel viewModel, String personalLabel) {
            this.viewModel = viewModel;
            this.personalLabel = personalLabel;
        }

        @Override
        public void onSuccess(Void data) {
            super.onSuccess(data);
            viewModel.updateItem(9, personalLabel, personalLabel);
        }
    }

    /**
     * Patches row 8, using the nickname as both text and data.
     */
    public class NickNameUpdateCallback extends UpdateCallback {

        private final UserInfoViewModel viewModel;
        private final String name;

        public NickNameUpdateCallback(UserInfoViewModel viewModel, String name) {
            this.viewModel = viewModel;
            this.name = name;
        }

        @Override
        public void onSuccess(Void data) {
            super.onSuccess(data);
            viewModel.updateItem(8, name, name);
        }
    }

    /**
     * Patches row 2, using the real name as both text and data.
     */
    public class RealNameUpdateCallback extends UpdateCallback {
        private final UserInfoViewModel viewModel;
        private final String name;

        public RealNameUpdateCallback(UserInfoViewModel viewModel, String name) {
            this.viewModel = viewModel;
            this.name = name;
        }

        @Override
        public void onSuccess(Void data) {
            super.onSuccess(data);
            viewModel.updateItem(2, name, name);
        }
    }

    /**
     * Patches row 3 with genderName as text and the numeric gender, boxed to Integer, as data.
     */
    public class GenderUpdateCallback extends UpdateCallback {

        private final UserInfoViewModel viewModel;
        private final String name;
        private final int gender;

        public GenderUpdateCallback(UserInfoViewModel viewModel, String name, int gender) {
            this.viewModel = viewModel;
            this.name = name;
            this.gender = gender;
        }

        @Override
        public void onSuccess(Void data) {
            super.onSuccess(data);
            viewModel.updateItem(3, name, gender);
        }
    }


    /**
     * First stage of the avatar flow, called back by the uploader. It keeps the local file path so
     * the last stage can set row 1's text.
     */
    public class AvatarUploadListener implements BaseUploader.CompletionListener {

        private final UserInfoViewModel viewModel;
        private final String image;

        public AvatarUploadListener(UserInfoViewModel viewModel, String image) {
            this.viewModel = viewModel;
            this.image = image;
        }

        @Override
        public void onSuccess(String domain, List<String> paths) {
            // Only the first returned path is used, matching the single photo added in
            // uploadAvatar. The domain argument is not combined with it.
            final String imageUrl = paths.get(0);
            // The URL is saved to the profile before anything is published, and avatarUrl changes
            // only when that save succeeds.
            UserSession.getInstance().updateHeadUrl(imageUrl, new AvatarUpdateCallback(this, imageUrl));

        }

        @Override
        public void onFailure(String errorInfo) {
            String message;
            // The message names the network when it is down and the upload otherwise. errorInfo is
            // not shown, and the code is always -100.
            if (NetworkUtil.isNetworkAvailable()) {
                message = ResUtils.getString(R.string.upload_avatar_failed);
            } else {
                message = ResUtils.getString(R.string.network_unavailable);
            }
            viewModel.avatarUrl.postError("-100", message);
        }
    }

    /**
     * Last stage of the avatar flow. It reaches the view model through the listener it was given.
     */
    public class AvatarUpdateCallback extends DataCallback<Void> {

        private final AvatarUploadListener listener;
        private final String imageUrl;

        public AvatarUpdateCallback(AvatarUploadListener listener, String imageUrl) {
            this.listener = listener;
            this.imageUrl = imageUrl;
        }

        @Override
        public void onSuccess(@Nullable Void data) {
            listener.viewModel.avatarUrl.postSuccess(imageUrl);
            // Row 1 gets the local file path as its text and the remote URL as its data, so
            // findItemData(1) returns the URL.
            listener.viewModel.updateItem(1, listener.image, imageUrl);
        }

        @Override
        public void onError(String errorCode, String error) {
            // The server's error code is replaced by -100, while its message is kept.
            listener.viewModel.avatarUrl.postError("-100", error);
        }
    }

}
