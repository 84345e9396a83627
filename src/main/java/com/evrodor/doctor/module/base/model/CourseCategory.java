/*
 * Serializable course category. Gson fills coverUrl from the JSON key imgUrl and maps the other
 * fields by their own names.
 */
package com.evrodor.doctor.module.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 课程分类
 */
public class CourseCategory implements Serializable {

    private static final long serialVersionUID = 4897999468197656146L;
    public int id;
    @SerializedName(value = "imgUrl")
    //图片地址
    public String coverUrl;
    public String name;
    public int contentNum;
}
