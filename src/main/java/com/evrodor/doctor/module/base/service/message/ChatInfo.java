/*
 * Plain data holder for one chat-list entry: title, avatar URL, last message and its time, tag,
 * message count, start and end times (as strings), chat status and volunteer ID. ChatObserver and
 * ChatOpenListObserver build it from chat rows through MessageVoConverter.
 */
package com.evrodor.doctor.module.base.service.message;

public class ChatInfo {

    /**
     * 自增ID
     */
    public long id;

    /**
     * 标题
     */
    public String name;

    /**
     * 头像url
     */
    public String headUrl;

    /**
     * 最后一条消息
     */
    public String lastMsg;

    /**
     * 最后一条消息时间
     */
    public String lastMsgTime;

    /**
     * 标签
     */
    public String tag;

    /**
     * 消息条数
     */
    public int msgNum;

    /**
     * 开始时间
     */
    public String startTime;

    /**
     * 结束时间
     */
    public String endTime;

    /**
     * 当前聊天状态:true-正常聊天 false-未聊天
     */
    public boolean chatStatus;

    public int type;

    /**
     * 志愿者ID
     */
    public long advisoryUserId;


    /**
     * 不要注释掉
     */
    public boolean needReply;
}
