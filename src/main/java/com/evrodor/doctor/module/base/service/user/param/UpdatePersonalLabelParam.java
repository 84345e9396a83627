/*
 * Request carrying a single personalLabel string to be updated.
 */
package com.evrodor.doctor.module.base.service.user.param;

public class UpdatePersonalLabelParam {
    public String personalLabel;
}
