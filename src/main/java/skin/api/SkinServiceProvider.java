/*
 * Builds a SkinService from the common service factory on every call; nothing is cached here.
 */
package skin.api;

import com.evrodor.doctor.module.base.net.ServiceFactory;

public final class SkinServiceProvider {
    public static SkinService getSkinService() {
        return ServiceFactory.getInstance().getCommonService().create(SkinService.class);
    }
}
