package com.evrodor.doctor.module.base.service.hospital.param;

import com.evrodor.doctor.module.base.net.request.PagingListParam;

/**
 * @describe 获取医院信息列表param
 */
public class GetHospitalInfoParam extends PagingListParam {
    /**
     * 区域id
     */
    public Long id;
}
