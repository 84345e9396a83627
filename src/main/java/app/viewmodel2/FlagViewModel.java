/*
 * Calls the user repository's checkOpenInoAdvisory and exposes its Boolean result, or its error
 * code and message, through one lazily created live data.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import api2.UserRepository;

public class FlagViewModel extends ViewModel {

    private final UserRepository repository = UserRepository.getInstance();

    private DMutableLiveData<Boolean> resultLiveData;

    public DMutableLiveData<Boolean> getResultLiveData() {
        if (resultLiveData == null) {
            resultLiveData = new DMutableLiveData<>();
        }
        return resultLiveData;
    }

    /**
     * Each call posts to the same live data, so a later answer replaces an earlier one.
     */
    public void fetchResult() {
        repository.checkOpenInoAdvisory(new DataCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean data) {
                getResultLiveData().postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                getResultLiveData().postError(code, msg);
            }
        });
    }
}
