/*
 * Lists the user's hospitals and changes which hospital is the default, both through
 * HospitalRepository. The list and the change result each have a live data created with the view
 * model. A successful change does not reload userHospitals here, so a caller that wants the new
 * state must call loadUserHospitals again.
 */
package app.hospital2;

import app.hospital.api.HospitalRepository;

import com.evrodor.doctor.module.base.model.UserHospitalInfo;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.BaseViewModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import androidx.annotation.Nullable;
import java.util.List;

public class UserHospitalViewModel extends BaseViewModel {

    public HospitalRepository repository = HospitalRepository.getInstance();

    public DMutableLiveData<List<UserHospitalInfo>> userHospitals = new DMutableLiveData<>();

    public DMutableLiveData<Boolean> updateResult = new DMutableLiveData<>();

    /**
     * Calls changeHospital with the id, and the Boolean it returns, which may be null, goes to
     * updateResult along with any error.
     */
    public void setDefaultHospital(long hospitalId) {
        repository.changeHospital(hospitalId, new DataCallback<Boolean>() {
            @Override
            public void onSuccess(@Nullable Boolean data) {
                updateResult.postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                updateResult.postError(errorCode, errorMsg);
            }
        });
    }

    public DMutableLiveData<Boolean> getUpdateResult() {
        return updateResult;
    }

    /**
     * The list may be null on success and is posted to userHospitals unchanged.
     */
    public void loadUserHospitals() {
        repository.loadUserHospitals(new DataCallback<List<UserHospitalInfo>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                userHospitals.postError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(@Nullable List<UserHospitalInfo> data) {
                userHospitals.postSuccess(data);
            }
        });
    }

    public DMutableLiveData<List<UserHospitalInfo>> getUserHospitals() {
        return userHospitals;
    }
}
