/*
 * Gender update request carrying a single integer gender code.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class UpdateGenderParam {

    /**
     * 性别
     */
    public int gender;
}
