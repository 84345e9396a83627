/*
 * Cancels a vaccination plan by code and loads the plan list, each through its own lazily created
 * live data. Nothing here chains the two calls, so a caller that wants a fresh list after
 * cancelling must call loadPlanList once the cancel result reports success.
 */
package app.cynelin.viewmodel;

import androidx.lifecycle.ViewModel;

import app.obmetix.CynelinRepository;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.cynelin.model.VaccinationPlanListDataModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

public class VaccinationPlanOperationViewModel extends ViewModel {

    public CynelinRepository repository = CynelinRepository.instance();
    public DMutableLiveData<VaccinationPlanListDataModel> planList;
    public DMutableLiveData<Void> cancelResult;

    /**
     * Passes the code to the repository's delete call. A success posts a null Void, so only the
     * success or error state matters to observers.
     */
    public void cancelPlan(String code) {
        repository.deletePlan(code, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                getCancelResult().postSuccess(data);
            }

            @Override
            public void onError(String errCode, String msg) {
                getCancelResult().postError(errCode, msg);
            }
        });
    }

    public DMutableLiveData<Void> getCancelResult() {
        if (cancelResult == null) {
            cancelResult = new DMutableLiveData<>();
        }
        return cancelResult;
    }

    /**
     * The instance created here is the one that every plan list reply posts to.
     */
    public DMutableLiveData<VaccinationPlanListDataModel> getPlanList() {
        if (planList == null) {
            planList = new DMutableLiveData<>();
        }
        return planList;
    }

    public void loadPlanList() {
        repository.fetchPlanList(new DataCallback<VaccinationPlanListDataModel>() {
            @Override
            public void onSuccess(VaccinationPlanListDataModel data) {
                getPlanList().postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                getPlanList().postError(code, msg);
            }
        });
    }
}
