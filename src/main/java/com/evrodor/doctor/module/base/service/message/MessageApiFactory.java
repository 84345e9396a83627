/*
 * Builds the message API by having the shared common service create an implementation of the
 * MessageApiService interface.
 */
package com.evrodor.doctor.module.base.service.message;

import com.evrodor.doctor.module.base.net.ServiceFactory;

public final class MessageApiFactory {

    /**
     * 获取消息接口Service
     */
    public static MessageApiService getMessageApiService() {
        return ServiceFactory.getInstance().getCommonService().create(MessageApiService.class);
    }

}
