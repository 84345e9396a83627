/*
 * Account-cancellation request made of a type code (1 or 2) and a free-text remark.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class CancelAccountParam {
    /**
     * 1用户自主  2接口注销
     */
    public int type;
    public String remark;
}
