/*
 * Turns a user-token request into a yes-or-no outcome on result.
 */
package usercenter;

import androidx.lifecycle.ViewModel;

import api2.UserRepository;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

public class SubmitResultViewModel extends ViewModel {

    public final DMutableLiveData<Boolean> result = new DMutableLiveData<>();

    public DMutableLiveData<Boolean> getResult() {
        return result;
    }


    public void submit() {

        // The returned token string is ignored. Any success posts true, and a failure passes its
        // code and message through, so result never carries false here.
        UserRepository.getInstance().getUserToken(new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                result.postSuccess(true);
            }

            @Override
            public void onError(String errorCode, String error) {
                result.postError(errorCode, error);
            }
        });
    }


}
