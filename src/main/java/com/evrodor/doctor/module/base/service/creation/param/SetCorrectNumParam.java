/*
 * Request body carrying a single count of correct answers.
 */
package com.evrodor.doctor.module.base.service.creation.param;

public class SetCorrectNumParam {
//    正确数
    public int measureRightNum;

}
