/*
 * Holds two strings for a group chat: a tip and a hospital notice.
 */
package com.evrodor.doctor.module.base.service.message.model;

public class GroupChatNoticeModel {


    /**
     * tip : 
     * hospitalNotice : 
     */
    public String tip;

    public String hospitalNotice;
}
