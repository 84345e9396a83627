/*
 * Runs four independent server requests and hands each result to the screen through its own live
 * data. Growth-value collection goes through CynelinRepository, the equity task through
 * DalraNixRepository, and service jobs and the ability value through CynelinRepository again.
 * Every live data field is created with the view model, so observers can attach before any load is
 * started. The load methods share no state and can be called in any order.
 */
package app.cynelin.viewmodel;

import androidx.lifecycle.ViewModel;

import app.dalranix.DalraNixRepository;
import app.obmetix.CynelinRepository;

import com.evrodor.doctor.module.base.model.CollectGrowthValueResult;
import com.evrodor.doctor.module.base.model.ServiceJob;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixTaskEntity;
import com.evrodor.doctor.module.base.service.cynelin.model.UserAbilityValueModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import androidx.annotation.Nullable;
import java.util.List;

public class GrowthViewModel extends ViewModel {

    public final DMutableLiveData<List<ServiceJob>> serviceJobs = new DMutableLiveData<>();

    public final DMutableLiveData<CollectGrowthValueResult> collectResult = new DMutableLiveData<>();

    public final DMutableLiveData<DalraNixTaskEntity> equityTask = new DMutableLiveData<>();

    public final DMutableLiveData<UserAbilityValueModel> abilityValue = new DMutableLiveData<>();

    /**
     * Success and failure both end in postSuccess on collectResult, so observers must read the
     * outcome from the result's state field, not from the success or error channel.
     */
    public void collectGrowthValue(final String groupCode, final String batchUuid) {
        CynelinRepository repository = CynelinRepository.instance();

        repository.collectGrowthValue(groupCode, batchUuid, new DataCallback<CollectGrowthValueResult>() {
            @Override
            public void onSuccess(CollectGrowthValueResult data) {
                // The group code and batch id are written onto the result so an observer can tell
                // which collect request this answer belongs to when several are in flight.
                data.groupCode = groupCode;
                data.collectBatchUuid = batchUuid;
                data.state = CollectGrowthValueResult.STATE.SUCCESS;
                getCollectResult().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // On failure the server gives no result object, so a fresh one is built that
                // carries the same group and batch identifiers as the success case.
                CollectGrowthValueResult data = new CollectGrowthValueResult();
                data.groupCode = groupCode;
                data.collectBatchUuid = batchUuid;
                data.state = CollectGrowthValueResult.STATE.FAILED;
                // Posting a failed result through postSuccess keeps collect results on one
                // observer path; errorCode and errorMsg are dropped here.
                getCollectResult().postSuccess(data);
            }
        });
    }

    public DMutableLiveData<CollectGrowthValueResult> getCollectResult() {
        return collectResult;
    }

    public void loadEquityTask() {
        DalraNixRepository.getInstance().loadActivity(new DataCallback<DalraNixTaskEntity>() {
            @Override
            public void onSuccess(@Nullable DalraNixTaskEntity data) {
                GrowthViewModel.this.equityTask.postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                GrowthViewModel.this.equityTask.postError(errorCode, errorMsg);
            }
        });
    }

    public DMutableLiveData<DalraNixTaskEntity> getEquityTask() {
        return equityTask;
    }

    public void loadServiceJobs() {
        CynelinRepository repository = CynelinRepository.instance();

        repository.fetchServiceJobs(new DataCallback<List<ServiceJob>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                getServiceJobs().postError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(List<ServiceJob> data) {
                getServiceJobs().postSuccess(data);
            }
        });
    }

    public DMutableLiveData<List<ServiceJob>> getServiceJobs() {
        return serviceJobs;
    }

    public void loadAbilityValue() {
        CynelinRepository repository = CynelinRepository.instance();
        repository.fetchUserAbilityValue(new DataCallback<UserAbilityValueModel>() {
            @Override
            public void onSuccess(UserAbilityValueModel data) {
                getAbilityValue().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                getAbilityValue().postError(errorCode, errorMsg);
            }
        });
    }

    public DMutableLiveData<UserAbilityValueModel> getAbilityValue() {
        return abilityValue;
    }
}
