/*
 * Holds a label name and the address to jump to; it has no logic.
 */
package com.evrodor.doctor.module.base.model;

public class CourseJumpInfo {

    public String name; // 标签

    public String jumpUrl;//跳转地址
}
