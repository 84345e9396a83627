package com.evrodor.doctor.module.base.service.cynelin.param;

import java.util.List;

/**
 * @describe 添加方案param
 */
public class AddPlanParam {

    /**
     * 所包含的接种疫苗列表id
     */
    public List<String> vaccineList;

    /**
     * 接种方案描述
     */
    public String description;

    /**
     * 接种方案名称
     */
    public String title;

}
