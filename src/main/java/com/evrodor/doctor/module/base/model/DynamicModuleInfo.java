package com.evrodor.doctor.module.base.model;

/**
 * One module entry with optional button text and target address.
 */
public class DynamicModuleInfo {
    public long id;//模块ID
    public String moduleName;//功能名称
    public int moduleType;//模块类型
    public String btnName;//按钮名称
    public String btnUrl;//按钮跳转地址
}
