/*
 * Request body for system messages with a nullable boxed minMsgId.
 */
package com.evrodor.doctor.module.base.service.message.param;

public class SystemMessageParam {
    /**
     * minMsgId : 2406
     */
    public Long minMsgId;
}
