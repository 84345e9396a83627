/*
 * Loads one vaccination plan's detail and removes a vaccine from a plan, each through
 * CynelinRepository. The detail and the removal result have separate live data, created lazily by
 * their getters. Callbacks post through those getters so no reply is lost.
 */
package app.cynelin.viewmodel;

import androidx.lifecycle.ViewModel;

import app.obmetix.CynelinRepository;

import com.evrodor.doctor.module.base.model.VaccinationPlanDetail;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

public class VaccinationPlanDetailViewModel extends ViewModel {
    public final CynelinRepository repository = CynelinRepository.instance();

    public DMutableLiveData<VaccinationPlanDetail> planDetail;

    public DMutableLiveData<Void> saveResult;

    /**
     * Calls deletePlanVaccine with the plan and vaccine codes. Success posts a Void to saveResult,
     * so observers only learn that the removal finished and must reload the detail themselves if
     * they need it.
     */
    public void updatePlan(String planCode, String vaccineCode) {
        repository.deletePlanVaccine(planCode, vaccineCode, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                getSaveResult().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                getSaveResult().postError(errorCode, errorMsg);
            }
        });
    }

    public DMutableLiveData<Void> getSaveResult() {
        if (saveResult == null) {
            saveResult = new DMutableLiveData<>();
        }

        return saveResult;
    }

    public DMutableLiveData<VaccinationPlanDetail> getPlanDetail() {
        if (planDetail == null) {
            planDetail = new DMutableLiveData<>();
        }

        return planDetail;
    }

    /**
     * The code is passed unchanged to fetchPlanDetail, and the detail or error goes to planDetail.
     */
    public void loadPlanDetail(final String code) {
        repository.fetchPlanDetail(code, new DataCallback<VaccinationPlanDetail>() {
            @Override
            public void onSuccess(VaccinationPlanDetail data) {
                getPlanDetail().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                getPlanDetail().postError(errorCode, errorMsg);
            }
        });
    }
}
