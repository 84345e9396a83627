/*
 * Mutable local record of one chat message: its ids, type, content, status, parent message id,
 * uuid and creation time.
 */
package com.evrodor.doctor.module.base.service.message;

public class LocalMessageInfo {


    public long id;

    public long chatId;

    public String type;

    public String content;

    public int status;

    public long parentMsgId;

    public String uuid;

    public String createTime;

    /**
     * Overwrites every field of this instance with the values of the given one, so an existing
     * object can be updated in place; strings are shared by reference, and any new field must also
     * be copied here.
     */
    public void fill(LocalMessageInfo localMessageInfo) {
        this.id = localMessageInfo.id;
        this.chatId = localMessageInfo.chatId;
        this.type = localMessageInfo.type;
        this.content = localMessageInfo.content;
        this.status = localMessageInfo.status;
        this.parentMsgId = localMessageInfo.parentMsgId;
        this.uuid = localMessageInfo.uuid;
        this.createTime = localMessageInfo.createTime;
    }
}
