/*
 * Flat record for one row of a chat list: type, id, avatar URL, name, last message with its time,
 * message count and advisory user id.
 */
package com.evrodor.doctor.module.base.model;

public class ChatInfo {

    public int type;

    public long id;

    public String headUrl;

    public String name;

    public String lastMsg;

    public String lastMsgTime;

    public int msgNum;

    public long advisoryUserId;
}
