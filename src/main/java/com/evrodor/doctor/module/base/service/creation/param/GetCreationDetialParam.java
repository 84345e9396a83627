/*
 * Request body naming a work by its nullable id to fetch its detail.
 */
package com.evrodor.doctor.module.base.service.creation.param;

public class GetCreationDetialParam {
    //    主键ID
    public Long id;
}
