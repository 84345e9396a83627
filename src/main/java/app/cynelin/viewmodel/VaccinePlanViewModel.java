/*
 * Loads the vaccines of one plan and saves an edited vaccine list for that plan through
 * CynelinRepository. Both calls are keyed by the plan code the caller passes in. Results go to
 * separate lazily created live data, and callbacks post through the getters.
 */
package app.cynelin.viewmodel;

import androidx.lifecycle.ViewModel;

import app.obmetix.CynelinRepository;

import com.evrodor.doctor.module.base.model.PlanVaccine;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

public class VaccinePlanViewModel extends ViewModel {
    public final CynelinRepository repository = CynelinRepository.instance();

    public DMutableLiveData<List<PlanVaccine>> planVaccines;

    public DMutableLiveData<Void> saveResult;

    /**
     * The list is handed to updatePlanVaccines as given, and nothing here checks it. The Void
     * result reports only success or failure, so the caller still holds the list it sent.
     */
    public void savePlanVaccines(final String planCode, final List<PlanVaccine> planVaccines) {
        repository.updatePlanVaccines(planCode, planVaccines, new DataCallback<Void>() {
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
     * The plan code is passed unchanged, and the list or error goes to planVaccines.
     */
    public void loadPlanVaccines(final String planCode) {
        repository.fetchPlanVaccines(planCode, new DataCallback<List<PlanVaccine>>() {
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
