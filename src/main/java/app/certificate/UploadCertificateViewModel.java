package app.certificate;

import androidx.lifecycle.ViewModel;

import app.session.LiveDataCallback;
import app.session.UserSession;
import certificate.net.CertificateRepository;

import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;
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
        UserSession.getInstance().getUser().getCurrentHospitalCert(new LiveDataCallback<>(certInfoData));
    }

    /** Sends the uploaded files; the answer is the hospital's certificate as it stands after. */
    public void submitCert(List<HospitalCertParam.File> files) {
        certificateRepository.submitHospitalCert(files, new LiveDataCallback<>(submitData));
    }

    public void loadSample(int type) {
        certificateRepository.getHospitalCertSample(type, new LiveDataCallback<>(sampleData));
    }
}
