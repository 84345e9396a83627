package com.evrodor.doctor.module.base.service.message.model;

public class ChatModel {

    /**
     * msgNumber : 3
     * advisoryUserId : 3293
     * title : 
     * lastMsgTime : 2017-05-24 16:32:20
     * tag : 小班
     * endTime : 2017-05-31 23:59:59
     * needReply : false
     * businessId : 1.0E7
     * startTime : 2017-04-30 00:00:00
     * chatStatus : false
     * businessType : 3
     * lastMsg : 你好
     */
    public int msgNumber;
    public long advisoryUserId;
    public String title;
    public String lastMsgTime;
    public String tag;
    public String endTime;
    public boolean needReply;
    public long businessId;
    public String startTime;
    public boolean chatStatus;
    public int businessType;
    public String lastMsg;
    public String headUrl;
}
