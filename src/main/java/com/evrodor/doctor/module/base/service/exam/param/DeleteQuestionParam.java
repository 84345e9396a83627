/*
 * Request body naming the question to delete by its long id.
 */
package com.evrodor.doctor.module.base.service.exam.param;

public class DeleteQuestionParam {
    //    试题ID
    public long id;
}
