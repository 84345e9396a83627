package com.evrodor.doctor.module.base.service.message.param;

public class ChatMembersParam {
 /**
     * businessId : 案例分析群主
     * businessType  1 个人  ，2群组 , 3机构 注意：群组此处传业务id是机构id）
     */

    public long businessId;

    public int businessType;
}
