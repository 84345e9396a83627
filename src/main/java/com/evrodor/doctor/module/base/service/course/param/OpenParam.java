/*
 * Carries one icon URL string, with no logic.
 */
package com.evrodor.doctor.module.base.service.course.param;

public class OpenParam {
    /**
     * 图标链接
     */
    public String iconUrl;
}
