/*
 * Refreshes the signed-in user's profile through UserRepository and exposes the reply as live
 * data. Success posts the UserModel and failure posts the error code and message.
 */
package certificate;

import androidx.lifecycle.ViewModel;

import api2.UserRepository;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.user.model.UserModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

public class UserViewModel extends ViewModel {


    /**
     * Public but null until getUserLiveData is first called, so reading the field directly can
     * give null.
     */
    public DMutableLiveData<UserModel> userLiveData;

    /**
     * Both callbacks obtain the live data through getUserLiveData, so it is created if needed.
     */
    public void loadUser() {
        //加载用户信息
        UserRepository.getInstance().refreshUserInfo(new DataCallback<UserModel>() {

            @Override
            public void onError(String code, String errorMsg) {
                getUserLiveData().postError(code, errorMsg);
            }

            @Override
            public void onSuccess(UserModel data) {
                getUserLiveData().postSuccess(data);
            }

        });
    }

    /**
     * Lazily creates the holder once; every later call and both callbacks share that instance.
     */
    public DMutableLiveData<UserModel> getUserLiveData() {
        if (userLiveData == null) {
            userLiveData = new DMutableLiveData<>();
        }
        return userLiveData;
    }

}
