/*
 * Request body naming the record to delete by its long primary key.
 */
package com.evrodor.doctor.module.base.service.creation.param;

public class DeleteParam {
    //	主键
    public long id;
}
