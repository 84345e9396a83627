/*
 * Reports a conversion task's page count, finished and failed flags, and the resulting image list.
 */
package com.evrodor.doctor.module.base.service.creation.model;

public class CheckConvertTaskModel {
    public int pageCount;
    //是否转换完成
    public boolean finished;
    //是否转换失败
    public boolean failed;
    public String[] imgList;
}
