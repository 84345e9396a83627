/*
 * Builds an UpgradeService from the shared ServiceFactory's common service on every call, without
 * caching it.
 */
package com.evrodor.doctor.module.base.service.upgrade;

import com.evrodor.doctor.module.base.net.ServiceFactory;

public final class UpgradeServiceFactory {

    public static UpgradeService getUpgradeService() {
        return ServiceFactory.getInstance().getCommonService().create(UpgradeService.class);
    }

}
