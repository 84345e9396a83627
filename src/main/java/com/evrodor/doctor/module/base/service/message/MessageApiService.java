/*
 * Declares the chat, notice and settings HTTP endpoints as a Retrofit interface. Retrofit
 * generates the implementation, and each method returns an unexecuted Call whose reply is decoded
 * into the shared Result wrapper. Every endpoint is a POST whose path is relative to the client's
 * base URL, and methods without a @Body parameter send a request with no body. Result<Void> marks
 * calls whose reply carries nothing beyond the wrapper.
 */
package com.evrodor.doctor.module.base.service.message;

import com.evrodor.doctor.module.base.model.ChatBubbleInfo;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.net.request.PagingListParam;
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

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Two paths are declared twice with different types. chat/detail backs getChatDetailV2, which
 * parses the data as ChatModel, and getSubscriptions, which parses it as SubscriptionsModel; both
 * send a ChatDetailV2Param. chat/msgList backs getPreviousPage with PreviousMessageParam and
 * receiveMsg with ReceiveMessageParam, and both return a message list. Choosing the method
 * therefore chooses how the same reply is parsed or which request body is sent.
 */
public interface MessageApiService {

    /**
     * showGuide and addGuideFinish both send the same BabyInfoParam body as getBabyInfo. They
     * differ only in path and in the model the reply's data is parsed into.
     */
    @POST("advisory/app/chat/action/showGuide")
    Call<Result<ShowGuideModel>> getShowGuide(@Body BabyInfoParam param);

    /**
     * A reply for this call is parsed as AddGuideFinishModel inside Result, so callers read
     * success and data from the wrapper as with every other method here.
     */
    @POST("advisory/app/chat/action/addGuideFinish")
    Call<Result<AddGuideFinishModel>> addGuideFinish(@Body BabyInfoParam param);

    /**
     * This v2 dialog list has no body and no paging parameter, unlike getHistoricalChatList, which
     * posts to historicalList with a PagingListParam.
     */
    @POST("advisory/app/getDialogList/v2")
    Call<Result<List<ChatModel>>> getHistoricalServiceChatList();

    /**
     * 获取宝宝信息
     */
    @POST("advisory/app/chat/babyInfo")
    Call<Result<BabyInfoModel>> getBabyInfo(@Body BabyInfoParam param);

    /**
     * 获取通知设置
     */
    @POST("advisory/app/chat/getNotifySetting")
    Call<Result<List<NotifySetModel>>> getNotifySetting(@Body NotifySettingParam param);

    /**
     * 更新通知设置
     */
    @POST("advisory/app/chat/updateNotifySetting")
    Call<Result<Void>> updateNotifySetting(@Body UpdateNotifySettingParam param);

    /**
     * 消息列表
     */
    @POST("advisory/app/chat/ongoingList")
    Call<Result<List<ChatModel>>> getChatList();

    /**
     * 专属小助手列表
     */
    @POST("advisory/app/chat/entityList")
    Call<Result<List<SubscriptionsModel>>> getSubscriptionsList();

    /**
     * 聊天详情
     */
    @POST("advisory/app/chat/detail")
    Call<Result<ChatModel>> getChatDetailV2(@Body ChatDetailV2Param chatId);

    /**
     * 聊天详情
     */
    @POST("advisory/app/chat/detail")
    Call<Result<SubscriptionsModel>> getSubscriptions(@Body ChatDetailV2Param chatId);

    /**
     * 获取信息
     */
    @POST("advisory/app/chat/msgList")
    Call<Result<List<MessageModel>>> getPreviousPage(@Body PreviousMessageParam param);

    /**
     * 获取新开消息
     */
    @POST("advisory/app/chat/newlyMsgTotal")
    Call<Result<NewlyMsgTotal>> newlyMsgTotal();

    /**
     * 获取信息
     */
    @POST("advisory/app/chat/msgList")
    Call<Result<List<MessageModel>>> receiveMsg(@Body ReceiveMessageParam param);

    /**
     * 已经咨询过的消息列表
     */
    @POST("advisory/app/chat/historicalList")
    Call<Result<List<ChatModel>>> getHistoricalChatList(@Body PagingListParam param);

    /**
     * 发送消息
     */
    @POST("advisory/app/chat/sendMsg")
    Call<Result<MessageModel>> sendMessage(@Body SendMessageParam param);

    /**
     * 获取首条通知信息
     */
    @POST("msgcenter/app/notice/info")
    Call<Result<FirstNoticeInfo>> getFirstNotice();

    /**
     * 分页获取通知列表
     */
    @POST("msgcenter/app/notice/listByPage")
    Call<Result<List<NoticeItem>>> getNoticeListByPage(@Body NoticeListParam param);

    /**
     * 获取通知的详情
     */
    @POST("msgcenter/app/notice/detail")
    Call<Result<NoticeDetail>> getNoticeDetail(@Body NoticeDetailParam param);


    /**
     * 上报通知已读
     */
    @POST("msgcenter/app/notice/read")
    Call<Result<Void>> reportNoticeRead(@Body NoticeReadParam param);

    /**
     * 获取专属助手微信
     */
    @POST("basedata/config/getExclusiveAideWechat")
    Call<Result<String>> getExclusiveAideWechat(@Body Object object);

    /**
     * 获取导医小助手的二维码
     */
    @POST("advisory/app/getWecomAssistantQRCodeUrl")
    Call<Result<WeComAssistantQRCode>> getAdvisoryWeComAssistantQRCodeUrl();


    /**
     * 获取功能设置
     */
    @POST("advisory/app/getFunctionSetting")
    Call<Result<FunctionSettingModel>> getFunctionSetting();

    /**
     * 更新功能设置
     */
    @POST("advisory/app/updateFunctionSetting")
    Call<Result<Void>> updateFunctionSetting(@Body UpdateFunctionSettingParam param);

    /**
     * 获取群聊的公告
     */
    @POST("advisory/app/chat/notice")
    Call<Result<GroupChatNoticeModel>> getChatNotice(@Body ChatNoticeParam param);

    /**
     * 获取群聊的成员
     */
    @POST("advisory/app/chat/members")
    Call<Result<List<GroupChatUserInfoModel>>> getChatMembers(@Body ChatMembersParam param);

    /**
     * 一键已读
     */
    @POST("msgcenter/app/message/markAllRead")
    Call<Result<Void>> markAllRead();

    /**
     * 获取气泡列表
     */
    @POST("advisory/app/aide/getDialogTip/v2")
    Call<Result<List<ChatBubbleInfo>>> getChatBubbleList(@Body BubbleListParam param);

    /**
     * 发送气泡消息
     */
    @POST("advisory/app/aide/clickTip")
    Call<Result<Void>> sendBubble(@Body BubbleSendParam param);
}
