package com.evrodor.doctor.module.base.service.hospital.param;

import com.evrodor.doctor.module.base.net.request.PagingListParam;

/**
 * @describe 获取医院列表param
 */
public class GetHospitalsParam extends PagingListParam {

    /**
     * 区域id
     */
    public Long regionId;

    /**
     * 城市名称
     */
    public String name;

}
