/*
 * Drives background chat work from three content-provider tables: pending page fetches, pending
 * outgoing messages and poll requests. onCreate registers one ContentObserver per table, and any
 * change re-queries that table and passes each waiting row to InstantMessageDataManager, or to the
 * image uploader when an image has no URL yet. Poll rows become AbsChatLooper runnables. They are
 * kept in loopQueue and posted on a main-thread Handler, and each one re-posts itself ten seconds
 * after every reply until a stop row or onDestroy cancels it. loadPage and messageUpdate are
 * public but rely on dataManager and imageUploader, which only onCreate sets, so startService has
 * to come first.
 */
package com.evrodor.doctor.module.base.service.message;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.message.bean.ImageExtra;
import com.evrodor.doctor.module.base.service.message.bean.LinkExtra;
import com.evrodor.doctor.module.base.service.message.bean.RichExtra;
import com.evrodor.doctor.module.base.service.message.bean.TextExtra;
import com.evrodor.doctor.module.base.service.message.model.ChatModel;
import com.evrodor.doctor.module.base.service.message.model.MessageModel;
import com.evrodor.doctor.module.base.service.message.model.SubscriptionsModel;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import static com.evrodor.doctor.module.base.service.message.MessageConstants.LOOP_STATUS_LOADING;
import static com.evrodor.doctor.module.base.service.message.MessageConstants.LOOP_STATUS_STOP;
import static com.evrodor.doctor.module.base.service.message.MessageConstants.LOOP_STATUS_WAITING;
import static com.evrodor.doctor.module.base.service.message.MessageConstants.LOOP_TYPE_CHAT_NEWEST_MSG;
import static com.evrodor.doctor.module.base.service.message.MessageConstants.MSG_STATUS_WAITING;
import static com.evrodor.doctor.module.base.service.message.MessageConstants.PAGE_STATUS_WAITING;
import static com.evrodor.doctor.module.base.service.message.MessageConstants.TYPE_IMAGE;
import static com.evrodor.doctor.module.base.service.message.MessageConstants.TYPE_LINK;
import static com.evrodor.doctor.module.base.service.message.MessageConstants.TYPE_RICH;
import static com.evrodor.doctor.module.base.service.message.MessageConstants.TYPE_TEXT;

/**
 * 即时通信服务
 */
public class InstantMessageService {
    public static final String TAG = "InstantMessage";
    /**
     * Delay in milliseconds that Handler.postDelayed waits between polls: 10 * 1000 = 10,000 ms,
     * so ten seconds.
     */
    public static final long LOOP_DURATION = 10 * 1000;

    public static InstantMessageService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private InstantMessageDataManager dataManager;
    /**
     * Active pollers keyed by "chatId-chatType-loopType". The key lets loopChat skip a row whose
     * poller already runs and find the poller again when a stop row arrives. It is a concurrent
     * map because loopChat and onDestroy both change it.
     */
    private final ConcurrentHashMap<String, AbsChatLooper<?>> loopQueue = new ConcurrentHashMap<>();

    /**
     * Reacts to any change under the page table URI by re-running loadPage over every row still in
     * the waiting state.
     */
    public class InstantMessagePageContentObserver extends ContentObserver {

        /**
         * Creates a content observer.
         */
        public InstantMessagePageContentObserver() {
            // The no-argument Handler binds to the calling thread's Looper, so the observer must
            // be built on a thread that has one; onChange is delivered there.
            super(new Handler());
        }

        @Override
        public void onChange(final boolean selfChange) {
            loadPage();
        }
    }

    /**
     * Reads every page row whose status is PAGE_STATUS_WAITING and asks the data manager for the
     * page before msgId in that chat. The row id is passed along so the data manager can update
     * that row.
     */
    public void loadPage() {
        DataCallback<List<MessageModel>> dataCallback = new DataCallback<List<MessageModel>>() {
            @Override
            public void onSuccess(List<MessageModel> data) {

            }

            @Override
            public void onError(String errorCode, String msg) {

            }
        };
        try {
            ContentResolver contentResolver = DoctorApp.getInstance().getContentResolver();
            // The status is bound as a string argument to the "status = ?" selection, so a waiting
            // value of 1 is sent as "1".
            Cursor cursor = contentResolver.query(InstantMessageManager.Impl.PAGE_CONTENT_URI, null, "status = ?", new String[]{String.valueOf(PAGE_STATUS_WAITING)}, null);
            if (cursor != null) {
                try {
                    // On an empty cursor, moveToFirst fails and isAfterLast is already true, so
                    // the loop body never runs.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        long id = cursor.getLong(cursor.getColumnIndex("id"));
                        long chatId = cursor.getLong(cursor.getColumnIndex("chat_id"));
                        int chatType = cursor.getInt(cursor.getColumnIndex("chat_type"));
                        long msgId = cursor.getLong(cursor.getColumnIndex("msg_id"));
                        dataManager.getPreviousPage(id, chatId, chatType, msgId, dataCallback);
                        cursor.moveToNext();
                    }
                } catch (Throwable e) {
                    // On any failure, the cursor is still closed before the error propagates. A
                    // failure while closing is attached as suppressed so that the first error is
                    // not lost.
                    try {
                        cursor.close();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                    throw e;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            // Only Exceptions are caught and printed here, so a failed row ends the scan for the
            // rows after it. Errors still propagate.
            e.printStackTrace();
        }
    }

    public class InstantMessageMessageContentObserver extends ContentObserver {

        /**
         * Creates a content observer.
         */
        public InstantMessageMessageContentObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(final boolean selfChange) {
            messageUpdate();
        }
    }

    /**
     * Created in onCreate; it handles image messages whose extra has no uploaded URL yet.
     */
    private ChatImageFileUploader imageUploader;

    /**
     * Sends every message row whose status is MSG_STATUS_WAITING. The row's type string chooses
     * which Extra class parses the stored extra JSON before the data manager sends it with the row
     * id, uuid and referenced message id.
     */
    public void messageUpdate() {
        try {
            ContentResolver contentResolver = DoctorApp.getInstance().getContentResolver();
            Cursor cursor = contentResolver.query(InstantMessageManager.Impl.MSG_CONTENT_URI, null, "status = ?", new String[]{String.valueOf(MSG_STATUS_WAITING)}, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        long id = cursor.getLong(cursor.getColumnIndex("id"));
                        long chatId = cursor.getLong(cursor.getColumnIndex("chat_id"));
                        int chatType = cursor.getInt(cursor.getColumnIndex("chat_type"));
                        String type = cursor.getString(cursor.getColumnIndex("type"));
                        String extra = cursor.getString(cursor.getColumnIndex("extra"));
                        String uuid = cursor.getString(cursor.getColumnIndex("uuid"));
                        long refMsgId = cursor.getLong(cursor.getColumnIndex("ref_msg_id"));
                        // An image whose parsed imageUrl is already set is sent directly. One
                        // whose URL is null or empty goes to the uploader with the raw extra
                        // string instead.
                        if (TYPE_IMAGE.equals(type)) {
                            if (!TextUtils.isEmpty(ImageExtra.parse(extra).imageUrl)) {
                                dataManager.sendMessage(id, chatId, chatType, type, ImageExtra.parse(extra), refMsgId, uuid);
                            } else {
                                imageUploader.upload(id, chatId, chatType, type, extra, uuid);
                            }
                        } else if (TYPE_TEXT.equals(type)) {
                            dataManager.sendMessage(id, chatId, chatType, type, TextExtra.parse(extra), refMsgId, uuid);
                        } else if (TYPE_LINK.equals(type)) {
                            dataManager.sendMessage(id, chatId, chatType, type, LinkExtra.parse(extra), refMsgId, uuid);
                        } else if (TYPE_RICH.equals(type)) {
                            dataManager.sendMessage(id, chatId, chatType, type, RichExtra.parse(extra), refMsgId, uuid);
                        } else {
                            // Any type not matched above, including template, is parsed and sent
                            // as text.
                            dataManager.sendMessage(id, chatId, chatType, type, TextExtra.parse(extra), refMsgId, uuid);
                        }
                        cursor.moveToNext();
                    }
                } catch (Throwable e) {
                    try {
                        cursor.close();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                    throw e;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts to changes under the loop table URI by re-running loopChat.
     */
    public class InstantMessageLoopContentObserver extends ContentObserver {

        /**
         * Creates a content observer.
         */
        public InstantMessageLoopContentObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(final boolean selfChange) {
            loopChat();
        }
    }

    /**
     * A poller that is both the runnable posted on the Handler and the callback for its own
     * request. run starts a request, and the reply in onSuccess or onError schedules the next run,
     * so only one request per poller is outstanding at a time.
     */
    public abstract class AbsChatLooper<T> extends DataCallback<T> implements Runnable {
        /**
         * Set through setStop when the poller is cancelled. A reply that arrives after
         * cancellation then does not re-post, even though removeCallbacks cannot reach a request
         * already in flight.
         */
        public boolean stop;

        @Override
        public void onSuccess(T data) {
            // Success and failure both reschedule after LOOP_DURATION, so a failing request keeps
            // retrying every ten seconds until the poller is stopped.
            if (!stop) {
                mInstantMessageLooper.postDelayed(this, LOOP_DURATION);
            }
        }

        @Override
        public void onError(String errorCode, String msg) {
            if (!stop) {
                mInstantMessageLooper.postDelayed(this, LOOP_DURATION);
            }
        }

        public void setStop(boolean stop) {
            this.stop = stop;
        }
    }

    /**
     * Polls the ongoing chat list; loopChat picks it for rows whose chatId is 0.
     */
    public class ChatListLooper extends AbsChatLooper<List<ChatModel>> {
        private ChatListLooper() {
        }

        @Override
        public void run() {
            dataManager.getChatList(this);
        }
    }

    /**
     * Polls the subscriptions list; loopChat picks it for rows whose chatId is -1.
     */
    public class SubscriptionsListLooper extends AbsChatLooper<List<SubscriptionsModel>> {
        private SubscriptionsListLooper() {
        }

        @Override
        public void run() {
            dataManager.getSubscriptionsList(this);
        }
    }

    /**
     * Polls for new messages in one chat; loopChat picks it when the loop type is
     * LOOP_TYPE_CHAT_NEWEST_MSG.
     */
    public class ChatNewestMessageLooper extends AbsChatLooper<List<MessageModel>> {
        public long chatId;
        public int chatType;

        public ChatNewestMessageLooper(long chatId, int chatType) {
            this.chatId = chatId;
            this.chatType = chatType;
        }

        @Override
        public void run() {
            dataManager.receiveMessage(chatId, chatType, this);

        }
    }

    /**
     * Polls the detail of one chat; loopChat uses it for any other loop type with a real chatId.
     */
    public class ChatDetailLooper extends AbsChatLooper<ChatModel> {
        public long chatId;
        public int chatType;

        public ChatDetailLooper(long chatId, int chatType) {
            this.chatId = chatId;
            this.chatType = chatType;
        }

        @Override
        public void run() {
            dataManager.getChatDetail(chatId, chatType, this);
        }
    }

    /**
     * Reconciles loopQueue with the loop table. Waiting rows start a poller and stop rows cancel
     * one. Rows in the loading state are not selected, so rows already handled are not read again
     * on the next change.
     */
    private void loopChat() {
        try {
            ContentResolver contentResolver = DoctorApp.getInstance().getContentResolver();
            Cursor cursor = contentResolver.query(InstantMessageManager.Impl.LOOP_CONTENT_URI,
                    null,
                    "status = ? or status = ? ",
                    new String[]{String.valueOf(LOOP_STATUS_WAITING), String.valueOf(LOOP_STATUS_STOP)},
                    null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        long id = cursor.getLong(cursor.getColumnIndex("id"));
                        long chatId = cursor.getLong(cursor.getColumnIndex("chat_id"));
                        int chatType = cursor.getInt(cursor.getColumnIndex("chat_type"));
                        int loop_type = cursor.getInt(cursor.getColumnIndex("loop_type"));
                        int status = cursor.getInt(cursor.getColumnIndex("status"));
                        // For example, chatId 42, chatType 3 and loop type 2 give the key
                        // "42-3-2". A second waiting row with the same triple maps to the same
                        // poller.
                        String key = String.format(Locale.CHINESE, "%d-%d-%d", chatId, chatType, loop_type);
                        if (status == LOOP_STATUS_WAITING) {
                            // If a poller for this key already runs, the waiting row is left as it
                            // is and no second poller starts.
                            if (!loopQueue.containsKey(key)) {
                                AbsChatLooper<?> absChatLooper;
                                // chatId 为 0 轮询会话列表, 为 -1 轮询专属小助手列表, 其余轮询单个会话
                                if (0L == chatId) {
                                    absChatLooper = new ChatListLooper();
                                } else if (-1L == chatId) {
                                    absChatLooper = new SubscriptionsListLooper();
                                } else if (loop_type == LOOP_TYPE_CHAT_NEWEST_MSG) {
                                    absChatLooper = new ChatNewestMessageLooper(chatId, chatType);
                                } else {
                                    absChatLooper = new ChatDetailLooper(chatId, chatType);
                                }
                                // The row is marked loading before the poller is posted, so later
                                // queries, which select only waiting and stop rows, skip it.
                                dataManager.updateLoopStatus(id, LOOP_STATUS_LOADING);
                                loopQueue.put(key, absChatLooper);
                                mInstantMessageLooper.post(absChatLooper);
                            }
                        } else if (status == LOOP_STATUS_STOP) {
                            //从数据库中移除
                            dataManager.removeLoop(id);
                            // Removing from the map and stopping the poller together makes a later
                            // waiting row with the same key start a fresh poller. When no poller
                            // exists, only the database row is removed.
                            AbsChatLooper<?> absChatLooper = loopQueue.remove(key);
                            if (absChatLooper != null) {
                                absChatLooper.setStop(true);
                                // removeCallbacks drops the pending delayed run. The stop flag set
                                // just before covers a request that has already been sent.
                                mInstantMessageLooper.removeCallbacks(absChatLooper);
                            }
                        }
                        cursor.moveToNext();
                    }
                } catch (Throwable e) {
                    try {
                        cursor.close();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                    throw e;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private InstantMessagePageContentObserver mPageObserver;
    private InstantMessageMessageContentObserver mMessageObserver;
    private InstantMessageLoopContentObserver mLoopObserver;
    /**
     * Guards startService so that observers are registered only once per create/destroy cycle.
     */
    private boolean isCreated;

    /**
     * 启动消息请求服务
     */
    public void startService() {
        // Calling startService again while created does nothing. After onDestroy it creates
        // everything again.
        if (!isCreated) {
            onCreate();
        }
    }

    private Handler mInstantMessageLooper;

    /**
     * 在服务创建时注册Loop监听，页面监听，消息发送监听
     */
    public void onCreate() {
        // dataManager, the Handler and the uploader must be set before the observers are
        // registered and before loadPage and loopChat run, because all of them use these fields.
        isCreated = true;
        dataManager = InstantMessageDataManager.getInstance();
        Log.d("", "Instant Message Service onCreate");
        // Bound to the main Looper, so every poller's run and re-post happens on the main thread
        // whatever thread called onCreate.
        mInstantMessageLooper = new Handler(Looper.getMainLooper());
        // The uploader gets the same data manager, so uploaded images can be sent through it.
        imageUploader = new ChatImageFileUploader(dataManager, 3);
        mPageObserver = new InstantMessagePageContentObserver();
        DoctorApp.getInstance().getContentResolver().registerContentObserver(InstantMessageManager.Impl.PAGE_CONTENT_URI, true, mPageObserver);
        mMessageObserver = new InstantMessageMessageContentObserver();
        DoctorApp.getInstance().getContentResolver().registerContentObserver(InstantMessageManager.Impl.MSG_CONTENT_URI, true, mMessageObserver);
        mLoopObserver = new InstantMessageLoopContentObserver();
        DoctorApp.getInstance().getContentResolver().registerContentObserver(InstantMessageManager.Impl.LOOP_CONTENT_URI, true, mLoopObserver);
        // Rows that were already waiting before registration would not trigger onChange, so both
        // scans run once here. Pending message rows are not scanned here and wait for the first
        // change to the message table.
        loadPage();
        loopChat();
    }

    /**
     * Unregisters the three observers, stops every running poller and clears isCreated so that
     * startService can create them again.
     */
    public void onDestroy() {
        // Stops every poller before clearing loopQueue; clearing alone would leave posted
        // runnables and in-flight replies still re-posting.
        isCreated = false;
        DoctorApp.getInstance().getContentResolver().unregisterContentObserver(mPageObserver);
        DoctorApp.getInstance().getContentResolver().unregisterContentObserver(mMessageObserver);
        DoctorApp.getInstance().getContentResolver().unregisterContentObserver(mLoopObserver);
        for (AbsChatLooper<?> absChatLooper : loopQueue.values()) {
            absChatLooper.setStop(true);
            mInstantMessageLooper.removeCallbacks(absChatLooper);
        }
        loopQueue.clear();
    }

    /**
     * The instance is built on the first getInstance call, when the JVM initialises this holder
     * class; class initialisation makes that creation happen once.
     */
    public static class SingletonHolder {
        private static final InstantMessageService INSTANCE = new InstantMessageService();

        private SingletonHolder() {
        }
    }
}
