/*
 * Loads one hospital's details through HospitalRepository into a live data created with the view
 * model, so observers can attach before loadHospital runs.
 */
package app.hospital2;

import androidx.lifecycle.ViewModel;

import app.hospital.api.HospitalRepository;

import com.evrodor.doctor.module.base.database.entity.HospitalEntity;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import androidx.annotation.Nullable;
public class HospitalDetailViewModel extends ViewModel {
    public HospitalRepository repository = HospitalRepository.getInstance();
    public DMutableLiveData<HospitalEntity> hospital = new DMutableLiveData<>();

    public DMutableLiveData<HospitalEntity> getHospital() {
        return hospital;
    }

    /**
     * The boxed id is passed through as given. The entity may be null on success and is forwarded
     * unchanged, and errors go to the same hospital live data.
     */
    public void loadHospital(Long hospitalId) {
        repository.getHospitalDetail(hospitalId, new DataCallback<HospitalEntity>() {
            @Override
            public void onSuccess(@Nullable HospitalEntity data) {
                hospital.postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                hospital.postError(errorCode, errorMsg);
            }
        });
    }
}
