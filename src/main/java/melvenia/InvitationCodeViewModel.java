/*
 * Sends invitation-code actions to the user repository singleton and publishes each outcome on its
 * own LiveData. Applying a code feeds bindResult, decoding feeds decodeResult and submitting feeds
 * submitResult. The three requests share no state, so they can be made in any order, and each
 * callback writes only to its own channel.
 */
package melvenia;

import app.login.viewmodel.BaseUserViewModel;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.user.model.SubmitInviteResult;
import com.evrodor.doctor.module.base.service.user.model.UserDecodeInvitationCodeModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

public class InvitationCodeViewModel extends BaseUserViewModel {

    /**
     * These fields are public and final, and the getters below return the same instances, so
     * observers can use either.
     */
    public final DMutableLiveData<Void> bindResult = new DMutableLiveData<>();
    public final DMutableLiveData<String> decodeResult = new DMutableLiveData<>();
    public final DMutableLiveData<SubmitInviteResult> submitResult = new DMutableLiveData<>();

    public DMutableLiveData<Void> getBindResult() {
        return bindResult;
    }

    public DMutableLiveData<String> getDecodeResult() {
        return decodeResult;
    }

    public DMutableLiveData<SubmitInviteResult> getSubmitResult() {
        return submitResult;
    }

    public void bindInvitation(String code) {
        // A successful bind has no payload, so bindResult observers learn only that the bind
        // succeeded, or they get the error code and message.
        api2.UserRepository.getInstance().applyInvitationCode(code, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                bindResult.postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String error) {
                bindResult.postError(errorCode, error);
            }
        });
    }

    public void decodeInvitation(final String code) {
        api2.UserRepository.getInstance().decodeInvitationCode(code, new DataCallback<UserDecodeInvitationCodeModel>() {
            @Override
            public void onSuccess(UserDecodeInvitationCodeModel data) {
                // Only the content string of the decoded model is published, not the whole model.
                decodeResult.postSuccess(data.content);
            }

            @Override
            public void onError(String errorCode, String error) {
                decodeResult.postError(errorCode, error);
            }
        });
    }

    public void submitInvitation(String code) {
        // Unlike decode, the full SubmitInviteResult reaches observers unchanged.
        api2.UserRepository.getInstance().submitInvite(code, new DataCallback<SubmitInviteResult>() {
            @Override
            public void onSuccess(SubmitInviteResult data) {
                submitResult.postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String error) {
                submitResult.postError(errorCode, error);
            }
        });
    }

}
