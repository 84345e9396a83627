/*
 * Fetches one vaccination plan's detail by code through the repository and reports either the
 * result or an error code and message through a lazily created live data.
 */
package app.cynelin.viewmodel;

import androidx.lifecycle.ViewModel;

import app.obmetix.CynelinRepository;

import com.evrodor.doctor.module.base.model.VaccinationPlanDetail;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

public class PlanDetailViewModel extends ViewModel {

    public CynelinRepository repository = CynelinRepository.instance();
    public DMutableLiveData<VaccinationPlanDetail> detail;

    /**
     * Creates the live data on the first call and returns that same instance afterwards. Read it
     * through this getter, not the public field, because the field stays null until this runs.
     */
    public DMutableLiveData<VaccinationPlanDetail> getDetail() {
        if (detail == null) {
            detail = new DMutableLiveData<>();
        }
        return detail;
    }

    public void loadDetail(String planCode) {
        repository.fetchPlanDetail(planCode, new DataCallback<VaccinationPlanDetail>() {
            @Override
            public void onSuccess(VaccinationPlanDetail data) {
                getDetail().postSuccess(data);
            }

            @Override
            public void onError(String errCode, String msg) {
                getDetail().postError(errCode, msg);
            }
        });
    }
}
