/*
 * Groups DynamicModuleInfo entries under one integer module type.
 */
package com.evrodor.doctor.module.base.model;

import java.util.List;

public class DynamicModuleGroup {
    public int moduleType;//模块类型
    public List<DynamicModuleInfo> moduleList;
}
