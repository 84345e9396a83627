/*
 * Add-work body plus the nullable id of the work being edited.
 */
package com.evrodor.doctor.module.base.service.creation.param;

public class EditCreationParam extends AddCreationParam {
    //    主键ID
    public Long id;
}
