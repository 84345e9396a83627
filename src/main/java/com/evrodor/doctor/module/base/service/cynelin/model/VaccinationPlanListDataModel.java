/*
 * Response data for the vaccination plan list: the maximum number of plans that can be created,
 * plus the plans themselves.
 */
package com.evrodor.doctor.module.base.service.cynelin.model;

import com.evrodor.doctor.module.base.model.VaccinationPlanData;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 获取接种方案列表返回data模版
 */
public class VaccinationPlanListDataModel implements Serializable {

    /**
     * Fixed so that serialized instances stay readable; changing it makes previously serialized
     * ones fail to deserialize.
     */
    private static final long serialVersionUID = 3463207260436926732L;

    /**
     * 能创建的最大接种方案数
     */
    public int maxPlanNum;

    /**
     * 接种方案列表
     */
    public List<VaccinationPlanData> planList;

}
