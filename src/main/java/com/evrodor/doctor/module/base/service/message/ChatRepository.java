/*
 * Wraps the chat HTTP endpoints in one process-wide singleton. Each public method copies its
 * arguments into a request parameter object and calls the matching ChatApiService method. It then
 * enqueues the call with a LocalCacheCallBack that wraps the caller's DataCallback, so results
 * arrive asynchronously. The API service is created lazily and then shared by every request. The
 * only other shared state is the cached exclusive aide WeChat id and the time it was fetched,
 * which getExclusiveAideWechat reads and updates to skip repeat requests within ten minutes.
 */
package com.evrodor.doctor.module.base.service.message;

import com.google.gson.Gson;
import com.evrodor.doctor.module.base.model.ChatBubbleInfo;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.base.net.request.PagingListParam;
import com.evrodor.doctor.module.base.service.message.bean.ImageSendExtra;
import com.evrodor.doctor.module.base.service.message.bean.MessageInfoExtra;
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

import app.session.LocalCacheCallBack;

import java.util.List;

public class ChatRepository {

    /**
     * Returns the one shared repository. The JVM initializes the holder class only on first
     * access, which both defers creation and guarantees a single instance without explicit
     * locking.
     */
    public static ChatRepository getInstance() {
        return ChatRepository.SingletonHolder.INSTANCE;
    }

    /**
     * Keeping INSTANCE in a nested class ties its creation to this holder's initialization rather
     * than to ChatRepository's, so merely referencing ChatRepository does not build it.
     */
    public static class SingletonHolder {
        private static final ChatRepository INSTANCE = new ChatRepository();

        private SingletonHolder() {
        }
    }

    private ChatApiService chatApiService;

    /**
     * Built from ServiceFactory's common service on the first request and reused for every later
     * call, so no service proxy exists until some method here is actually invoked.
     */
    private ChatApiService getChatApiService() {
        if (chatApiService == null) {
            chatApiService = ServiceFactory.getInstance().getCommonService().create(ChatApiService.class);
        }
        return chatApiService;
    }

    /**
     * Uses the same BabyInfoParam shape as getBabyInfo and getShowGuide, with business type and id
     * copied unchanged into the request body.
     */
    public void addGuideFinish(long businessType, long businessId, DataCallback<AddGuideFinishModel> callback) {
        BabyInfoParam param = new BabyInfoParam();
        param.businessType = businessType;
        param.businessId = businessId;
        getChatApiService().addGuideFinish(param).enqueue(new LocalCacheCallBack<>(callback));
    }

    public void getBabyInfo(long businessType, long businessId, DataCallback<BabyInfoModel> callback) {
        BabyInfoParam param = new BabyInfoParam();
        param.businessType = businessType;
        param.businessId = businessId;
        // The empty braces create an anonymous subclass of LocalCacheCallBack; methods such as
        // addGuideFinish and getNotifySetting pass the plain class instead.
        getChatApiService().getBabyInfo(param).enqueue(new LocalCacheCallBack<BabyInfoModel>(callback) {
        });
    }

    /**
     * The caller's chatId and chatType become the request's businessId and businessType;
     * getSubscriptions maps them the same way onto the same parameter class.
     */
    public void getChat(long chatId, int chatType, DataCallback<ChatModel> callback) {
        ChatDetailV2Param param = new ChatDetailV2Param();
        param.businessId = chatId;
        param.businessType = chatType;
        getChatApiService().getChatDetailV2(param).enqueue(new LocalCacheCallBack<ChatModel>(callback) {
        });
    }

    public void getChatBubbleList(int businessType, long businessId, DataCallback<List<ChatBubbleInfo>> callback) {
        BubbleListParam param = new BubbleListParam();
        param.businessType = businessType;
        param.businessId = businessId;
        getChatApiService().getChatBubbleList(param).enqueue(new LocalCacheCallBack<List<ChatBubbleInfo>>(callback) {
        });
    }

    public void getChatList(DataCallback<List<ChatModel>> callback) {
        getChatApiService().getChatList().enqueue(new LocalCacheCallBack<List<ChatModel>>(callback) {
        });
    }

    public void getChatMembers(int businessType, long businessId, DataCallback<List<GroupChatUserInfoModel>> callback) {
        ChatMembersParam param = new ChatMembersParam();
        param.businessType = businessType;
        param.businessId = businessId;
        getChatApiService().getChatMembers(param).enqueue(new LocalCacheCallBack<List<GroupChatUserInfoModel>>(callback) {
        });
    }

    public void getChatNotice(long chatId, DataCallback<GroupChatNoticeModel> callback) {
        ChatNoticeParam param = new ChatNoticeParam();
        param.chatId = chatId;
        getChatApiService().getChatNotice(param).enqueue(new LocalCacheCallBack<GroupChatNoticeModel>(callback) {
        });
    }

    /**
     * Epoch milliseconds of the last successful WeChat id load; starting at 0 means the first call
     * always goes to the server.
     */
    private long lastLoadWeChatTime = 0;
    /**
     * Holds the last WeChat id returned by the server and starts with a built-in default, so a
     * value can still be handed out when no load has succeeded yet.
     */
    private String WX_MAMABAN_XZS = "mamaban_xzs";

    /**
     * Example: a load succeeding at time T is reused by calls up to T plus 600000 ms, while a call
     * at T plus 11 minutes fetches again and refreshes both fields.
     */
    public void getExclusiveAideWechat(DataCallback<String> callback) {
        // the loaded WeChat id is reused for 10 minutes
        long reuseMillis = 10 * 60 * 1000;

        // The comparison is strictly greater than, so a call exactly 600000 ms after the last load
        // still gets the cached id.
        if (System.currentTimeMillis() - lastLoadWeChatTime > reuseMillis) {
            getChatApiService().getExclusiveAideWechat(new Object()).enqueue(new LocalCacheCallBack<String>(callback) {
                @Override
                public void onError(ResponseThrowable responseThrowable) {
                    // After the superclass has handled the error, the caller is additionally given
                    // the current id, either the server's previous answer or the built-in default,
                    // as a success.
                    super.onError(responseThrowable);
                    //如果获取不到微信号，返回可用的
                    callback.onSuccess(WX_MAMABAN_XZS);
                }

                @Override
                public void onSuccess(Result<String> result) {
                    super.onSuccess(result);
                    WX_MAMABAN_XZS = result.getData();
                    // The timestamp is set only on success, so after a failure the next call tries
                    // the server again instead of reusing the fallback for ten minutes.
                    lastLoadWeChatTime = System.currentTimeMillis();
                }
            });
        } else {
            // Inside the reuse window the callback runs synchronously on the calling thread,
            // unlike the network path, which answers later.
            callback.onSuccess(WX_MAMABAN_XZS);
        }
    }

    public void getFunctionSetting(DataCallback<FunctionSettingModel> callback) {
        getChatApiService().getFunctionSetting().enqueue(new LocalCacheCallBack<FunctionSettingModel>(callback) {
        });
    }

    /**
     * The caller builds and owns the paging parameter, which is sent as given without any checks
     * here.
     */
    public void getHistoricalChatList(PagingListParam param, DataCallback<List<ChatModel>> callback) {
        getChatApiService().getHistoricalChatList(param).enqueue(new LocalCacheCallBack<List<ChatModel>>(callback) {
        });
    }

    public void getHistoricalServiceChatList(DataCallback<List<ChatModel>> callback) {
        getChatApiService().getHistoricalServiceChatList().enqueue(new LocalCacheCallBack<List<ChatModel>>(callback) {
        });
    }

    public void getNotifySetting(DataCallback<List<NotifySetModel>> callback) {
        getChatApiService().getNotifySetting().enqueue(new LocalCacheCallBack<>(callback));
    }

    public void getPraiseRemind(DataCallback<PraiseRemind> callback) {
        getChatApiService().getPraiseRemindCount().enqueue(new LocalCacheCallBack<PraiseRemind>(callback) {
        });
    }

    /**
     * A msgId of -1 means no starting message and leaves minMsgId at its default; any other value
     * is sent as minMsgId.
     */
    public void getPreviousPage(long chatId, int chatType, long msgId, DataCallback<List<MessageModel>> callback) {
        PreviousMessageParam param = new PreviousMessageParam();
        param.businessId = chatId;
        param.businessType = chatType;
        if (msgId != -1) {
            param.minMsgId = msgId;
        }
        getChatApiService().getPreviousPage(param).enqueue(new LocalCacheCallBack<List<MessageModel>>(callback) {
        });
    }

    public void getShowGuide(long businessType, long businessId, DataCallback<ShowGuideModel> callback) {
        BabyInfoParam param = new BabyInfoParam();
        param.businessType = businessType;
        param.businessId = businessId;
        getChatApiService().getShowGuide(param).enqueue(new LocalCacheCallBack<>(callback));
    }

    public void getSubscriptions(long chatId, int chatType, DataCallback<SubscriptionsModel> callback) {
        ChatDetailV2Param param = new ChatDetailV2Param();
        param.businessId = chatId;
        param.businessType = chatType;
        getChatApiService().getSubscriptions(param).enqueue(new LocalCacheCallBack<SubscriptionsModel>(callback) {
        });
    }

    public void getSubscriptionsList(DataCallback<List<SubscriptionsModel>> callback) {
        getChatApiService().getSubscriptionsList().enqueue(new LocalCacheCallBack<List<SubscriptionsModel>>(callback) {
        });
    }

    /**
     * Hits the same receiveMsg endpoint as receiveMessage but pages by minMsgId instead of
     * maxMsgId; both null and -1 leave minMsgId unset.
     */
    public void getSystemMessage(long chatId, int chatType, Long minMsgId, DataCallback<List<MessageModel>> callback) {
        ReceiveMessageParam param = new ReceiveMessageParam();
        param.businessId = chatId;
        param.businessType = chatType;
        if (minMsgId != null && minMsgId != -1) {
            param.minMsgId = minMsgId;
        }
        getChatApiService().receiveMsg(param).enqueue(new LocalCacheCallBack<List<MessageModel>>(callback) {
        });
    }

    public void newlyMsgTotal(DataCallback<NewlyMsgTotal> callback) {
        getChatApiService().newlyMsgTotal().enqueue(new LocalCacheCallBack<NewlyMsgTotal>(callback) {
        });
    }

    /**
     * maxMsgId is passed through as given, so a null reaches the request unchanged, unlike
     * getSystemMessage, which filters its id.
     */
    public void receiveMessage(long chatId, int chatType, Long maxMsgId, DataCallback<List<MessageModel>> callback) {
        ReceiveMessageParam param = new ReceiveMessageParam();
        param.businessId = chatId;
        param.businessType = chatType;
        param.maxMsgId = maxMsgId;
        getChatApiService().receiveMsg(param).enqueue(new LocalCacheCallBack<List<MessageModel>>(callback) {
        });
    }

    /**
     * The chat id is sent as dialogId rather than businessId as elsewhere, and no business type is
     * sent.
     */
    public void sendBubble(long key, long chatId, DataCallback<Void> callback) {
        BubbleSendParam param = new BubbleSendParam();
        param.key = key;
        param.dialogId = chatId;
        getChatApiService().sendBubble(param).enqueue(new LocalCacheCallBack<Void>(callback) {
        });
    }

    /**
     * msgExtra must not be null, since both branches call getJson on it; refId is sent only when
     * positive, while flag and msgResolveFlag are always set.
     */
    public void sendMessage(long chatId, int chatType, String msgType, MessageInfoExtra msgExtra, long refId, String flag, boolean msgResolveFlag, DataCallback<MessageModel> callback) {
        SendMessageParam param = new SendMessageParam();
        param.businessId = chatId;
        param.businessType = chatType;
        param.msgType = msgType;
        param.msgResolveFlag = msgResolveFlag;
        // For image messages the extra JSON is parsed into ImageSendExtra with Gson and serialized
        // again by that class's getJson. Gson skips JSON members the class does not declare, so an
        // incoming field ImageSendExtra lacks is not carried into the parsed object.
        if ("image".equals(msgType)) {
            Gson gson = new Gson();
            ImageSendExtra imageSendExtra = gson.fromJson(msgExtra.getJson(), ImageSendExtra.class);
            param.msgExtra = imageSendExtra.getJson();
        } else {
            param.msgExtra = msgExtra.getJson();
        }

        // A refId of 0 or below means no referenced message and leaves param.refId at its default.
        if (refId > 0) {
            param.refId = refId;
        }
        param.flag = flag;
        getChatApiService().sendMessage(param).enqueue(new LocalCacheCallBack<MessageModel>(callback) {
        });
    }

    public void updateFunctionSetting(boolean parentSendStatus, DataCallback<Void> callback) {
        UpdateFunctionSettingParam param = new UpdateFunctionSettingParam();
        param.parentSendStatus = parentSendStatus;
        getChatApiService().updateFunctionSetting(param).enqueue(new LocalCacheCallBack<Void>(callback) {
        });
    }

    /**
     * Sends the on/off switch for one chat's notifications, identified by business id and type;
     * getNotifySetting reads the list back.
     */
    public void updateNotifySetting(long businessId, int businessType, boolean open, DataCallback<Void> callback) {
        UpdateNotifySettingParam param = new UpdateNotifySettingParam();
        param.businessId = businessId;
        param.businessType = businessType;
        param.open = open;
        getChatApiService().updateNotifySetting(param).enqueue(new LocalCacheCallBack<>(callback));
    }
}
