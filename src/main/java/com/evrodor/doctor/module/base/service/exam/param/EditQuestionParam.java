/*
 * Add-question body plus the id of the question being edited.
 */
package com.evrodor.doctor.module.base.service.exam.param;

public class EditQuestionParam extends AddQuestionParam {
    //试题ID
    public long id;
}
