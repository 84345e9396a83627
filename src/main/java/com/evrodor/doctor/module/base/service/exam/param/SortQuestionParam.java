/*
 * Request body moving a question from its original sort position to a modified one.
 */
package com.evrodor.doctor.module.base.service.exam.param;

public class SortQuestionParam {
    //    原始位置排序
    public long originalSort;
    //    修改后位置
    public long modifiedSort;
}
