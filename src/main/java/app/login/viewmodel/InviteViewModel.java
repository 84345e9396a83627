/*
 * Adds two invitation-code flows to the base account view model: decoding a code, and logging in
 * with one. Each call forwards to UserRepository and posts the result or the error into its own
 * field. The getters return the same public field instances that observers can also read directly.
 */
package app.login.viewmodel;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.user.model.LoginModel;
import com.evrodor.doctor.module.base.service.user.model.UserDecodeInvitationCodeModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import api2.UserRepository;

public class InviteViewModel extends BaseUserViewModel {

    public final DMutableLiveData<LoginModel> inviteLoginResult = new DMutableLiveData<>();
    public final DMutableLiveData<String> decodeResult = new DMutableLiveData<>();

    public void decodeInvitationCode(String invitationCode) {
        UserRepository.getInstance().decodeInvitationCode(invitationCode, new DataCallback<UserDecodeInvitationCodeModel>() {
            @Override
            public void onSuccess(UserDecodeInvitationCodeModel data) {
                // Only the content string of the decoded model is published, so observers of
                // decodeResult never see the rest of the model.
                decodeResult.postSuccess(data.content);
            }

            @Override
            public void onError(String code, String msg) {
                decodeResult.postError(code, msg);
            }
        });
    }

    public DMutableLiveData<LoginModel> getInviteLoginResult() {
        return inviteLoginResult;
    }

    public DMutableLiveData<String> getDecodeResult() {
        return decodeResult;
    }

    /**
     * The login result goes to inviteLoginResult, not the inherited authLoginResult, and the
     * session is not updated here, unlike PhoneLoginViewModel.changePhone.
     */
    public void loginByInviteCode(String invitationCode) {
        UserRepository.getInstance().submitInvitationCode(invitationCode, new DataCallback<LoginModel>() {

            @Override
            public void onSuccess(LoginModel data) {
                inviteLoginResult.postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                inviteLoginResult.postError(code, msg);
            }
        });
    }

}
