/*
 * Request body for older messages; minMsgId is a boxed Long, so it can be left null.
 */
package com.evrodor.doctor.module.base.service.message.param;

public class PreviousMessageParam {



    /**
     * businessId : 1.0E7
     * minMsgId : 3
     * businessType : 1
     */
    public long businessId;
    public Long minMsgId;
    public int businessType;
}
