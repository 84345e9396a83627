/*
 * Describes one tag group: its name, type, whether several labels may be picked, and its labels.
 */
package com.evrodor.doctor.module.base.model;

import java.util.List;

public class CourseTag {

    public String tagName;//标签名称
    public int tagType;//标签类型
    public boolean multiSelect;//是否多选
    public List<CourseLabel> labelList;//标签下的数组

    public static class CourseLabel {
        public long id;
        public String name;//标签名称
    }
}
