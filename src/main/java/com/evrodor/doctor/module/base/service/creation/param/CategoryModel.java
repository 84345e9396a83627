/*
 * Plain data holder for one category: a numeric id, its name, a month age with its display name,
 * and a priority.
 */
package com.evrodor.doctor.module.base.service.creation.param;

public class CategoryModel {
    public long id;
    public String classifyName;
    public int monthAge;
    public String monthAgeName;
    public int priority;


}
