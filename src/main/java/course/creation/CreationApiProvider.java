/*
 * Builds a new CreationApi implementation from ServiceFactory's common service on each call.
 */
package course.creation;

import com.evrodor.doctor.module.base.net.ServiceFactory;

public final class CreationApiProvider {

    public static CreationApi getCreationApi() {
        return ServiceFactory.getInstance().getCommonService().create(CreationApi.class);
    }

}
