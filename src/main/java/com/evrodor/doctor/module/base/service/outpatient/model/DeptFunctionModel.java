/*
 * Plain data holder for one department function entry: its id, display name, icon, description,
 * jump link with its link type, and sort position.
 */
package com.evrodor.doctor.module.base.service.outpatient.model;

public class DeptFunctionModel {
    /*
        功能id
     */
    public long id;
    /*
        功能名称
     */
    public String moduleName;
    /*
        功能icon
     */
    public String moduleIcon;
    /*
        功能描述
     */
    public String descText;
    /*
        跳转链接类型
     */
    public int jumpType;
    /*
        跳转链接
     */
    public String jumpUrl;
    /*
        排序
     */
    public int sortNo;
}
