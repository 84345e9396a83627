package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 获取可用疫苗列表param
 */
public class GetVaccineTermsParam {

    /**
     * 是否自助接种流程 （如不带此参数后台默认查询 hasStock=true 的疫苗）
     */
    public boolean hasStock;

}
