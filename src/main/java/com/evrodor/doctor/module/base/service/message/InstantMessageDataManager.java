/*
 * Fronts the MessageRepository network calls and copies successful results into a local
 * InstantMessageDao built on the app's ContentResolver, then hands each result to an optional
 * DataCallback. It tracks which chats are currently open, so that a pushed message is stored only
 * for an open chat; for any other chat it refreshes the chat list instead. Per-chat resolve flags
 * are kept in memory and read when a message is sent. Paging and sending write a status to the
 * local record before the request and a second status once it finishes.
 */
package com.evrodor.doctor.module.base.service.message;

import android.util.Pair;

import com.evrodor.common.util.GsonUtils;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.message.bean.MessageInfoExtra;
import com.evrodor.doctor.module.base.service.message.model.ChatModel;
import com.evrodor.doctor.module.base.service.message.model.MessageModel;
import com.evrodor.doctor.module.base.service.message.model.SubscriptionsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util3.ToastUtils;

public class InstantMessageDataManager {
    /**
     * Holds the open (businessId, businessType) pairs. Pair compares its members for equality, so
     * a newly built Pair with the same values matches in contains and remove.
     */
    public List<Pair<Long, Integer>> activeChatMap = new ArrayList<>();

    /**
     * Created once, together with the singleton, from the application instance's content resolver.
     */
    private final InstantMessageDao instantMessageDao = new InstantMessageDao(DoctorApp.getInstance3().getContentResolver());

    /**
     * Keyed by "businessId-businessType"; for example, 15 and 2 give "15-2". It is not persisted,
     * so every flag is lost when the process ends.
     */
    private final Map<String, Boolean> chatResolveFlagMap = new HashMap<>();

    public static InstantMessageDataManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization makes that creation happen once.
     */
    public static class SingletonHolder {
        private static final InstantMessageDataManager INSTANCE = new InstantMessageDataManager();

        private SingletonHolder() {
        }
    }

    private InstantMessageDataManager() {
    }

    public void enterChat(long businessId, int businessType) {
        Pair<Long, Integer> key = new Pair<>(businessId, businessType);
        // The duplicate check keeps one entry per chat, so a single exitChat call is enough to
        // mark the chat closed even after repeated enters.
        if (!activeChatMap.contains(key)) {
            activeChatMap.add(key);
        }
    }

    public void exitChat(long businessId, int businessType) {
        // Removes the first equal pair and does nothing if the chat was never entered.
        activeChatMap.remove(new Pair<>(businessId, businessType));
    }

    public void getChatDetail(long businessId, int businessType, final DataCallback<ChatModel> callback) {
        MessageRepository.getInstance().getChat(businessId, businessType, new DataCallback<ChatModel>() {
            @Override
            public void onSuccess(ChatModel data) {
                // A null result is not cached but is still delivered to the caller as a success.
                if (data != null) {
                    instantMessageDao.saveChat(data);
                }
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (callback != null) {
                    callback.onError(errorCode, error);
                }
            }
        });
    }

    public void getChatList(final DataCallback<List<ChatModel>> callback) {
        MessageRepository.getInstance().getChatList(new DataCallback<List<ChatModel>>() {
            @Override
            public void onSuccess(List<ChatModel> data) {
                // Only null is skipped, so an empty list is still handed to the DAO, unlike
                // getSubscriptionsList.
                if (data != null) {
                    instantMessageDao.saveOpeningChatList(data);
                }
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (callback != null) {
                    callback.onError(errorCode, error);
                }
            }
        });
    }

    public Boolean getChatResolveFlag(long businessId, int businessType) {
        // Locale is fixed so that the key always matches the one built in setChatResolveFlag; for
        // example, 7 and 1 give "7-1".
        String key = String.format(Locale.CHINESE, "%d-%d", businessId, businessType);
        Boolean flag = chatResolveFlagMap.get(key);
        // Returns false for a chat whose flag was never set, and the null check avoids unboxing a
        // missing value.
        return flag != null && flag;
    }

    /**
     * @param dataId       记录表主key
     * @param businessId   业务ID
     * @param businessType 业务类型
     * @param lastMsgId    上次最后的一条消息ID
     * @param callback     数据返回回调
     */
    public void getPreviousPage(final long dataId, final long businessId, final int businessType, long lastMsgId, final DataCallback<List<MessageModel>> callback) {
        // The page record gets status 2 before the request. It later becomes the OK status with
        // ids, 4 on a null result, or 3 on an error.
        updatePageStatus(dataId, 2);
        MessageRepository.getInstance().getPreviousPage(businessId, businessType, lastMsgId, new DataCallback<List<MessageModel>>() {
            @Override
            public void onSuccess(List<MessageModel> data) {
                if (data != null) {
                    // Joins the ids with commas, so ids 5, 6, 7 give "5,6,7". An empty list gives
                    // "" and still takes the OK path.
                    StringBuilder idBuilder = new StringBuilder();
                    for (int index = 0; index < data.size(); index++) {
                        MessageModel item = data.get(index);
                        if (index > 0) {
                            idBuilder.append(",");
                        }
                        idBuilder.append(item.id);
                    }
                    // The messages are stored before the page record is marked OK with their ids.
                    instantMessageDao.insertRemoteMessage(businessId, businessType, data);
                    updatePageOKStatus(dataId, idBuilder.toString());
                } else {
                    updatePageStatus(dataId, 4);
                }
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                updatePageStatus(dataId, 3);
                if (callback != null) {
                    callback.onError(errorCode, error);
                }
            }
        });
    }

    public void getSubscriptions(long id, int businessType, final DataCallback<SubscriptionsModel> callback) {
        MessageRepository.getInstance().getSubscriptions(id, businessType, new DataCallback<SubscriptionsModel>() {
            @Override
            public void onSuccess(SubscriptionsModel data) {
                if (data != null) {
                    instantMessageDao.savSubscriptions(data);
                }
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (callback != null) {
                    callback.onError(errorCode, error);
                }
            }
        });
    }

    public void getSubscriptionsList(final DataCallback<List<SubscriptionsModel>> callback) {
        MessageRepository.getInstance().getSubscriptionsList(new DataCallback<List<SubscriptionsModel>>() {
            @Override
            public void onSuccess(List<SubscriptionsModel> data) {
                // Caches only a non-empty list, but an empty or null result still reaches the
                // callback.
                if (data != null && data.size() > 0) {
                    instantMessageDao.saveSubscriptionsList(data);
                }
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (callback != null) {
                    callback.onError(errorCode, error);
                }
            }
        });
    }

    /**
     * Starts both refreshes without callbacks. They run independently, and each one only updates
     * the local store.
     */
    public void receiveChatListAndSubscriptionsList() {
        getChatList(null);
        getSubscriptionsList(null);
    }

    public void receiveMessage(long businessId, int businessType) {
        receiveMessage(businessId, businessType, null);
    }

    public void receiveMessage(final long businessId, final int businessType, final DataCallback<List<MessageModel>> callback) {
        // The highest locally stored message id is sent to the server as the starting point, so
        // the request asks for what comes after it.
        Long lastMessageId = instantMessageDao.getMessageMaxId(businessId, businessType);
        MessageRepository.getInstance().receiveMessage(businessId, businessType, lastMessageId, new DataCallback<List<MessageModel>>() {
            @Override
            public void onSuccess(List<MessageModel> data) {
                // The received data goes straight to the DAO before the caller is notified.
                instantMessageDao.insertRemoteMessage(businessId, businessType, data);
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (callback != null) {
                    callback.onError(errorCode, error);
                }
            }
        });
    }

    public void receivePushChat(String chat) {
        try {
            // If parsing returns null, reading its fields throws, and the catch below only prints
            // the error, so nothing is fetched.
            ChatModel chatModel = GsonUtils.fromJsonOrNull(chat, ChatModel.class);
            // Only the ids are taken from the pushed JSON. The full chat is fetched from the
            // repository, saved on success, and a fetch error is ignored.
            MessageRepository.getInstance().getChat(chatModel.businessId, chatModel.businessType, new DataCallback<ChatModel>() {
                @Override
                public void onSuccess(ChatModel data) {
                    instantMessageDao.saveChat(data);
                }

                @Override
                public void onError(String errorCode, String error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 先检查是否在聊天界面，如果不在，则推送过来的消息不能保存，只能去查询一下最新的聊天列表
     */
    public void receivePushMessage(String message) {
        try {
            MessageModel messageModel = GsonUtils.fromJsonOrNull(message, MessageModel.class);
            // The chat is looked up by the pushed message's ids in the open-chat list.
            if (activeChatMap.contains(new Pair<>(messageModel.businessId, messageModel.businessType))) {
                // receiveMessage reads the local max id at once, before the next line stores the
                // pushed message. The server query therefore starts from the last id stored before
                // this push.
                receiveMessage(messageModel.businessId, messageModel.businessType);
                instantMessageDao.saveOrUpdateMessage(messageModel);
            } else {
                getChatList(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeLoop(long loopId) {
        instantMessageDao.removeLoop(loopId);
    }

    public void sendMessage(final long messageId, final long businessId, final int businessType, String msgType, MessageInfoExtra messageInfoExtra, long refId, String uuid) {
        // The local message is marked 2 before sending. It becomes 3 on failure, and on success it
        // is replaced through updateMessage with the server's model.
        setRemoteMessageStatus(messageId, 2);
        // The current resolve flag goes with the request and is false if never set.
        boolean resolve = getChatResolveFlag(businessId, businessType);
        MessageRepository.getInstance().sendMessage(businessId, businessType, msgType, messageInfoExtra, refId, uuid, resolve, new DataCallback<MessageModel>() {

            @Override
            public void onError(String code, String error) {
                setRemoteMessageStatus(messageId, 3);
                // Shows the server's error text as a short toast after the status is updated.
                ToastUtils.showShortToast(error);
            }

            @Override
            public void onSuccess(MessageModel data) {
                instantMessageDao.updateMessage(messageId, businessId, businessType, data);
            }
        });
    }

    /**
     * 设置咨询解决标识
     */
    public void setChatResolveFlag(long businessId, int businessType, boolean resolved) {
        String key = String.format(Locale.CHINESE, "%d-%d", businessId, businessType);
        // Overwrites any earlier value for the same chat, and the new value is used by the next
        // sendMessage.
        chatResolveFlagMap.put(key, resolved);
    }

    /**
     * This and the methods below pass straight through to the DAO, with no network call.
     */
    public void setRemoteMessageStatus(long messageId, int status) {
        instantMessageDao.setRemoteMessageStatus(messageId, status);
    }

    public void updateLoopStatus(long loopId, int status) {
        instantMessageDao.updateLoopStatus(loopId, status);
    }

    public void updateMessageExtra(long messageId, String value) {
        instantMessageDao.updateMessageExtra(messageId, value);
    }

    public void updatePageOKStatus(long dataId, String ids) {
        instantMessageDao.updatePageOKStatus(dataId, ids);
    }

    public void updatePageStatus(long dataId, int status) {
        instantMessageDao.updatePageStatus(dataId, status);
    }
}
