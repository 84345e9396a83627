package com.evrodor.doctor.module.base.service.cynelin.param;

/**
 * @describe 成长值采集数据
 */
public class CollectGrowthValueParam {

    /**
     * 批次号, 成长值数据提交使用
     */
    public String collectBatchUuid;

    /**
     * 条目code
     */
    public String itemCode;

}
