package com.evrodor.doctor.module.base.service.message.model;

public class NotifySetModel {


    /**
     * open : true
     * businessId : 1.0E7
     * businessType : 2
     */
    public boolean open;
    public String title;
    public long businessId;

    /**
     * 1.私聊  2.群聊
     */
    public int businessType;
}
