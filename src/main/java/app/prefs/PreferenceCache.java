/*
 * Wraps the app's default SharedPreferences with an in-memory map and a write queue so that puts
 * return at once. Each put stores the value in cache, appends a key/value Pair to pendingEdits and
 * calls scheduleCommit, which starts a background thread only when none is alive. That thread
 * waits 500 ms, then commitPending drains the queue into one editor and applies it. Reads check
 * cache first and fall back to prefs, and this instance's monitor serialises reads, puts, remove
 * and the drain. release flushes the queue, drops prefs and clears the singleton, so the next
 * getInstance builds a fresh one.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evrodor.common.CommonApp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * 提供 {@code SharedPreferences} 的异步写入，并在内部提供内存缓存。
 */
public class PreferenceCache implements Observer {
    /**
     * Keys read back by getAll; no other shown method refers to them.
     */
    public static final String KEY_NEW_VERSION_URL = "pre.new.version.url";
    public static final String KEY_NEW_VERSION_DESC = "pre.new.version.desc";
    public static final String KEY_UPDATE_ID = "pre.update.id";
    public static final String KEY_FORCE_NEW_VERSION = "pre.force.new.version";
    public static final String KEY_NEW_VERSION_NAME = "pre.new.version.name";
    public static final String KEY_NEW_VERSION_CODE = "pre.new.version.code";
    public static final String KEY_LOCAL_GUIDE_VERSION = "pre.local.guide.version";
    public static final String KEY_REMIND_VERSION = "pre.remind.version";
    public static final String KEY_REMIND_SETTING_TIME = "pre.remind.setting.time";

    public static volatile PreferenceCache instance;

    /**
     * Looked up once when the class loads; it is null when the Editor type has no public apply
     * method.
     */
    public final static Method applyMethod = lookupApplyMethod();

    public static Method lookupApplyMethod() {
        try {
            return SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
        }
        return null;
    }

    /**
     * With apply available, the write is handed to apply and the method returns; if invoke throws,
     * the stack trace is printed and commit runs instead, so the edit is still written.
     */
    public static void applyEdit(SharedPreferences.Editor editor) {
        if (applyMethod != null) {
            try {
                applyMethod.invoke(editor);
                return;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                // Ignore and fall back to commit.
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                // Ignore and fall back to commit.
            }
        }
        editor.commit();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check under the class lock stops two threads from each building
     * one.
     */
    public static PreferenceCache getInstance() {
        if (instance == null) {
            synchronized (PreferenceCache.class) {
                if (instance == null) {
                    instance = new PreferenceCache(CommonApp.getInstance2());
                }
            }
        }
        return instance;
    }

    public void release() {
        synchronized (this) {
            // Draining under this instance's lock means a commit thread that is still sleeping
            // finds prefs null when it wakes and does nothing.
            commitPending();
            this.prefs = null;
        }
        // Cleared outside the lock, so a later getInstance builds a new cache while callers still
        // holding this one see isReleased return true.
        instance = null;
    }

    /**
     * 待写入 SharedPreferences 的键值对队列。
     */
    public final ConcurrentLinkedQueue<Pair<String, Object>> pendingEdits = new ConcurrentLinkedQueue<Pair<String, Object>>();
    /**
     * 已写入值的内存缓存，读取时优先使用。
     */
    public final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<String, Object>();
    /**
     * Null only after release; isReleased and commitPending test for that.
     */
    public SharedPreferences prefs;
    /**
     * 运行中的线程，用于向 SharedPreferences 写入 pendingsEdits。线程是
     * 异步。
     */
    public Thread commitThread;

    public PreferenceCache(Context context) {
        synchronized (this) {
            if (prefs == null) {
                prefs = PreferenceManager.getDefaultSharedPreferences(context);
            }
        }
    }

    /***
     * 重写获取public float getFloat(String key, float defValue)，区别在于整个方法执行被阻塞。
     *
     * @param key 偏好类型的键
     * @param defValue 如果首选项为空，则返回的值。
     * @return 返回首选项。
     */
    synchronized public float getFloat(String key, float defValue) {
        // A cached value of another boxed type is ignored. For example, if putInt stored 5 under a
        // key, getFloat on that key reads prefs instead of converting the cached value.
        Object objVaule = cache.get(key);

        if (objVaule instanceof Float) {
            return (Float) objVaule;
        }

        try {
            return prefs.getFloat(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when prefs throws, for example when the stored value is not a float; the
        // fallback here is -1, not defValue.
        return -1f;
    }

    /***
     * 重写获取public int getInt(String key, int defValue)，区别在于整个方法执行被阻塞。
     *
     * @param key 偏好类型的键
     * @param defValue 如果首选项为空，则返回的值。
     * @return 返回首选项。
     */
    synchronized public int getInt(String key, int defValue) {
        Object objVaule = cache.get(key);

        if (objVaule instanceof Integer) {
            return (Integer) objVaule;
        }

        // Unlike the other getters, this one lets an exception from prefs reach the caller.
        return prefs.getInt(key, defValue);
    }

    /***
     * 重写获取public long getLong(String key, long defValue)，区别在于整个方法执行被阻塞。
     *
     * @param key 偏好类型的键
     * @param defValue 如果首选项为空，则返回的值。
     * @return 返回首选项。
     */
    synchronized public long getLong(String key, long defValue) {
        Object objVaule = cache.get(key);

        if (objVaule instanceof Long) {
            return (Long) objVaule;
        }
        try {
            return prefs.getLong(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As in getFloat, a read failure yields -1 instead of defValue.
        return -1L;
    }

    /***
     * 重写获取public String getString(String key, String defValue)，区别在于整个方法执行被阻塞。
     *
     * @param key 偏好类型的键
     * @param defValue 如果首选项为空，则返回的值。
     * @return 返回首选项。
     */
    synchronized public String getString(String key, String defValue) {
        Object objVaule = cache.get(key);

        if (objVaule instanceof String) {
            return objVaule.toString();
        }
        try {
            return prefs.getString(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            // On a read failure null is returned rather than defValue.
            return null;
        }
    }

    /***
     * 重写获取public boolean getBoolean(String key, boolean defValue)，区别在于整个方法执行被阻塞。
     *
     * @param key 偏好类型的键
     * @param defValue 如果首选项为空，则返回的值。
     * @return 返回首选项。
     */
    synchronized public boolean getBoolean(String key, boolean defValue) {
        Object objVaule = cache.get(key);
        if (objVaule instanceof Boolean) {
            return (Boolean) objVaule;
        }
        try {
            return prefs.getBoolean(key, defValue);

        } catch (Exception e) {
            e.printStackTrace();
            // On a read failure false is returned whatever defValue was.
            return false;
        }
    }

    public final boolean isReleased() {
        return this.prefs == null;
    }

    synchronized public void putFloat(final java.lang.String key, final float value) {
        cache.put(key, value);
        // The queue keeps every write in order, so two puts of one key both reach the editor and
        // the later one wins.
        pendingEdits.add(new Pair<String, Object>(key, value));
        scheduleCommit();
    }

    synchronized public void putInt(final String key, final int value) {
        cache.put(key, value);
        pendingEdits.add(new Pair<String, Object>(key, value));
        scheduleCommit();
    }

    synchronized public void putLong(final String key, final long value) {
        cache.put(key, value);
        pendingEdits.add(new Pair<String, Object>(key, value));
        scheduleCommit();
    }

    synchronized public void putString(final java.lang.String key, final java.lang.String value) {
        // A null string deletes the key, which also drops any queued edits for it.
        if (value == null) {
            remove(key);
            return;
        }

        cache.put(key, value);
        pendingEdits.add(new Pair<String, Object>(key, value));
        scheduleCommit();
    }

    synchronized public void putBoolean(final String key, final boolean value) {
        cache.put(key, value);
        pendingEdits.add(new Pair<String, Object>(key, value));
        scheduleCommit();
    }

    public HashMap<String, Object> getAll() {
        if (isReleased()) {
            return null;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();

        // These reads go straight to prefs and skip cache, so a value still waiting in
        // pendingEdits is missing from the map until it has been committed.
        map.put(KEY_UPDATE_ID, prefs.getLong(KEY_UPDATE_ID, -1L));
        map.put(KEY_NEW_VERSION_CODE, prefs.getInt(KEY_NEW_VERSION_CODE, -1));
        map.put(KEY_NEW_VERSION_NAME, prefs.getString(KEY_NEW_VERSION_NAME, null));
        map.put(KEY_NEW_VERSION_URL, prefs.getString(KEY_NEW_VERSION_URL, null));
        map.put(KEY_NEW_VERSION_DESC, prefs.getString(KEY_NEW_VERSION_DESC, null));
        map.put(KEY_FORCE_NEW_VERSION, prefs.getBoolean(KEY_FORCE_NEW_VERSION, false));
        map.put(KEY_LOCAL_GUIDE_VERSION, prefs.getInt(KEY_LOCAL_GUIDE_VERSION, 0));
        map.put(KEY_REMIND_VERSION, prefs.getInt(KEY_REMIND_VERSION, 0));
        map.put(KEY_REMIND_SETTING_TIME, prefs.getLong(KEY_REMIND_SETTING_TIME, -1L));

        return map;
    }

    synchronized public void remove(String key) {
        cache.remove(key);
        // Queued edits for the key are dropped first; otherwise a later commitPending would write
        // the removed value back.
        for (Iterator<Pair<String, Object>> iterator = pendingEdits.iterator(); iterator.hasNext(); ) {
            final Pair<String, Object> edit = iterator.next();
            if (key.equals(edit.first)) {
                iterator.remove();
            }
        }
        // The removal is applied at once through its own editor instead of waiting for the commit
        // thread.
        prefs.edit().remove(key).apply();
    }

    /**
     * 从 PendingEdits 中获取最新条目并将其写入 SharedPreferences 并调用 commit。
     */
    public final synchronized void commitPending() {
        // When the commit thread drains the queue itself, it clears its own reference, so the next
        // scheduleCommit starts a new thread instead of relying on one that is finishing.
        if (Thread.currentThread() == commitThread) {
            commitThread = null;
        }
        if (prefs == null) {
            return;
        }

        final SharedPreferences.Editor editor = prefs.edit();
        while (!pendingEdits.isEmpty()) {
            // Entries leave the queue oldest first, so for a repeated key the last value put into
            // the editor is the one stored.
            final Pair<String, Object> latestEntry = pendingEdits.remove();
            final String key = latestEntry.first;
            final Object objValue = latestEntry.second;

            // A value of any other type is taken off the queue and not written.
            if (objValue instanceof String) {
                final String newValue = (String) objValue;
                editor.putString(key, newValue);
            } else if (objValue instanceof Integer) {
                final Integer localValue = (Integer) objValue;
                editor.putInt(key, localValue);
            } else if (objValue instanceof Long) {
                final Long localValue = (Long) objValue;
                editor.putLong(key, localValue);
            } else if (objValue instanceof Float) {
                final Float localValue = (Float) objValue;
                editor.putFloat(key, localValue);
            } else if (objValue instanceof Boolean) {
                final Boolean localValue = (Boolean) objValue;
                editor.putBoolean(key, localValue);
            }
        }
        // All queued edits go out together in one applyEdit call.
        applyEdit(editor);
    }

    public synchronized void commit() {
        commitPending();
    }

    /**
     * 在后台线程上启动 commitPending() 方法。
     */
    public final synchronized void scheduleCommit() {
        // 如果一个线程已经提交，那么无需开始另一个
        if (commitThread == null || !commitThread.isAlive()) {
            // The sleep runs outside this object's lock, so puts made during the next 500 ms join
            // the queue and are written by this same thread.
            commitThread = new Thread() {
                public void run() {
                    try {
                        // 限制磁盘写入以时间块
                        TimeUnit.MILLISECONDS.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    commitPending();
                }
            };
            commitThread.setPriority(Thread.MAX_PRIORITY);
            commitThread.start();
        }
    }

    @Override
    public synchronized void update(Observable observable, final Object objM) {
        // Only a Pair keyed by String is accepted. Other objects are ignored and schedule no
        // commit.
        if (objM instanceof Pair) {
            if (objM != null) {
                final Pair<String, Object> pair = (Pair<String, Object>) objM;
                // The pair goes only into the queue, not into cache, so getters see it only after
                // commitPending has applied it to prefs.
                pendingEdits.add(pair);
            }
            scheduleCommit();
        }
    }
}
