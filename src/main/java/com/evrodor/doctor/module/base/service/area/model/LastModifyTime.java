/*
 * Carries a single time string as a public field, with no logic.
 */
package com.evrodor.doctor.module.base.service.area.model;

public class LastModifyTime {
    public String time;
}
