package authviewmodel;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.service.authorize.model.ActionModel;
import com.evrodor.doctor.module.base.service.authorize.model.PlatformInfoModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.session.LiveDataCallback;
import authconfig.AuthorizeRepository;

/**
 * Open-platform authorization by QR: resolves a scanned code into an action, reports the scan,
 * loads the requesting platform and sends the user's agree or reject. Each result is posted
 * through a LiveData created on first use.
 */
public class AuthorizeViewModel extends ViewModel {

    public final AuthorizeRepository repository = AuthorizeRepository.getInstance();

    public DMutableLiveData<ActionModel> actionLiveData;
    public DMutableLiveData<PlatformInfoModel> platformInfoLiveData;
    public DMutableLiveData<Boolean> resultLiveData;

    public DMutableLiveData<ActionModel> getActionLiveData() {
        if (actionLiveData == null) {
            actionLiveData = new DMutableLiveData<>();
        }
        return actionLiveData;
    }

    public DMutableLiveData<PlatformInfoModel> getPlatformInfoLiveData() {
        if (platformInfoLiveData == null) {
            platformInfoLiveData = new DMutableLiveData<>();
        }
        return platformInfoLiveData;
    }

    /**
     * Agree and reject share this LiveData.
     */
    public DMutableLiveData<Boolean> getResultLiveData() {
        if (resultLiveData == null) {
            resultLiveData = new DMutableLiveData<>();
        }
        return resultLiveData;
    }

    public void parseQrCode(String qrcode) {
        repository.fetchAction(qrcode, new LiveDataCallback<>(getActionLiveData()));
    }

    /**
     * Tells the server the request has been scanned; the answer is not used.
     */
    public void reportScanned(String requestData) {
        repository.scan(requestData);
    }

    public void fetchPlatformInfo(String requestData) {
        repository.fetchPlatformInfo(requestData, new LiveDataCallback<>(getPlatformInfoLiveData()));
    }

    public void authorize(String requestData) {
        repository.confirm(requestData, new LiveDataCallback<>(getResultLiveData()));
    }

    public void revoke(String requestData) {
        repository.cancel(requestData, new LiveDataCallback<>(getResultLiveData()));
    }
}
