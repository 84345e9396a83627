/*
 * Exposes a local SQLite chat database (messages, pages, chats, loops, users, subscriptions) to
 * the rest of the app through the Android ContentProvider interface. Each URI path is mapped to
 * one table by a static UriMatcher, and every CRUD entry point dispatches on that match code.
 * Schema creation and upgrades go through the nested DatabaseHelper, which the provider opens
 * lazily in onCreate. Inserts pass through innerInsert, which looks up an existing row by a
 * natural key so that CONFLICT_REPLACE overwrites it instead of adding a duplicate. After a
 * successful write, the provider starts InstantMessageService and notifies observers of the URI.
 */
package com.evrodor.doctor.module.base.service.message;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
public class InstantMessageProvider extends ContentProvider {
    public static final String TAG = "InstantMessage";
    public static final String AUTHORITY = "com.evrodor.im";

    /**
     * Schema version ladder: each constant is one step. onUpgrade compares the stored version
     * against these to choose how much to discard.
     */
    private static final int DB_VERSION_1_0_0 = 1;
    private static final int DB_VERSION_1_0_1 = 2;
    private static final int DB_VERSION_1_0_2 = 3;
    private static final int DB_VERSION_1_0_3 = 4;
    /**
     * The version handed to SQLiteOpenHelper. Raising it triggers onUpgrade on existing installs,
     * so a new schema step needs a new constant and a matching branch in onUpgrade.
     */
    private static final int DB_VERSION = DB_VERSION_1_0_3;

    private static final String DB_NAME = "im.db";
    private static final String DB_TABLE_MSG = "msg";
    private static final String DB_TABLE_PAGE = "page";
    private static final String DB_TABLE_CHAT = "chat";
    private static final String DB_TABLE_LOOP = "loop";
    private static final String DB_TABLE_USER = "user";
    private static final String DB_TABLE_SUBSCRIPTIONS = "subscriptions";

    /**
     * Match codes returned by sURIMatcher. Every switch in this class branches on them, and
     * unmatched URIs yield UriMatcher.NO_MATCH.
     */
    private static final int MSG = 1;
    private static final int PAGE = 2;
    private static final int CHAT = 3;
    private static final int LOOP = 4;
    private static final int USER = 5;
    private static final int SUBSCRIPTIONS = 6;


    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * MIME types returned by getType. Message and page URIs report an item type, and the other
     * four report a directory type.
     */
    private static final String MSG_TYPE = "vnd.android.cursor.item/msg";
    private static final String PAGE_TYPE = "vnd.android.cursor.item/page";
    private static final String CHAT_TYPE = "vnd.android.cursor.dir/chat";
    private static final String LOOP_TYPE = "vnd.android.cursor.dir/loop";
    private static final String USER_TYPE = "vnd.android.cursor.dir/user";
    private static final String SUBSCRIPTIONS_TYPE = "vnd.android.cursor.dir/subscriptions";

    static {
        sURIMatcher.addURI(AUTHORITY, DB_TABLE_MSG, MSG);
        sURIMatcher.addURI(AUTHORITY, DB_TABLE_PAGE, PAGE);
        sURIMatcher.addURI(AUTHORITY, DB_TABLE_CHAT, CHAT);
        sURIMatcher.addURI(AUTHORITY, DB_TABLE_LOOP, LOOP);
        sURIMatcher.addURI(AUTHORITY, DB_TABLE_USER, USER);
        sURIMatcher.addURI(AUTHORITY, DB_TABLE_SUBSCRIPTIONS, SUBSCRIPTIONS);
    }

    /**
     * Created in onCreate. Every query, insert, update and delete asks it for a database, and
     * SQLiteOpenHelper opens or upgrades the file on the first such call.
     */
    private SQLiteOpenHelper mOpenHelper = null;


    /**
     * Owns the im.db schema. A fresh install and every upgrade share one path: optionally drop or
     * clear tables, then run createAllTables.
     */
    public static final class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(final Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        /**
         * Used when the stored version predates DB_VERSION_1_0_1. The createAllTables call that
         * follows rebuilds every table empty.
         */
        private void dropAllTables(SQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_MSG);
            db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_PAGE);
            db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_CHAT);
            db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_LOOP);
            db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_USER);
            db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_SUBSCRIPTIONS);
        }

        private void dropChatTable(SQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_CHAT);
        }

        /**
         * Logs and rethrows, so the failure propagates out of onCreate or onUpgrade and
         * SQLiteOpenHelper does not record the new version.
         */
        private void createAllTables(final SQLiteDatabase db) {
            try {
                createMessageTable(db);
                createPageTable(db);
                createChatTable(db);
                createLoopTable(db);
                createUserTable(db);
                createSubscriptionsTable(db);
            } catch (SQLException e) {
                Log.e(TAG, "couldn 't create table in im database");
                throw e;
            }
        }

        /**
         * 消息表
         *
         * @param db db
         */
        private void createMessageTable(SQLiteDatabase db) {
            // The id column is the row key that innerInsert reuses for replace-style inserts.
            // msg_id is a separate column and is not unique.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + DB_TABLE_MSG + "(id INTEGER PRIMARY KEY AUTOINCREMENT,msg_id INTEGER, user_id INTEGER, chat_id INTEGER, chat_type INTEGER, " +
                    "type TEXT, content TEXT, extra TEXT, ref_msg_id INTEGER, " +
                    "ref_msg_type TEXT, ref_msg_content TEXT, status INTEGER, " +
                    "is_read INTEGER, uuid TEXT, " +
                    "create_time TEXT" + ");");
            // The indexed columns are the ones innerInsert filters on when it looks up an existing
            // message or the highest msg_id for a chat.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_" + DB_TABLE_MSG + "_chat_id` ON `" + DB_TABLE_MSG + "` (`chat_id`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_" + DB_TABLE_MSG + "_chat_type` ON `" + DB_TABLE_MSG + "` (`chat_type`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_" + DB_TABLE_MSG + "_msg_id` ON `" + DB_TABLE_MSG + "` (`msg_id`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_" + DB_TABLE_MSG + "_status` ON `" + DB_TABLE_MSG + "` (`status`)");
        }

        /**
         * 分页表
         *
         * @param db db
         */
        private void createPageTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + DB_TABLE_PAGE + "(id INTEGER PRIMARY KEY AUTOINCREMENT,chat_id INTEGER, " +
                    "chat_type INTEGER, msg_id INTEGER, status INTEGER, page_msg_ids TEXT" + ");");
        }

        /**
         * 聊天表
         *
         * @param db db
         */
        private void createChatTable(SQLiteDatabase db) {
            // innerInsert treats chat_id, type and user_id together as the identity of a chat row.
            // state and sort are carried over when a chat row is replaced.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + DB_TABLE_CHAT + "(id INTEGER PRIMARY KEY AUTOINCREMENT,user_id INTEGER, " +
                    "chat_id INTEGER, type INTEGER, name TEXT, lastMsg TEXT, headUrl TEXT, msg_num INTEGER, " +
                    "advisory_user_id INTEGER, last_msg_time TEXT, tag TEXT, need_reply TEXT, " +
                    "start_time TEXT, end_time TEXT, state INTEGER, status INTEGER, sort INTEGER" + ");");
        }

        /**
         * 作息表
         *
         * @param db db
         */
        private void createLoopTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + DB_TABLE_LOOP + "(id INTEGER PRIMARY KEY AUTOINCREMENT,chat_id INTEGER, " +
                    "chat_type INTEGER, loop_type INTEGER, status INTEGER" + ");");
        }

        /**
         * 用户表
         *
         * @param db db
         */
        private void createUserTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + DB_TABLE_USER + "(id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT, headUrl TEXT, " +
                    "role INTEGER, user_tag TEXT" + ");");
        }

        private void createSubscriptionsTable(SQLiteDatabase db) {
            // Uses the same chat_id, type and user_id columns as the chat table, but has no state,
            // start or end columns.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + DB_TABLE_SUBSCRIPTIONS + "(id INTEGER PRIMARY KEY AUTOINCREMENT,user_id INTEGER, chat_id INTEGER, type INTEGER, " +
                    "name TEXT, lastMsg TEXT, headUrl TEXT, msg_num INTEGER, " +
                    "last_msg_time TEXT, tag TEXT, sort INTEGER" + ");");
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            // Passing 0 as the old version runs the first branch of onUpgrade. That drop is a
            // no-op on an empty file, so a new install and an upgrade from the oldest version
            // build tables the same way.
            onUpgrade(db, 0, DB_VERSION);
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, int oldVersion, final int newVersion) {
            if (oldVersion < DB_VERSION_1_0_1) {
                dropAllTables(db);
            } else if (oldVersion < DB_VERSION_1_0_2) {
                dropChatTable(db);
            } else if (oldVersion < DB_VERSION_1_0_3) {
                db.execSQL("DELETE FROM " + DB_TABLE_CHAT);
            }
            // Always runs, so any table missing at the current version is created. Because every
            // statement uses IF NOT EXISTS, it changes nothing when all tables are present.
            createAllTables(db);
        }
    }

    private void notifyContentChanged(final Uri uri) {
        // Observers of this URI are woken, including cursors returned by query, because query
        // registers its URI on each cursor.
        getContext().getContentResolver().notifyChange(uri, null);
    }

    private void startInstantMessageService(Context context) {
        // The context argument is not consulted. The service is reached through its singleton
        // after each write.
        InstantMessageService.getInstance().startService();
    }

    @Override
    public boolean onCreate() {
        // The helper only stores the context here. The database file is opened on the first
        // getReadableDatabase or getWritableDatabase call.
        mOpenHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Cursor cursor = null;
        final int match = sURIMatcher.match(uri);
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        SqlSelection whereBuilder = new SqlSelection();
        whereBuilder.appendClause(selection, selectionArgs);
        switch (match) {
            case USER:
                cursor = db.query(DB_TABLE_USER, projection, whereBuilder.getSelection(),
                        whereBuilder.getParameters(), null, null, sortOrder);
                break;
            case MSG:
                cursor = db.query(DB_TABLE_MSG, projection, whereBuilder.getSelection(),
                        whereBuilder.getParameters(), null, null, sortOrder);
                break;
            case PAGE:
                cursor = db.query(DB_TABLE_PAGE, projection, whereBuilder.getSelection(),
                        whereBuilder.getParameters(), null, null, sortOrder);

                break;
            case CHAT:
                cursor = db.query(DB_TABLE_CHAT, projection, whereBuilder.getSelection(),
                        whereBuilder.getParameters(), null, null, sortOrder);

                break;
            case LOOP:
                cursor = db.query(DB_TABLE_LOOP, projection, whereBuilder.getSelection(),
                        whereBuilder.getParameters(), null, null, sortOrder);
                break;
            case SUBSCRIPTIONS:
                cursor = db.query(DB_TABLE_SUBSCRIPTIONS, projection, whereBuilder.getSelection(),
                        whereBuilder.getParameters(), null, null, sortOrder);
                break;
            default:
                break;
        }
        if (cursor != null) {
            // Cursors from SQLiteDatabase.query extend AbstractWindowedCursor and so implement
            // CrossProcessCursor, which the wrapper's constructor requires.
            cursor = new ReadOnlyCursorWrapper(cursor);
        }

        if (cursor != null) {
            // Registering the requested URI here means any later notifyContentChanged on the same
            // URI reaches this cursor.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);

        } else {
            Log.d(TAG, "Query failed in " + uri.toString());
        }

        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // An unmatched URI yields null, as the ContentProvider contract allows for unknown
        // content.
        switch (sURIMatcher.match(uri)) {

            case MSG:
                return MSG_TYPE;

            case PAGE:
                return PAGE_TYPE;

            case CHAT:
                return CHAT_TYPE;

            case LOOP:
                return LOOP_TYPE;

            case USER:
                return USER_TYPE;

            case SUBSCRIPTIONS:
                return SUBSCRIPTIONS_TYPE;

            default:
                return null;
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        int match = sURIMatcher.match(uri);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // innerInsert returns -1 for an unknown path or a failed insert. That -1 is still
        // appended, so callers get a URI ending in /-1.
        long ret = innerInsert(db, match, values);
        // The service is started and observers are notified even when the insert returned -1.
        startInstantMessageService(getContext());
        Uri uriResult = ContentUris.withAppendedId(uri, ret);
        notifyContentChanged(uriResult);
        return uriResult;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        int match = sURIMatcher.match(uri);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        SqlSelection whereBuilder = new SqlSelection();
        whereBuilder.appendClause(selection, selectionArgs);
        // Stays 0 for an unmatched URI, so no table is touched and no notification is sent.
        int ret = 0;
        switch (match) {
            case USER:
                ret = db.delete(DB_TABLE_USER, whereBuilder.getSelection(),
                        whereBuilder.getParameters());
                break;

            case MSG:
                ret = db.delete(DB_TABLE_MSG, whereBuilder.getSelection(),
                        whereBuilder.getParameters());
                break;

            case PAGE:
                ret = db.delete(DB_TABLE_PAGE, whereBuilder.getSelection(),
                        whereBuilder.getParameters());
                break;

            case CHAT:
                ret = db.delete(DB_TABLE_CHAT, whereBuilder.getSelection(),
                        whereBuilder.getParameters());
                break;

            case LOOP:
                ret = db.delete(DB_TABLE_LOOP, whereBuilder.getSelection(),
                        whereBuilder.getParameters());
                break;

            case SUBSCRIPTIONS:
                ret = db.delete(DB_TABLE_SUBSCRIPTIONS, whereBuilder.getSelection(), whereBuilder.getParameters());
                break;

            default:
                break;
        }
        // Only a delete that removed at least one row starts the service and wakes observers.
        if (ret > 0) {
            startInstantMessageService(getContext());
            notifyContentChanged(uri);
        }
        return ret;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        int count = 0;
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        SqlSelection whereBuilder = new SqlSelection();
        whereBuilder.appendClause(selection, selectionArgs);
        int match = sURIMatcher.match(uri);
        switch (match) {
            case USER:
                // A null or empty ContentValues skips the SQL call, because SQLiteDatabase.update
                // rejects an empty value set.
                if (values != null && values.size() > 0) {
                    count = db.update(DB_TABLE_USER, values, whereBuilder.getSelection(), whereBuilder.getParameters());
                }
                break;

            case MSG:
                if (values != null && values.size() > 0) {
                    count = db.update(DB_TABLE_MSG, values, whereBuilder.getSelection(), whereBuilder.getParameters());
                }
                break;

            case PAGE:
                if (values != null && values.size() > 0) {
                    count = db.update(DB_TABLE_PAGE, values, whereBuilder.getSelection(), whereBuilder.getParameters());
                }
                break;

            case CHAT:
                if (values != null && values.size() > 0) {
                    count = db.update(DB_TABLE_CHAT, values, whereBuilder.getSelection(), whereBuilder.getParameters());
                }
                break;

            case LOOP:
                if (values != null && values.size() > 0) {
                    count = db.update(DB_TABLE_LOOP, values, whereBuilder.getSelection(), whereBuilder.getParameters());
                }
                break;

            case SUBSCRIPTIONS:
                if (values != null && values.size() > 0) {
                    count = db.update(DB_TABLE_SUBSCRIPTIONS, values, whereBuilder.getSelection(), whereBuilder.getParameters());
                }
                break;

        }
        // Runs for every call, including unmatched URIs and updates that changed 0 rows, so
        // observers may be woken without any data change.
        startInstantMessageService(getContext());
        notifyContentChanged(uri);
        return count;
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        // Returns early so an empty batch neither opens the database nor notifies anyone.
        if (values.length == 0) {
            return 0;
        }
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // All rows go into one transaction. If any insert throws, endTransaction rolls back the
        // whole batch, because setTransactionSuccessful is never reached.
        try {
            db.beginTransaction();
            int match = sURIMatcher.match(uri);
            for (ContentValues value : values) {

                innerInsert(db, match, value);

            }
            db.setTransactionSuccessful();
        } finally {
            // The finally block notifies and starts the service whether the batch committed or
            // rolled back.
            db.endTransaction();
            startInstantMessageService(getContext());
            notifyContentChanged(uri);
        }
        // Reports the number of values supplied, not the number of rows written. Inserts that
        // return -1 are still counted.
        return values.length;
    }

    /**
     * Passes window filling and moves straight through to the wrapped SQLite cursor, so
     * cross-process clients can still read it window by window.
     */
    public static class ReadOnlyCursorWrapper extends CursorWrapper implements
            CrossProcessCursor {

        private final CrossProcessCursor mCursor;

        public ReadOnlyCursorWrapper(Cursor cursor) {
            super(cursor);
            // Throws ClassCastException if the given cursor does not implement CrossProcessCursor.
            mCursor = (CrossProcessCursor) cursor;
        }

        @Override
        public void fillWindow(int position, CursorWindow window) {
            mCursor.fillWindow(position, window);
        }

        @Override
        public CursorWindow getWindow() {
            return mCursor.getWindow();
        }

        @Override
        public boolean onMove(int oldPosition, int newPosition) {
            return mCursor.onMove(oldPosition, newPosition);
        }

    }

    /**
     * Returns the row id from insertWithOnConflict, or -1 for an unmatched match code. For every
     * table except user, it first searches for an existing row by that table's natural key and, if
     * one is found, puts its id into values. Because the insert uses CONFLICT_REPLACE, a duplicate
     * id makes SQLite delete the old row and insert the new one, so columns missing from values
     * become NULL. Lookup failures are printed and swallowed, and the insert then proceeds as a
     * fresh row.
     */
    private long innerInsert(SQLiteDatabase db, int match, @Nullable ContentValues values) {
        long ret = -1;
        switch (match) {
            case USER:
                // No lookup is done for users, so a row is replaced only when the caller supplies
                // an id that already exists.
                ret = db.insertWithOnConflict(DB_TABLE_USER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;

            case MSG:
                if (values != null) {
                    // chat_id, chat_type and status must be present. getAsInteger returns null for
                    // a missing key, and unboxing that null into int throws.
                    int chatId = values.getAsInteger("chat_id");
                    int chatType = values.getAsInteger("chat_type");
                    int msgState = values.getAsInteger("status");
                    // A caller-supplied id is kept as-is, so the lookups below run only for rows
                    // without an explicit key.
                    if (!values.containsKey("id")) {
                        // status 4 or 5: reuse the row id of a matching stored message so the insert replaces it
                        if (msgState == 4 || msgState == 5) {
                            String uuid = values.getAsString("uuid");
                            SqlSelection whereBuilder = null;
                            // Prefers the chat_id, chat_type and msg_id triple over uuid. If
                            // neither msg_id nor uuid is present, whereBuilder stays null, no
                            // lookup runs, and a new row is appended.
                            if (values.containsKey("msg_id")) {
                                whereBuilder = new SqlSelection();
                                long msgId = values.getAsLong("msg_id");
                                whereBuilder.appendClause("chat_id = ? ", new Integer[]{chatId});
                                whereBuilder.appendClause("chat_type = ? ", new Integer[]{chatType});
                                whereBuilder.appendClause("msg_id = ? ", new Long[]{msgId});
                            } else {
                                if (uuid != null) {
                                    whereBuilder = new SqlSelection();
                                    whereBuilder.appendClause("uuid = ? ", new String[]{uuid});
                                }
                            }
                            if (whereBuilder != null) {
                                try (Cursor cursor = db.query(DB_TABLE_MSG, new String[]{"id"}, whereBuilder.getSelection(), whereBuilder.getParameters(), null, null, null)) {
                                    if (cursor.moveToFirst()) {
                                        // Only the first matching row's id is taken. With several
                                        // matches, the others are left untouched.
                                        values.put("id", cursor.getLong(cursor.getColumnIndex("id")));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (msgState == 1) {
                            // status 1: take the highest msg_id stored for this chat
                            try (Cursor cursor = db.rawQuery("SELECT MAX(msg_id) AS ID FROM " + DB_TABLE_MSG + " WHERE chat_id = ? AND chat_type = ?",
                                    new String[]{String.valueOf(chatId), String.valueOf(chatType)})) {
                                if (cursor.moveToFirst()) {
                                    values.put("msg_id", cursor.getLong(cursor.getColumnIndex("ID")));
                                } else {
                                    values.put("msg_id", 0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                ret = db.insertWithOnConflict(DB_TABLE_MSG, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;

            case PAGE:
                if (values != null) {
                    // The page key is chat_id, chat_type and msg_id, so a second page record for
                    // the same message overwrites the first instead of duplicating it.
                    int chatId = values.getAsInteger("chat_id");
                    int chatType = values.getAsInteger("chat_type");
                    int pageMsgId = values.getAsInteger("msg_id");
                    SqlSelection whereBuilder = new SqlSelection();
                    whereBuilder.appendClause("chat_id = ?", new Integer[]{chatId});
                    whereBuilder.appendClause("chat_type = ?", new Integer[]{chatType});
                    whereBuilder.appendClause("msg_id = ?", new Integer[]{pageMsgId});
                    try (Cursor cursor = db.query(DB_TABLE_PAGE, new String[]{"id"}, whereBuilder.getSelection(), whereBuilder.getParameters(), null, null, null)) {
                        if (cursor.moveToFirst()) {
                            values.put("id", cursor.getLong(cursor.getColumnIndex("id")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ret = db.insertWithOnConflict(DB_TABLE_PAGE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;

            case CHAT:
                if (values != null) {
                    // chat_id and type are read as-is, and user_id is read through getAsInteger
                    // and widened to long. All three must be present, or unboxing throws.
                    long chatId = values.getAsLong("chat_id");
                    int chatType = values.getAsInteger("type");
                    long userId = values.getAsInteger("user_id");
                    SqlSelection whereBuilder = new SqlSelection();
                    whereBuilder.appendClause("chat_id = ?", new Long[]{chatId});
                    whereBuilder.appendClause("type = ?", new Integer[]{chatType});
                    whereBuilder.appendClause("user_id = ?", new Long[]{userId});
                    try (Cursor cursor = db.query(DB_TABLE_CHAT, new String[]{"id", "state", "sort"}, whereBuilder.getSelection(), whereBuilder.getParameters(), null, null, null)) {
                        if (cursor.moveToFirst()) {
                            values.put("id", cursor.getLong(cursor.getColumnIndex("id")));
                            // A replace would otherwise reset state and sort to NULL. Copying the
                            // stored values keeps them unless the caller explicitly overrides
                            // them.
                            if (!values.containsKey("state")) {
                                values.put("state", cursor.getInt(cursor.getColumnIndex("state")));
                            }
                            if (!values.containsKey("sort")) {
                                values.put("sort", cursor.getInt(cursor.getColumnIndex("sort")));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ret = db.insertWithOnConflict(DB_TABLE_CHAT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;

            case LOOP:
                if (values != null) {
                    // The loop key is chat_id, chat_type and loop_type. The matched row's id is
                    // reused, so a second insert for the same key updates the status instead of
                    // adding a row.
                    int chatId = values.getAsInteger("chat_id");
                    int chatType = values.getAsInteger("chat_type");
                    int loopType = values.getAsInteger("loop_type");
                    SqlSelection whereBuilder = new SqlSelection();
                    whereBuilder.appendClause("chat_id = ?", new Integer[]{chatId});
                    whereBuilder.appendClause("chat_type = ?", new Integer[]{chatType});
                    whereBuilder.appendClause("loop_type = ?", new Integer[]{loopType});
                    try (Cursor cursor = db.query(DB_TABLE_LOOP, new String[]{"id"}, whereBuilder.getSelection(), whereBuilder.getParameters(), null, null, null)) {
                        if (cursor.moveToFirst()) {
                            values.put("id", cursor.getLong(cursor.getColumnIndex("id")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                ret = db.insertWithOnConflict(DB_TABLE_LOOP, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;

            case SUBSCRIPTIONS:
                if (values != null) {
                    long chatId = values.getAsLong("chat_id");
                    int chatType = values.getAsInteger("type");
                    long userId = values.getAsInteger("user_id");
                    SqlSelection whereBuilder = new SqlSelection();
                    whereBuilder.appendClause("chat_id = ?", new Long[]{chatId});
                    whereBuilder.appendClause("type = ?", new Integer[]{chatType});
                    whereBuilder.appendClause("user_id = ?", new Long[]{userId});
                }
                // Subscriptions are inserted with no id lookup, so a row is replaced only when
                // values already carries an existing id.
                ret = db.insertWithOnConflict(DB_TABLE_SUBSCRIPTIONS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;

        }
        return ret;
    }
}
