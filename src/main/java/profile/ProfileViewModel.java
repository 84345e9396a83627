/*
 * Profile screen state: whether the parents' course entry is shown, and the result of changing the
 * avatar URL. Both requests go through the shared UserRepository, and each callback posts success
 * or error into its own lazily created DMutableLiveData. The two holders are independent, so
 * loadFlag and updateHeadUrl may run in any order.
 */
package profile;

import androidx.lifecycle.ViewModel;

import api2.UserRepository;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

public class ProfileViewModel extends ViewModel {

    public final UserRepository profileRepository = UserRepository.getInstance();

    /**
     * Public and null until getUpdateResultLiveData is called, like flagLiveData below.
     */
    public DMutableLiveData<Void> updateResultLiveData;
    public DMutableLiveData<Boolean> flagLiveData;

    public DMutableLiveData<Void> getUpdateResultLiveData() {
        if (updateResultLiveData == null) {
            updateResultLiveData = new DMutableLiveData<>();
        }
        return updateResultLiveData;
    }

    /**
     * Lazily created and then reused, so the flag observer and the callbacks share one instance.
     */
    public DMutableLiveData<Boolean> getFlagLiveData() {
        if (flagLiveData == null) {
            flagLiveData = new DMutableLiveData<>();
        }
        return flagLiveData;
    }

    /**
     * 获取是否显示家长课
     */
    public void loadFlag() {
        // The Boolean from checkOpenParentClass is posted as received, with no default when it is
        // missing.
        profileRepository.checkOpenParentClass(new DataCallback<Boolean>() {
            @Override
            public void onError(String code, String errorMsg) {
                getFlagLiveData().postError(code, errorMsg);
            }

            @Override
            public void onSuccess(Boolean data) {
                getFlagLiveData().postSuccess(data);
            }
        });

    }

    /**
     * 提交
     */
    public void updateHeadUrl(String useHeadUrl) {
        // Same request and result handling as HeadUrlViewModel.updateHeadUrl, with the outcome
        // kept in this view model's own holder.
        profileRepository.updateHeadUrl(useHeadUrl, new DataCallback<Void>() {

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
