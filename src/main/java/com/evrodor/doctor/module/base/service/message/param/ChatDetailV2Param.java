/*
 * Request body naming a chat by business id and type.
 */
package com.evrodor.doctor.module.base.service.message.param;

public class ChatDetailV2Param {

    /**
     * businessId : 100000000119
     * businessType : 1
     */

    public long businessId;
    public int businessType;
}
