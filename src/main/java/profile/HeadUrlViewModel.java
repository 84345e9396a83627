/*
 * Sends a new avatar URL through UserRepository and reports the outcome as live data. Success
 * posts a Void value and failure posts the error code and message, both into one lazily created
 * holder.
 */
package profile;

import androidx.lifecycle.ViewModel;

import api2.UserRepository;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

public class HeadUrlViewModel extends ViewModel {

    /**
     * Despite its name, this field holds the UserRepository singleton.
     */
    public final UserRepository certificateRepository = UserRepository.getInstance();

    public DMutableLiveData<Void> updateResultLiveData;


    /**
     * Created on first call and reused afterwards; both callbacks reach it through here.
     */
    public DMutableLiveData<Void> getUpdateResultLiveData() {
        if (updateResultLiveData == null) {
            updateResultLiveData = new DMutableLiveData<>();
        }
        return updateResultLiveData;
    }

    /**
     * 提交
     */
    public void updateHeadUrl(String useHeadUrl) {
        // The URL string is forwarded as given; no check is made before sending.
        certificateRepository.updateHeadUrl(useHeadUrl, new DataCallback<Void>() {

            @Override
            public void onSuccess(Void data) {
                getUpdateResultLiveData().postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                getUpdateResultLiveData().postError(code, errorMsg);
            }

        });
    }

}
