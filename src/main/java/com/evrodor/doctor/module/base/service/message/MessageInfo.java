/*
 * Holds one chat message in the form the UI uses. It is built from a server MessageModel through
 * convertFromModel and convertFromModels, or filled field by field from a database row elsewhere.
 * The raw extra JSON stays in extra; each typed getter parses it on first use and keeps the result
 * in a private field, reusing it while it is non-null. status holds a numeric send state that the
 * five predicates compare against fixed codes.
 */
package com.evrodor.doctor.module.base.service.message;

import com.evrodor.doctor.module.base.service.message.bean.ImageExtra;
import com.evrodor.doctor.module.base.service.message.bean.LinkExtra;
import com.evrodor.doctor.module.base.service.message.bean.RichExtra;
import com.evrodor.doctor.module.base.service.message.bean.TemplateExtra;
import com.evrodor.doctor.module.base.service.message.bean.TextExtra;
import com.evrodor.doctor.module.base.service.message.model.MessageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 消息
 *
 */
public class MessageInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the serialized
     * fields stay compatible.
     */
    private static final long serialVersionUID = 6992422303486165539L;

    /**
     * 数据表唯一id
     */
    public long id;

    /**
     * 对话id
     */
    public long chatId;

    /**
     * 对话类型
     */
    public long chatType;

    /**
     * 发送者
     */
    public MessageUser user;

    /**
     * 消息唯一id
     */
    public long msgId;

    /**
     * 消息体类型
     */
    public String type;

    /**
     * 消息内容
     */
    public String extra;

    /**
     * 关联消息id
     */
    public long refMsgId;

    /**
     * 关联消息类型
     */
    public String refMsgType;

    /**
     * 关联消息内容
     */
    public String refMsgExtra;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 客户端生成的UUID
     */
    public String uuid;

    /**
     * 是否已读
     */
    public boolean isRead;

    /**
     * 消息发送状态：1 WAITING、2 SENDING、3 FAIL、4 OK、5 SYNCHRONIZED
     */
    public int status;

    // 消息携带实体
    private TextExtra textExtra;
    /**
     * These cached views start as null and are set only by their getters. fill does not copy them
     * and does not reset them, and nothing resets them when extra changes.
     */
    private ImageExtra imageExtra;
    private RichExtra richExtra;
    private LinkExtra linkExtra;
    private TemplateExtra templateExtra;

    /**
     * A null model gives a blank instance, not null, so callers can use the result without a null
     * check.
     */
    public static MessageInfo convertFromModel(MessageModel model) {
        MessageInfo messageInfo = new MessageInfo();
        if (model == null) {
            return messageInfo;
        }
        // msgId, uuid, isRead and status are not set here. status stays 0, so none of isWaiting
        // through isSynchronized is true for a converted model.
        messageInfo.id = model.id;
        messageInfo.chatId = model.businessId;
        messageInfo.chatType = model.businessType;

        // user is never null after conversion. Without a model user it is an empty MessageUser
        // with id 0.
        MessageUser user = new MessageUser();
        messageInfo.user = user;
        if (model.user != null) {
            user.id = model.user.id;
            user.headUrl = model.user.headUrl;
            user.name = model.user.name;
            user.tag = model.user.tag;
            user.role = model.user.role;
        }
        messageInfo.type = model.msgType;
        messageInfo.extra = model.msgExtra;
        // Without a referenced message, refMsgId stays 0 and the ref strings stay null.
        if (model.ref != null) {
            messageInfo.refMsgId = model.ref.id;
            messageInfo.refMsgType = model.ref.msgType;
            messageInfo.refMsgExtra = model.ref.msgExtra;
        }
        messageInfo.createTime = model.createTime;
        return messageInfo;
    }

    public static List<MessageInfo> convertFromModels(List<MessageModel> models) {
        List<MessageInfo> messageInfoList = new ArrayList<>();
        // Null or empty input returns a new empty list, never null. A null element becomes a blank
        // MessageInfo rather than being skipped.
        if (models == null || models.size() == 0) {
            return messageInfoList;
        }
        for (int i = 0; i < models.size(); i++) {
            messageInfoList.add(convertFromModel(models.get(i)));
        }
        return messageInfoList;
    }

    /**
     * Copies every public field except isRead. The MessageUser reference is shared, not cloned.
     * info must not be null. Parsed extras cached before the call stay in place, so a getter can
     * return an object parsed from the old extra.
     */
    public void fill(MessageInfo info) {
        this.id = info.id;
        this.chatId = info.chatId;
        this.chatType = info.chatType;
        this.user = info.user;
        this.msgId = info.msgId;
        this.type = info.type;
        this.extra = info.extra;
        this.refMsgId = info.refMsgId;
        this.refMsgType = info.refMsgType;
        this.refMsgExtra = info.refMsgExtra;
        this.createTime = info.createTime;
        this.uuid = info.uuid;
        this.status = info.status;
    }

    public TextExtra getTextExtra() {
        if (textExtra == null) {
            // Parses only while the cache is null. A later change to extra is not reflected in an
            // object that is already cached.
            textExtra = TextExtra.parse(extra);
        }
        return textExtra;
    }

    public ImageExtra getImageExtra() {
        if (imageExtra == null) {
            imageExtra = ImageExtra.parse(extra);
        }
        return imageExtra;
    }

    public RichExtra getRichExtra() {
        if (richExtra == null) {
            richExtra = RichExtra.parse(extra);
        }
        return richExtra;
    }

    public LinkExtra getLinkExtra() {
        if (linkExtra == null) {
            linkExtra = LinkExtra.parse(extra);
        }
        return linkExtra;
    }

    public TemplateExtra getTemplateExtra() {
        if (templateExtra == null) {
            templateExtra = TemplateExtra.parse(extra);
        }
        return templateExtra;
    }

    public boolean isWaiting() {
        // The codes are the ones listed on status. 0, the default, matches none of these
        // predicates.
        return status == 1;
    }

    public boolean isSending() {
        return status == 2;
    }

    public boolean isFail() {
        return status == 3;
    }

    public boolean isOK() {
        return status == 4;
    }

    public boolean isSynchronized() {
        return status == 5;
    }
}
