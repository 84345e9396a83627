/*
 * Creates a new plan and loads the vaccine list offered when building it, both through
 * CynelinRepository. Results go to separate live data that their getters create on first use.
 */
package app.cynelin.viewmodel;

import androidx.lifecycle.ViewModel;

import app.obmetix.CynelinRepository;

import com.evrodor.doctor.module.base.model.PlanVaccine;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

public class VaccinePlanSaveViewModel extends ViewModel {
    public CynelinRepository repository = CynelinRepository.instance();

    public DMutableLiveData<Void> saveResult;

    public DMutableLiveData<List<PlanVaccine>> planVaccines;

    /**
     * planName, desc and vaccineCodes go to addPlan unchanged. The Void result carries no new plan
     * code, only success or the error.
     */
    public void savePlan(String planName, String desc, List<String> vaccineCodes) {
        repository.addPlan(planName, desc, vaccineCodes, new DataCallback<Void>() {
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


    public DMutableLiveData<List<PlanVaccine>> getPlanVaccines() {
        if (planVaccines == null) {
            planVaccines = new DMutableLiveData<>();
        }
        return planVaccines;
    }

    /**
     * Calls fetchPlanVaccines with an empty plan code, unlike VaccinePlanViewModel, which passes a
     * caller's code. The returned list goes to planVaccines.
     */
    public void loadAllPlanVaccines() {
        repository.fetchPlanVaccines("", new DataCallback<List<PlanVaccine>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                getPlanVaccines().postError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(List<PlanVaccine> data) {
                getPlanVaccines().postSuccess(data);
            }
        });
    }

}
