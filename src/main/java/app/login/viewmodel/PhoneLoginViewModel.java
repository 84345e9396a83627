/*
 * Drives the phone-number screens: sending a verification code, checking it, logging in with it,
 * rebinding the account phone and loading phone-modify details. Each method starts one
 * UserRepository call and posts success or error into a dedicated DMutableLiveData, which the
 * getters also return. The view model keeps no state between calls. The string posted by sendVcode
 * is not stored, so callers must supply vcodeToken to the later checkVcode, loginByVcode and
 * changePhone calls themselves. Only changePhone writes to UserSession.
 */
package app.login.viewmodel;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.user.model.LoginModel;
import com.evrodor.doctor.module.base.service.user.model.PhoneModifyInfo;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import androidx.annotation.Nullable;
import app.session.UserSession;
import api2.UserRepository;

public class PhoneLoginViewModel extends BaseUserViewModel {

    public final DMutableLiveData<String> sendVcodeResult = new DMutableLiveData<>();
    public final DMutableLiveData<LoginModel> changeLoginResult = new DMutableLiveData<>();
    /**
     * loginResult receives plain code logins, while changeLoginResult receives only the outcome of
     * changePhone, so the two flows can be observed separately.
     */
    public final DMutableLiveData<LoginModel> loginResult = new DMutableLiveData<>();
    public final DMutableLiveData<PhoneModifyInfo> phoneModifyInfo = new DMutableLiveData<>();
    public final DMutableLiveData<Boolean> vcodeCheckResult = new DMutableLiveData<>();

    public DMutableLiveData<LoginModel> getChangeLoginResult() {
        return changeLoginResult;
    }

    public DMutableLiveData<LoginModel> getLoginResult() {
        return loginResult;
    }

    /**
     * This uses loginByMobileCode and leaves UserSession untouched; changePhone uses loginByMobile
     * and saves the session.
     */
    public void loginByVcode(String phoneNumber, String vcodeToken, String code) {
        UserRepository.getInstance().loginByMobileCode(phoneNumber, vcodeToken, code, new DataCallback<LoginModel>() {

            @Override
            public void onSuccess(LoginModel data) {
                loginResult.postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                loginResult.postError(code, msg);
            }
        });
    }

    public void loadPhoneModifyInfo(int mobileLoginType) {
        UserRepository.getInstance().getPhoneModifyInfo(mobileLoginType, new DataCallback<PhoneModifyInfo>() {

            // The success value is marked @Nullable, so observers of phoneModifyInfo may receive
            // null on a successful call.
            @Override
            public void onSuccess(@Nullable PhoneModifyInfo data) {
                phoneModifyInfo.postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                phoneModifyInfo.postError(code, msg);
            }
        });
    }

    public DMutableLiveData<PhoneModifyInfo> getPhoneModifyInfo() {
        return phoneModifyInfo;
    }

    public DMutableLiveData<String> getSendVcodeResult() {
        return sendVcodeResult;
    }

    public DMutableLiveData<Boolean> getVcodeCheckResult() {
        return vcodeCheckResult;
    }

    public void changePhone(String phone, String vcodeToken, String vcode) {
        UserRepository.getInstance().loginByMobile(phone, vcodeToken, vcode, new DataCallback<LoginModel>() {

            @Override
            public void onSuccess(LoginModel data) {
                // Token, login type and phone are written to the session before the result is
                // posted, so anything reacting to changeLoginResult already sees the new session
                // values.
                UserSession.getInstance().setToken(data.token);
                UserSession.getInstance().setLoginType(data.loginType);
                UserSession.getInstance().savePhone(phone);
                changeLoginResult.postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                changeLoginResult.postError(code, msg);
            }
        });
    }

    /**
     * The type value is forwarded to sendVCode without any checks here.
     */
    public void sendVcode(String phone, int type) {
        UserRepository.getInstance().sendVCode(phone, type, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                sendVcodeResult.postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                sendVcodeResult.postError(code, msg);
            }
        });
    }

    public void checkVcode(String vcode, String vcodeToken) {
        // Note the argument order here is code first, then token, while loginByVcode and
        // changePhone take the token before the code.
        UserRepository.getInstance().validateMobile(vcode, vcodeToken, new DataCallback<Boolean>() {
            @Override
            public void onSuccess(@Nullable Boolean data) {
                // The Boolean is nullable, so observers must handle null as well as true and
                // false.
                vcodeCheckResult.postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                vcodeCheckResult.postError(code, msg);
            }
        });
    }

}
