/*
 * Request that sets whether the user is the head of a department.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class UpdateChargeParam {
    /**
     * 是否是科室负责人
     */
    public boolean isCharge;
}
