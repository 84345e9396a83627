/*
 * Serializable vaccine plan entry: code, name, disease prevented, description, cost type, dose
 * count and vaccination ages.
 */
package com.evrodor.doctor.module.base.model;

import java.io.Serializable;
import java.util.List;

public class PlanVaccine implements Serializable {

    private static final long serialVersionUID = -3681007683633972182L;
    /**
     * 疫苗代码
     */
    public String code;

    /**
     * 疫苗名称
     */
    public String name;

    /**
     * 预防疾病
     */
    public String preventDisease;

    /**
     * 描述
     */
    public String description;

    /**
     * 免费类型
     */
    public int costType;

    /**
     * 剂次
     */
    public int doseNum;

    /**
     * 接种年龄
     */
    public List<VaccinationAge> ageList;

    /**
     * 是否免费
     */
    public boolean isFree() {
        // Only costType 1 counts as free; any other value, including the default 0, does not.
        return costType == 1;
    }
}
