/*
 * Runs account requests through UserRepository and publishes each outcome in a DMutableLiveData
 * field that the screen observes. Each method hands the repository a callback that sends success
 * data to postSuccess and failures to postError with the code and message. Subclasses add their
 * own result fields but reuse this same pattern.
 */
package app.login.viewmodel;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.user.model.LoginModel;
import com.evrodor.doctor.module.base.service.user.model.UserModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.session.LiveDataCallback;
import app.session.UserSession;
import api2.UserRepository;
import event.AppEvent;
import org.jetbrains.annotations.NotNull;
import app.prefs.Pair;

import org.greenrobot.eventbus.EventBus;

public class BaseUserViewModel extends ViewModel {
    public final DMutableLiveData<UserModel> userInfo = new DMutableLiveData<>();
    /**
     * The cancel flag passed to loadLoginWithFlag is paired with the returned LoginModel, so
     * observers know which choice produced the result.
     */
    public final DMutableLiveData<Pair<Boolean, LoginModel>> switchResult = new DMutableLiveData<>();
    public final DMutableLiveData<LoginModel> authLoginResult = new DMutableLiveData<>();

    public void loginWithSource(int source, String token) {
        // Routing into authLoginResult is left to LiveDataCallback rather than done by an inline
        // callback here.
        UserRepository.getInstance().authAccount(source, token, new LiveDataCallback<>(authLoginResult));
    }

    public void loadUserInfo() {
        UserRepository.getInstance().refreshUserInfo(new DataCallback<UserModel>() {
            @Override
            public void onError(String code, String msg) {
                userInfo.postError(code, msg);
            }

            @Override
            public void onSuccess(UserModel data) {
                // On success the registration id is uploaded first, then the user is posted, then
                // an AppEvent built with 2 goes to the default EventBus; errors do none of these
                // three steps.
                UserSession.getInstance().uploadRegistrationId();
                userInfo.postSuccess(data);
                EventBus.getDefault().post(new AppEvent(2));
            }
        });
    }

    public void loadLoginWithFlag(boolean cancel) {
        UserRepository.getInstance().nextStep(cancel, new DataCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel data) {
                switchResult.postSuccess(new Pair<>(cancel, data));
            }

            @Override
            public void onError(String code, String msg) {
                switchResult.postError(code, msg);
            }
        });
    }

}
