package com.evrodor.doctor.module.base.service.message.param;

public class GetNewestMessageParam {
    public long dialogId;

    /**
     * Boxed Long, so it can be left null, unlike dialogId.
     */
    public Long minMsgId;


}
