/*
 * Gathers three independent pieces for the vaccination plan home screen: plan tips, open type data
 * and the plan list. Each load method makes one repository request and posts its success or error
 * to a matching live data, which its getter creates on first use. The three requests share no
 * state, so they can be started in any order, and their replies may come back in any order.
 */
package app.cynelin.viewmodel;

import androidx.lifecycle.ViewModel;

import app.obmetix.CynelinRepository;

import com.evrodor.doctor.module.base.model.GetOpenTypeData;
import com.evrodor.doctor.module.base.model.ObmetixPlanTipsData;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.cynelin.model.VaccinationPlanListDataModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

public class VaccinationPlanHomeViewModel extends ViewModel {

    public CynelinRepository repository = CynelinRepository.instance();
    public DMutableLiveData<ObmetixPlanTipsData> tipsData;
    public DMutableLiveData<GetOpenTypeData> openTypeData;
    public DMutableLiveData<VaccinationPlanListDataModel> planListModel;

    /**
     * Each call makes a new request, and every reply posts to the same tips live data.
     */
    public void loadTips() {
        repository.fetchPlanTips(new DataCallback<ObmetixPlanTipsData>() {
            @Override
            public void onSuccess(ObmetixPlanTipsData data) {
                getTipsData().postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                getTipsData().postError(code, msg);
            }
        });
    }

    /**
     * Returns one instance for the life of the view model. The public field reads null until this
     * getter, or a reply that calls it, has created it.
     */
    public DMutableLiveData<ObmetixPlanTipsData> getTipsData() {
        if (tipsData == null) {
            tipsData = new DMutableLiveData<>();
        }
        return tipsData;
    }

    public void loadOpenType() {
        repository.fetchOpenType(new DataCallback<GetOpenTypeData>() {
            @Override
            public void onSuccess(GetOpenTypeData data) {
                getOpenTypeData().postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                getOpenTypeData().postError(code, msg);
            }
        });
    }

    public DMutableLiveData<GetOpenTypeData> getOpenTypeData() {
        if (openTypeData == null) {
            openTypeData = new DMutableLiveData<>();
        }
        return openTypeData;
    }

    public DMutableLiveData<VaccinationPlanListDataModel> getPlanListModel() {
        if (planListModel == null) {
            planListModel = new DMutableLiveData<>();
        }
        return planListModel;
    }

    /**
     * Uses the same repository call as the operation view model, but posts to this model's own
     * live data.
     */
    public void loadPlanList() {
        repository.fetchPlanList(new DataCallback<VaccinationPlanListDataModel>() {
            @Override
            public void onSuccess(VaccinationPlanListDataModel data) {
                getPlanListModel().postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                getPlanListModel().postError(code, msg);
            }
        });
    }
}
