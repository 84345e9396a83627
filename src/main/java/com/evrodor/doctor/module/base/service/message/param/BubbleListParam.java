/*
 * Request body naming a conversation by business id and int type.
 */
package com.evrodor.doctor.module.base.service.message.param;

public class BubbleListParam {


    /**
     * businessId : 1.0E7
     * businessType : 1
     */
    public long businessId;
    public int businessType;
}
