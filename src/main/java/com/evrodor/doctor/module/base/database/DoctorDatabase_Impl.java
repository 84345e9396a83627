package com.evrodor.doctor.module.base.database;

import androidx.annotation.NonNull;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s4.m0_2;
import s4.u2_2;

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

import z4.h_2;

/**
 * Binds seventeen tables to their DAOs. Every table name appears in five places: the CREATE list,
 * the DROP list, the column checks, the change-tracker list and the DELETE list. Adding, renaming
 * or removing a table means editing all five the same way.
 */
public final class DoctorDatabase_Impl extends DoctorDatabase {
  /**
   * Each DAO field is volatile so that the unlocked read in its getter sees a fully built
   * instance, not a partly constructed one. A field stays null until its getter first runs.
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
   * Builds the open helper around the callback defined here. The first string argument must stay
   * identical to the hash written into room_master_table below. The second string is passed
   * through unchanged.
   */
  @Override
  public z4.i_2 A(m0_2 config) {
    // The hash passed here and the one in the INSERT below are the same literal. Change one
    // without the other and the stored hash no longer matches the one this object is built with.
    final u2_2 _openCallback = new u2_2(config, new u2_2.a_2(21) {
      // Creates every table, then writes the identity row. IF NOT EXISTS makes a second run over
      // an existing file a no-op for tables that already exist. It does not alter a table whose
      // columns differ.
      @Override
      public void a(z4.h_2 _db) {
        _db.D("CREATE TABLE IF NOT EXISTS `user` (`user_id` INTEGER NOT NULL, `real_name` TEXT, `gender` INTEGER NOT NULL, `head_url` TEXT, `station` INTEGER NOT NULL, `job_title` INTEGER NOT NULL, `is_charge` INTEGER NOT NULL, `personal_label` TEXT, `nick_name` TEXT, `mobile` TEXT, `job_title_text` TEXT, `station_text` TEXT, `user_code` TEXT, `bind_wx` INTEGER NOT NULL, `invitation_code` TEXT, `mobile_decrypt` TEXT, `position_code` TEXT, `position_name` TEXT, `station_apply_status` INTEGER, PRIMARY KEY(`user_id`))");
        _db.D("CREATE TABLE IF NOT EXISTS `hospital` (`id` INTEGER, `address` TEXT, `name` TEXT, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `telephone` TEXT, `code` TEXT, `region_id` INTEGER, `home_page_url` TEXT, PRIMARY KEY(`id`))");
        _db.D("CREATE TABLE IF NOT EXISTS `hospital_info` (`id` INTEGER NOT NULL, `hospital_id` INTEGER NOT NULL, `hospital_code` TEXT, `hospital_name` TEXT, `region_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `join_state` INTEGER NOT NULL, `admin` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This id is nullable but is an INTEGER PRIMARY KEY, so SQLite treats it as the rowid.
        // Inserting null assigns the next id. AUTOINCREMENT keeps ids rising and never reuses a
        // deleted one.
        _db.D("CREATE TABLE IF NOT EXISTS `navigation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `icon_url` TEXT, `link_path` TEXT)");
        _db.D("CREATE TABLE IF NOT EXISTS `system_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `net_time` INTEGER, `diff_time` INTEGER)");
        _db.D("CREATE TABLE IF NOT EXISTS `user_function` (`user_id` INTEGER NOT NULL, `invite` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        _db.D("CREATE TABLE IF NOT EXISTS `user_ext` (`user_id` INTEGER NOT NULL, `ref_cdc_status` INTEGER NOT NULL, `cert_status` INTEGER NOT NULL, `cert_level` INTEGER NOT NULL, `open_parent_class` INTEGER NOT NULL, `open_ino_advisory` INTEGER NOT NULL, `bind_zjs` INTEGER NOT NULL, `is_account_closing` INTEGER NOT NULL, `zjs_user_name` TEXT, PRIMARY KEY(`user_id`))");
        _db.D("CREATE TABLE IF NOT EXISTS `flag` (`flag_id` TEXT NOT NULL, `show_count` INTEGER NOT NULL, `click_count` INTEGER NOT NULL, `extra` TEXT, `update_time` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`flag_id`))");
        _db.D("CREATE TABLE IF NOT EXISTS `hospital_cert_info` (`hospital_id` INTEGER NOT NULL, `cert_status` INTEGER NOT NULL, `cert_type` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `submit_cert_info` TEXT, `cert_failed_reason` TEXT, PRIMARY KEY(`hospital_id`))");
        _db.D("CREATE TABLE IF NOT EXISTS `function_path_code` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `functionCode` TEXT NOT NULL, `functionPath` TEXT NOT NULL, `functionName` TEXT, `helpUrl` TEXT, `needGuide` INTEGER NOT NULL, `needJoin` INTEGER NOT NULL, `needAgreement` INTEGER NOT NULL, `needQuestionnaire` INTEGER NOT NULL, `needPersonCert` INTEGER NOT NULL, `needJoinHospital` INTEGER NOT NULL, `needHospitalCert` INTEGER NOT NULL)");
        // The key spans two columns, so the same id may appear once per distinct md5. For example,
        // (7, "a") and (7, "b") can both be stored.
        _db.D("CREATE TABLE IF NOT EXISTS `download_files` (`id` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `md5` TEXT NOT NULL, `localPath` TEXT NOT NULL, PRIMARY KEY(`id`, `md5`))");
        // The key spans id and type. One id can hold one row per type, so (3, 1) and (3, 2) are
        // separate rows.
        _db.D("CREATE TABLE IF NOT EXISTS `advertisement` (`id` INTEGER NOT NULL, `imgPath` TEXT, `localPath` TEXT, `jumpUrl` TEXT, `sortNo` INTEGER NOT NULL, `title` TEXT, `type` INTEGER NOT NULL, `sourceType` INTEGER NOT NULL, `startTime` TEXT, `endTime` TEXT, `tag` TEXT, `weekList` TEXT, PRIMARY KEY(`id`, `type`))");
        _db.D("CREATE TABLE IF NOT EXISTS `suspend_ad_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageCode` INTEGER NOT NULL, `pageRegex` TEXT NOT NULL, `pageType` INTEGER NOT NULL)");
        _db.D("CREATE TABLE IF NOT EXISTS `active_agreement` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.D("CREATE TABLE IF NOT EXISTS `HomeDynamicModule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `moduleType` INTEGER NOT NULL, `btnName` TEXT, `btnUrl` TEXT, `moduleTitle` TEXT, `introduce` TEXT, `tip` TEXT)");
        _db.D("CREATE TABLE IF NOT EXISTS `ChildDynamicModule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `moduleType` INTEGER NOT NULL, `btnName` TEXT, `btnUrl` TEXT, `moduleTitle` TEXT, `introduce` TEXT, `tip` TEXT)");
        _db.D("CREATE TABLE IF NOT EXISTS `task_function_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `functionCode` TEXT NOT NULL, `functionName` TEXT NOT NULL, `functionPath` TEXT NOT NULL)");
        // The master table is created last, so its identity row is written only after all
        // seventeen CREATE statements have succeeded.
        _db.D("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one identity row under this fixed id, even when the
        // statement runs again.
        _db.D("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e74415080785f34e4302270dd67a0f53')");
      }

      // Drops all seventeen tables, then notifies each entry of h through its b(). The entries run
      // after the drops, so they see a database with none of these tables.
      @Override
      public void b(z4.h_2 _db) {
        _db.D("DROP TABLE IF EXISTS `user`");
        _db.D("DROP TABLE IF EXISTS `hospital`");
        _db.D("DROP TABLE IF EXISTS `hospital_info`");
        _db.D("DROP TABLE IF EXISTS `navigation`");
        _db.D("DROP TABLE IF EXISTS `system_time`");
        _db.D("DROP TABLE IF EXISTS `user_function`");
        _db.D("DROP TABLE IF EXISTS `user_ext`");
        _db.D("DROP TABLE IF EXISTS `flag`");
        _db.D("DROP TABLE IF EXISTS `hospital_cert_info`");
        _db.D("DROP TABLE IF EXISTS `function_path_code`");
        _db.D("DROP TABLE IF EXISTS `download_files`");
        _db.D("DROP TABLE IF EXISTS `advertisement`");
        _db.D("DROP TABLE IF EXISTS `suspend_ad_page`");
        _db.D("DROP TABLE IF EXISTS `active_agreement`");
        _db.D("DROP TABLE IF EXISTS `HomeDynamicModule`");
        _db.D("DROP TABLE IF EXISTS `ChildDynamicModule`");
        _db.D("DROP TABLE IF EXISTS `task_function_page`");
        // h may be null; in that case the loop is skipped and only the drops happen.
        if (DoctorDatabase_Impl.this.h != null) {
          // The size is read once before the loop. Entries added to h while the loop runs are not
          // visited.
          for (int _i = 0, _size = DoctorDatabase_Impl.this.h.size(); _i < _size; _i++) {
            DoctorDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      // Touches no table itself; it only forwards the database to each entry of h through a(),
      // when h is set.
      @Override
      public void c(z4.h_2 _db) {
        if (DoctorDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = DoctorDatabase_Impl.this.h.size(); _i < _size; _i++) {
            DoctorDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // The order is fixed. The field a is set first, then R(_db) runs, then each entry of h gets
      // c(). Both later steps therefore run with a already holding this database.
      @Override
      public void d(z4.h_2 _db) {
        DoctorDatabase_Impl.this.a = _db;
        R(_db);
        if (DoctorDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = DoctorDatabase_Impl.this.h.size(); _i < _size; _i++) {
            DoctorDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(z4.h_2 _db) {
        v4.c_2.b(_db);
      }

      // Compares each table's expected columns with what the open database actually holds. It
      // checks tables in CREATE order and returns at the first mismatch, so tables after a failing
      // one are not examined. It succeeds only when all seventeen match.
      @Override
      public u2_2.b_2 g(z4.h_2 _db) {
        // The initial capacity equals the column count, 19 for user. Each column entry must agree
        // with the CREATE statement above. The third argument follows NOT NULL and the fourth is
        // the column's place in the primary key, with 0 meaning outside it. For example, user_id
        // is NOT NULL and the only key column, so it gets true and 1.
        final HashMap<String, v4.h_2.a_2> _columnsUser = new HashMap<String, v4.h_2.a_2>(19);
        _columnsUser.put("user_id", new v4.h_2.a_2("user_id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("real_name", new v4.h_2.a_2("real_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("gender", new v4.h_2.a_2("gender", "INTEGER", true, 0, null, 1));
        _columnsUser.put("head_url", new v4.h_2.a_2("head_url", "TEXT", false, 0, null, 1));
        _columnsUser.put("station", new v4.h_2.a_2("station", "INTEGER", true, 0, null, 1));
        _columnsUser.put("job_title", new v4.h_2.a_2("job_title", "INTEGER", true, 0, null, 1));
        _columnsUser.put("is_charge", new v4.h_2.a_2("is_charge", "INTEGER", true, 0, null, 1));
        _columnsUser.put("personal_label", new v4.h_2.a_2("personal_label", "TEXT", false, 0, null, 1));
        _columnsUser.put("nick_name", new v4.h_2.a_2("nick_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("mobile", new v4.h_2.a_2("mobile", "TEXT", false, 0, null, 1));
        _columnsUser.put("job_title_text", new v4.h_2.a_2("job_title_text", "TEXT", false, 0, null, 1));
        _columnsUser.put("station_text", new v4.h_2.a_2("station_text", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_code", new v4.h_2.a_2("user_code", "TEXT", false, 0, null, 1));
        _columnsUser.put("bind_wx", new v4.h_2.a_2("bind_wx", "INTEGER", true, 0, null, 1));
        _columnsUser.put("invitation_code", new v4.h_2.a_2("invitation_code", "TEXT", false, 0, null, 1));
        _columnsUser.put("mobile_decrypt", new v4.h_2.a_2("mobile_decrypt", "TEXT", false, 0, null, 1));
        _columnsUser.put("position_code", new v4.h_2.a_2("position_code", "TEXT", false, 0, null, 1));
        _columnsUser.put("position_name", new v4.h_2.a_2("position_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("station_apply_status", new v4.h_2.a_2("station_apply_status", "INTEGER", false, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysUser = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesUser = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoUser = new v4.h_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live layout of `user` from _db. A missing table produces a value that does not
        // equal the expected one, so the check fails rather than throwing here.
        final v4.h_2 _existingUser = v4.h_2.a(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          // The failure message names the table, the entity class, and both layouts. That shows
          // which column drifted between the CREATE text and these entries.
          return new u2_2.b_2(false, "user(com.evrodor.doctor.module.base.database.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, v4.h_2.a_2> _columnsHospital = new HashMap<String, v4.h_2.a_2>(9);
        // The third argument is false because hospital.id carries no NOT NULL in its CREATE
        // statement. Writing true here would make every open report a mismatch.
        _columnsHospital.put("id", new v4.h_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsHospital.put("address", new v4.h_2.a_2("address", "TEXT", false, 0, null, 1));
        _columnsHospital.put("name", new v4.h_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsHospital.put("lng", new v4.h_2.a_2("lng", "REAL", true, 0, null, 1));
        _columnsHospital.put("lat", new v4.h_2.a_2("lat", "REAL", true, 0, null, 1));
        _columnsHospital.put("telephone", new v4.h_2.a_2("telephone", "TEXT", false, 0, null, 1));
        _columnsHospital.put("code", new v4.h_2.a_2("code", "TEXT", false, 0, null, 1));
        _columnsHospital.put("region_id", new v4.h_2.a_2("region_id", "INTEGER", false, 0, null, 1));
        _columnsHospital.put("home_page_url", new v4.h_2.a_2("home_page_url", "TEXT", false, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysHospital = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesHospital = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoHospital = new v4.h_2("hospital", _columnsHospital, _foreignKeysHospital, _indicesHospital);
        final v4.h_2 _existingHospital = v4.h_2.a(_db, "hospital");
        if (!_infoHospital.equals(_existingHospital)) {
          return new u2_2.b_2(false, "hospital(com.evrodor.doctor.module.base.database.entity.HospitalEntity).\n"
                  + " Expected:\n" + _infoHospital + "\n"
                  + " Found:\n" + _existingHospital);
        }
        final HashMap<String, v4.h_2.a_2> _columnsHospitalInfo = new HashMap<String, v4.h_2.a_2>(8);
        _columnsHospitalInfo.put("id", new v4.h_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsHospitalInfo.put("hospital_id", new v4.h_2.a_2("hospital_id", "INTEGER", true, 0, null, 1));
        _columnsHospitalInfo.put("hospital_code", new v4.h_2.a_2("hospital_code", "TEXT", false, 0, null, 1));
        _columnsHospitalInfo.put("hospital_name", new v4.h_2.a_2("hospital_name", "TEXT", false, 0, null, 1));
        _columnsHospitalInfo.put("region_id", new v4.h_2.a_2("region_id", "INTEGER", true, 0, null, 1));
        _columnsHospitalInfo.put("user_id", new v4.h_2.a_2("user_id", "INTEGER", true, 0, null, 1));
        _columnsHospitalInfo.put("join_state", new v4.h_2.a_2("join_state", "INTEGER", true, 0, null, 1));
        _columnsHospitalInfo.put("admin", new v4.h_2.a_2("admin", "INTEGER", true, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysHospitalInfo = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesHospitalInfo = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoHospitalInfo = new v4.h_2("hospital_info", _columnsHospitalInfo, _foreignKeysHospitalInfo, _indicesHospitalInfo);
        final v4.h_2 _existingHospitalInfo = v4.h_2.a(_db, "hospital_info");
        if (!_infoHospitalInfo.equals(_existingHospitalInfo)) {
          return new u2_2.b_2(false, "hospital_info(com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity).\n"
                  + " Expected:\n" + _infoHospitalInfo + "\n"
                  + " Found:\n" + _existingHospitalInfo);
        }
        final HashMap<String, v4.h_2.a_2> _columnsNavigation = new HashMap<String, v4.h_2.a_2>(4);
        // The id is nullable with key position 1, matching `id INTEGER PRIMARY KEY AUTOINCREMENT`
        // without NOT NULL.
        _columnsNavigation.put("id", new v4.h_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsNavigation.put("name", new v4.h_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsNavigation.put("icon_url", new v4.h_2.a_2("icon_url", "TEXT", false, 0, null, 1));
        _columnsNavigation.put("link_path", new v4.h_2.a_2("link_path", "TEXT", false, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysNavigation = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesNavigation = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoNavigation = new v4.h_2("navigation", _columnsNavigation, _foreignKeysNavigation, _indicesNavigation);
        final v4.h_2 _existingNavigation = v4.h_2.a(_db, "navigation");
        if (!_infoNavigation.equals(_existingNavigation)) {
          return new u2_2.b_2(false, "navigation(com.evrodor.doctor.module.base.database.entity.NavigationEntity).\n"
                  + " Expected:\n" + _infoNavigation + "\n"
                  + " Found:\n" + _existingNavigation);
        }
        final HashMap<String, v4.h_2.a_2> _columnsSystemTime = new HashMap<String, v4.h_2.a_2>(3);
        _columnsSystemTime.put("id", new v4.h_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsSystemTime.put("net_time", new v4.h_2.a_2("net_time", "INTEGER", false, 0, null, 1));
        _columnsSystemTime.put("diff_time", new v4.h_2.a_2("diff_time", "INTEGER", false, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysSystemTime = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesSystemTime = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoSystemTime = new v4.h_2("system_time", _columnsSystemTime, _foreignKeysSystemTime, _indicesSystemTime);
        final v4.h_2 _existingSystemTime = v4.h_2.a(_db, "system_time");
        if (!_infoSystemTime.equals(_existingSystemTime)) {
          return new u2_2.b_2(false, "system_time(com.evrodor.doctor.module.base.database.entity.SystemTimeEntity).\n"
                  + " Expected:\n" + _infoSystemTime + "\n"
                  + " Found:\n" + _existingSystemTime);
        }
        final HashMap<String, v4.h_2.a_2> _columnsUserFunction = new HashMap<String, v4.h_2.a_2>(2);
        _columnsUserFunction.put("user_id", new v4.h_2.a_2("user_id", "INTEGER", true, 1, null, 1));
        _columnsUserFunction.put("invite", new v4.h_2.a_2("invite", "INTEGER", true, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysUserFunction = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesUserFunction = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoUserFunction = new v4.h_2("user_function", _columnsUserFunction, _foreignKeysUserFunction, _indicesUserFunction);
        final v4.h_2 _existingUserFunction = v4.h_2.a(_db, "user_function");
        if (!_infoUserFunction.equals(_existingUserFunction)) {
          return new u2_2.b_2(false, "user_function(com.evrodor.doctor.module.base.database.entity.UserFunctionEntity).\n"
                  + " Expected:\n" + _infoUserFunction + "\n"
                  + " Found:\n" + _existingUserFunction);
        }
        final HashMap<String, v4.h_2.a_2> _columnsUserExt = new HashMap<String, v4.h_2.a_2>(9);
        _columnsUserExt.put("user_id", new v4.h_2.a_2("user_id", "INTEGER", true, 1, null, 1));
        _columnsUserExt.put("ref_cdc_status", new v4.h_2.a_2("ref_cdc_status", "INTEGER", true, 0, null, 1));
        _columnsUserExt.put("cert_status", new v4.h_2.a_2("cert_status", "INTEGER", true, 0, null, 1));
        _columnsUserExt.put("cert_level", new v4.h_2.a_2("cert_level", "INTEGER", true, 0, null, 1));
        _columnsUserExt.put("open_parent_class", new v4.h_2.a_2("open_parent_class", "INTEGER", true, 0, null, 1));
        _columnsUserExt.put("open_ino_advisory", new v4.h_2.a_2("open_ino_advisory", "INTEGER", true, 0, null, 1));
        _columnsUserExt.put("bind_zjs", new v4.h_2.a_2("bind_zjs", "INTEGER", true, 0, null, 1));
        _columnsUserExt.put("is_account_closing", new v4.h_2.a_2("is_account_closing", "INTEGER", true, 0, null, 1));
        _columnsUserExt.put("zjs_user_name", new v4.h_2.a_2("zjs_user_name", "TEXT", false, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysUserExt = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesUserExt = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoUserExt = new v4.h_2("user_ext", _columnsUserExt, _foreignKeysUserExt, _indicesUserExt);
        final v4.h_2 _existingUserExt = v4.h_2.a(_db, "user_ext");
        if (!_infoUserExt.equals(_existingUserExt)) {
          return new u2_2.b_2(false, "user_ext(com.evrodor.doctor.module.base.database.entity.UserExtEntity).\n"
                  + " Expected:\n" + _infoUserExt + "\n"
                  + " Found:\n" + _existingUserExt);
        }
        final HashMap<String, v4.h_2.a_2> _columnsFlag = new HashMap<String, v4.h_2.a_2>(6);
        _columnsFlag.put("flag_id", new v4.h_2.a_2("flag_id", "TEXT", true, 1, null, 1));
        _columnsFlag.put("show_count", new v4.h_2.a_2("show_count", "INTEGER", true, 0, null, 1));
        _columnsFlag.put("click_count", new v4.h_2.a_2("click_count", "INTEGER", true, 0, null, 1));
        _columnsFlag.put("extra", new v4.h_2.a_2("extra", "TEXT", false, 0, null, 1));
        _columnsFlag.put("update_time", new v4.h_2.a_2("update_time", "INTEGER", true, 0, null, 1));
        _columnsFlag.put("create_time", new v4.h_2.a_2("create_time", "INTEGER", true, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysFlag = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesFlag = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoFlag = new v4.h_2("flag", _columnsFlag, _foreignKeysFlag, _indicesFlag);
        final v4.h_2 _existingFlag = v4.h_2.a(_db, "flag");
        if (!_infoFlag.equals(_existingFlag)) {
          return new u2_2.b_2(false, "flag(com.evrodor.doctor.module.base.database.entity.FlagEntity).\n"
                  + " Expected:\n" + _infoFlag + "\n"
                  + " Found:\n" + _existingFlag);
        }
        final HashMap<String, v4.h_2.a_2> _columnsHospitalCertInfo = new HashMap<String, v4.h_2.a_2>(6);
        _columnsHospitalCertInfo.put("hospital_id", new v4.h_2.a_2("hospital_id", "INTEGER", true, 1, null, 1));
        _columnsHospitalCertInfo.put("cert_status", new v4.h_2.a_2("cert_status", "INTEGER", true, 0, null, 1));
        _columnsHospitalCertInfo.put("cert_type", new v4.h_2.a_2("cert_type", "INTEGER", true, 0, null, 1));
        _columnsHospitalCertInfo.put("user_id", new v4.h_2.a_2("user_id", "INTEGER", true, 0, null, 1));
        _columnsHospitalCertInfo.put("submit_cert_info", new v4.h_2.a_2("submit_cert_info", "TEXT", false, 0, null, 1));
        _columnsHospitalCertInfo.put("cert_failed_reason", new v4.h_2.a_2("cert_failed_reason", "TEXT", false, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysHospitalCertInfo = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesHospitalCertInfo = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoHospitalCertInfo = new v4.h_2("hospital_cert_info", _columnsHospitalCertInfo, _foreignKeysHospitalCertInfo, _indicesHospitalCertInfo);
        final v4.h_2 _existingHospitalCertInfo = v4.h_2.a(_db, "hospital_cert_info");
        if (!_infoHospitalCertInfo.equals(_existingHospitalCertInfo)) {
          return new u2_2.b_2(false, "hospital_cert_info(com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity).\n"
                  + " Expected:\n" + _infoHospitalCertInfo + "\n"
                  + " Found:\n" + _existingHospitalCertInfo);
        }
        final HashMap<String, v4.h_2.a_2> _columnsFunctionPathCode = new HashMap<String, v4.h_2.a_2>(12);
        // This time the id is true and 1, because this table's CREATE adds NOT NULL after
        // AUTOINCREMENT.
        _columnsFunctionPathCode.put("id", new v4.h_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsFunctionPathCode.put("functionCode", new v4.h_2.a_2("functionCode", "TEXT", true, 0, null, 1));
        _columnsFunctionPathCode.put("functionPath", new v4.h_2.a_2("functionPath", "TEXT", true, 0, null, 1));
        _columnsFunctionPathCode.put("functionName", new v4.h_2.a_2("functionName", "TEXT", false, 0, null, 1));
        _columnsFunctionPathCode.put("helpUrl", new v4.h_2.a_2("helpUrl", "TEXT", false, 0, null, 1));
        _columnsFunctionPathCode.put("needGuide", new v4.h_2.a_2("needGuide", "INTEGER", true, 0, null, 1));
        _columnsFunctionPathCode.put("needJoin", new v4.h_2.a_2("needJoin", "INTEGER", true, 0, null, 1));
        _columnsFunctionPathCode.put("needAgreement", new v4.h_2.a_2("needAgreement", "INTEGER", true, 0, null, 1));
        _columnsFunctionPathCode.put("needQuestionnaire", new v4.h_2.a_2("needQuestionnaire", "INTEGER", true, 0, null, 1));
        _columnsFunctionPathCode.put("needPersonCert", new v4.h_2.a_2("needPersonCert", "INTEGER", true, 0, null, 1));
        _columnsFunctionPathCode.put("needJoinHospital", new v4.h_2.a_2("needJoinHospital", "INTEGER", true, 0, null, 1));
        _columnsFunctionPathCode.put("needHospitalCert", new v4.h_2.a_2("needHospitalCert", "INTEGER", true, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysFunctionPathCode = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesFunctionPathCode = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoFunctionPathCode = new v4.h_2("function_path_code", _columnsFunctionPathCode, _foreignKeysFunctionPathCode, _indicesFunctionPathCode);
        final v4.h_2 _existingFunctionPathCode = v4.h_2.a(_db, "function_path_code");
        if (!_infoFunctionPathCode.equals(_existingFunctionPathCode)) {
          return new u2_2.b_2(false, "function_path_code(com.evrodor.doctor.module.base.database.entity.FunctionPathCode).\n"
                  + " Expected:\n" + _infoFunctionPathCode + "\n"
                  + " Found:\n" + _existingFunctionPathCode);
        }
        final HashMap<String, v4.h_2.a_2> _columnsDownloadFiles = new HashMap<String, v4.h_2.a_2>(4);
        // This is the first of two key columns. Its position 1 matches the order in PRIMARY
        // KEY(`id`, `md5`).
        _columnsDownloadFiles.put("id", new v4.h_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDownloadFiles.put("fileName", new v4.h_2.a_2("fileName", "TEXT", true, 0, null, 1));
        // Here md5 gets position 2 because it is listed second in the composite key. Swapping the
        // key order in the CREATE statement means swapping these positions too.
        _columnsDownloadFiles.put("md5", new v4.h_2.a_2("md5", "TEXT", true, 2, null, 1));
        _columnsDownloadFiles.put("localPath", new v4.h_2.a_2("localPath", "TEXT", true, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysDownloadFiles = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesDownloadFiles = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoDownloadFiles = new v4.h_2("download_files", _columnsDownloadFiles, _foreignKeysDownloadFiles, _indicesDownloadFiles);
        final v4.h_2 _existingDownloadFiles = v4.h_2.a(_db, "download_files");
        if (!_infoDownloadFiles.equals(_existingDownloadFiles)) {
          return new u2_2.b_2(false, "download_files(com.evrodor.doctor.module.base.database.entity.DownloadFileEntity).\n"
                  + " Expected:\n" + _infoDownloadFiles + "\n"
                  + " Found:\n" + _existingDownloadFiles);
        }
        final HashMap<String, v4.h_2.a_2> _columnsAdvertisement = new HashMap<String, v4.h_2.a_2>(12);
        _columnsAdvertisement.put("id", new v4.h_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAdvertisement.put("imgPath", new v4.h_2.a_2("imgPath", "TEXT", false, 0, null, 1));
        _columnsAdvertisement.put("localPath", new v4.h_2.a_2("localPath", "TEXT", false, 0, null, 1));
        _columnsAdvertisement.put("jumpUrl", new v4.h_2.a_2("jumpUrl", "TEXT", false, 0, null, 1));
        _columnsAdvertisement.put("sortNo", new v4.h_2.a_2("sortNo", "INTEGER", true, 0, null, 1));
        _columnsAdvertisement.put("title", new v4.h_2.a_2("title", "TEXT", false, 0, null, 1));
        // The type column gets key position 2, matching PRIMARY KEY(`id`, `type`). The id column
        // above gets 1.
        _columnsAdvertisement.put("type", new v4.h_2.a_2("type", "INTEGER", true, 2, null, 1));
        _columnsAdvertisement.put("sourceType", new v4.h_2.a_2("sourceType", "INTEGER", true, 0, null, 1));
        _columnsAdvertisement.put("startTime", new v4.h_2.a_2("startTime", "TEXT", false, 0, null, 1));
        _columnsAdvertisement.put("endTime", new v4.h_2.a_2("endTime", "TEXT", false, 0, null, 1));
        _columnsAdvertisement.put("tag", new v4.h_2.a_2("tag", "TEXT", false, 0, null, 1));
        _columnsAdvertisement.put("weekList", new v4.h_2.a_2("weekList", "TEXT", false, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysAdvertisement = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesAdvertisement = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoAdvertisement = new v4.h_2("advertisement", _columnsAdvertisement, _foreignKeysAdvertisement, _indicesAdvertisement);
        final v4.h_2 _existingAdvertisement = v4.h_2.a(_db, "advertisement");
        if (!_infoAdvertisement.equals(_existingAdvertisement)) {
          return new u2_2.b_2(false, "advertisement(com.evrodor.doctor.module.base.model.Advertisement).\n"
                  + " Expected:\n" + _infoAdvertisement + "\n"
                  + " Found:\n" + _existingAdvertisement);
        }
        final HashMap<String, v4.h_2.a_2> _columnsSuspendAdPage = new HashMap<String, v4.h_2.a_2>(4);
        _columnsSuspendAdPage.put("id", new v4.h_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSuspendAdPage.put("pageCode", new v4.h_2.a_2("pageCode", "INTEGER", true, 0, null, 1));
        _columnsSuspendAdPage.put("pageRegex", new v4.h_2.a_2("pageRegex", "TEXT", true, 0, null, 1));
        _columnsSuspendAdPage.put("pageType", new v4.h_2.a_2("pageType", "INTEGER", true, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysSuspendAdPage = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesSuspendAdPage = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoSuspendAdPage = new v4.h_2("suspend_ad_page", _columnsSuspendAdPage, _foreignKeysSuspendAdPage, _indicesSuspendAdPage);
        final v4.h_2 _existingSuspendAdPage = v4.h_2.a(_db, "suspend_ad_page");
        if (!_infoSuspendAdPage.equals(_existingSuspendAdPage)) {
          return new u2_2.b_2(false, "suspend_ad_page(com.evrodor.doctor.module.base.database.entity.SuspendAdPage).\n"
                  + " Expected:\n" + _infoSuspendAdPage + "\n"
                  + " Found:\n" + _existingSuspendAdPage);
        }
        final HashMap<String, v4.h_2.a_2> _columnsActiveAgreement = new HashMap<String, v4.h_2.a_2>(4);
        _columnsActiveAgreement.put("id", new v4.h_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsActiveAgreement.put("name", new v4.h_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsActiveAgreement.put("type", new v4.h_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsActiveAgreement.put("url", new v4.h_2.a_2("url", "TEXT", true, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysActiveAgreement = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesActiveAgreement = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoActiveAgreement = new v4.h_2("active_agreement", _columnsActiveAgreement, _foreignKeysActiveAgreement, _indicesActiveAgreement);
        final v4.h_2 _existingActiveAgreement = v4.h_2.a(_db, "active_agreement");
        if (!_infoActiveAgreement.equals(_existingActiveAgreement)) {
          return new u2_2.b_2(false, "active_agreement(com.evrodor.doctor.module.base.database.entity.ActiveAgreement).\n"
                  + " Expected:\n" + _infoActiveAgreement + "\n"
                  + " Found:\n" + _existingActiveAgreement);
        }
        final HashMap<String, v4.h_2.a_2> _columnsHomeDynamicModule = new HashMap<String, v4.h_2.a_2>(7);
        // This entry and the matching one in ChildDynamicModule both use false and 1, because both
        // ids are nullable AUTOINCREMENT keys.
        _columnsHomeDynamicModule.put("id", new v4.h_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsHomeDynamicModule.put("moduleType", new v4.h_2.a_2("moduleType", "INTEGER", true, 0, null, 1));
        _columnsHomeDynamicModule.put("btnName", new v4.h_2.a_2("btnName", "TEXT", false, 0, null, 1));
        _columnsHomeDynamicModule.put("btnUrl", new v4.h_2.a_2("btnUrl", "TEXT", false, 0, null, 1));
        _columnsHomeDynamicModule.put("moduleTitle", new v4.h_2.a_2("moduleTitle", "TEXT", false, 0, null, 1));
        _columnsHomeDynamicModule.put("introduce", new v4.h_2.a_2("introduce", "TEXT", false, 0, null, 1));
        _columnsHomeDynamicModule.put("tip", new v4.h_2.a_2("tip", "TEXT", false, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysHomeDynamicModule = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesHomeDynamicModule = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoHomeDynamicModule = new v4.h_2("HomeDynamicModule", _columnsHomeDynamicModule, _foreignKeysHomeDynamicModule, _indicesHomeDynamicModule);
        final v4.h_2 _existingHomeDynamicModule = v4.h_2.a(_db, "HomeDynamicModule");
        if (!_infoHomeDynamicModule.equals(_existingHomeDynamicModule)) {
          return new u2_2.b_2(false, "HomeDynamicModule(com.evrodor.doctor.module.base.database.entity.HomeDynamicModule).\n"
                  + " Expected:\n" + _infoHomeDynamicModule + "\n"
                  + " Found:\n" + _existingHomeDynamicModule);
        }
        final HashMap<String, v4.h_2.a_2> _columnsChildDynamicModule = new HashMap<String, v4.h_2.a_2>(7);
        _columnsChildDynamicModule.put("id", new v4.h_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsChildDynamicModule.put("moduleType", new v4.h_2.a_2("moduleType", "INTEGER", true, 0, null, 1));
        _columnsChildDynamicModule.put("btnName", new v4.h_2.a_2("btnName", "TEXT", false, 0, null, 1));
        _columnsChildDynamicModule.put("btnUrl", new v4.h_2.a_2("btnUrl", "TEXT", false, 0, null, 1));
        _columnsChildDynamicModule.put("moduleTitle", new v4.h_2.a_2("moduleTitle", "TEXT", false, 0, null, 1));
        _columnsChildDynamicModule.put("introduce", new v4.h_2.a_2("introduce", "TEXT", false, 0, null, 1));
        _columnsChildDynamicModule.put("tip", new v4.h_2.a_2("tip", "TEXT", false, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysChildDynamicModule = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesChildDynamicModule = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoChildDynamicModule = new v4.h_2("ChildDynamicModule", _columnsChildDynamicModule, _foreignKeysChildDynamicModule, _indicesChildDynamicModule);
        final v4.h_2 _existingChildDynamicModule = v4.h_2.a(_db, "ChildDynamicModule");
        if (!_infoChildDynamicModule.equals(_existingChildDynamicModule)) {
          return new u2_2.b_2(false, "ChildDynamicModule(com.evrodor.doctor.module.base.database.entity.ChildDynamicModule).\n"
                  + " Expected:\n" + _infoChildDynamicModule + "\n"
                  + " Found:\n" + _existingChildDynamicModule);
        }
        final HashMap<String, v4.h_2.a_2> _columnsTaskFunctionPage = new HashMap<String, v4.h_2.a_2>(4);
        _columnsTaskFunctionPage.put("id", new v4.h_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTaskFunctionPage.put("functionCode", new v4.h_2.a_2("functionCode", "TEXT", true, 0, null, 1));
        _columnsTaskFunctionPage.put("functionName", new v4.h_2.a_2("functionName", "TEXT", true, 0, null, 1));
        _columnsTaskFunctionPage.put("functionPath", new v4.h_2.a_2("functionPath", "TEXT", true, 0, null, 1));
        final HashSet<v4.h_2.b_2> _foreignKeysTaskFunctionPage = new HashSet<v4.h_2.b_2>(0);
        final HashSet<v4.h_2.d_2> _indicesTaskFunctionPage = new HashSet<v4.h_2.d_2>(0);
        final v4.h_2 _infoTaskFunctionPage = new v4.h_2("task_function_page", _columnsTaskFunctionPage, _foreignKeysTaskFunctionPage, _indicesTaskFunctionPage);
        final v4.h_2 _existingTaskFunctionPage = v4.h_2.a(_db, "task_function_page");
        if (!_infoTaskFunctionPage.equals(_existingTaskFunctionPage)) {
          return new u2_2.b_2(false, "task_function_page(com.evrodor.doctor.module.base.database.entity.TaskFunctionPage).\n"
                  + " Expected:\n" + _infoTaskFunctionPage + "\n"
                  + " Found:\n" + _existingTaskFunctionPage);
        }
        // This is reached only when every one of the seventeen comparisons above returned equal.
        return new u2_2.b_2(true, null);
      }

      // The body is empty; nothing happens at this point for this database.
      @Override
      public void e(z4.h_2 _db) {
      }
    }, "e74415080785f34e4302270dd67a0f53", "8ecc097f9a90364b4a5a64b2bb3dca26");
    // The callback built above is attached to the configuration here. The helper itself comes from
    // config.a.
    final z4.i_2.b_2 _sqliteConfig = z4.i_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final z4.i_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes are tracked. A table left out of this list is never reported as
   * changed, even if the DAOs write to it.
   */
  @Override
  public androidx.room.InvalidationTracker z() {
    // Both maps are empty because the schema defines no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","hospital","hospital_info","navigation","system_time","user_function","user_ext","flag","hospital_cert_info","function_path_code","download_files","advertisement","suspend_ad_page","active_agreement","HomeDynamicModule","ChildDynamicModule","task_function_page");
  }

  /**
   * Empties every table inside one try block. The finally block then runs a WAL checkpoint and,
   * conditionally, a VACUUM, whether or not the deletes succeeded.
   */
  @Override
  public void w() {
    super.t();
    final z4.h_2 _db = super.G().w1();
    try {
      super.v();
      // The order of these DELETE statements does not matter. No table declares a foreign key, so
      // no delete depends on another table having been cleared first.
      _db.D("DELETE FROM `user`");
      _db.D("DELETE FROM `hospital`");
      _db.D("DELETE FROM `hospital_info`");
      _db.D("DELETE FROM `navigation`");
      // DELETE FROM keeps the SQLite counters behind the AUTOINCREMENT ids. New rows in
      // navigation, system_time and the other AUTOINCREMENT tables continue numbering after the
      // largest id ever used.
      _db.D("DELETE FROM `system_time`");
      _db.D("DELETE FROM `user_function`");
      _db.D("DELETE FROM `user_ext`");
      _db.D("DELETE FROM `flag`");
      _db.D("DELETE FROM `hospital_cert_info`");
      _db.D("DELETE FROM `function_path_code`");
      _db.D("DELETE FROM `download_files`");
      _db.D("DELETE FROM `advertisement`");
      _db.D("DELETE FROM `suspend_ad_page`");
      _db.D("DELETE FROM `active_agreement`");
      _db.D("DELETE FROM `HomeDynamicModule`");
      _db.D("DELETE FROM `ChildDynamicModule`");
      _db.D("DELETE FROM `task_function_page`");
      super.b0();
    } finally {
      // B() runs first in the finally block, before the checkpoint and VACUUM. Those statements
      // therefore follow it, even when a DELETE above threw.
      super.B();
      _db.A1("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rewrites the file to give back the pages freed by the deletes. It is skipped
      // whenever J1() returns true.
      if (!_db.J1()) {
        _db.D("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. A new DAO needs
   * an entry here as well as a getter.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> J() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserExtDao.class, UserExtDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserFunctionDao.class, UserFunctionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HospitalDao.class, HospitalDaoImpl.getRequiredConverters());
    // The UserHospitalInfoDao key uses HospitalInfoDaoImpl. This is the same class that
    // userHospitalInfoDao() creates, so the two must change together.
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
   * Returns a new, empty, mutable set on each call.
   */
  @Override
  public Set<Class<? extends t4.b_2>> I() {
    final HashSet<Class<? extends t4.b_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends t4.b_2>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Arrays.asList() with no arguments returns an empty fixed-size list. Calling add or remove on
   * the result throws UnsupportedOperationException. The argument map is not read.
   */
  @Override
  public List<t4.c_2> C(
      @NonNull Map<Class<? extends t4.b_2>, t4.b_2> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Double-checked lazy creation gives at most one UserDaoImpl per database object, even when
   * several threads call this at once. The same pattern repeats in every getter below.
   */
  @Override
  public UserDao userDao() {
    // Once the field is set, the fast path returns without taking the lock.
    if (_userDao != null) {
      return _userDao;
    } else {
      // The lock is the database object itself, shared by all the DAO getters. The null test is
      // repeated inside the lock because another thread may have created the instance between the
      // first test and acquiring the lock.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public UserExtDao userExtDao() {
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

  @Override
  public UserFunctionDao userFunctionDao() {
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
   * for it in J().
   */
  @Override
  public UserHospitalInfoDao userHospitalInfoDao() {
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

  @Override
  public FunctionPathCodeDao functionPathCodeDao() {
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

  @Override
  public AdvertisementDao advertisementDao() {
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
