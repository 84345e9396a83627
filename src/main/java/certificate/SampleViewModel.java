/*
 * Loads a certificate sample by type, submits certification data and resolves an area id to an
 * address. Each request runs asynchronously, and its callback posts success or error into a lazily
 * created DMutableLiveData that the screen observes. The location lookup first waits for
 * AreaManager to finish an update, then reads the area from it.
 */
package certificate;

import androidx.lifecycle.ViewModel;

import certificate.net.CertificateRepository;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.certificate.model.SampleInfo;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.location.AddressDetail;
import data.area.AreaManager;

import java.util.List;

public class SampleViewModel extends ViewModel {

    /**
     * Public and not final, so callers could swap the repository; it starts as the shared
     * CertificateRepository instance.
     */
    public CertificateRepository sampleRepository = CertificateRepository.getInstance();

    private DMutableLiveData<SampleInfo> sampleLiveData;
    /**
     * Public unlike its neighbours, yet it is still null until getLocationLiveData runs, so
     * readers should go through the getter.
     */
    public DMutableLiveData<AddressDetail> locationLiveData;
    private DMutableLiveData<Void> submitResultLiveData;

    public DMutableLiveData<AddressDetail> getLocationLiveData() {
        if (locationLiveData == null) {
            locationLiveData = new DMutableLiveData<>();
        }
        return locationLiveData;
    }

    public void loadLocation(long areaId) {
        // Only a finish listener is registered, so this path posts success and never an error.
        AreaManager.getInstance().requestUpdate(new AreaManager.FinishListener() {


            @Override
            public void onFinish() {
                // The lookup runs after the update finishes, so it reads AreaManager's refreshed
                // data; areaId is captured from the parameter.
                getLocationLiveData().postSuccess(AreaManager.getInstance().getAreaById(areaId));
            }
        });
    }

    public DMutableLiveData<SampleInfo> getSampleLiveData() {
        if (sampleLiveData == null) {
            sampleLiveData = new DMutableLiveData<>();
        }
        return sampleLiveData;
    }

    public DMutableLiveData<Void> getSubmitResultLiveData() {
        if (submitResultLiveData == null) {
            submitResultLiveData = new DMutableLiveData<>();
        }
        return submitResultLiveData;
    }

    /**
     * 获取证书样式
     */
    public void loadSample(int type) {
        // The sample type is forwarded unchanged; the reply or the error code and message land in
        // the sample live data.
        sampleRepository.getCertSample(type, new DataCallback<SampleInfo>() {
            @Override
            public void onSuccess(SampleInfo data) {
                getSampleLiveData().postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                getSampleLiveData().postError(code, errorMsg);
            }

        });
    }

    /**
     * 提交认证资料
     */
    public void submitSample(Long hospitalId, Long regionId, String name, int gender, int type, List<String> imageUrls, List<String> extraImgUrls) {
        // Every field is forwarded to submitCertificate as given, with no checks here; the Void
        // result only signals success or failure.
        sampleRepository.submitCertificate(hospitalId, regionId, name, gender, type, imageUrls, extraImgUrls,
                new DataCallback<Void>() {

                    @Override
                    public void onSuccess(Void data) {
                        getSubmitResultLiveData().postSuccess(data);
                    }

                    @Override
                    public void onError(String code, String errorMsg) {
                        getSubmitResultLiveData().postError(code, errorMsg);
                    }

                });
    }

}
