/*
 * Response model holding a single long id as a public field.
 */
package com.evrodor.doctor.module.base.service.message.model;

public class AddGuideFinishModel {

    /**
     * id : 100000003261
     */
    public long id;
}
