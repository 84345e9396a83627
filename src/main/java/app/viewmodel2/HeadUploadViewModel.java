/*
 * Uploads a new head picture value through the user repository and publishes the result through a
 * LiveData that observers read with getHeadResult().
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import api2.UserRepository;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

public class HeadUploadViewModel extends ViewModel {

    public final UserRepository repository = UserRepository.getInstance();

    public DMutableLiveData<Void> headResult;

    /**
     * Created on first use, so the upload callback and its observers share the same instance.
     */
    public DMutableLiveData<Void> getHeadResult() {
        if (null == headResult) {
            headResult = new DMutableLiveData<>();
        }
        return headResult;
    }

    /**
     * The result is posted, not set, so it can be delivered from the thread the repository calls
     * back on.
     */
    public void uploadHeadUrl(String pictureStr) {
        repository.updateHeadUrl(pictureStr, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                getHeadResult().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String error) {
                getHeadResult().postError(errorCode, error);
            }
        });
    }


}
