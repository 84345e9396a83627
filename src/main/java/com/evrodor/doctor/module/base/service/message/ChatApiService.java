/*
 * Retrofit interface declaring chat and advisory HTTP endpoints. Each method is a POST that
 * returns a Call whose response body is converted into a Result wrapping the payload type, and no
 * request is sent until the caller executes or enqueues that Call. Methods with a parameter send
 * it as the request body through @Body, and the others send none. Some paths back two methods that
 * differ only in body and result types: chat/detail serves getSubscriptions and getChatDetailV2,
 * and chat/msgList serves receiveMsg and getPreviousPage.
 */
package com.evrodor.doctor.module.base.service.message;

import com.evrodor.doctor.module.base.model.ChatBubbleInfo;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.net.request.PagingListParam;
import com.evrodor.doctor.module.base.service.message.model.AddGuideFinishModel;
import com.evrodor.doctor.module.base.service.message.model.BabyInfoModel;
import com.evrodor.doctor.module.base.service.message.model.ChatModel;
import com.evrodor.doctor.module.base.service.message.model.FunctionSettingModel;
import com.evrodor.doctor.module.base.service.message.model.GroupChatNoticeModel;
import com.evrodor.doctor.module.base.service.message.model.GroupChatUserInfoModel;
import com.evrodor.doctor.module.base.service.message.model.MessageModel;
import com.evrodor.doctor.module.base.service.message.model.NewlyMsgTotal;
import com.evrodor.doctor.module.base.service.message.model.NotifySetModel;
import com.evrodor.doctor.module.base.service.message.model.PraiseRemind;
import com.evrodor.doctor.module.base.service.message.model.ShowGuideModel;
import com.evrodor.doctor.module.base.service.message.model.SubscriptionsModel;
import com.evrodor.doctor.module.base.service.message.param.BabyInfoParam;
import com.evrodor.doctor.module.base.service.message.param.BubbleListParam;
import com.evrodor.doctor.module.base.service.message.param.BubbleSendParam;
import com.evrodor.doctor.module.base.service.message.param.ChatDetailV2Param;
import com.evrodor.doctor.module.base.service.message.param.ChatMembersParam;
import com.evrodor.doctor.module.base.service.message.param.ChatNoticeParam;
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
 * Retrofit generates the implementation at runtime from these annotations. Paths that start with a
 * slash resolve against the host root of the base URL. The path for getExclusiveAideWechat has no
 * leading slash, so it resolves relative to the base URL's own path. Result<Void> is used where
 * only the wrapper's status is read, and getExclusiveAideWechat accepts any Object as its body.
 */
public interface ChatApiService {

    /**
     * 获取聊天对话列表
     */
    @POST("/advisory/app/chat/ongoingList")
    Call<Result<List<ChatModel>>> getChatList();

    /**
     * 获取聊天对话列表(历史)
     */
    @POST("/advisory/app/chat/historicalList")
    Call<Result<List<ChatModel>>> getHistoricalChatList(@Body PagingListParam param);

    /**
     * 获取历史客服对话内容 v2
     */
    @POST("/advisory/app/getDialogList/v2")
    Call<Result<List<ChatModel>>> getHistoricalServiceChatList();

    /**
     * 获取消息通知列表
     */
    @POST("/advisory/app/chat/getNotifySetting")
    Call<Result<List<NotifySetModel>>> getNotifySetting();

    /**
     * 更新消息通知设置
     */
    @POST("/advisory/app/chat/updateNotifySetting")
    Call<Result<Void>> updateNotifySetting(@Body UpdateNotifySettingParam param);

    /**
     * 获取功能配置信息
     */
    @POST("/advisory/app/getFunctionSetting")
    Call<Result<FunctionSettingModel>> getFunctionSetting();

    /**
     * 更新功能配置信息
     */
    @POST("/advisory/app/updateFunctionSetting")
    Call<Result<Void>> updateFunctionSetting(@Body UpdateFunctionSettingParam param);

    /**
     * 订阅号/服务号详情
     */
    @POST("/advisory/app/chat/detail")
    Call<Result<SubscriptionsModel>> getSubscriptions(@Body ChatDetailV2Param param);

    /**
     * 订阅号/服务号列表
     */
    @POST("/advisory/app/chat/entityList")
    Call<Result<List<SubscriptionsModel>>> getSubscriptionsList();

    /**
     * 小助手
     */
    @POST("/advisory/app/chat/detail")
    Call<Result<ChatModel>> getChatDetailV2(@Body ChatDetailV2Param param);

    /**
     * 接收消息
     */
    @POST("/advisory/app/chat/msgList")
    Call<Result<List<MessageModel>>> receiveMsg(@Body ReceiveMessageParam param);

    /**
     * 获取早期消息
     */
    @POST("/advisory/app/chat/msgList")
    Call<Result<List<MessageModel>>> getPreviousPage(@Body PreviousMessageParam param);

    /**
     * 发送消息
     */
    @POST("/advisory/app/chat/sendMsg")
    Call<Result<MessageModel>> sendMessage(@Body SendMessageParam param);

    /**
     * 获取气泡提醒
     */
    @POST("/advisory/app/aide/getDialogTip/v2")
    Call<Result<List<ChatBubbleInfo>>> getChatBubbleList(@Body BubbleListParam param);

    /**
     * 发送气泡提醒
     */
    @POST("/advisory/app/aide/clickTip")
    Call<Result<Void>> sendBubble(@Body BubbleSendParam param);

    /**
     * 群聊成员列表
     */
    @POST("/advisory/app/chat/members")
    Call<Result<List<GroupChatUserInfoModel>>> getChatMembers(@Body ChatMembersParam param);

    /**
     * 点赞提醒的未读消息数
     */
    @POST("/advisory/app/chat/praiseRemind")
    Call<Result<PraiseRemind>> getPraiseRemindCount();


    /**
     * 群消息公告
     */
    @POST("/advisory/app/chat/notice")
    Call<Result<GroupChatNoticeModel>> getChatNotice(@Body ChatNoticeParam param);

    /**
     * 获取新的消息未读数
     */
    @POST("/advisory/app/chat/newlyMsgTotal")
    Call<Result<NewlyMsgTotal>> newlyMsgTotal();


    /**
     * 获取专属助理微信
     */
    @POST("basedata/config/getExclusiveAideWechat")
    Call<Result<String>>  getExclusiveAideWechat(@Body Object param);

    /**
     * 检查是否显示宝宝信息指引
     */
    @POST("/advisory/app/chat/action/showGuide")
    Call<Result<ShowGuideModel>>getShowGuide(@Body BabyInfoParam param);

    /**
     * 添加宝宝信息指引完成标识
     */
    @POST("/advisory/app/chat/action/addGuideFinish")
    Call<Result<AddGuideFinishModel>>addGuideFinish(@Body BabyInfoParam param);

    /**
     * 获取宝宝信息
     */
    @POST("/advisory/app/chat/babyInfo")
    Call<Result<BabyInfoModel>>getBabyInfo(@Body BabyInfoParam param);
}
