/*
 * Wraps the message-service HTTP calls. Most methods copy their arguments into a request parameter
 * object, get the service from MessageApiFactory and enqueue the call with a LocalCacheCallBack
 * that wraps the caller's DataCallback, so results arrive asynchronously through that callback.
 * Only getExclusiveAideWechat adds logic of its own: it keeps a ten-minute cache in two instance
 * fields. Message paging uses maxMsgId for newer messages and minMsgId for older pages, with -1
 * (and, in one method, null) meaning "send no bound". getInstance hands out one lazily created
 * shared instance.
 */
package com.evrodor.doctor.module.base.service.message;

import com.google.gson.Gson;
import com.evrodor.doctor.module.base.model.ChatBubbleInfo;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.net.request.PagingListParam;
import com.evrodor.doctor.module.base.service.message.bean.ImageSendExtra;
import com.evrodor.doctor.module.base.service.message.bean.MessageInfoExtra;
import com.evrodor.doctor.module.base.service.message.model.AddGuideFinishModel;
import com.evrodor.doctor.module.base.service.message.model.BabyInfoModel;
import com.evrodor.doctor.module.base.service.message.model.ChatModel;
import com.evrodor.doctor.module.base.service.message.model.FirstNoticeInfo;
import com.evrodor.doctor.module.base.service.message.model.FunctionSettingModel;
import com.evrodor.doctor.module.base.service.message.model.GroupChatNoticeModel;
import com.evrodor.doctor.module.base.service.message.model.GroupChatUserInfoModel;
import com.evrodor.doctor.module.base.service.message.model.MessageModel;
import com.evrodor.doctor.module.base.service.message.model.NewlyMsgTotal;
import com.evrodor.doctor.module.base.service.message.model.NoticeDetail;
import com.evrodor.doctor.module.base.service.message.model.NoticeItem;
import com.evrodor.doctor.module.base.service.message.model.NotifySetModel;
import com.evrodor.doctor.module.base.service.message.model.ShowGuideModel;
import com.evrodor.doctor.module.base.service.message.model.SubscriptionsModel;
import com.evrodor.doctor.module.base.service.message.model.WeComAssistantQRCode;
import com.evrodor.doctor.module.base.service.message.param.BabyInfoParam;
import com.evrodor.doctor.module.base.service.message.param.BubbleListParam;
import com.evrodor.doctor.module.base.service.message.param.BubbleSendParam;
import com.evrodor.doctor.module.base.service.message.param.ChatDetailV2Param;
import com.evrodor.doctor.module.base.service.message.param.ChatMembersParam;
import com.evrodor.doctor.module.base.service.message.param.ChatNoticeParam;
import com.evrodor.doctor.module.base.service.message.param.NoticeDetailParam;
import com.evrodor.doctor.module.base.service.message.param.NoticeListParam;
import com.evrodor.doctor.module.base.service.message.param.NoticeReadParam;
import com.evrodor.doctor.module.base.service.message.param.NotifySettingParam;
import com.evrodor.doctor.module.base.service.message.param.PreviousMessageParam;
import com.evrodor.doctor.module.base.service.message.param.ReceiveMessageParam;
import com.evrodor.doctor.module.base.service.message.param.SendMessageParam;
import com.evrodor.doctor.module.base.service.message.param.UpdateFunctionSettingParam;
import com.evrodor.doctor.module.base.service.message.param.UpdateNotifySettingParam;

import app.session.LocalCacheCallBack;

import java.util.List;

/**
 * 消息操作仓库类
 *
 */
public class MessageRepository {
    /**
     * 获取最新消息总数目标接口
     */
    public void newlyMsgTotal(final DataCallback<NewlyMsgTotal> callback) {

        // No parameter object is sent. The empty anonymous subclass overrides nothing, so the base
        // LocalCacheCallBack alone decides how the result reaches callback.
        MessageApiFactory.getMessageApiService().newlyMsgTotal().enqueue(new LocalCacheCallBack<NewlyMsgTotal>(callback) {

        });
    }

    /**
     * 获取对话详情
     *
     * @param chatId  对话id
     * @param tabType 对话类型
     */
    public void getChat(long chatId, int tabType, final DataCallback<ChatModel> callback) {

        // chatId and tabType are sent as businessId and businessType. getSubscriptions maps the
        // same pair the same way to a different endpoint.
        ChatDetailV2Param param = new ChatDetailV2Param();
        param.businessId = chatId;
        param.businessType = tabType;
        MessageApiFactory.getMessageApiService().getChatDetailV2(param).enqueue(new LocalCacheCallBack<ChatModel>(callback) {

        });
    }

    // 专属助手微信号缓存，10分钟内不重复请求
    private long lastLoadWeChatTime = 0L;
    /**
     * Holds the last assistant WeChat id. It starts as a built-in default and is replaced on each
     * successful response. Callers get it while the cache is fresh or when the request fails. Both
     * cache fields are per instance, so only callers sharing the getInstance object share the
     * cache.
     */
    private String WX_MAMABAN_XZS = "mamaban_xzs";

    /**
     * 获取咨询专属助手的微信号
     */
    public void getExclusiveAideWechat(final DataCallback<String> callback) {
        // The window is 10 * 60 * 1000 = 600000 ms. Example: after a load at time T, a call at T +
        // 300000 returns the cached id without a request, while a call at T + 600001 asks the
        // server. lastLoadWeChatTime starts at 0, so the first call's difference is the full epoch
        // time and it always makes a request.
        if (System.currentTimeMillis() - lastLoadWeChatTime <= 10 * 60 * 1000) {
            callback.onSuccess(WX_MAMABAN_XZS);
            return;
        }
        MessageApiFactory.getMessageApiService().getExclusiveAideWechat(new Object()).enqueue(new LocalCacheCallBack<String>(callback) {

            @Override
            public void onSuccess(Result<String> listResult) {
                // The base class handles the success first, so the caller is notified before the
                // cache fields change. Whatever getData returns, null included, is stored and
                // later returned from the cache.
                super.onSuccess(listResult);
                WX_MAMABAN_XZS = listResult.getData();
                // The timestamp moves only on success. A failure does not extend the window, so
                // the next call asks the server again.
                lastLoadWeChatTime = System.currentTimeMillis();
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                super.onError(responseThrowable);
                // After the base error handling, the caller also receives the last known id (or
                // the default) through onSuccess.
                callback.onSuccess(WX_MAMABAN_XZS);
            }
        });
    }


    /**
     * 获取微信咨询小助手二维码
     */
    public void getAdvisoryWeComAssistantQRCodeUrl(final DataCallback<WeComAssistantQRCode> callback) {
        // No parameter is sent. The base callback delivers the QR code model unchanged.
        MessageApiFactory.getMessageApiService().getAdvisoryWeComAssistantQRCodeUrl().enqueue(new LocalCacheCallBack<WeComAssistantQRCode>(callback) {
        });
    }

    /**
     * 获取对话列表
     */
    public void getChatList(final DataCallback<List<ChatModel>> callback) {
        MessageApiFactory.getMessageApiService().getChatList().enqueue(new LocalCacheCallBack<List<ChatModel>>(callback) {

        });
    }

    /**
     * 获取新手引导数据
     */
    public void getShowGuide(long businessType, long businessId, final DataCallback<ShowGuideModel> callback) {
        // getShowGuide, getBabyInfo and addGuideFinish all send the same BabyInfoParam type/id
        // pair; only the endpoint differs.
        BabyInfoParam param = new BabyInfoParam();
        param.businessType = businessType;
        param.businessId = businessId;
        MessageApiFactory.getMessageApiService().getShowGuide(param).enqueue(new LocalCacheCallBack<ShowGuideModel>(callback) {

        });
    }

    /**
     * 获取新手引导部分宝宝信息
     */
    public void getBabyInfo(long businessType, long businessId, final DataCallback<BabyInfoModel> callback) {
        BabyInfoParam param = new BabyInfoParam();
        param.businessType = businessType;
        param.businessId = businessId;
        MessageApiFactory.getMessageApiService().getBabyInfo(param).enqueue(new LocalCacheCallBack<BabyInfoModel>(callback) {

        });
    }

    /**
     * 新手引导完成上传
     */
    public void addGuideFinish(long businessType, long businessId, final DataCallback<AddGuideFinishModel> callback) {
        BabyInfoParam param = new BabyInfoParam();
        param.businessType = businessType;
        param.businessId = businessId;
        MessageApiFactory.getMessageApiService().addGuideFinish(param).enqueue(new LocalCacheCallBack<AddGuideFinishModel>(callback) {

        });
    }

    /**
     * 获取订阅消息列表
     */
    public void getSubscriptionsList(final DataCallback<List<SubscriptionsModel>> callback) {
        // The list is requested without any paging or filter argument.
        MessageApiFactory.getMessageApiService().getSubscriptionsList().enqueue(new LocalCacheCallBack<List<SubscriptionsModel>>(callback) {

        });
    }

    /**
     * 获取订阅的详情
     *
     * @param chatId  对话id
     * @param tabType 对话类型
     */
    public void getSubscriptions(long chatId, int tabType, final DataCallback<SubscriptionsModel> callback) {
        ChatDetailV2Param param = new ChatDetailV2Param();
        param.businessId = chatId;
        param.businessType = tabType;
        MessageApiFactory.getMessageApiService().getSubscriptions(param).enqueue(new LocalCacheCallBack<SubscriptionsModel>(callback) {

        });
    }

    /**
     * 历史消息对话列表
     */
    public void getHistoricalChatList(PagingListParam param, final DataCallback<List<ChatModel>> callback) {
        // The caller's PagingListParam is passed through unchanged, so paging is entirely the
        // caller's choice. The service chat list below sends no paging.
        MessageApiFactory.getMessageApiService().getHistoricalChatList(param).enqueue(new LocalCacheCallBack<List<ChatModel>>(callback) {

        });
    }

    /**
     * 历史服务对话列表
     */
    public void getHistoricalServiceChatList(final DataCallback<List<ChatModel>> callback) {
        MessageApiFactory.getMessageApiService().getHistoricalServiceChatList().enqueue(new LocalCacheCallBack<List<ChatModel>>(callback) {

        });
    }

    /**
     * 直接获取服务端存的消息
     *
     * @param chatId    对话id
     * @param chatType  对话类型
     * @param maxMsgId  最大消息id
     * @param callback  回调
     */
    public void receiveMessage(long chatId, int chatType, Long maxMsgId, final DataCallback<List<MessageModel>> callback) {

        // maxMsgId is assigned as given, null included, and no lower bound is set.
        // getSystemMessage uses the same receiveMsg endpoint but sets minMsgId instead.
        ReceiveMessageParam param = new ReceiveMessageParam();
        param.businessId = chatId;
        param.businessType = chatType;
        param.maxMsgId = maxMsgId;
        MessageApiFactory.getMessageApiService().receiveMsg(param).enqueue(new LocalCacheCallBack<List<MessageModel>>(callback) {

        });
    }

    /**
     * 获取系统消息历史记录（拉取本地没有的）
     *
     * @param chatId    对话id
     * @param chatType  对话类型
     * @param minMsgId  要获取的上一页的消息id
     * @param callback  回调
     */
    public void getSystemMessage(long chatId, int chatType, Long minMsgId, final DataCallback<List<MessageModel>> callback) {

        ReceiveMessageParam param = new ReceiveMessageParam();
        param.businessId = chatId;
        param.businessType = chatType;
        // Both null and -1 mean "no lower bound", and param.minMsgId is then left unset. Example:
        // 120 sends 120; null or -1L sends nothing.
        if (minMsgId != null && minMsgId != -1L) {
            param.minMsgId = minMsgId;
        }
        MessageApiFactory.getMessageApiService().receiveMsg(param).enqueue(new LocalCacheCallBack<List<MessageModel>>(callback) {

        });
    }

    /**
     * 从服务端获取历史消息记录
     *
     * @param chatId    对话id
     * @param chatType  对话类型
     * @param minMsgId  要获取的上一页的消息id，-1代表不传
     * @param callback  回调
     */
    public void getPreviousPage(long chatId, int chatType, long minMsgId, final DataCallback<List<MessageModel>> callback) {
        PreviousMessageParam param = new PreviousMessageParam();
        param.businessId = chatId;
        param.businessType = chatType;
        // The argument is a primitive long, so only -1 is treated as "not given". 0 is sent as a
        // real bound.
        if (minMsgId != -1L) {
            param.minMsgId = minMsgId;
        }
        MessageApiFactory.getMessageApiService().getPreviousPage(param).enqueue(new LocalCacheCallBack<List<MessageModel>>(callback) {
        });
    }

    /**
     * 上报全部消息已读到服务端
     */
    public void markAllRead(final DataCallback<Void> callback) {
        // No parameter is sent. The read mark is not scoped to any one chat here.
        MessageApiFactory.getMessageApiService().markAllRead().enqueue(new LocalCacheCallBack<Void>(callback) {
        });
    }


    /**
     * 发送消息
     *
     * @param chatId         对话id
     * @param chatType       对话类型
     * @param msgType        消息类型
     * @param msgExtra       消息附加信息
     * @param refId          关联消息id
     * @param flag           客户端生成的唯一id
     * @param msgResolveFlag 是否解析发的消息
     * @param callback       回调
     */
    public void sendMessage(long chatId, int chatType, String msgType, MessageInfoExtra msgExtra, long refId,
                            String flag, boolean msgResolveFlag, final DataCallback<MessageModel> callback) {
        SendMessageParam param = new SendMessageParam();
        param.businessId = chatId;
        param.businessType = chatType;
        param.msgType = msgType;
        param.msgResolveFlag = msgResolveFlag;
        // For image messages, the extra's JSON is parsed into ImageSendExtra with Gson and that
        // object's getJson output is sent. Every other type sends msgExtra.getJson() unchanged.
        // msgExtra must be non-null in both branches, because getJson is called on it.
        if ("image".equals(msgType)) {
            param.msgExtra = new Gson().fromJson(msgExtra.getJson(), ImageSendExtra.class).getJson();
        } else {
            param.msgExtra = msgExtra.getJson();
        }
        // A refId of 0 or below means "no referenced message", and param.refId is left unset.
        // Example: 0 sends nothing; 57 sends 57.
        if (refId > 0) {
            param.refId = refId;
        }
        // flag is sent unchanged. On the storage side, MessageModel.flag is the value
        // convertMessageContentValues writes to uuid.
        param.flag = flag;
        MessageApiFactory.getMessageApiService().sendMessage(param).enqueue(new LocalCacheCallBack<MessageModel>(callback) {
        });
    }

    /**
     * 获取对话提示气泡列表
     *
     * @param businessType 对话类型
     * @param businessId   对话ID
     */
    public void getChatBubbleList(int businessType, long businessId, final DataCallback<List<ChatBubbleInfo>> callback) {
        // The bubble list is scoped by chat type and id, in that argument order.
        BubbleListParam param = new BubbleListParam();
        param.businessType = businessType;
        param.businessId = businessId;
        MessageApiFactory.getMessageApiService().getChatBubbleList(param).enqueue(new LocalCacheCallBack<List<ChatBubbleInfo>>(callback) {
        });
    }


    /**
     * 发送气泡上报
     *
     * @param key      气泡内容key
     * @param dialogId 对话ID
     */
    public void sendBubble(long key, long dialogId, final DataCallback<Void> callback) {
        // The report carries only the bubble key and dialog id. Nothing is expected back, so the
        // callback is typed Void.
        BubbleSendParam param = new BubbleSendParam();
        param.key = key;
        param.dialogId = dialogId;
        MessageApiFactory.getMessageApiService().sendBubble(param).enqueue(new LocalCacheCallBack<Void>(callback) {
        });
    }

    /**
     * 获取消息提醒设置列表
     */
    public void getNotifySetting(NotifySettingParam param, final DataCallback<List<NotifySetModel>> callback) {
        // The caller builds the filter parameter; it is passed through unchanged.
        MessageApiFactory.getMessageApiService().getNotifySetting(param).enqueue(new LocalCacheCallBack<List<NotifySetModel>>(callback) {
        });
    }

    /**
     * 更改消息提醒设置
     *
     * @param businessId   业务ID
     * @param businessType 业务类型
     * @param open         开启/关闭
     */
    public void updateNotifySetting(long businessId, int businessType, boolean open, final DataCallback<Void> callback) {
        // open is sent as given, to switch reminders on or off for one business id/type pair.
        UpdateNotifySettingParam param = new UpdateNotifySettingParam();
        param.businessId = businessId;
        param.businessType = businessType;
        param.open = open;
        MessageApiFactory.getMessageApiService().updateNotifySetting(param).enqueue(new LocalCacheCallBack<Void>(callback) {
        });
    }

    /**
     * 获取功能管理设置
     */
    public void getFunctionSetting(final DataCallback<FunctionSettingModel> callback) {
        MessageApiFactory.getMessageApiService().getFunctionSetting().enqueue(new LocalCacheCallBack<FunctionSettingModel>(callback) {
        });
    }

    /**
     * 更新功能管理设置
     *
     * @param parentSendStatus 家长发送状态
     */
    public void updateFunctionSetting(boolean parentSendStatus, final DataCallback<Void> callback) {
        // Only the parent-send flag is sent; other function settings are not part of this request.
        UpdateFunctionSettingParam param = new UpdateFunctionSettingParam();
        param.parentSendStatus = parentSendStatus;
        MessageApiFactory.getMessageApiService().updateFunctionSetting(param).enqueue(new LocalCacheCallBack<Void>(callback) {
        });
    }

    /**
     * The first call initializes SingletonHolder, which creates INSTANCE once. Class
     * initialization runs a single time, so every caller gets the same object.
     */
    public static MessageRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * 首次公告
     */
    public void getFirstNotice(DataCallback<FirstNoticeInfo> callback) {
        // The notice and group methods pass a plain LocalCacheCallBack instead of an empty
        // subclass, so delivery to callback goes through the base class unchanged.
        MessageApiFactory.getMessageApiService().getFirstNotice().enqueue(new LocalCacheCallBack<FirstNoticeInfo>(callback));
    }

    /**
     * 公告列表
     */
    public void getNoticeListByPage(int pageIndex, DataCallback<List<NoticeItem>> callback) {
        // The page size is fixed at 20. pageIndex is passed as given, and its numbering base is
        // set by NoticeListParam and the server.
        NoticeListParam param = new NoticeListParam(pageIndex, 20);
        MessageApiFactory.getMessageApiService().getNoticeListByPage(param).enqueue(new LocalCacheCallBack<List<NoticeItem>>(callback));
    }

    /**
     * 上报公告已读
     */
    public void reportNoticeRead(Long id, DataCallback<Void> callback) {
        // The boxed id goes straight into NoticeReadParam without a null check.
        MessageApiFactory.getMessageApiService().reportNoticeRead(new NoticeReadParam(id)).enqueue(new LocalCacheCallBack<Void>(callback));
    }

    /**
     * 公告详情
     */
    public void getNoticeDetail(Long id, DataCallback<NoticeDetail> callback) {
        MessageApiFactory.getMessageApiService().getNoticeDetail(new NoticeDetailParam(id)).enqueue(new LocalCacheCallBack<NoticeDetail>(callback));
    }

    /**
     * 群公告
     */
    public void getChatNotice(long chatId, DataCallback<GroupChatNoticeModel> callback) {
        // The group notice request carries only the chat id, with no chat type.
        ChatNoticeParam param = new ChatNoticeParam();
        param.chatId = chatId;
        MessageApiFactory.getMessageApiService().getChatNotice(param).enqueue(new LocalCacheCallBack<GroupChatNoticeModel>(callback));
    }

    /**
     * 群成员
     */
    public void getChatMembers(int chatType, long chatId, DataCallback<List<GroupChatUserInfoModel>> callback) {
        // Unlike getChatNotice, the member query needs both type and id. Note the argument order:
        // chatType comes first.
        ChatMembersParam param = new ChatMembersParam();
        param.businessType = chatType;
        param.businessId = chatId;
        MessageApiFactory.getMessageApiService().getChatMembers(param).enqueue(new LocalCacheCallBack<List<GroupChatUserInfoModel>>(callback));
    }

    /**
     * Holds the instance in a nested class so it is created on first use of getInstance, not when
     * MessageRepository is loaded.
     */
    public static class SingletonHolder {
        private static final MessageRepository INSTANCE = new MessageRepository();

        private SingletonHolder() {
        }
    }
}
