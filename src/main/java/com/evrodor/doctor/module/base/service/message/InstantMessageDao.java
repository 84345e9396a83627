/*
 * Reads and writes the instant-messaging tables through a ContentResolver: chats, subscriptions,
 * messages, users, page-load records and loop records. Chat and subscription saves are scoped to
 * the signed-in user from UserSession. Message rows carry a status that other code relies on:
 * messages fetched from the server are stored as 5, and saved or updated messages as 4. Page
 * records move to 4 when loaded, which ChatPageObserver treats as success. Chat, subscription,
 * page and loop operations log and swallow exceptions, while message and user writes let them
 * propagate to the caller.
 */
package com.evrodor.doctor.module.base.service.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Pair;

import com.evrodor.doctor.module.base.service.message.model.ChatModel;
import com.evrodor.doctor.module.base.service.message.model.MessageModel;
import com.evrodor.doctor.module.base.service.message.model.SubscriptionsModel;

import app.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstantMessageDao {

    private final ContentResolver contentResolver;

    public InstantMessageDao(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * Inserts a single chat for the current user; a null model is ignored. The two -1 arguments
     * fill the slots that saveOpeningChatList fills with list position and 1.
     */
    public void saveChat(ChatModel chatModel) {
        if (chatModel == null) {
            return;
        }
        long userId = UserSession.getInstance().getUser().userId;
        ContentValues contentValues = MessageContentValuesConverter.convertChatContentValues(userId, chatModel,
                -1, -1);
        try {
            contentResolver.insert(InstantMessageManager.Impl.CHAT_CONTENT_URI, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存聊天列表到本地
     */

    public void saveOpeningChatList(List<ChatModel> chatModelList) {
        //获取当前登录用户
        long userId = UserSession.getInstance().getUser().userId;
        // Each server chat is converted with its list index and 1, and its (businessId,
        // businessType) pair is recorded so local rows can be matched against the server list. An
        // empty server list closes every open local chat and inserts nothing.
        ContentValues[] contentValuesArray = new ContentValues[chatModelList.size()];
        // android.util.Pair compares its members with equals, so a new Pair built from a cursor
        // row finds an equal key.
        Map<Pair<Long, Integer>, Boolean> keyMap = new HashMap<>();
        for (int i = 0; i < chatModelList.size(); i++) {
            ChatModel chatModel = chatModelList.get(i);
            if (chatModel == null) {
                continue;
            }
            Pair<Long, Integer> key = new Pair<>(chatModel.businessId, chatModel.businessType);
            keyMap.put(key, Boolean.TRUE);
            ContentValues contentValues = MessageContentValuesConverter.convertChatContentValues(userId, chatModel, i, 1);
            contentValuesArray[i] = contentValues;
        }

        //本地查找是否存在服务器不存在的，并更新状态
        List<String> shouldRemoveChat = new ArrayList<>();
        SqlSelection selection = new SqlSelection();
        selection.appendClause("user_id=?", userId);
        selection.appendClause("state = ? ", 1);
        // Finds this user's open (state 1) chats. Example: the server returns (10, 1) and (11, 1),
        // and local open rows exist for (10, 1) and (12, 2); only the (12, 2) row's id is
        // collected for closing.
        try (Cursor cursor = contentResolver.query(InstantMessageManager.Impl.CHAT_CONTENT_URI,
                null, selection.getSelection(), selection.getParameters(),
                "sort")) {
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    long id = cursor.getLong(cursor.getColumnIndex("id"));
                    long chatId = cursor.getLong(cursor.getColumnIndex("chat_id"));
                    int type = cursor.getInt(cursor.getColumnIndex("type"));
                    if (!keyMap.containsKey(new Pair<>(chatId, type))) {
                        shouldRemoveChat.add(String.valueOf(id));
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closing sets state to 0 through "id IN (...)" with one bound id per placeholder; rows
        // are not deleted. A failure here is logged, and the insert below still runs.
        if (shouldRemoveChat.size() > 0) {
            //更新状态
            ContentValues contentValues = new ContentValues();
            contentValues.put("state", 0);
            StringBuilder where = new StringBuilder(" IN (");
            SqlUtils.appendPlaceholders(where, shouldRemoveChat.size()).append(')');
            String[] strings = new String[shouldRemoveChat.size()];
            try {
                contentResolver.update(InstantMessageManager.Impl.CHAT_CONTENT_URI, contentValues, "id" + where.toString(), shouldRemoveChat.toArray(strings));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 保存新的
        try {
            // All server chats are then inserted, including ones already present locally; how an
            // existing row is handled is decided by the provider.
            contentResolver.bulkInsert(InstantMessageManager.Impl.CHAT_CONTENT_URI, contentValuesArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存预约到本地
     */
    public void savSubscriptions(SubscriptionsModel subscriptionsModel) {
        // 获取当前登录用户
        long userId = UserSession.getInstance().getUser().userId;
        // Inserts one subscription with -1 in the slot that saveSubscriptionsList fills with the
        // list index.
        ContentValues contentValues = MessageContentValuesConverter.convertSubscriptionsContentValues(userId, subscriptionsModel, -1);
        // 新增
        try {
            contentResolver.insert(InstantMessageManager.Impl.SUBSCRIPTIONS_CONTENT_URI, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存预约列表到本地
     */
    public void saveSubscriptionsList(List<SubscriptionsModel> subscriptionsModelList) {
        // 获取当前登录用户
        long userId = UserSession.getInstance().getUser().userId;
        // Each subscription is converted with its list index passed as the position argument.
        ContentValues[] contentValuesArray = new ContentValues[subscriptionsModelList.size()];
        for (int i = 0; i < subscriptionsModelList.size(); i++) {
            SubscriptionsModel subscriptionsModel = subscriptionsModelList.get(i);
            ContentValues contentValues = MessageContentValuesConverter.convertSubscriptionsContentValues(userId, subscriptionsModel, i);
            contentValuesArray[i] = contentValues;
        }
        // 删除
        try {
            // Only the current user's subscription rows are removed. An empty list therefore
            // leaves this user with no subscriptions. The insert still runs if the delete
            // throws.
            contentResolver.delete(InstantMessageManager.Impl.SUBSCRIPTIONS_CONTENT_URI, "user_id = ?", new String[]{String.valueOf(userId)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 新增
        try {
            contentResolver.bulkInsert(InstantMessageManager.Impl.SUBSCRIPTIONS_CONTENT_URI, contentValuesArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取最大的消息id
     *
     * @return 可能为null
     */

    public Long getMessageMaxId(long chatId, int chatType) {
        // Only status-5 messages count, the status insertRemoteMessage gives to server messages,
        // so local messages do not move the maximum. "LIMIT 1" is carried inside the sort-order
        // string. Returns null when the chat has no such message or the query fails.
        Long result = null;
        SqlSelection selection = new SqlSelection();
        selection.appendClause("chat_id = ? ", chatId);
        selection.appendClause("chat_type = ? ", chatType);
        selection.appendClause("status = ? ", 5);
        try (Cursor cursor = contentResolver.query(InstantMessageManager.Impl.MSG_CONTENT_URI, null, selection.getSelection(), selection.getParameters(), "msg_id DESC LIMIT 1")) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = cursor.getLong(cursor.getColumnIndex("msg_id"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 从本地获取分页数据
     *
     * @param chatId   chatId
     * @param chatType chatType
     * @param pageSize 分页大小
     * @param maxMsgId 最大消息id
     * @return 可能为空
     */
    public List<MessageInfo> getMessagePage(long chatId, int chatType, long maxMsgId, int pageSize) {
        SqlSelection selection = new SqlSelection();
        selection.appendClause("chat_id = ? ", chatId);
        selection.appendClause("chat_type = ? ", chatType);
        // A maxMsgId of 0 or less skips the bound and reads the newest page.
        if (maxMsgId > 0L) {
            selection.appendClause("msg_id <= ? ", maxMsgId);
        }
        // Takes the newest pageSize rows at or below maxMsgId, with ties broken by descending
        // local id.
        try (Cursor cursor = contentResolver.query(InstantMessageManager.Impl.MSG_CONTENT_URI, null, selection.getSelection(), selection.getParameters(),
                "msg_id DESC , id DESC LIMIT " + pageSize)) {

            if (cursor != null) {
                List<MessageInfo> messageInfoList = new ArrayList<>();
                // Walking the cursor from last to first turns the descending result into ascending
                // order. With ids 1 to 30, maxMsgId 25 and pageSize 20, the cursor holds 25 down
                // to 6 and the list runs 6 to 25. An empty cursor gives an empty list; null comes
                // only from a null cursor or an exception.
                cursor.moveToLast();
                while (!cursor.isBeforeFirst()) {
                    MessageInfo chatInfo = MessageVoConverter.convertMessage(cursor);
                    messageInfoList.add(chatInfo);
                    cursor.moveToPrevious();
                }
                return messageInfoList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存从远端获取的消息记录
     */
    public void insertRemoteMessage(long chatId, int chatType, List<MessageModel> list) {
        // A null or empty list writes nothing.
        if (list != null && list.size() > 0) {
            //集合头像
            Map<Long, MessageModel.User> userMap = new HashMap<>();
            ContentValues[] contentValuesArray = new ContentValues[list.size()];
            for (int i = 0; i < list.size(); i++) {
                MessageModel model = list.get(i);
                ContentValues contentValues = MessageContentValuesConverter.convertMessageContentValues(model);
                //标记成功，远程都是成功的
                contentValues.put("status", 5);
                // The caller's chat ID and type override whatever the converter set, so every row
                // lands in this chat.
                contentValues.put("chat_id", chatId);
                contentValues.put("chat_type", chatType);
                contentValuesArray[i] = contentValues;
                // Senders are de-duplicated by user ID, and a later message's user replaces an
                // earlier one with the same ID.
                if (model.user != null) {
                    userMap.put(model.user.id, model.user);
                }
            }
            //插入新消息记录
            contentResolver.bulkInsert(InstantMessageManager.Impl.MSG_CONTENT_URI, contentValuesArray);
            //插入新用户头像，昵称
            ContentValues[] userContentValuesArray = new ContentValues[userMap.size()];
            // Each distinct sender is written to the user table after the messages and is also
            // passed to InstantMessageUserManager.
            int index = 0;
            for (Map.Entry<Long, MessageModel.User> entry : userMap.entrySet()) {
                MessageModel.User userValue = entry.getValue();
                ContentValues contentValues = MessageContentValuesConverter.convertUserContentValues(userValue);
                userContentValuesArray[index] = contentValues;
                index++;
                InstantMessageUserManager.getInstance().addUser(userValue);
            }
            contentResolver.bulkInsert(InstantMessageManager.Impl.USER_CONTENT_URI, userContentValuesArray);
        }
    }


    /**
     * 更新分页状态 成功
     */
    public void updatePageOKStatus(long id,String msgIds) {
        // 更新
        ContentValues values = new ContentValues();
        // Status 4 is what ChatPageObserver reads as success. The loaded message IDs are stored on
        // the same record.
        values.put("status", 4);
        values.put("page_msg_ids", msgIds);
        try {
            contentResolver.update(InstantMessageManager.Impl.PAGE_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新分页状态
     */
    public void updatePageStatus(long id, int status) {
        // 更新
        ContentValues values = new ContentValues();
        // Any status can be written here. ChatPageObserver reacts only to 4 (success) and 3
        // (failure).
        values.put("status", status);
        try {
            contentResolver.update(InstantMessageManager.Impl.PAGE_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存或更新消息
     *
     * @param messageModel 更新消息
     */
    public void saveOrUpdateMessage(MessageModel messageModel) {
        ContentValues contentValues = MessageContentValuesConverter.convertMessageContentValues(messageModel);
        //标记可用消息
        contentValues.put("status", 4);
        // The sender row and the InstantMessageUserManager entry are written before the message.
        // None of these writes catch exceptions.
        if (messageModel.user != null) {
            ContentValues userContentValues = MessageContentValuesConverter.convertUserContentValues(messageModel.user);
            contentResolver.insert(InstantMessageManager.Impl.USER_CONTENT_URI, userContentValues);
            InstantMessageUserManager.getInstance().addUser(messageModel.user);
        }
        // 保存或更新
        contentResolver.insert(InstantMessageManager.Impl.MSG_CONTENT_URI, contentValues);
    }

    /**
     * 保存或更新消息
     *
     * @param id           本地消息id
     * @param chatId       聊天id
     * @param chatType     聊天类型
     * @param messageModel 更新消息
     */
    public void updateMessage(long id, long chatId, int chatType, MessageModel messageModel) {
        ContentValues contentValues = MessageContentValuesConverter.convertMessageContentValues(messageModel);
        // The caller's local id, chat ID and type override the converted values, and the row
        // matched by id is updated with status 4.
        contentValues.put("id", id);
        contentValues.put("chat_id", chatId);
        contentValues.put("chat_type", chatType);
        //标记可用消息
        contentValues.put("status", 4);
        if (messageModel.user != null) {
            ContentValues userContentValues = MessageContentValuesConverter.convertUserContentValues(messageModel.user);
            contentResolver.insert(InstantMessageManager.Impl.USER_CONTENT_URI, userContentValues);
            InstantMessageUserManager.getInstance().addUser(messageModel.user);
        }
        // 更新
        contentResolver.update(InstantMessageManager.Impl.MSG_CONTENT_URI, contentValues, "id = ?", new String[]{String.valueOf(id)});
    }


    /**
     * 更新消息状态
     *
     * @param id     本地消息id
     * @param status 消息状态
     */
    public void setRemoteMessageStatus(long id, int status) {
        // 更新
        ContentValues values = new ContentValues();
        values.put("status", status);
        // Resolver exceptions propagate to the caller.
        contentResolver.update(InstantMessageManager.Impl.MSG_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});
    }


    /**
     * 更新消息额外信息
     *
     * @param id    本地消息id
     * @param extra 扩展字段
     */
    public void updateMessageExtra(long id, String extra) {
        // 更新
        ContentValues values = new ContentValues();
        values.put("extra", extra);
        // Replaces the whole extra column with the given string; exceptions propagate.
        contentResolver.update(InstantMessageManager.Impl.MSG_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});
    }


    /**
     * 更新循环消息状态
     */
    public void updateLoopStatus(long id, int status) {
        // 更新
        ContentValues values = new ContentValues();
        values.put("status", status);
        try {
            // Errors are logged and ignored, so a failed update leaves the loop record unchanged
            // without telling the caller.
            contentResolver.update(InstantMessageManager.Impl.LOOP_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除循环消息
     */
    public void removeLoop(long id) {
        try {
            contentResolver.delete(InstantMessageManager.Impl.LOOP_CONTENT_URI, "id = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
