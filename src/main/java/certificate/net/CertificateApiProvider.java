/*
 * Creates a CertificateApi proxy from the factory's common Retrofit service on each call, without
 * keeping it.
 */
package certificate.net;

import com.evrodor.doctor.module.base.net.ServiceFactory;

public final class CertificateApiProvider {

    public static CertificateApi getCertificateApi() {
        return ServiceFactory.getInstance().getCommonService()
                .create(CertificateApi.class);
    }
}
