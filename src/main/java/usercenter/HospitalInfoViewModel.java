/*
 * Loads a HospitalBaseInfo through the hospital repository singleton and publishes it on
 * hospitalInfo, the same instance the getter returns.
 */
package usercenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.hospital.api.HospitalRepository;

import com.evrodor.doctor.module.base.model.HospitalBaseInfo;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

public class HospitalInfoViewModel extends AndroidViewModel {

    public final DMutableLiveData<HospitalBaseInfo> hospitalInfo = new DMutableLiveData<>();

    public DMutableLiveData<HospitalBaseInfo> getHospitalInfo() {
        return hospitalInfo;
    }

    public HospitalInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadHospitalInfo() {
        // Each call makes a new request. Success posts the model as received, and failure posts
        // the repository's error code and message unchanged.
        HospitalRepository.getInstance().getHospitalBaseInfo(new DataCallback<HospitalBaseInfo>() {
            @Override
            public void onSuccess(HospitalBaseInfo data) {
                hospitalInfo.postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String error) {
                hospitalInfo.postError(errorCode, error);
            }
        });
    }

}
