/*
 * Request body for sending a message to a business id and type, with an optional boxed refId that
 * may be null.
 */
package com.evrodor.doctor.module.base.service.message.param;

public class SendMessageParam {
    /**
     * businessId : 1
     * msgType : TEXT
     * msgExtra :
     * refId : 2
     * businessType : 1
     */
    public long businessId;
    public String msgType;
    public String msgExtra;
    public Long refId;
    public boolean msgResolveFlag;
    public int businessType;
    public String flag;
}
