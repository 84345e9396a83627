/*
 * Creates a DalraNixService from ServiceFactory's common service on every provide call; nothing is
 * cached here.
 */
package app.dalranix;

import com.evrodor.doctor.module.base.net.ServiceFactory;

public final class GrowthServiceProvider {

    public static DalraNixService provide() {
        ServiceFactory factory = ServiceFactory.getInstance();
        return factory.getCommonService().create(DalraNixService.class);
    }
}
