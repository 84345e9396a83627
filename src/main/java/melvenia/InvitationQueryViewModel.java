/*
 * Runs three independent lookups through the user repository singleton: the user's invitation
 * code, the state of a given code, and the last invitation code. Each request has its own
 * DMutableLiveData. Its callback posts either the repository's model or its error code and message
 * there, so observers of one result never see another's.
 */
package melvenia;

import androidx.lifecycle.ViewModel;

import api2.UserRepository;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.user.model.UserInvitationCodeModel;
import com.evrodor.doctor.module.base.service.user.model.UserInvitationCodeStateModel;
import com.evrodor.doctor.module.base.service.user.model.UserLastInvitationCodeModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

/**
 * ********邀请码查询，验证********
 */
public class InvitationQueryViewModel extends ViewModel {

    /**
     * These public final fields are the same objects the getters return, and each is written only
     * by its matching request below.
     */
    public final DMutableLiveData<UserInvitationCodeModel> invitationCode = new DMutableLiveData<>();
    public final DMutableLiveData<UserInvitationCodeStateModel> invitationState = new DMutableLiveData<>();
    public final DMutableLiveData<UserLastInvitationCodeModel> lastInvitationCode = new DMutableLiveData<>();

    public DMutableLiveData<UserInvitationCodeModel> getInvitationCode() {
        return invitationCode;
    }

    public DMutableLiveData<UserInvitationCodeStateModel> getInvitationState() {
        return invitationState;
    }

    public DMutableLiveData<UserLastInvitationCodeModel> getLastInvitationCode() {
        return lastInvitationCode;
    }

    public void loadInvitationCode() {
        // The model is posted as received, with no null or empty check, and errors keep the
        // repository's own code and message.
        UserRepository.getInstance().getInvitationCode(new DataCallback<UserInvitationCodeModel>() {
            @Override
            public void onSuccess(UserInvitationCodeModel data) {
                invitationCode.postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String error) {
                invitationCode.postError(errorCode, error);
            }
        });
    }

    /**
     * The parameter shadows the invitationCode field in this method. The callback writes only to
     * invitationState and leaves that field untouched.
     */
    public void queryInvitationState(String invitationCode) {
        UserRepository.getInstance().checkInvitationCode(invitationCode, new DataCallback<UserInvitationCodeStateModel>() {
            @Override
            public void onSuccess(UserInvitationCodeStateModel data) {
                invitationState.postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String error) {
                invitationState.postError(errorCode, error);
            }
        });
    }

    public void loadLastInvitationCode() {
        UserRepository.getInstance().getLastInvitationCode(new DataCallback<UserLastInvitationCodeModel>() {
            @Override
            public void onSuccess(UserLastInvitationCodeModel data) {
                lastInvitationCode.postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String error) {
                lastInvitationCode.postError(errorCode, error);
            }
        });
    }
}
