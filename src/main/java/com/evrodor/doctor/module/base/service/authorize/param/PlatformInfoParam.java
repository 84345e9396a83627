/*
 * Wraps one string field u as a request parameter, with no logic.
 */
package com.evrodor.doctor.module.base.service.authorize.param;

public class PlatformInfoParam {
    /**
     * 参与方ID（老师的号码）
     */
    public String u;
}
