/*
 * Sends a new plan description to the server and reports completion through a lazily created live
 * data.
 */
package app.cynelin.viewmodel;

import androidx.lifecycle.ViewModel;

import app.obmetix.CynelinRepository;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

public class VaccineNameViewModel extends ViewModel {
    public final CynelinRepository repository = CynelinRepository.instance();

    public DMutableLiveData<Void> updateResult;

    public DMutableLiveData<Void> getUpdateResult() {
        if (updateResult == null) {
            updateResult = new DMutableLiveData<>();
        }
        return updateResult;
    }

    /**
     * Sends name as the plan description through updatePlanDescription. The Void result only
     * signals that the update finished or failed.
     */
    public void updateName(String planCode, String name) {
        repository.updatePlanDescription(planCode, name, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                getUpdateResult().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                getUpdateResult().postError(errorCode, errorMsg);
            }
        });
    }
}
