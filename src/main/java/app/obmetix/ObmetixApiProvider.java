/*
 * Builds an ObmetixApi client from the shared service factory's common service.
 */
package app.obmetix;

import com.evrodor.doctor.module.base.net.ServiceFactory;

public final class ObmetixApiProvider {

    public static ObmetixApi getObmetixApi() {
        return ServiceFactory.getInstance().getCommonService().create(ObmetixApi.class);
    }
}
