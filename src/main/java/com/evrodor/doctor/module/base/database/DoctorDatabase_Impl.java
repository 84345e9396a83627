/*
 * Builds the SQLite side of DoctorDatabase through Room and hands out one lazily created DAO per
 * interface. A RoomOpenHelper delegate creates, drops, checks and opens seventeen tables, and
 * createOpenHelper wraps that delegate in the helper made by config.sqliteOpenHelperFactory. The
 * delegate's onOpen stores the live database in mDatabase before invalidation tracking starts. The
 * same seventeen table names recur in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table added to or removed from one list has
 * to be matched in the others. Each DAO getter caches its instance in a public volatile field,
 * created under a lock on this.
 */
package com.evrodor.doctor.module.base.database;

import androidx.annotation.NonNull;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import app.database.dao.ActiveAgreementDao;
import app.database.dao.ActiveAgreementDaoImpl;
import app.database.dao.AdvertisementDao;
import app.database.dao.AdvertisementDaoImpl;
import app.database.dao.ChildDynamicModuleDao;
import app.database.dao.ChildDynamicModuleDaoImpl;
import app.database.dao.DownloadFileDao;
import app.database.dao.DownloadFileDaoImpl;
import app.database.dao.FlagDao;
import app.database.dao.FlagDaoImpl;
import app.database.dao.FunctionPathCodeDao;
import app.database.dao.FunctionPathCodeDaoImpl;
import app.database.dao.HomeDynamicModuleDao;
import app.database.dao.HomeDynamicModuleDaoImpl;
import app.database.dao.HospitalCertInfoDao;
import app.database.dao.HospitalCertInfoDaoImpl;
import app.database.dao.HospitalDao;
import app.database.dao.HospitalDaoImpl;
import app.database.dao.HospitalInfoDaoImpl;
import app.database.dao.NavigationDao;
import app.database.dao.NavigationDaoImpl;
import app.database.dao.SuspendAdPageDao;
import app.database.dao.SuspendAdPageDaoImpl;
import app.database.dao.SystemTimeDao;
import app.database.dao.SystemTimeDaoImpl;
import app.database.dao.TaskFunctionPageDao;
import app.database.dao.TaskFunctionPageDaoImpl;
import app.database.dao.UserDao;
import app.database.dao.UserDaoImpl;
import app.database.dao.UserExtDao;
import app.database.dao.UserExtDaoImpl;
import app.database.dao.UserFunctionDao;
import app.database.dao.UserFunctionDaoImpl;
import app.database.dao.UserHospitalInfoDao;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Extends DoctorDatabase and supplies its abstract hooks: open-helper creation, invalidation
 * tracking, table clearing, converter and auto-migration lookups, and the DAO accessors. Every DAO
 * implementation is constructed with this instance, so all of them work through this one database
 * object and its open helper.
 */
public final class DoctorDatabase_Impl extends DoctorDatabase {
  /**
   * Seventeen DAO caches, one per getter below, start null and are filled on the first call to the
   * matching getter. They are volatile, so a thread that reads a non-null value outside the lock
   * sees a fully constructed DAO. They are also public, so a value written to one from outside is
   * what its getter returns from then on; the getter never replaces a non-null value.
   */
  public volatile UserDao _userDao;

  public volatile UserExtDao _userExtDao;

  public volatile UserFunctionDao _userFunctionDao;

  public volatile HospitalDao _hospitalDao;

  public volatile UserHospitalInfoDao _userHospitalInfoDao;

  public volatile NavigationDao _navigationDao;

  public volatile SystemTimeDao _systemTimeDao;

  public volatile FlagDao _flagDao;

  public volatile HospitalCertInfoDao _hospitalCertInfoDao;

  public volatile FunctionPathCodeDao _functionPathCodeDao;

  public volatile DownloadFileDao _downloadFileDao;

  public volatile AdvertisementDao _advertisementDao;

  public volatile HomeDynamicModuleDao _homeDynamicModuleDao;

  public volatile ChildDynamicModuleDao _childDynamicModuleDao;

  public volatile SuspendAdPageDao _suspendAdPageDao;

  public volatile ActiveAgreementDao _activeAgreementDao;

  public volatile TaskFunctionPageDao _taskFunctionPageDao;

  /**
   * Builds the open helper that Room uses for its connections. The anonymous delegate carries all
   * schema logic, and RoomOpenHelper decides from the file's stored version and identity which of
   * the delegate's callbacks to run. This method only assembles objects; any opening of the file
   * is left to the returned helper.
   */
  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 21 given to the delegate is the schema version. The two strings after the delegate, at
    // the end of this call, are the identity values RoomOpenHelper compares with what an existing
    // file has recorded. The first of them must stay equal to the value that createAllTables
    // writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(21) {
      // Runs on a file that has no schema yet, and again after dropAllTables when Room takes the
      // destructive path. IF NOT EXISTS means a table already present is left as it is and is not
      // rebuilt with new columns, so a change to an existing table only reaches old files through
      // a migration or a drop.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // user is keyed by user_id alone, so a second row with the same user_id collides with the
        // first. station_apply_status is the only INTEGER column here that allows NULL; every
        // other INTEGER column is NOT NULL, and the user block in onValidateSchema mirrors this
        // column by column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_id` INTEGER NOT NULL, `real_name` TEXT, `gender` INTEGER NOT NULL, `head_url` TEXT, `station` INTEGER NOT NULL, `job_title` INTEGER NOT NULL, `is_charge` INTEGER NOT NULL, `personal_label` TEXT, `nick_name` TEXT, `mobile` TEXT, `job_title_text` TEXT, `station_text` TEXT, `user_code` TEXT, `bind_wx` INTEGER NOT NULL, `invitation_code` TEXT, `mobile_decrypt` TEXT, `position_code` TEXT, `position_name` TEXT, `station_apply_status` INTEGER, PRIMARY KEY(`user_id`))");
        // The primary key id carries no NOT NULL, while lng and lat are REAL NOT NULL. The
        // hospital block in onValidateSchema expects exactly this: notNull false for id and true
        // for both coordinates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hospital` (`id` INTEGER, `address` TEXT, `name` TEXT, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `telephone` TEXT, `code` TEXT, `region_id` INTEGER, `home_page_url` TEXT, PRIMARY KEY(`id`))");
        // hospital_info has its own id key, separate from hospital_id and user_id. Nothing in this
        // schema links it to hospital or user, because no table declares foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hospital_info` (`id` INTEGER NOT NULL, `hospital_id` INTEGER NOT NULL, `hospital_code` TEXT, `hospital_name` TEXT, `region_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `join_state` INTEGER NOT NULL, `admin` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so in SQLite it aliases the
        // rowid. A row inserted with a null id receives a value above the largest id the table has
        // ever held. system_time, HomeDynamicModule and ChildDynamicModule use the same form.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `navigation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `icon_url` TEXT, `link_path` TEXT)");
        // Both data columns, net_time and diff_time, are nullable INTEGER, so a row may exist with
        // either value absent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `system_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `net_time` INTEGER, `diff_time` INTEGER)");
        // Two columns, both NOT NULL, with user_id as the key, so user_function holds at most one
        // row per user_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_function` (`user_id` INTEGER NOT NULL, `invite` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // Nine columns: eight INTEGER NOT NULL, including the user_id key, plus one nullable TEXT
        // column, zjs_user_name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_ext` (`user_id` INTEGER NOT NULL, `ref_cdc_status` INTEGER NOT NULL, `cert_status` INTEGER NOT NULL, `cert_level` INTEGER NOT NULL, `open_parent_class` INTEGER NOT NULL, `open_ino_advisory` INTEGER NOT NULL, `bind_zjs` INTEGER NOT NULL, `is_account_closing` INTEGER NOT NULL, `zjs_user_name` TEXT, PRIMARY KEY(`user_id`))");
        // flag uses a TEXT key, flag_id NOT NULL, so rows are found by string rather than by
        // number. The two counters and both time columns are NOT NULL; extra is the only nullable
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `flag` (`flag_id` TEXT NOT NULL, `show_count` INTEGER NOT NULL, `click_count` INTEGER NOT NULL, `extra` TEXT, `update_time` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`flag_id`))");
        // Keyed by hospital_id, so one row per hospital_id; user_id here is an ordinary NOT NULL
        // column and not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hospital_cert_info` (`hospital_id` INTEGER NOT NULL, `cert_status` INTEGER NOT NULL, `cert_type` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `submit_cert_info` TEXT, `cert_failed_reason` TEXT, PRIMARY KEY(`hospital_id`))");
        // Unlike navigation, this AUTOINCREMENT key carries NOT NULL, which is why its Column in
        // onValidateSchema has notNull true. functionCode and functionPath are required, and all
        // seven need columns are INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `function_path_code` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `functionCode` TEXT NOT NULL, `functionPath` TEXT NOT NULL, `functionName` TEXT, `helpUrl` TEXT, `needGuide` INTEGER NOT NULL, `needJoin` INTEGER NOT NULL, `needAgreement` INTEGER NOT NULL, `needQuestionnaire` INTEGER NOT NULL, `needPersonCert` INTEGER NOT NULL, `needJoinHospital` INTEGER NOT NULL, `needHospitalCert` INTEGER NOT NULL)");
        // The key is the pair (id, md5), so uniqueness holds for the pair only: rows (7, 'a') and
        // (7, 'b') both fit, but a second (7, 'a') collides. All four columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_files` (`id` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `md5` TEXT NOT NULL, `localPath` TEXT NOT NULL, PRIMARY KEY(`id`, `md5`))");
        // advertisement is keyed by (id, type), so one id can appear once per type; for example,
        // id 3 with type 1 and id 3 with type 2 are two separate rows. startTime and endTime are
        // stored as TEXT, not INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `advertisement` (`id` INTEGER NOT NULL, `imgPath` TEXT, `localPath` TEXT, `jumpUrl` TEXT, `sortNo` INTEGER NOT NULL, `title` TEXT, `type` INTEGER NOT NULL, `sourceType` INTEGER NOT NULL, `startTime` TEXT, `endTime` TEXT, `tag` TEXT, `weekList` TEXT, PRIMARY KEY(`id`, `type`))");
        // Auto-numbered NOT NULL key; pageCode, pageRegex and pageType are all required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suspend_ad_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageCode` INTEGER NOT NULL, `pageRegex` TEXT NOT NULL, `pageType` INTEGER NOT NULL)");
        // Every column is NOT NULL, and the id key has no AUTOINCREMENT, so each inserted row must
        // bring its own id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `active_agreement` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The table name is in CamelCase, unlike the snake_case names above; the DROP, DELETE,
        // validation and tracker code use the same spelling. Its column list is identical to
        // ChildDynamicModule's.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeDynamicModule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `moduleType` INTEGER NOT NULL, `btnName` TEXT, `btnUrl` TEXT, `moduleTitle` TEXT, `introduce` TEXT, `tip` TEXT)");
        // Same seven columns as HomeDynamicModule but in a separate table, so rows stored in one
        // never appear in the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChildDynamicModule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `moduleType` INTEGER NOT NULL, `btnName` TEXT, `btnUrl` TEXT, `moduleTitle` TEXT, `introduce` TEXT, `tip` TEXT)");
        // Shares the functionCode, functionName and functionPath column names with
        // function_path_code, but here functionName is also NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_function_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `functionCode` TEXT NOT NULL, `functionName` TEXT NOT NULL, `functionPath` TEXT NOT NULL)");
        // room_master_table is not among the seventeen tables. dropAllTables does not drop it,
        // clearAllTables does not empty it, and the invalidation tracker does not watch it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at this id, so running createAllTables again
        // overwrites the stored identity rather than adding a second row. The string must equal
        // the first string passed at the end of the RoomOpenHelper call.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e74415080785f34e4302270dd67a0f53')");
      }

      // Drops all seventeen tables, then notifies each callback in mCallbacks through its onDestructiveMigration(). The entries run
      // after the drops, so they see a database with none of these tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drops run on a file where some of these tables were never created,
        // without an error stopping the sequence partway through.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `hospital`");
        _db.execSQL("DROP TABLE IF EXISTS `hospital_info`");
        _db.execSQL("DROP TABLE IF EXISTS `navigation`");
        _db.execSQL("DROP TABLE IF EXISTS `system_time`");
        _db.execSQL("DROP TABLE IF EXISTS `user_function`");
        _db.execSQL("DROP TABLE IF EXISTS `user_ext`");
        _db.execSQL("DROP TABLE IF EXISTS `flag`");
        _db.execSQL("DROP TABLE IF EXISTS `hospital_cert_info`");
        _db.execSQL("DROP TABLE IF EXISTS `function_path_code`");
        _db.execSQL("DROP TABLE IF EXISTS `download_files`");
        _db.execSQL("DROP TABLE IF EXISTS `advertisement`");
        _db.execSQL("DROP TABLE IF EXISTS `suspend_ad_page`");
        _db.execSQL("DROP TABLE IF EXISTS `active_agreement`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeDynamicModule`");
        _db.execSQL("DROP TABLE IF EXISTS `ChildDynamicModule`");
        _db.execSQL("DROP TABLE IF EXISTS `task_function_page`");
        // mCallbacks may be null; in that case the loop is skipped and only the drops happen.
        if (DoctorDatabase_Impl.this.mCallbacks != null) {
          // The size is read once before the loop. Entries added to mCallbacks while the loop runs are not
          // visited.
          for (int _i = 0, _size = DoctorDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DoctorDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Touches no table itself; it only forwards the database to each callback in mCallbacks through onCreate(),
      // when mCallbacks is set.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (DoctorDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DoctorDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DoctorDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order is fixed. mDatabase is set first, then internalInitInvalidationTracker(_db) runs, then each callback gets
      // onOpen(). Both later steps therefore run with mDatabase already holding this database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        DoctorDatabase_Impl.this.mDatabase = _db;
        // Prepares the tracker built by createInvalidationTracker on this connection, so that
        // changes to the seventeen listed tables can later reach observers.
        internalInitInvalidationTracker(_db);
        if (DoctorDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DoctorDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DoctorDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration steps. DBUtil.dropFtsSyncTriggers removes full-text sync
      // triggers from the file; no table here has a shadow-table entry in
      // createInvalidationTracker.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // RoomOpenHelper calls this to check that each table in the file matches what this class
      // expects. Each of the seventeen blocks builds an expected TableInfo from Column entries,
      // reads the live table with TableInfo.read, and compares the two with equals. The first
      // mismatch returns a failed result, and tables after it are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, declared type, notNull, primary-key position and default
        // value, followed by a trailing 1 that every column shares. Position 0 means the column is
        // not in the key, and user_id at 1 is this table's only key column. No column declares a
        // default, so every default here is null. The map capacity, 19, equals the column count.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUser = new HashMap<String, androidx.room.util.TableInfo.Column>(19);
        _columnsUser.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("real_name", new androidx.room.util.TableInfo.Column("real_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("gender", new androidx.room.util.TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
        _columnsUser.put("head_url", new androidx.room.util.TableInfo.Column("head_url", "TEXT", false, 0, null, 1));
        _columnsUser.put("station", new androidx.room.util.TableInfo.Column("station", "INTEGER", true, 0, null, 1));
        _columnsUser.put("job_title", new androidx.room.util.TableInfo.Column("job_title", "INTEGER", true, 0, null, 1));
        _columnsUser.put("is_charge", new androidx.room.util.TableInfo.Column("is_charge", "INTEGER", true, 0, null, 1));
        _columnsUser.put("personal_label", new androidx.room.util.TableInfo.Column("personal_label", "TEXT", false, 0, null, 1));
        _columnsUser.put("nick_name", new androidx.room.util.TableInfo.Column("nick_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("mobile", new androidx.room.util.TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        _columnsUser.put("job_title_text", new androidx.room.util.TableInfo.Column("job_title_text", "TEXT", false, 0, null, 1));
        _columnsUser.put("station_text", new androidx.room.util.TableInfo.Column("station_text", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_code", new androidx.room.util.TableInfo.Column("user_code", "TEXT", false, 0, null, 1));
        _columnsUser.put("bind_wx", new androidx.room.util.TableInfo.Column("bind_wx", "INTEGER", true, 0, null, 1));
        _columnsUser.put("invitation_code", new androidx.room.util.TableInfo.Column("invitation_code", "TEXT", false, 0, null, 1));
        _columnsUser.put("mobile_decrypt", new androidx.room.util.TableInfo.Column("mobile_decrypt", "TEXT", false, 0, null, 1));
        _columnsUser.put("position_code", new androidx.room.util.TableInfo.Column("position_code", "TEXT", false, 0, null, 1));
        _columnsUser.put("position_name", new androidx.room.util.TableInfo.Column("position_name", "TEXT", false, 0, null, 1));
        // notNull false matches the nullable station_apply_status INTEGER in the CREATE statement;
        // flipping either side alone makes the comparison below fail.
        _columnsUser.put("station_apply_status", new androidx.room.util.TableInfo.Column("station_apply_status", "INTEGER", false, 0, null, 1));
        // Empty foreign-key and index sets: the expected description has neither, and the same
        // holds for every table below.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUser = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesUser = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoUser = new androidx.room.util.TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the table as it actually exists in the opened file, for comparison with the
        // description built above.
        final androidx.room.util.TableInfo _existingUser = androidx.room.util.TableInfo.read(_db, "user");
        // Any difference in a column's type, nullability or key position is enough to fail. For
        // example, if the file's user_id lacked NOT NULL, the notNull true above would not match.
        // The message names the table, the class written in parentheses, and both descriptions.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.evrodor.doctor.module.base.database.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Nine hospital columns; id is the key at position 1 with notNull false, because its
        // CREATE statement declares no NOT NULL.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHospital = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        _columnsHospital.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsHospital.put("address", new androidx.room.util.TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsHospital.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsHospital.put("lng", new androidx.room.util.TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsHospital.put("lat", new androidx.room.util.TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsHospital.put("telephone", new androidx.room.util.TableInfo.Column("telephone", "TEXT", false, 0, null, 1));
        _columnsHospital.put("code", new androidx.room.util.TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsHospital.put("region_id", new androidx.room.util.TableInfo.Column("region_id", "INTEGER", false, 0, null, 1));
        _columnsHospital.put("home_page_url", new androidx.room.util.TableInfo.Column("home_page_url", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysHospital = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesHospital = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoHospital = new androidx.room.util.TableInfo("hospital", _columnsHospital, _foreignKeysHospital, _indicesHospital);
        final androidx.room.util.TableInfo _existingHospital = androidx.room.util.TableInfo.read(_db, "hospital");
        if (!_infoHospital.equals(_existingHospital)) {
          return new RoomOpenHelper.ValidationResult(false, "hospital(com.evrodor.doctor.module.base.database.entity.HospitalEntity).\n"
                  + " Expected:\n" + _infoHospital + "\n"
                  + " Found:\n" + _existingHospital);
        }
        // Checks hospital_info. Its failure message names UserHospitalInfoEntity, not a class
        // named after the table.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHospitalInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsHospitalInfo.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHospitalInfo.put("hospital_id", new androidx.room.util.TableInfo.Column("hospital_id", "INTEGER", true, 0, null, 1));
        _columnsHospitalInfo.put("hospital_code", new androidx.room.util.TableInfo.Column("hospital_code", "TEXT", false, 0, null, 1));
        _columnsHospitalInfo.put("hospital_name", new androidx.room.util.TableInfo.Column("hospital_name", "TEXT", false, 0, null, 1));
        _columnsHospitalInfo.put("region_id", new androidx.room.util.TableInfo.Column("region_id", "INTEGER", true, 0, null, 1));
        _columnsHospitalInfo.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsHospitalInfo.put("join_state", new androidx.room.util.TableInfo.Column("join_state", "INTEGER", true, 0, null, 1));
        _columnsHospitalInfo.put("admin", new androidx.room.util.TableInfo.Column("admin", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysHospitalInfo = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesHospitalInfo = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoHospitalInfo = new androidx.room.util.TableInfo("hospital_info", _columnsHospitalInfo, _foreignKeysHospitalInfo, _indicesHospitalInfo);
        final androidx.room.util.TableInfo _existingHospitalInfo = androidx.room.util.TableInfo.read(_db, "hospital_info");
        if (!_infoHospitalInfo.equals(_existingHospitalInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "hospital_info(com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity).\n"
                  + " Expected:\n" + _infoHospitalInfo + "\n"
                  + " Found:\n" + _existingHospitalInfo);
        }
        // navigation's AUTOINCREMENT id is expected with notNull false, matching its column
        // definition without NOT NULL.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsNavigation = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsNavigation.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsNavigation.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsNavigation.put("icon_url", new androidx.room.util.TableInfo.Column("icon_url", "TEXT", false, 0, null, 1));
        _columnsNavigation.put("link_path", new androidx.room.util.TableInfo.Column("link_path", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysNavigation = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesNavigation = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoNavigation = new androidx.room.util.TableInfo("navigation", _columnsNavigation, _foreignKeysNavigation, _indicesNavigation);
        final androidx.room.util.TableInfo _existingNavigation = androidx.room.util.TableInfo.read(_db, "navigation");
        if (!_infoNavigation.equals(_existingNavigation)) {
          return new RoomOpenHelper.ValidationResult(false, "navigation(com.evrodor.doctor.module.base.database.entity.NavigationEntity).\n"
                  + " Expected:\n" + _infoNavigation + "\n"
                  + " Found:\n" + _existingNavigation);
        }
        // All three system_time columns are expected nullable, including the id key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSystemTime = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsSystemTime.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSystemTime.put("net_time", new androidx.room.util.TableInfo.Column("net_time", "INTEGER", false, 0, null, 1));
        _columnsSystemTime.put("diff_time", new androidx.room.util.TableInfo.Column("diff_time", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSystemTime = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSystemTime = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSystemTime = new androidx.room.util.TableInfo("system_time", _columnsSystemTime, _foreignKeysSystemTime, _indicesSystemTime);
        final androidx.room.util.TableInfo _existingSystemTime = androidx.room.util.TableInfo.read(_db, "system_time");
        if (!_infoSystemTime.equals(_existingSystemTime)) {
          return new RoomOpenHelper.ValidationResult(false, "system_time(com.evrodor.doctor.module.base.database.entity.SystemTimeEntity).\n"
                  + " Expected:\n" + _infoSystemTime + "\n"
                  + " Found:\n" + _existingSystemTime);
        }
        // user_function: two NOT NULL INTEGER columns, with user_id as the key at position 1.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUserFunction = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsUserFunction.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "INTEGER", true, 1, null, 1));
        _columnsUserFunction.put("invite", new androidx.room.util.TableInfo.Column("invite", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUserFunction = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesUserFunction = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoUserFunction = new androidx.room.util.TableInfo("user_function", _columnsUserFunction, _foreignKeysUserFunction, _indicesUserFunction);
        final androidx.room.util.TableInfo _existingUserFunction = androidx.room.util.TableInfo.read(_db, "user_function");
        if (!_infoUserFunction.equals(_existingUserFunction)) {
          return new RoomOpenHelper.ValidationResult(false, "user_function(com.evrodor.doctor.module.base.database.entity.UserFunctionEntity).\n"
                  + " Expected:\n" + _infoUserFunction + "\n"
                  + " Found:\n" + _existingUserFunction);
        }
        // user_ext: the eight INTEGER columns are notNull true, and zjs_user_name is the only one
        // expected nullable.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUserExt = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        _columnsUserExt.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "INTEGER", true, 1, null, 1));
        _columnsUserExt.put("ref_cdc_status", new androidx.room.util.TableInfo.Column("ref_cdc_status", "INTEGER", true, 0, null, 1));
        _columnsUserExt.put("cert_status", new androidx.room.util.TableInfo.Column("cert_status", "INTEGER", true, 0, null, 1));
        _columnsUserExt.put("cert_level", new androidx.room.util.TableInfo.Column("cert_level", "INTEGER", true, 0, null, 1));
        _columnsUserExt.put("open_parent_class", new androidx.room.util.TableInfo.Column("open_parent_class", "INTEGER", true, 0, null, 1));
        _columnsUserExt.put("open_ino_advisory", new androidx.room.util.TableInfo.Column("open_ino_advisory", "INTEGER", true, 0, null, 1));
        _columnsUserExt.put("bind_zjs", new androidx.room.util.TableInfo.Column("bind_zjs", "INTEGER", true, 0, null, 1));
        _columnsUserExt.put("is_account_closing", new androidx.room.util.TableInfo.Column("is_account_closing", "INTEGER", true, 0, null, 1));
        _columnsUserExt.put("zjs_user_name", new androidx.room.util.TableInfo.Column("zjs_user_name", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUserExt = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesUserExt = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoUserExt = new androidx.room.util.TableInfo("user_ext", _columnsUserExt, _foreignKeysUserExt, _indicesUserExt);
        final androidx.room.util.TableInfo _existingUserExt = androidx.room.util.TableInfo.read(_db, "user_ext");
        if (!_infoUserExt.equals(_existingUserExt)) {
          return new RoomOpenHelper.ValidationResult(false, "user_ext(com.evrodor.doctor.module.base.database.entity.UserExtEntity).\n"
                  + " Expected:\n" + _infoUserExt + "\n"
                  + " Found:\n" + _existingUserExt);
        }
        // flag's key is the TEXT column flag_id at position 1; the validation checks the declared
        // type, so an INTEGER flag_id in the file would fail.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFlag = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsFlag.put("flag_id", new androidx.room.util.TableInfo.Column("flag_id", "TEXT", true, 1, null, 1));
        _columnsFlag.put("show_count", new androidx.room.util.TableInfo.Column("show_count", "INTEGER", true, 0, null, 1));
        _columnsFlag.put("click_count", new androidx.room.util.TableInfo.Column("click_count", "INTEGER", true, 0, null, 1));
        _columnsFlag.put("extra", new androidx.room.util.TableInfo.Column("extra", "TEXT", false, 0, null, 1));
        _columnsFlag.put("update_time", new androidx.room.util.TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        _columnsFlag.put("create_time", new androidx.room.util.TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFlag = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesFlag = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoFlag = new androidx.room.util.TableInfo("flag", _columnsFlag, _foreignKeysFlag, _indicesFlag);
        final androidx.room.util.TableInfo _existingFlag = androidx.room.util.TableInfo.read(_db, "flag");
        if (!_infoFlag.equals(_existingFlag)) {
          return new RoomOpenHelper.ValidationResult(false, "flag(com.evrodor.doctor.module.base.database.entity.FlagEntity).\n"
                  + " Expected:\n" + _infoFlag + "\n"
                  + " Found:\n" + _existingFlag);
        }
        // hospital_cert_info: hospital_id is the key at position 1, and user_id is an ordinary NOT
        // NULL column at position 0.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHospitalCertInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsHospitalCertInfo.put("hospital_id", new androidx.room.util.TableInfo.Column("hospital_id", "INTEGER", true, 1, null, 1));
        _columnsHospitalCertInfo.put("cert_status", new androidx.room.util.TableInfo.Column("cert_status", "INTEGER", true, 0, null, 1));
        _columnsHospitalCertInfo.put("cert_type", new androidx.room.util.TableInfo.Column("cert_type", "INTEGER", true, 0, null, 1));
        _columnsHospitalCertInfo.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsHospitalCertInfo.put("submit_cert_info", new androidx.room.util.TableInfo.Column("submit_cert_info", "TEXT", false, 0, null, 1));
        _columnsHospitalCertInfo.put("cert_failed_reason", new androidx.room.util.TableInfo.Column("cert_failed_reason", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysHospitalCertInfo = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesHospitalCertInfo = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoHospitalCertInfo = new androidx.room.util.TableInfo("hospital_cert_info", _columnsHospitalCertInfo, _foreignKeysHospitalCertInfo, _indicesHospitalCertInfo);
        final androidx.room.util.TableInfo _existingHospitalCertInfo = androidx.room.util.TableInfo.read(_db, "hospital_cert_info");
        if (!_infoHospitalCertInfo.equals(_existingHospitalCertInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "hospital_cert_info(com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity).\n"
                  + " Expected:\n" + _infoHospitalCertInfo + "\n"
                  + " Found:\n" + _existingHospitalCertInfo);
        }
        // Twelve function_path_code columns; here id is notNull true, in contrast to navigation
        // and system_time.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFunctionPathCode = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
        _columnsFunctionPathCode.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFunctionPathCode.put("functionCode", new androidx.room.util.TableInfo.Column("functionCode", "TEXT", true, 0, null, 1));
        _columnsFunctionPathCode.put("functionPath", new androidx.room.util.TableInfo.Column("functionPath", "TEXT", true, 0, null, 1));
        _columnsFunctionPathCode.put("functionName", new androidx.room.util.TableInfo.Column("functionName", "TEXT", false, 0, null, 1));
        _columnsFunctionPathCode.put("helpUrl", new androidx.room.util.TableInfo.Column("helpUrl", "TEXT", false, 0, null, 1));
        _columnsFunctionPathCode.put("needGuide", new androidx.room.util.TableInfo.Column("needGuide", "INTEGER", true, 0, null, 1));
        _columnsFunctionPathCode.put("needJoin", new androidx.room.util.TableInfo.Column("needJoin", "INTEGER", true, 0, null, 1));
        _columnsFunctionPathCode.put("needAgreement", new androidx.room.util.TableInfo.Column("needAgreement", "INTEGER", true, 0, null, 1));
        _columnsFunctionPathCode.put("needQuestionnaire", new androidx.room.util.TableInfo.Column("needQuestionnaire", "INTEGER", true, 0, null, 1));
        _columnsFunctionPathCode.put("needPersonCert", new androidx.room.util.TableInfo.Column("needPersonCert", "INTEGER", true, 0, null, 1));
        _columnsFunctionPathCode.put("needJoinHospital", new androidx.room.util.TableInfo.Column("needJoinHospital", "INTEGER", true, 0, null, 1));
        _columnsFunctionPathCode.put("needHospitalCert", new androidx.room.util.TableInfo.Column("needHospitalCert", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFunctionPathCode = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesFunctionPathCode = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoFunctionPathCode = new androidx.room.util.TableInfo("function_path_code", _columnsFunctionPathCode, _foreignKeysFunctionPathCode, _indicesFunctionPathCode);
        final androidx.room.util.TableInfo _existingFunctionPathCode = androidx.room.util.TableInfo.read(_db, "function_path_code");
        if (!_infoFunctionPathCode.equals(_existingFunctionPathCode)) {
          return new RoomOpenHelper.ValidationResult(false, "function_path_code(com.evrodor.doctor.module.base.database.entity.FunctionPathCode).\n"
                  + " Expected:\n" + _infoFunctionPathCode + "\n"
                  + " Found:\n" + _existingFunctionPathCode);
        }
        // id at position 1 and md5 at position 2 follow the order in PRIMARY KEY(`id`, `md5`) in
        // the CREATE statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDownloadFiles = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsDownloadFiles.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDownloadFiles.put("fileName", new androidx.room.util.TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
        _columnsDownloadFiles.put("md5", new androidx.room.util.TableInfo.Column("md5", "TEXT", true, 2, null, 1));
        _columnsDownloadFiles.put("localPath", new androidx.room.util.TableInfo.Column("localPath", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDownloadFiles = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesDownloadFiles = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoDownloadFiles = new androidx.room.util.TableInfo("download_files", _columnsDownloadFiles, _foreignKeysDownloadFiles, _indicesDownloadFiles);
        final androidx.room.util.TableInfo _existingDownloadFiles = androidx.room.util.TableInfo.read(_db, "download_files");
        if (!_infoDownloadFiles.equals(_existingDownloadFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "download_files(com.evrodor.doctor.module.base.database.entity.DownloadFileEntity).\n"
                  + " Expected:\n" + _infoDownloadFiles + "\n"
                  + " Found:\n" + _existingDownloadFiles);
        }
        // Two key columns: id at position 1 and type at position 2. The failure message names a
        // class from a model package rather than the entity package used by the other tables.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAdvertisement = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
        _columnsAdvertisement.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAdvertisement.put("imgPath", new androidx.room.util.TableInfo.Column("imgPath", "TEXT", false, 0, null, 1));
        _columnsAdvertisement.put("localPath", new androidx.room.util.TableInfo.Column("localPath", "TEXT", false, 0, null, 1));
        _columnsAdvertisement.put("jumpUrl", new androidx.room.util.TableInfo.Column("jumpUrl", "TEXT", false, 0, null, 1));
        _columnsAdvertisement.put("sortNo", new androidx.room.util.TableInfo.Column("sortNo", "INTEGER", true, 0, null, 1));
        _columnsAdvertisement.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAdvertisement.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 2, null, 1));
        _columnsAdvertisement.put("sourceType", new androidx.room.util.TableInfo.Column("sourceType", "INTEGER", true, 0, null, 1));
        _columnsAdvertisement.put("startTime", new androidx.room.util.TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
        _columnsAdvertisement.put("endTime", new androidx.room.util.TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
        _columnsAdvertisement.put("tag", new androidx.room.util.TableInfo.Column("tag", "TEXT", false, 0, null, 1));
        _columnsAdvertisement.put("weekList", new androidx.room.util.TableInfo.Column("weekList", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAdvertisement = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAdvertisement = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAdvertisement = new androidx.room.util.TableInfo("advertisement", _columnsAdvertisement, _foreignKeysAdvertisement, _indicesAdvertisement);
        final androidx.room.util.TableInfo _existingAdvertisement = androidx.room.util.TableInfo.read(_db, "advertisement");
        if (!_infoAdvertisement.equals(_existingAdvertisement)) {
          return new RoomOpenHelper.ValidationResult(false, "advertisement(com.evrodor.doctor.module.base.model.Advertisement).\n"
                  + " Expected:\n" + _infoAdvertisement + "\n"
                  + " Found:\n" + _existingAdvertisement);
        }
        // suspend_ad_page: all four columns are expected NOT NULL, with id as the key at position
        // 1.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSuspendAdPage = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsSuspendAdPage.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSuspendAdPage.put("pageCode", new androidx.room.util.TableInfo.Column("pageCode", "INTEGER", true, 0, null, 1));
        _columnsSuspendAdPage.put("pageRegex", new androidx.room.util.TableInfo.Column("pageRegex", "TEXT", true, 0, null, 1));
        _columnsSuspendAdPage.put("pageType", new androidx.room.util.TableInfo.Column("pageType", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSuspendAdPage = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSuspendAdPage = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSuspendAdPage = new androidx.room.util.TableInfo("suspend_ad_page", _columnsSuspendAdPage, _foreignKeysSuspendAdPage, _indicesSuspendAdPage);
        final androidx.room.util.TableInfo _existingSuspendAdPage = androidx.room.util.TableInfo.read(_db, "suspend_ad_page");
        if (!_infoSuspendAdPage.equals(_existingSuspendAdPage)) {
          return new RoomOpenHelper.ValidationResult(false, "suspend_ad_page(com.evrodor.doctor.module.base.database.entity.SuspendAdPage).\n"
                  + " Expected:\n" + _infoSuspendAdPage + "\n"
                  + " Found:\n" + _existingSuspendAdPage);
        }
        // active_agreement: all four columns are expected NOT NULL, with id as the key at position
        // 1.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsActiveAgreement = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsActiveAgreement.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsActiveAgreement.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsActiveAgreement.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsActiveAgreement.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysActiveAgreement = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesActiveAgreement = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoActiveAgreement = new androidx.room.util.TableInfo("active_agreement", _columnsActiveAgreement, _foreignKeysActiveAgreement, _indicesActiveAgreement);
        final androidx.room.util.TableInfo _existingActiveAgreement = androidx.room.util.TableInfo.read(_db, "active_agreement");
        if (!_infoActiveAgreement.equals(_existingActiveAgreement)) {
          return new RoomOpenHelper.ValidationResult(false, "active_agreement(com.evrodor.doctor.module.base.database.entity.ActiveAgreement).\n"
                  + " Expected:\n" + _infoActiveAgreement + "\n"
                  + " Found:\n" + _existingActiveAgreement);
        }
        // HomeDynamicModule: id is expected nullable, and moduleType is the only NOT NULL column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHomeDynamicModule = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsHomeDynamicModule.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsHomeDynamicModule.put("moduleType", new androidx.room.util.TableInfo.Column("moduleType", "INTEGER", true, 0, null, 1));
        _columnsHomeDynamicModule.put("btnName", new androidx.room.util.TableInfo.Column("btnName", "TEXT", false, 0, null, 1));
        _columnsHomeDynamicModule.put("btnUrl", new androidx.room.util.TableInfo.Column("btnUrl", "TEXT", false, 0, null, 1));
        _columnsHomeDynamicModule.put("moduleTitle", new androidx.room.util.TableInfo.Column("moduleTitle", "TEXT", false, 0, null, 1));
        _columnsHomeDynamicModule.put("introduce", new androidx.room.util.TableInfo.Column("introduce", "TEXT", false, 0, null, 1));
        _columnsHomeDynamicModule.put("tip", new androidx.room.util.TableInfo.Column("tip", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysHomeDynamicModule = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesHomeDynamicModule = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoHomeDynamicModule = new androidx.room.util.TableInfo("HomeDynamicModule", _columnsHomeDynamicModule, _foreignKeysHomeDynamicModule, _indicesHomeDynamicModule);
        final androidx.room.util.TableInfo _existingHomeDynamicModule = androidx.room.util.TableInfo.read(_db, "HomeDynamicModule");
        if (!_infoHomeDynamicModule.equals(_existingHomeDynamicModule)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeDynamicModule(com.evrodor.doctor.module.base.database.entity.HomeDynamicModule).\n"
                  + " Expected:\n" + _infoHomeDynamicModule + "\n"
                  + " Found:\n" + _existingHomeDynamicModule);
        }
        // Same expectations as HomeDynamicModule, checked against the separate ChildDynamicModule
        // table.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsChildDynamicModule = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsChildDynamicModule.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsChildDynamicModule.put("moduleType", new androidx.room.util.TableInfo.Column("moduleType", "INTEGER", true, 0, null, 1));
        _columnsChildDynamicModule.put("btnName", new androidx.room.util.TableInfo.Column("btnName", "TEXT", false, 0, null, 1));
        _columnsChildDynamicModule.put("btnUrl", new androidx.room.util.TableInfo.Column("btnUrl", "TEXT", false, 0, null, 1));
        _columnsChildDynamicModule.put("moduleTitle", new androidx.room.util.TableInfo.Column("moduleTitle", "TEXT", false, 0, null, 1));
        _columnsChildDynamicModule.put("introduce", new androidx.room.util.TableInfo.Column("introduce", "TEXT", false, 0, null, 1));
        _columnsChildDynamicModule.put("tip", new androidx.room.util.TableInfo.Column("tip", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysChildDynamicModule = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesChildDynamicModule = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoChildDynamicModule = new androidx.room.util.TableInfo("ChildDynamicModule", _columnsChildDynamicModule, _foreignKeysChildDynamicModule, _indicesChildDynamicModule);
        final androidx.room.util.TableInfo _existingChildDynamicModule = androidx.room.util.TableInfo.read(_db, "ChildDynamicModule");
        if (!_infoChildDynamicModule.equals(_existingChildDynamicModule)) {
          return new RoomOpenHelper.ValidationResult(false, "ChildDynamicModule(com.evrodor.doctor.module.base.database.entity.ChildDynamicModule).\n"
                  + " Expected:\n" + _infoChildDynamicModule + "\n"
                  + " Found:\n" + _existingChildDynamicModule);
        }
        // task_function_page: every column is expected NOT NULL, including functionName, which
        // function_path_code allows to be null.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTaskFunctionPage = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsTaskFunctionPage.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTaskFunctionPage.put("functionCode", new androidx.room.util.TableInfo.Column("functionCode", "TEXT", true, 0, null, 1));
        _columnsTaskFunctionPage.put("functionName", new androidx.room.util.TableInfo.Column("functionName", "TEXT", true, 0, null, 1));
        _columnsTaskFunctionPage.put("functionPath", new androidx.room.util.TableInfo.Column("functionPath", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTaskFunctionPage = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTaskFunctionPage = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTaskFunctionPage = new androidx.room.util.TableInfo("task_function_page", _columnsTaskFunctionPage, _foreignKeysTaskFunctionPage, _indicesTaskFunctionPage);
        final androidx.room.util.TableInfo _existingTaskFunctionPage = androidx.room.util.TableInfo.read(_db, "task_function_page");
        if (!_infoTaskFunctionPage.equals(_existingTaskFunctionPage)) {
          return new RoomOpenHelper.ValidationResult(false, "task_function_page(com.evrodor.doctor.module.base.database.entity.TaskFunctionPage).\n"
                  + " Expected:\n" + _infoTaskFunctionPage + "\n"
                  + " Found:\n" + _existingTaskFunctionPage);
        }
        // Reached only when all seventeen comparisons matched; the message is null because nothing
        // needs reporting.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Does nothing after migrations; the triggers removed in onPreMigrate are not recreated
      // here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "e74415080785f34e4302270dd67a0f53", "8ecc097f9a90364b4a5a64b2bb3dca26");
    // The callback built above is attached to the configuration here. The helper itself comes from
    // config.sqliteOpenHelperFactory.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The concrete helper class comes from whatever factory the configuration carries, so this
    // method does not fix which SQLite implementation is used.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No shadow-table or view mappings are given, so the tracker knows only the seventeen names
   * passed here. A table added to createAllTables but not to this list would change without
   * notifying observers.
   */
  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","hospital","hospital_info","navigation","system_time","user_function","user_ext","flag","hospital_cert_info","function_path_code","download_files","advertisement","suspend_ad_page","active_agreement","HomeDynamicModule","ChildDynamicModule","task_function_page");
  }

  /**
   * Empties all seventeen tables but keeps their structure. assertNotMainThread throws on the main
   * thread unless the database allows main-thread queries. All deletes share one transaction: if
   * any DELETE throws, setTransactionSuccessful is never reached and the rows deleted before it
   * come back on rollback. room_master_table and the AUTOINCREMENT counters are untouched, so
   * after navigation rows 1 to 5 are cleared the next insert gets id 6.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Obtains the writable database before the transaction starts; every DELETE and the cleanup in
    // the finally block run on this one object.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `hospital`");
      _db.execSQL("DELETE FROM `hospital_info`");
      _db.execSQL("DELETE FROM `navigation`");
      _db.execSQL("DELETE FROM `system_time`");
      _db.execSQL("DELETE FROM `user_function`");
      _db.execSQL("DELETE FROM `user_ext`");
      _db.execSQL("DELETE FROM `flag`");
      _db.execSQL("DELETE FROM `hospital_cert_info`");
      _db.execSQL("DELETE FROM `function_path_code`");
      _db.execSQL("DELETE FROM `download_files`");
      _db.execSQL("DELETE FROM `advertisement`");
      _db.execSQL("DELETE FROM `suspend_ad_page`");
      _db.execSQL("DELETE FROM `active_agreement`");
      _db.execSQL("DELETE FROM `HomeDynamicModule`");
      _db.execSQL("DELETE FROM `ChildDynamicModule`");
      _db.execSQL("DELETE FROM `task_function_page`");
      // Reached only after all seventeen DELETEs succeed; only then does endTransaction commit
      // instead of rolling back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction() runs first in the finally block, before the checkpoint and VACUUM. Those statements
      // therefore follow it, even when a DELETE above threw.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main database file. The query's
      // cursor is closed at once, because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rewrites the file to give back the pages freed by the deletes. It is skipped
      // whenever inTransaction() returns true.
      if (!_db.inTransaction()) {
        // SQLite refuses VACUUM inside an open transaction, so when a caller's outer transaction
        // is still active, the file is left uncompacted.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each of the seventeen DAO interfaces to the converter classes reported by its
   * implementation's static getRequiredConverters(), one entry per interface.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserExtDao.class, UserExtDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserFunctionDao.class, UserFunctionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HospitalDao.class, HospitalDaoImpl.getRequiredConverters());
    // The UserHospitalInfoDao key uses HospitalInfoDaoImpl. This is the same class that
    // getUserHospitalInfoDao() creates, so the two must change together.
    _typeConvertersMap.put(UserHospitalInfoDao.class, HospitalInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NavigationDao.class, NavigationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SystemTimeDao.class, SystemTimeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FlagDao.class, FlagDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HospitalCertInfoDao.class, HospitalCertInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FunctionPathCodeDao.class, FunctionPathCodeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DownloadFileDao.class, DownloadFileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AdvertisementDao.class, AdvertisementDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HomeDynamicModuleDao.class, HomeDynamicModuleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChildDynamicModuleDao.class, ChildDynamicModuleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SuspendAdPageDao.class, SuspendAdPageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ActiveAgreementDao.class, ActiveAgreementDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskFunctionPageDao.class, TaskFunctionPageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns a new, empty set: no auto-migration specs are required.
   */
  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns no automatic migrations, and the autoMigrationSpecs map is never read.
   */
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList() with no arguments gives an empty fixed-size list, so a caller that tries to
    // add to it gets an UnsupportedOperationException.
    return Arrays.asList();
  }

  /**
   * The first read happens without the lock, so once _userDao is set later calls take no lock. On
   * a miss, the check is repeated inside synchronized(this), so two threads racing here still
   * create only one UserDaoImpl. Every getter locks the same monitor, this, so first creation of
   * one DAO briefly blocks the slow path of the others.
   */
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Caches UserExtDaoImpl in _userExtDao, with the same unlocked check first and a repeated check
   * under the lock.
   */
  @Override
  public UserExtDao getUserExtDao() {
    if (_userExtDao != null) {
      return _userExtDao;
    } else {
      synchronized(this) {
        if(_userExtDao == null) {
          _userExtDao = new UserExtDaoImpl(this);
        }
        return _userExtDao;
      }
    }
  }

  /**
   * Caches UserFunctionDaoImpl in _userFunctionDao; a second thread waiting on the lock finds the
   * field set and returns that instance.
   */
  @Override
  public UserFunctionDao getUserFunctionDao() {
    if (_userFunctionDao != null) {
      return _userFunctionDao;
    } else {
      synchronized(this) {
        if(_userFunctionDao == null) {
          _userFunctionDao = new UserFunctionDaoImpl(this);
        }
        return _userFunctionDao;
      }
    }
  }

  /**
   * Named without the get prefix, unlike the getters above, but it caches HospitalDaoImpl in
   * _hospitalDao in the same way.
   */
  @Override
  public HospitalDao hospitalDao() {
    if (_hospitalDao != null) {
      return _hospitalDao;
    } else {
      synchronized(this) {
        if(_hospitalDao == null) {
          _hospitalDao = new HospitalDaoImpl(this);
        }
        return _hospitalDao;
      }
    }
  }

  /**
   * The UserHospitalInfoDao interface is backed by HospitalInfoDaoImpl, the same class registered
   * for it in getRequiredTypeConverters().
   */
  @Override
  public UserHospitalInfoDao getUserHospitalInfoDao() {
    if (_userHospitalInfoDao != null) {
      return _userHospitalInfoDao;
    } else {
      synchronized(this) {
        if(_userHospitalInfoDao == null) {
          _userHospitalInfoDao = new HospitalInfoDaoImpl(this);
        }
        return _userHospitalInfoDao;
      }
    }
  }

  /**
   * Caches NavigationDaoImpl in _navigationDao; the instance is built with this database.
   */
  @Override
  public NavigationDao navigationDao() {
    if (_navigationDao != null) {
      return _navigationDao;
    } else {
      synchronized(this) {
        if(_navigationDao == null) {
          _navigationDao = new NavigationDaoImpl(this);
        }
        return _navigationDao;
      }
    }
  }

  /**
   * Caches SystemTimeDaoImpl in _systemTimeDao; after the first call, every call returns that same
   * object.
   */
  @Override
  public SystemTimeDao systemTimeDao() {
    if (_systemTimeDao != null) {
      return _systemTimeDao;
    } else {
      synchronized(this) {
        if(_systemTimeDao == null) {
          _systemTimeDao = new SystemTimeDaoImpl(this);
        }
        return _systemTimeDao;
      }
    }
  }

  /**
   * Caches FlagDaoImpl in _flagDao, with the unlocked check first and a second check inside the
   * lock.
   */
  @Override
  public FlagDao flagDao() {
    if (_flagDao != null) {
      return _flagDao;
    } else {
      synchronized(this) {
        if(_flagDao == null) {
          _flagDao = new FlagDaoImpl(this);
        }
        return _flagDao;
      }
    }
  }

  /**
   * Caches HospitalCertInfoDaoImpl in _hospitalCertInfoDao, locking on this only while the field
   * is null.
   */
  @Override
  public HospitalCertInfoDao hospitalCertInfoDao() {
    if (_hospitalCertInfoDao != null) {
      return _hospitalCertInfoDao;
    } else {
      synchronized(this) {
        if(_hospitalCertInfoDao == null) {
          _hospitalCertInfoDao = new HospitalCertInfoDaoImpl(this);
        }
        return _hospitalCertInfoDao;
      }
    }
  }

  /**
   * Caches FunctionPathCodeDaoImpl in _functionPathCodeDao; the lock is shared with all the other
   * DAO getters.
   */
  @Override
  public FunctionPathCodeDao getFunctionPathCodeDao() {
    if (_functionPathCodeDao != null) {
      return _functionPathCodeDao;
    } else {
      synchronized(this) {
        if(_functionPathCodeDao == null) {
          _functionPathCodeDao = new FunctionPathCodeDaoImpl(this);
        }
        return _functionPathCodeDao;
      }
    }
  }

  /**
   * Caches DownloadFileDaoImpl in _downloadFileDao; the re-check inside the lock keeps a racing
   * thread from building a second instance.
   */
  @Override
  public DownloadFileDao downloadFileDao() {
    if (_downloadFileDao != null) {
      return _downloadFileDao;
    } else {
      synchronized(this) {
        if(_downloadFileDao == null) {
          _downloadFileDao = new DownloadFileDaoImpl(this);
        }
        return _downloadFileDao;
      }
    }
  }

  /**
   * Caches AdvertisementDaoImpl in _advertisementDao; a value written to the public field from
   * outside is returned as is.
   */
  @Override
  public AdvertisementDao getAdvertisementDao() {
    if (_advertisementDao != null) {
      return _advertisementDao;
    } else {
      synchronized(this) {
        if(_advertisementDao == null) {
          _advertisementDao = new AdvertisementDaoImpl(this);
        }
        return _advertisementDao;
      }
    }
  }

  /**
   * Caches HomeDynamicModuleDaoImpl in _homeDynamicModuleDao, a different field from the
   * ChildDynamicModule getter below.
   */
  @Override
  public HomeDynamicModuleDao homeDynamicModuleDao() {
    if (_homeDynamicModuleDao != null) {
      return _homeDynamicModuleDao;
    } else {
      synchronized(this) {
        if(_homeDynamicModuleDao == null) {
          _homeDynamicModuleDao = new HomeDynamicModuleDaoImpl(this);
        }
        return _homeDynamicModuleDao;
      }
    }
  }

  /**
   * Caches ChildDynamicModuleDaoImpl in _childDynamicModuleDao, in a field of its own even though
   * both module tables have the same columns.
   */
  @Override
  public ChildDynamicModuleDao childDynamicModuleDao() {
    if (_childDynamicModuleDao != null) {
      return _childDynamicModuleDao;
    } else {
      synchronized(this) {
        if(_childDynamicModuleDao == null) {
          _childDynamicModuleDao = new ChildDynamicModuleDaoImpl(this);
        }
        return _childDynamicModuleDao;
      }
    }
  }

  /**
   * Caches SuspendAdPageDaoImpl in _suspendAdPageDao, built once with this database.
   */
  @Override
  public SuspendAdPageDao suspendAdPageDao() {
    if (_suspendAdPageDao != null) {
      return _suspendAdPageDao;
    } else {
      synchronized(this) {
        if(_suspendAdPageDao == null) {
          _suspendAdPageDao = new SuspendAdPageDaoImpl(this);
        }
        return _suspendAdPageDao;
      }
    }
  }

  /**
   * Caches ActiveAgreementDaoImpl in _activeAgreementDao; the lock is taken only while the field
   * is null.
   */
  @Override
  public ActiveAgreementDao activeAgreementDao() {
    if (_activeAgreementDao != null) {
      return _activeAgreementDao;
    } else {
      synchronized(this) {
        if(_activeAgreementDao == null) {
          _activeAgreementDao = new ActiveAgreementDaoImpl(this);
        }
        return _activeAgreementDao;
      }
    }
  }

  /**
   * Caches TaskFunctionPageDaoImpl in _taskFunctionPageDao, the last of the seventeen, with the
   * same double check around synchronized(this).
   */
  @Override
  public TaskFunctionPageDao taskFunctionPageDao() {
    if (_taskFunctionPageDao != null) {
      return _taskFunctionPageDao;
    } else {
      synchronized(this) {
        if(_taskFunctionPageDao == null) {
          _taskFunctionPageDao = new TaskFunctionPageDaoImpl(this);
        }
        return _taskFunctionPageDao;
      }
    }
  }
}
