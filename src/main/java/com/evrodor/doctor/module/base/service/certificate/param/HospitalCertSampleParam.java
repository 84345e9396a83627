/*
 * Carries a type code selecting a sample; the two constants are the documented values 1 and 2.
 */
package com.evrodor.doctor.module.base.service.certificate.param;

public class HospitalCertSampleParam {

    public static final int SAMPLE_CERT_TYPE_OUTPATIENT = 1;
    public static final int SAMPLE_CERT_TYPE_ADMIN = 2;
    /**
     * 1=门诊证明，2=管理员申请
     */
    public int type;
}
