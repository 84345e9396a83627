/*
 * Searches hospitals by name one page at a time through HospitalRepository and posts each page to
 * a paging live data.
 */
package app.hospital2;

import android.text.TextUtils;

import app.hospital.api.HospitalRepository;

import com.evrodor.common.widget.list.LoadType;
import com.evrodor.doctor.module.base.model.HospitalInfo;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.BaseViewModel;
import com.evrodor.doctor.module.base.viewmodel.LazyLoadMutableLiveData;

public class HospitalListViewModel extends BaseViewModel {

    public HospitalRepository repository = HospitalRepository.getInstance();

    public LazyLoadMutableLiveData<HospitalInfo> hospitals = new LazyLoadMutableLiveData<>();

    public void loadHospitals(final LoadType loadType, int pageIndex, final String name) {
        // A null or empty name returns early, so no request is made and nothing is posted;
        // observers keep their previous state.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        // No region is given, so the search is narrowed by name and page only.
        repository.searchHospitals(pageIndex, null, name, new DataCallback<HospitalInfo>() {
            @Override
            public void onSuccess(HospitalInfo result) {
                // loadType travels with every result and error, so the paging live data knows
                // which kind of load this reply answers.
                hospitals.postSuccess(loadType, result);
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

}
