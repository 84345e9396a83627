/*
 * Creates an AreaService through the common service factory on each call and keeps no instance.
 */
package data.area;

import com.evrodor.doctor.module.base.net.ServiceFactory;

public final class AreaServiceProvider {

    public static AreaService getAreaService() {
        return ServiceFactory.getInstance().getCommonService().create(AreaService.class);
    }
}
