package app.hospital2;

import data.area.AreaManager;
import app.hospital.api.HospitalRepository;

import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.list.LoadType;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.HospitalInfo;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.BaseViewModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.base.viewmodel.LazyLoadMutableLiveData;

import androidx.annotation.Nullable;
/**
 * Searches hospitals by region and name, adds a chosen hospital to the user, and signals
 * completion of an area update. Search pages go to a paging live data, while the add result and
 * the done signal go to plain live data. All three live data are created with the view model.
 * verifyResult is declared below the method that uses it, but it is initialised at construction,
 * before any method can run.
 */
public class HospitalSearchViewModel extends BaseViewModel {

    public HospitalRepository repository = HospitalRepository.getInstance();

    public LazyLoadMutableLiveData<HospitalInfo> hospitals = new LazyLoadMutableLiveData<>();

    public DMutableLiveData<Boolean> doneFlag = new DMutableLiveData<>();

    /**
     * Calls addHospital with the id and posts its Boolean, or the error, to verifyResult.
     */
    public void verifyHospital(long hospitalId) {
        repository.addHospital(hospitalId, new DataCallback<Boolean>() {
            @Override
            public void onSuccess(@Nullable Boolean data) {
                verifyResult.postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                verifyResult.postError(errorCode, errorMsg);
            }
        });
    }

    public DMutableLiveData<Boolean> verifyResult = new DMutableLiveData<>();

    public DMutableLiveData<Boolean> getVerifyResult() {
        return verifyResult;
    }

    /**
     * regionId may be null and is passed through as given, and pageIndex and loadType are handled
     * as in the list search.
     */
    public void searchHospitals(final LoadType loadType, int pageIndex, final Long regionId, final String name) {
        repository.searchHospitals(pageIndex, regionId, name, new DataCallback<HospitalInfo>() {
            @Override
            public void onSuccess(HospitalInfo result) {
                // A reply whose results list is null is turned into an error, so the paging live
                // data treats it like a failed load.
                if (result.results != null) {
                    hospitals.postSuccess(loadType, result);
                } else {
                    // no result list: report it as an error carrying the "no data" text
                    hospitals.postError(loadType, "-100", ResUtils.getString(R.string.current_no_data));
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                hospitals.postError(loadType, errorCode, errorMsg);
            }
        });
    }

    public LazyLoadMutableLiveData<HospitalInfo> getHospitals() {
        return hospitals;
    }

    public DMutableLiveData<Boolean> getDoneFlag() {
        return doneFlag;
    }

    /**
     * markDone runs only if AreaManager invokes the callback passed here. doneFlag therefore
     * changes only after that callback, and it only ever receives true.
     */
    public void scheduleMarkDone() {
        AreaManager.getInstance().requestUpdate(() -> {
            markDone();
        });
    }

    private void markDone() {
        doneFlag.postSuccess(true);
    }
}
