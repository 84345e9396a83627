/*
 * Builds a UserService proxy from ServiceFactory's shared common Retrofit instance.
 */
package api2;

import com.evrodor.doctor.module.base.net.ServiceFactory;

public final class UserServiceFactory {
    public static UserService createUserService() {
        return ServiceFactory.getInstance().getCommonService().create(UserService.class);
    }
}
