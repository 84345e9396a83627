/*
 * Creates a new HospitalApi from ServiceFactory's common service each time getHospitalApi is
 * called.
 */
package app.hospital.api;

import com.evrodor.doctor.module.base.net.ServiceFactory;

/**
 * 医院接口工厂
 */

public final class HospitalApiFactory {

    /**
     * 得到医院api
     */
    public static HospitalApi getHospitalApi() {
        return ServiceFactory.getInstance().getCommonService().create(HospitalApi.class);
    }
}
