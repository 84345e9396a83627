package app.certificate;

import androidx.lifecycle.ViewModel;

import app.session.UserSession;
import certificate.net.CertificateRepository;

import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.certificate.model.SampleInfo;
import com.evrodor.doctor.module.base.service.certificate.param.HospitalCertParam;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

/**
 * Backs the outpatient qualification upload: the current hospital's certificate, the submit of
 * the uploaded files, and the example or template sample. Each result lands in its live data,
 * failures included.
 */
public class UploadCertificateViewModel extends ViewModel {

    public final CertificateRepository certificateRepository = CertificateRepository.getInstance();

    private final DMutableLiveData<HospitalCertInfoEntity> certInfoData = new DMutableLiveData<>();
    private final DMutableLiveData<Object> submitData = new DMutableLiveData<>();
    private final DMutableLiveData<SampleInfo> sampleData = new DMutableLiveData<>();

    public DMutableLiveData<HospitalCertInfoEntity> getCertInfoData() {
        return certInfoData;
    }

    public DMutableLiveData<Object> getSubmitData() {
        return submitData;
    }

    public DMutableLiveData<SampleInfo> getSampleData() {
        return sampleData;
    }

    public void loadCertInfo() {
        UserSession.getInstance().getUser().getCurrentHospitalCert(postTo(certInfoData));
    }

    /** Sends the uploaded files; the answer is the hospital's certificate as it stands after. */
    public void submitCert(List<HospitalCertParam.File> files) {
        certificateRepository.submitHospitalCert(files, postTo(submitData));
    }

    public void loadSample(int type) {
        certificateRepository.getHospitalCertSample(type, postTo(sampleData));
    }

    private static <T> DataCallback<T> postTo(DMutableLiveData<? super T> liveData) {
        return new DataCallback<T>() {
            @Override
            public void onSuccess(T data) {
                liveData.postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                liveData.postError(code, errorMsg);
            }
        };
    }
}
