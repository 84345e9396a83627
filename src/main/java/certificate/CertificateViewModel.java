/*
 * Screen state for doctor certification: audit records, the certificate result, the current
 * hospital's certificate, its administrator and the join request and join state. Each load method
 * starts an asynchronous repository or session call whose callback posts either the data or the
 * error code and message into one DMutableLiveData. Observers read results from those live data,
 * not from return values. The records and result holders are created lazily by their getters,
 * while the outpatient holders are final fields created with the view model.
 */
package certificate;

import androidx.lifecycle.ViewModel;

import app.session.LiveDataCallback;
import app.session.UserSession;
import certificate.net.CertificateRepository;

import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.certificate.model.CertificateRecords;
import com.evrodor.doctor.module.base.service.certificate.model.CertificateResult;
import com.evrodor.doctor.module.base.service.certificate.model.GetAdmin;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

public class CertificateViewModel extends ViewModel {

    /**
     * One shared repository instance, taken from its singleton, serves every request below.
     */
    public final CertificateRepository certificateRepository = CertificateRepository.getInstance();

    private DMutableLiveData<CertificateResult> certificateResultLiveData;
    private DMutableLiveData<CertificateRecords> certificateRecordsLiveData;

    /**
     * 获取审核记录
     */
    public void loadCertificateRecords() {
        // The status is read from the session user at call time and passed unchanged to
        // getCertRecords, so a later status change needs a new call.
        int certStatus = UserSession.getInstance().getUser().getCertStatus();
        certificateRepository.getCertRecords(certStatus, new DataCallback<CertificateRecords>() {

            @Override
            public void onSuccess(CertificateRecords data) {
                // Going through the getter rather than the field means the live data exists even
                // if no observer has asked for it before the reply arrives.
                getCertificateRecordsLiveData().postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                getCertificateRecordsLiveData().postError(code, errorMsg);
            }

        });
    }

    /**
     * 获取信息
     */
    public void loadCertificateResult() {
        certificateRepository.getCertStatus(new DataCallback<CertificateResult>() {

            @Override
            public void onSuccess(CertificateResult data) {
                getCertificateResultLiveData().postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                getCertificateResultLiveData().postError(code, errorMsg);
            }

        });
    }

    /**
     * Created on first use and kept afterwards; each later call returns the same instance, so
     * observers and callbacks share it.
     */
    public DMutableLiveData<CertificateRecords> getCertificateRecordsLiveData() {
        if (certificateRecordsLiveData == null) {
            certificateRecordsLiveData = new DMutableLiveData<>();
        }
        return certificateRecordsLiveData;
    }

    public DMutableLiveData<CertificateResult> getCertificateResultLiveData() {
        if (certificateResultLiveData == null) {
            certificateResultLiveData = new DMutableLiveData<>();
        }
        return certificateResultLiveData;
    }

    /**
     * Outpatient certification: the current hospital's certificate, the administrator to apply
     * to, and the member's join request. Each result lands in its live data, failures included.
     */
    public final DMutableLiveData<HospitalCertInfoEntity> certData = new DMutableLiveData<>();
    public final DMutableLiveData<GetAdmin> adminData = new DMutableLiveData<>();
    public final DMutableLiveData<Void> joinData = new DMutableLiveData<>();
    /**
     * Receives the outcome of refresh(). Because these four holders are final and built eagerly,
     * observers may subscribe before any request starts.
     */
    public final DMutableLiveData<Void> verifyData = new DMutableLiveData<>();

    public void refreshCertInfo() {
        // The certificate comes from the session user object rather than the repository;
        // LiveDataCallback forwards its reply into certData.
        UserSession.getInstance().getUser().getCurrentHospitalCert(new LiveDataCallback<>(certData));
    }

    /** Refreshes the member's join state, which is saved on the session user. */
    public void refresh() {
        certificateRepository.refreshHospitalJoinStatus(new LiveDataCallback<>(verifyData));
    }

    /** Looks up the clinic's administrator, whose name the apply dialog shows. */
    public void startApply() {
        certificateRepository.getAdmin(new LiveDataCallback<>(adminData));
    }

    public void submitApply() {
        // No arguments are passed, so what the request contains is decided on the repository side.
        certificateRepository.applyHospitalJoin(new LiveDataCallback<>(joinData));
    }
}
