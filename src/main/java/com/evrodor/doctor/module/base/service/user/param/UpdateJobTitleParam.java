/*
 * Job-title update request carrying an integer title code.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class UpdateJobTitleParam {
    /**
     * 职称
     */
    public int jobTitle;
}
