package com.evrodor.doctor.module.base.service.message.model;

/**
 * Holds one unread message count; defaults to 0 when unset.
 */
public class UnreadMsgModel {

    public int unreadMsgQty;
}
