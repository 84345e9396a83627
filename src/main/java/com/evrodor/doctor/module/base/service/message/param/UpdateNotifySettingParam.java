package com.evrodor.doctor.module.base.service.message.param;

public class UpdateNotifySettingParam {


    /**
     * open : true
     * businessId : 1.0E7
     * businessType : 1
     */
    public boolean open;
    public long businessId;
    public int businessType;
}
