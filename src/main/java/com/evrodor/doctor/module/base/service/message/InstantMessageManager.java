/*
 * Turns chat actions into rows in a content provider's msg, page and loop tables, and registers
 * content observers on those tables' URIs. Sending text or images inserts msg rows with status 1,
 * a fresh UUID, the session user's id and a timestamp made by a per-thread formatter. Requeue and
 * delete match one message by id, chat id and chat type. Each loop start inserts a loop row with
 * status 1 and a loop type, and the matching stop sets status 3 on rows with the same key.
 * Entering, exiting, fetching and the resolve flag are passed on to the InstantMessageDataManager
 * singleton.
 */
package com.evrodor.doctor.module.base.service.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.evrodor.doctor.module.base.service.message.bean.ImageExtra;
import com.evrodor.doctor.module.base.service.message.bean.TextExtra;

import app.session.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class InstantMessageManager {

    /**
     * Sentinel chat id and type pairs for the two list loops: (0, -1) for the chat opening list
     * and (-1, -2) for the subscriptions list. Both list loops use loop type 1, so only this pair
     * tells their loop rows apart in the stop selections.
     */
    public static final long LOOP_CHAT_LIST_ID = 0;
    public static final long LOOP_CHAT_LIST_TYPE = -1;
    public static final long LOOP_SUBSCRIPTIONS_LIST_ID = -1;
    public static final long LOOP_SUBSCRIPTIONS_LIST_TYPE = -2;

    /**
     * One resolver is shared with instantMessageDao, so the reads and writes in this class all go
     * through the same provider access.
     */
    private final ContentResolver mResolver;

    /**
     * yyyy-MM-dd
     */
    public static final String yyyy_MM_dd = "yyyy-MM-dd";
    /**
     * yyyy-MM-dd HH:mm:app.guide.header.SSS
     */
    public static final String yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance through
     * this ThreadLocal instead of sharing one.
     */
    private static final ThreadLocal<SimpleDateFormat> localTime = new ThreadLocal<>();

    private final InstantMessageDao instantMessageDao;

    /**
     * Creates the formatter with the date-only pattern on a thread's first call and reuses it
     * after that. format re-applies the requested pattern on every call, so the initial pattern
     * never affects output.
     */
    private static SimpleDateFormat getFormatter() {
        SimpleDateFormat simpleDateFormat = localTime.get();
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat(yyyy_MM_dd, Locale.CHINESE);
            localTime.set(simpleDateFormat);
        }
        return simpleDateFormat;
    }

    /**
     * A null date yields an empty string rather than throwing. applyPattern changes the thread's
     * cached formatter, which is harmless only because no other thread can see that instance.
     */
    private static String format(Date date, String format) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat formatter = getFormatter();
        formatter.applyPattern(format);
        return formatter.format(date);
    }

    /**
     * Stamps create_time with the pattern "yyyy-MM-dd HH:mm:ss.SSS", including milliseconds, in
     * the Chinese locale.
     */
    private static String getDateTimeNow() {
        return format(new Date(), yyyy_MM_dd_HH_mm_ss);
    }

    public InstantMessageManager(ContentResolver mResolver) {
        this.mResolver = mResolver;
        // The DAO is built on the same resolver and serves the synchronous first-page read in
        // enqueuePreviousPage.
        this.instantMessageDao = new InstantMessageDao(mResolver);
    }


    /**
     * 清除数据
     */
    private void clear() {
        // A null selection and null arguments remove every row of each of the six tables.
        mResolver.delete(Impl.MSG_CONTENT_URI, null, null);
        mResolver.delete(Impl.PAGE_CONTENT_URI, null, null);
        mResolver.delete(Impl.CHAT_CONTENT_URI, null, null);
        mResolver.delete(Impl.LOOP_CONTENT_URI, null, null);
        mResolver.delete(Impl.USER_CONTENT_URI, null, null);
        mResolver.delete(Impl.SUBSCRIPTIONS_CONTENT_URI, null, null);
    }

    /**
     * 插入数据
     */
    public void enqueueText(long chatId, int chatType, String content) {
        // A refId of -1 tells the full overload not to write any reference columns, so the null
        // refType and refExtra are never stored.
        enqueueText(chatId, chatType, content, -1, null, null);
    }

    /**
     * 插入数据
     */
    public void enqueueText(long chatId, int chatType, String content, long refId, String refType, String refExtra) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Impl.MSG_COLUMN_CHAT_ID, chatId);
        contentValues.put(Impl.MSG_COLUMN_CHAT_TYPE, chatType);
        // The sender id is read from the session at call time, so a user change between calls is
        // reflected in later rows.
        contentValues.put(Impl.MSG_COLUMN_USER_ID, UserSession.getInstance().getUserId());
        contentValues.put(Impl.MSG_COLUMN_TYPE, "text");
        // The text goes into the extra column as TextExtra JSON and not into the content column,
        // which this method never writes.
        TextExtra textExtra = new TextExtra();
        textExtra.text = content;
        contentValues.put(Impl.MSG_COLUMN_EXTRA, textExtra.getJson());
        // Status 1 is the same value requeueText writes back, so a requeued message returns to the
        // state of a newly enqueued one.
        contentValues.put(Impl.MSG_COLUMN_STATUS, 1);
        contentValues.put(Impl.MSG_COLUMN_CREATE_TIME, getDateTimeNow());
        // Only the exact value -1 skips references. Any other refId, 0 included, writes all three
        // ref columns, even when refType or refExtra is null.
        if (refId!=-1){
            contentValues.put(Impl.MSG_COLUMN_REF_MSG_ID,refId);
            contentValues.put(Impl.MSG_COLUMN_REF_MSG_TYPE,refType);
            contentValues.put(Impl.MSG_COLUMN_REF_MSG_EXTRA,refExtra);
        }
        // Each row gets its own random UUID, so two identical texts sent back to back are still
        // separate rows.
        contentValues.put(Impl.MSG_COLUMN_UUID, UUID.randomUUID().toString());
        mResolver.insert(Impl.MSG_CONTENT_URI, contentValues);
    }

    /**
     * 主动获取聊天列表
     */
    public void receiveMessage(long chatId, int chatType) {
        InstantMessageDataManager.getInstance().receiveMessage(chatId, chatType);
    }

    /**
     * 入队消息列表
     */
    public void enqueuePreviousPage(final long chatId, final int chatType, final long startSortNo, final ChatPageObserver chatPageObserver) {
        // A start of -1 reads the first 20 messages synchronously and hands them straight to the
        // observer, with no registration and no page row. Any other start takes the asynchronous
        // path through the page table.
        if (startSortNo == -1) {
            chatPageObserver.onPageMessageListChanged(true, instantMessageDao.getMessagePage(chatId, chatType, startSortNo, 20));
        } else {
            // The observer gets a reference back to this manager. It is registered before the page
            // row is inserted so that a notification caused by the insert cannot arrive before it
            // is listening.
            chatPageObserver.instantMessageManager = this;
            mResolver.registerContentObserver(InstantMessageManager.Impl.PAGE_CONTENT_URI, true, chatPageObserver);
            // The immediate onChange lets the observer run its change handling once right away,
            // before any provider notification arrives.
            chatPageObserver.onChange(true);
            ContentValues pageContentValues = new ContentValues();
            pageContentValues.put(InstantMessageManager.Impl.PAGE_COLUMN_CHAT_ID, chatId);
            pageContentValues.put(InstantMessageManager.Impl.PAGE_COLUMN_CHAT_TYPE, chatType);
            pageContentValues.put(InstantMessageManager.Impl.PAGE_COLUMN_MSG_ID, startSortNo);
            // CHAT_COLUMN_STATUS and PAGE_COLUMN_STATUS both hold the string "status", so this
            // sets the page row's status to 1. The caller must later pass the same observer to
            // unregisterPageMessageObserver.
            pageContentValues.put(InstantMessageManager.Impl.CHAT_COLUMN_STATUS, 1);
            mResolver.insert(InstantMessageManager.Impl.PAGE_CONTENT_URI, pageContentValues);
        }
    }

    /**
     * 发送消息
     */
    public void enqueueImage(long chatId, int chatType, List<String> fileList) {
        // A null or empty list inserts nothing. Otherwise one row is built per path; for example,
        // three paths give a three-element array that goes to the provider in a single bulkInsert
        // call.
        if (fileList != null && fileList.size() > 0) {
            ContentValues[] contentValuesArray = new ContentValues[fileList.size()];
            for (int i = 0; i < fileList.size(); i++) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(InstantMessageManager.Impl.MSG_COLUMN_CHAT_ID, chatId);
                contentValues.put(InstantMessageManager.Impl.MSG_COLUMN_CHAT_TYPE, chatType);
                contentValues.put(InstantMessageManager.Impl.MSG_COLUMN_TYPE, "image");
                ImageExtra imageExtra = new ImageExtra();
                imageExtra.filePath = fileList.get(i);
                contentValues.put(InstantMessageManager.Impl.MSG_COLUMN_USER_ID, UserSession.getInstance().getUserId());
                contentValues.put(InstantMessageManager.Impl.MSG_COLUMN_EXTRA, imageExtra.getJson());
                contentValues.put(InstantMessageManager.Impl.MSG_COLUMN_STATUS, 1);
                // Each row calls getDateTimeNow separately, so images in one batch can carry
                // timestamps a few milliseconds apart.
                contentValues.put(InstantMessageManager.Impl.MSG_COLUMN_CREATE_TIME, getDateTimeNow());
                contentValues.put(InstantMessageManager.Impl.MSG_COLUMN_UUID, UUID.randomUUID().toString());
                contentValuesArray[i] = contentValues;
            }
            mResolver.bulkInsert(InstantMessageManager.Impl.MSG_CONTENT_URI, contentValuesArray);
        }
    }

    /**
     * 简要说明: 重新入队文本消息
     */
    public void requeueText(long chatId, int chatType, long msgId) {
        // Only status is changed, to 1, and only on a row matching msgId, chatId and chatType
        // together. The selection does not check the message type, so any message kind matching
        // these keys is requeued. If msgId belongs to another chat, no row is updated.
        ContentValues contentValues = new ContentValues();
        contentValues.put(Impl.MSG_COLUMN_STATUS, 1);
        SqlSelection sqlSelection = new SqlSelection();
        sqlSelection.appendClause(Impl.MSG_COLUMN_ID + " =? ", msgId);
        sqlSelection.appendClause(Impl.MSG_COLUMN_CHAT_ID + " =? ", chatId);
        sqlSelection.appendClause(Impl.MSG_COLUMN_CHAT_TYPE + " =? ", chatType);
        mResolver.update(Impl.MSG_CONTENT_URI, contentValues, sqlSelection.getSelection(), sqlSelection.getParameters());
    }

    public void deleteMessage(long chatId, int chatType, long msgId) {
        // Uses the same three-key selection as requeueText, so a msgId paired with the wrong chat
        // deletes nothing.
        SqlSelection sqlSelection = new SqlSelection();
        sqlSelection.appendClause(Impl.MSG_COLUMN_ID + " =? ", msgId);
        sqlSelection.appendClause(Impl.MSG_COLUMN_CHAT_ID + " =? ", chatId);
        sqlSelection.appendClause(Impl.MSG_COLUMN_CHAT_TYPE + " =? ", chatType);
        mResolver.delete(Impl.MSG_CONTENT_URI, sqlSelection.getSelection(), sqlSelection.getParameters());
    }


    /**
     * 入队进入会话
     */
    public void enterChat(long chatId, int chatType) {
        InstantMessageDataManager.getInstance().enterChat(chatId, chatType);
    }

    /**
     * 入队退出会话
     */
    public void exitChat(long chatId, int chatType) {
        InstantMessageDataManager.getInstance().exitChat(chatId, chatType);
    }

    /**
     * 主动获取聊天列表
     */
    public void fetchChatList(long chatId, int chatType) {
        // Calls the same receiveMessage delegate as receiveMessage above, so the two methods
        // behave the same.
        InstantMessageDataManager.getInstance().receiveMessage(chatId, chatType);
    }

    /**
     * 设置聊天是否解决状态
     *
     * @param resolved true : 已解决
     */
    public void setChatResolveFlag(long chatId, int chatType, boolean resolved) {
        InstantMessageDataManager.getInstance().setChatResolveFlag(chatId, chatType, resolved);
    }

    /**
     * 获取聊天是否解决状态
     */
    public Boolean getChatResolveFlag(long chatId, int chatType) {
        // The returned value is whatever the data manager returns, boxed as Boolean.
        return InstantMessageDataManager.getInstance().getChatResolveFlag(chatId, chatType);
    }

    /**
     * 注册最新消息监听器
     */
    public void registerMessageObserver(final NewestMessageObserver newestMessageObserver) {
        // Unlike the chat, subscriptions and open-list registrations, this one does not call
        // onChange. The observer sees only later changes under the msg URI and its descendants.
        mResolver.registerContentObserver(InstantMessageManager.Impl.MSG_CONTENT_URI, true, newestMessageObserver);
    }

    /**
     * 注销最新消息监听器
     */
    public void unregisterNewestMessageObserver(final NewestMessageObserver newestMessageObserver) {
        mResolver.unregisterContentObserver(newestMessageObserver);
    }

    /**
     * 注册聊天监听器
     */
    public void registerChatObserver(final ChatObserver chatObserver) {
        // onChange runs before registration here, while the subscriptions and open-list
        // registrations register first and then call onChange.
        chatObserver.onChange(true);
        mResolver.registerContentObserver(InstantMessageManager.Impl.CHAT_CONTENT_URI, true, chatObserver);
    }

    /**
     * 注销聊天监听器
     */
    public void unregisterChatObserver(final ChatObserver chatObserver) {
        mResolver.unregisterContentObserver(chatObserver);
    }

    /**
     * 开启循环获取订阅列表
     */
    public void startLoopSubscriptionsList() {
        // Inserts the subscriptions-list loop row with loop type 1 and status 1.
        // stopLoopSubscriptionsList matches on exactly these three key values.
        ContentValues contentValues = new ContentValues();
        contentValues.put(Impl.LOOP_COLUMN_CHAT_ID, LOOP_SUBSCRIPTIONS_LIST_ID);
        contentValues.put(Impl.LOOP_COLUMN_CHAT_TYPE, LOOP_SUBSCRIPTIONS_LIST_TYPE);
        contentValues.put(Impl.LOOP_COLUMN_LOOP_TYPE, 1);
        contentValues.put(Impl.LOOP_COLUMN_STATUS, 1);
        mResolver.insert(Impl.LOOP_CONTENT_URI, contentValues);
    }

    /**
     * 停止循环获取订阅列表
     */
    public void stopLoopSubscriptionsList() {
        ContentValues contentValues = new ContentValues();
        // Stopping sets status 3 and keeps the row. Every row matching the key is changed, so
        // duplicate rows from repeated start calls are all stopped.
        contentValues.put(Impl.LOOP_COLUMN_STATUS, 3);
        SqlSelection sqlSelection = new SqlSelection();
        sqlSelection.appendClause(Impl.LOOP_COLUMN_CHAT_ID + " =? ", LOOP_SUBSCRIPTIONS_LIST_ID);
        sqlSelection.appendClause(Impl.LOOP_COLUMN_CHAT_TYPE + " =? ", LOOP_SUBSCRIPTIONS_LIST_TYPE);
        sqlSelection.appendClause(Impl.LOOP_COLUMN_LOOP_TYPE + " =? ", 1);
        mResolver.update(Impl.LOOP_CONTENT_URI, contentValues, sqlSelection.getSelection(), sqlSelection.getParameters());
    }

    /**
     * 注册订阅列表监听器
     */
    public void registerSubscriptionsListObserver(final SubscriptionsListObserver chatSubscriptionsListObserver) {
        // Registration comes before the immediate onChange, so a change arriving right after the
        // first load still triggers a notification.
        mResolver.registerContentObserver(InstantMessageManager.Impl.SUBSCRIPTIONS_CONTENT_URI, true, chatSubscriptionsListObserver);
        chatSubscriptionsListObserver.onChange(true);
    }

    /**
     * 注销订阅列表监听器
     */
    public void unregisterSubscriptionsListObserver(final SubscriptionsListObserver chatSubscriptionsListObserver) {
        mResolver.unregisterContentObserver(chatSubscriptionsListObserver);
    }

    /**
     * 注销消息监听器
     */
    public void unregisterPageMessageObserver(final ChatPageObserver chatPageObserver) {
        mResolver.unregisterContentObserver(chatPageObserver);
    }

    /**
     * 开启循环聊天消息
     */
    public void startLoopChatMessage(long chatId, int chatType) {
        // Loop type 2 is the per-chat message loop. The stop method selects on chatId, chatType
        // and loop type 2, so a type-3 detail loop for the same chat is left running.
        ContentValues contentValues = new ContentValues();
        contentValues.put(Impl.LOOP_COLUMN_CHAT_ID, chatId);
        contentValues.put(Impl.LOOP_COLUMN_CHAT_TYPE, chatType);
        contentValues.put(Impl.LOOP_COLUMN_LOOP_TYPE, 2);
        contentValues.put(Impl.LOOP_COLUMN_STATUS, 1);
        mResolver.insert(Impl.LOOP_CONTENT_URI, contentValues);
    }

    /**
     * 停止循环聊天消息
     */
    public void stopLoopChatMessage(long chatId, int chatType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Impl.LOOP_COLUMN_STATUS, 3);
        SqlSelection sqlSelection = new SqlSelection();
        sqlSelection.appendClause(Impl.LOOP_COLUMN_CHAT_ID + " =? ", chatId);
        sqlSelection.appendClause(Impl.LOOP_COLUMN_CHAT_TYPE + " =? ", chatType);
        sqlSelection.appendClause(Impl.LOOP_COLUMN_LOOP_TYPE + " =? ", 2);
        mResolver.update(Impl.LOOP_CONTENT_URI, contentValues, sqlSelection.getSelection(), sqlSelection.getParameters());
    }

    /**
     * 开启循环聊天内容
     */
    public void startLoopChatDetail(long chatId, int chatType) {
        // Loop type 3 is the per-chat detail loop, and it is stopped only by stopLoopChatDetail
        // with the same chatId and chatType.
        ContentValues contentValues = new ContentValues();
        contentValues.put(Impl.LOOP_COLUMN_CHAT_ID, chatId);
        contentValues.put(Impl.LOOP_COLUMN_CHAT_TYPE, chatType);
        contentValues.put(Impl.LOOP_COLUMN_LOOP_TYPE, 3);
        contentValues.put(Impl.LOOP_COLUMN_STATUS, 1);
        mResolver.insert(Impl.LOOP_CONTENT_URI, contentValues);
    }

    /**
     * 停止循环聊天详情
     */
    public void stopLoopChatDetail(long chatId, int chatType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Impl.LOOP_COLUMN_STATUS, 3);
        SqlSelection sqlSelection = new SqlSelection();
        sqlSelection.appendClause(Impl.LOOP_COLUMN_CHAT_ID + " =? ", chatId);
        sqlSelection.appendClause(Impl.LOOP_COLUMN_CHAT_TYPE + " =? ", chatType);
        sqlSelection.appendClause(Impl.LOOP_COLUMN_LOOP_TYPE + " =? ", 3);
        mResolver.update(Impl.LOOP_CONTENT_URI, contentValues, sqlSelection.getSelection(), sqlSelection.getParameters());
    }

    /**
     * 启动循环聊天界面列表
     */
    public void startLoopChatOpeningList() {
        // Shares loop type 1 with the subscriptions loop. The (0, -1) sentinel pair is the only
        // thing that keeps this loop row separate from the (-1, -2) one.
        ContentValues contentValues = new ContentValues();
        contentValues.put(Impl.LOOP_COLUMN_CHAT_ID, LOOP_CHAT_LIST_ID);
        contentValues.put(Impl.LOOP_COLUMN_CHAT_TYPE, LOOP_CHAT_LIST_TYPE);
        contentValues.put(Impl.LOOP_COLUMN_LOOP_TYPE, 1);
        contentValues.put(Impl.LOOP_COLUMN_STATUS, 1);
        mResolver.insert(Impl.LOOP_CONTENT_URI, contentValues);
    }

    /**
     * 停止循环聊天界面列表
     */
    public void stopLoopChatOpeningList() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Impl.LOOP_COLUMN_STATUS, 3);
        SqlSelection sqlSelection = new SqlSelection();
        sqlSelection.appendClause(Impl.LOOP_COLUMN_CHAT_ID + " =? ", LOOP_CHAT_LIST_ID);
        sqlSelection.appendClause(Impl.LOOP_COLUMN_CHAT_TYPE + " =? ", LOOP_CHAT_LIST_TYPE);
        sqlSelection.appendClause(Impl.LOOP_COLUMN_LOOP_TYPE + " =? ", 1);
        mResolver.update(Impl.LOOP_CONTENT_URI, contentValues, sqlSelection.getSelection(), sqlSelection.getParameters());
    }

    /**
     * 注册打开中的聊天列表监听器
     */
    public void registerChatOpeningListObserver(final ChatOpenListObserver chatOpenListObserver) {
        // Watches the same chat URI as registerChatObserver, so a change there notifies both kinds
        // of observer when both are registered.
        mResolver.registerContentObserver(InstantMessageManager.Impl.CHAT_CONTENT_URI, true, chatOpenListObserver);
        chatOpenListObserver.onChange(true);
    }

    /**
     * 注销打开中的聊天列表监听器
     */
    public void unregisterChatOpeningListObserver(final ChatOpenListObserver chatOpenListObserver) {
        mResolver.unregisterContentObserver(chatOpenListObserver);
    }


    /**
     * Column names and content URIs for the provider under the com.evrodor.im authority. Several
     * tables reuse names such as "id", "chat_id" and "status", so the constant's prefix is what
     * shows the table.
     */
    public static final class Impl {

        public static final String MSG_COLUMN_ID = "id";
        public static final String MSG_COLUMN_CHAT_ID = "chat_id";
        public static final String MSG_COLUMN_CHAT_TYPE = "chat_type";
        public static final String MSG_COLUMN_TYPE = "type";
        public static final String MSG_COLUMN_CREATE_TIME = "create_time";
        public static final String MSG_COLUMN_IS_READ = "is_read";
        public static final String MSG_COLUMN_CONTENT = "content";
        public static final String MSG_COLUMN_EXTRA = "extra";
        public static final String MSG_COLUMN_MSG_ID = "msg_id";
        public static final String MSG_COLUMN_USER_ID = "user_id";
        public static final String MSG_COLUMN_STATUS = "status";
        public static final String MSG_COLUMN_UUID = "uuid";
        public static final String MSG_COLUMN_REF_MSG_ID = "ref_msg_id";
        public static final String MSG_COLUMN_REF_MSG_TYPE = "ref_msg_type";
        /**
         * The constant says EXTRA, but the column it names is "ref_msg_content".
         */
        public static final String MSG_COLUMN_REF_MSG_EXTRA = "ref_msg_content";

        public static final String PAGE_COLUMN_ID = "id";
        public static final String PAGE_COLUMN_CHAT_ID = "chat_id";
        public static final String PAGE_COLUMN_CHAT_TYPE = "chat_type";
        public static final String PAGE_COLUMN_MSG_ID = "msg_id";
        public static final String PAGE_COLUMN_PAGE_MSG_IDS = "page_msg_ids";
        public static final String PAGE_COLUMN_STATUS = "status";

        public static final String CHAT_COLUMN_ID = "id";
        public static final String CHAT_COLUMN_CHAT_ID = "chat_id";
        public static final String CHAT_COLUMN_NAME = "name";
        public static final String CHAT_COLUMN_NEED_REPLY = "need_reply";
        /**
         * Unlike most column names here, this one and the lastMsg columns are camelCase, so they
         * must be spelled exactly as written.
         */
        public static final String CHAT_COLUMN_HEAD_URL = "headUrl";
        public static final String CHAT_COLUMN_SORT = "sort";
        public static final String CHAT_COLUMN_TYPE = "type";
        public static final String CHAT_COLUMN_LAST_MSG = "lastMsg";
        public static final String CHAT_COLUMN_LAST_MSG_TIME = "last_msg_time";
        public static final String CHAT_COLUMN_USER_ID = "user_id";
        /**
         * The constant says LAST_MSG_USER_ID, but the column it names is "advisory_user_id".
         */
        public static final String CHAT_COLUMN_LAST_MSG_USER_ID = "advisory_user_id";
        public static final String CHAT_COLUMN_MSG_NUMBER = "msg_num";
        public static final String CHAT_COLUMN_STATUS = "status";
        public static final String CHAT_COLUMN_TAG = "tag";
        public static final String CHAT_COLUMN_STATE = "state";
        public static final String CHAT_COLUMN_START_TIME = "start_time";
        public static final String CHAT_COLUMN_END_TIME = "end_time";

        public static final String SUBSCRIPTIONS_COLUMN_ID = "id";
        public static final String SUBSCRIPTIONS_COLUMN_CHAT_ID = "chat_id";
        public static final String SUBSCRIPTIONS_COLUMN_NAME = "name";
        public static final String SUBSCRIPTIONS_COLUMN_HEAD_URL = "headUrl";
        public static final String SUBSCRIPTIONS_COLUMN_SORT = "sort";
        public static final String SUBSCRIPTIONS_COLUMN_TYPE = "type";
        public static final String SUBSCRIPTIONS_COLUMN_LAST_MSG = "lastMsg";
        public static final String SUBSCRIPTIONS_COLUMN_LAST_MSG_TIME = "last_msg_time";
        public static final String SUBSCRIPTIONS_COLUMN_USER_ID = "user_id";
        public static final String SUBSCRIPTIONS_COLUMN_MSG_NUMBER = "msg_num";
        public static final String SUBSCRIPTIONS_COLUMN_TAG = "tag";

        public static final String USER_COLUMN_ID = "id";
        public static final String USER_COLUMN_TAG = "user_tag";
        public static final String USER_COLUMN_HEAD_URL = "headUrl";
        public static final String USER_COLUMN_NAME = "name";
        public static final String USER_COLUMN_ROLE = "role";

        public static final String LOOP_COLUMN_ID = "id";
        public static final String LOOP_COLUMN_CHAT_ID = "chat_id";
        public static final String LOOP_COLUMN_CHAT_TYPE = "chat_type";
        public static final String LOOP_COLUMN_LOOP_TYPE = "loop_type";
        public static final String LOOP_COLUMN_STATUS = "status";

        /**
         * The loop methods write through LOOP_CONTENT_URI, the page path uses PAGE_CONTENT_URI,
         * and observers register on these URIs with descendants included.
         */
        public static final Uri MSG_CONTENT_URI = Uri.parse("content://com.evrodor.im/msg");
        public static final Uri PAGE_CONTENT_URI = Uri.parse("content://com.evrodor.im/page");
        public static final Uri SUBSCRIPTIONS_CONTENT_URI = Uri.parse("content://com.evrodor.im/subscriptions");
        public static final Uri CHAT_CONTENT_URI = Uri.parse("content://com.evrodor.im/chat");
        public static final Uri LOOP_CONTENT_URI = Uri.parse("content://com.evrodor.im/loop");
        public static final Uri USER_CONTENT_URI = Uri.parse("content://com.evrodor.im/user");

    }
}
