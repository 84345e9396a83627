/*
 * Wraps one qrcode string as a request field, with no logic.
 */
package com.evrodor.doctor.module.base.service.authorize.param;

public class GetActionParam {
    /**
     * 二维码的地址（本地生成的二维码）
     */
    public String qrcode;
}
