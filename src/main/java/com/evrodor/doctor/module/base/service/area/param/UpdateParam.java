/*
 * Carries one updateTime string as a request field, with no logic.
 */
package com.evrodor.doctor.module.base.service.area.param;

public class UpdateParam {
    public String updateTime;
}
