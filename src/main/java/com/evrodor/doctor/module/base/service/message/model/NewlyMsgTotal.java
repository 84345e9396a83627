/*
 * Holds the count of new messages as a single int.
 */
package com.evrodor.doctor.module.base.service.message.model;

public class NewlyMsgTotal {

    /**
     * newlyMsgTotal : 1
     */
    /**
     * 新消息数
     */
    public int newlyMsgTotal;
}
