package com.evrodor.doctor.module.base.service.message.model;

public class SubscriptionsModel {

    /**
     * msgNumber : 4
     * title : 儿保公众号
     * lastMsgTime : 2017-05-25 10:04:00
     * tag : 
     * lastMsg : 5465415答复
     * businessId : 1.0E7
     * businessType : 4
     */
    public int msgNumber;
    public String title;
    public String lastMsgTime;
    public String tag;
    public String lastMsg;
    public long businessId;
    public int businessType;
    public String headUrl;
}
