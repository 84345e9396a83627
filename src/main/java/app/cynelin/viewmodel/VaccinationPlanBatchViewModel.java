/*
 * Lists vaccination plans and submits a chosen set of plan codes as recommended plans. Each of the
 * two repository calls reports through its own lazily created live data, so a submit result and a
 * list load arrive separately and in either order.
 */
package app.cynelin.viewmodel;

import androidx.lifecycle.ViewModel;

import app.obmetix.CynelinRepository;

import com.evrodor.doctor.module.base.model.VaccinationPlanData;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

public class VaccinationPlanBatchViewModel extends ViewModel {

    public CynelinRepository repository = CynelinRepository.instance();
    public DMutableLiveData<Void> submitResult;
    public DMutableLiveData<List<VaccinationPlanData>> planList;

    /**
     * The code list goes to the repository as given. A success posts a Void payload, which can
     * only be null, so observers should react to the success state rather than the value.
     */
    public void submitPlans(List<String> planCodeList) {
        repository.addRecommendPlans(planCodeList, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                getSubmitResult().postSuccess(data);
            }

            @Override
            public void onError(String errCode, String msg) {
                getSubmitResult().postError(errCode, msg);
            }
        });
    }

    /**
     * Created on first use. The callbacks call this getter, so the live data exists even if
     * nothing asked for it before the reply came.
     */
    public DMutableLiveData<Void> getSubmitResult() {
        if (submitResult == null) {
            submitResult = new DMutableLiveData<>();
        }
        return submitResult;
    }

    public DMutableLiveData<List<VaccinationPlanData>> getPlanList() {
        if (planList == null) {
            planList = new DMutableLiveData<>();
        }
        return planList;
    }

    public void loadPlanList() {
        repository.fetchVaccinationPlans(new DataCallback<List<VaccinationPlanData>>() {
            @Override
            public void onSuccess(List<VaccinationPlanData> data) {
                getPlanList().postSuccess(data);
            }

            @Override
            public void onError(String errCode, String msg) {
                getPlanList().postError(errCode, msg);
            }
        });
    }
}
