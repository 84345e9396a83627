/*
 * Request body for receiving messages in a conversation; both id bounds are boxed Longs and can be
 * null.
 */
package com.evrodor.doctor.module.base.service.message.param;

public class ReceiveMessageParam {



    /**
     * businessId : 1
     * minMsgId : 2
     * maxMsgId : 1
     * businessType : 1
     */
    public long businessId;
    public Long minMsgId;
    public Long maxMsgId;
    public int businessType;
}
