package com.evrodor.doctor.module.base.service.message.model;

public class HistoricalChat {

    /**
     * advisoryUserId : 100000000110
     * tag :
     * lastMsgTime : 2019-05-29 11:40:58
     * lastMsg : ?
     * businessId : 100000000119
     * businessType : 1
     */

    public long advisoryUserId;

    public String headUrl;

    public String tag;

    public String lastMsgTime;

    public String title;

    public String lastMsg;

    /**
     * businessType 会话类型，1用户 2群组 3机构
     * 此时的businessId是对应机构的家长id
     */
    public long businessId;

    public int businessType;
}
