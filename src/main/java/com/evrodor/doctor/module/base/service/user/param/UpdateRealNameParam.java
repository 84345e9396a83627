/*
 * Real-name update request carrying the new name string.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class UpdateRealNameParam {
    /**
     * 修改的真实姓名
     */
    public String realName;
}
