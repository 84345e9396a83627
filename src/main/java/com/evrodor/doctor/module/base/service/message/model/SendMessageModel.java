/*
 * Holds the message id and creation time returned for a sent message.
 */
package com.evrodor.doctor.module.base.service.message.model;

public class SendMessageModel {

    /**
     * msgId : 2242
     * createTime : 2017-05-23 16:22:07
     */
    public long msgId;
    public String createTime;
}
