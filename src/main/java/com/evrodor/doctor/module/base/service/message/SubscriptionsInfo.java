/*
 * Holds one subscription entry for the list. Equality and hash use only id, lastMsg, lastMsgTime
 * and msgNum, so two entries that differ only in name, headUrl or type count as equal.
 */
package com.evrodor.doctor.module.base.service.message;

import java.util.Objects;

public class SubscriptionsInfo {
    public long id;

    public String name;

    public String lastMsg;

    public String lastMsgTime;

    public String headUrl;

    public int type;


    public int msgNum;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SubscriptionsInfo that = (SubscriptionsInfo) o;
        return id == that.id &&
                msgNum == that.msgNum &&
                Objects.equals(lastMsg, that.lastMsg) &&
                Objects.equals(lastMsgTime, that.lastMsgTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, lastMsg, msgNum, lastMsgTime);
    }
}
