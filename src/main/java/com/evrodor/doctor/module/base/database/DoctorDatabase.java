/*
 * Builds the app's single Room database at schema version 21 and hands it out only through a
 * DaoProvider proxy. getDatabase builds it lazily with double-checked locking on the volatile
 * instance, applying MIGRATIONS in version order and allowing main-thread queries.
 * createDatabaseProxy intercepts every DaoProvider call and caches one wrapped DAO per method name
 * in proxyCache. createDaoProxy wraps each DAO so that any exception is logged and replaced by a
 * default value for the method's return type. Callers therefore get empty or zero results instead
 * of exceptions from DAO failures.
 */
package com.evrodor.doctor.module.base.database;

import android.content.Context;

import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.database.entity.ActiveAgreement;
import com.evrodor.doctor.module.base.database.entity.ChildDynamicModule;
import com.evrodor.doctor.module.base.database.entity.DownloadFileEntity;
import com.evrodor.doctor.module.base.database.entity.FlagEntity;
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode;
import com.evrodor.doctor.module.base.database.entity.HomeDynamicModule;
import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;
import com.evrodor.doctor.module.base.database.entity.HospitalEntity;
import com.evrodor.doctor.module.base.database.entity.NavigationEntity;
import com.evrodor.doctor.module.base.database.entity.SuspendAdPage;
import com.evrodor.doctor.module.base.database.entity.SystemTimeEntity;
import com.evrodor.doctor.module.base.database.entity.TaskFunctionPage;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.database.entity.UserExtEntity;
import com.evrodor.doctor.module.base.database.entity.UserFunctionEntity;
import com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity;
import com.evrodor.doctor.module.base.model.Advertisement;

import androidx.annotation.NonNull;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import app.database.migration.AdvertisementMigration;
import app.database.migration.ActiveAgreementMigration;
import app.database.migration.AdvertisementMigration19To20;
import app.database.migration.AdvertisementTableMigration;
import app.database.migration.DaoProvider;
import app.database.migration.DownloadFilesMigration;
import app.database.migration.DropAreaMigration;
import app.database.migration.DynamicModuleMigration;
import app.database.migration.FunctionPathNeedAgreementMigration;
import app.database.migration.FunctionPathNeedQuestionnaireMigration;
import app.database.migration.HospitalMigration;
import app.database.migration.MultiTableMigration;
import app.database.migration.SuspendAdPageMigration;
import app.database.migration.TaskFunctionPageMigration;
import app.database.migration.UserAndFlagMigration;
import app.database.migration.UserExtMigration;
import app.database.migration.UserExtZjsUserNameMigration;
import app.database.migration.UserFunctionMigration;
import app.database.migration.UserMigration;
import app.database.migration.UserMigration18To19;
import app.database.migration.UserPositionMigration;

/**
 * 统一的数据库入口
 * 迁移按版本顺序依次添加
 */
@Database(
        entities = {
                UserEntity.class,
                HospitalEntity.class,
                UserHospitalInfoEntity.class,
                NavigationEntity.class,
                SystemTimeEntity.class,
                UserFunctionEntity.class,
                UserExtEntity.class,
                FlagEntity.class,
                HospitalCertInfoEntity.class,
                FunctionPathCode.class,
                DownloadFileEntity.class,
                Advertisement.class,
                SuspendAdPage.class,
                ActiveAgreement.class,
                HomeDynamicModule.class,
                ChildDynamicModule.class,
                TaskFunctionPage.class,
        },
        version = 21
)
public abstract class DoctorDatabase extends RoomDatabase implements DaoProvider {
    // Volatile so that a thread passing the unsynchronized null check sees a fully built proxy. It
    // holds the DaoProvider proxy, not the DoctorDatabase, so callers reach the database only
    // through DaoProvider methods.
    public static volatile DaoProvider instance;

    // Uses the DoctorApp instance as the context. After the first successful build it just returns
    // the cached proxy.
    public static DaoProvider getInstance() {
        return getDatabase(DoctorApp.getInstance3());
    }

    // Each constant equals its own number. They label the from and to versions of the entries in
    // MIGRATIONS.
    public static final int VERSION_1 = 1;
    public static final int VERSION_2 = 2;
    public static final int VERSION_3 = 3;
    public static final int VERSION_4 = 4;
    public static final int VERSION_5 = 5;
    public static final int VERSION_6 = 6;
    public static final int VERSION_7 = 7;
    public static final int VERSION_8 = 8;
    public static final int VERSION_9 = 9;
    public static final int VERSION_10 = 10;
    public static final int VERSION_11 = 11;
    public static final int VERSION_12 = 12;
    public static final int VERSION_13 = 13;
    public static final int VERSION_14 = 14;
    public static final int VERSION_15 = 15;
    public static final int VERSION_16 = 16;
    public static final int VERSION_17 = 17;
    public static final int VERSION_18 = 18;
    public static final int VERSION_19 = 19;
    public static final int VERSION_20 = 20;
    // Must equal the version in @Database. Adding version 22 means a new constant, a (VERSION_21,
    // VERSION_22) migration at the end of MIGRATIONS, and bumping the annotation.
    public static final int VERSION_21 = 21;

    // File name under which Room stores the database.
    public static final String DB_NAME = "doctor_db";
    public static final String DB_PREFIX = "doctor";

    // Every entry steps exactly one version, and the chain covers 1 through 21 with no gap, so
    // Room can upgrade a database from any of those versions. With no fallback to destructive
    // migration configured, a missing step makes Room throw IllegalStateException when the
    // database is opened.
    public static final Migration[] MIGRATIONS = {
            new UserFunctionMigration(VERSION_1, VERSION_2),
            new UserExtMigration(VERSION_2, VERSION_3),
            new UserAndFlagMigration(VERSION_3, VERSION_4),
            new HospitalMigration(VERSION_4, VERSION_5),
            new FunctionPathNeedAgreementMigration(VERSION_5, VERSION_6),
            new FunctionPathNeedQuestionnaireMigration(VERSION_6, VERSION_7),
            new DownloadFilesMigration(VERSION_7, VERSION_8),
            new AdvertisementTableMigration(VERSION_8, VERSION_9),
            new UserExtZjsUserNameMigration(VERSION_9, VERSION_10),
            new AdvertisementMigration(VERSION_10, VERSION_11),
            new MultiTableMigration(VERSION_11, VERSION_12),
            new SuspendAdPageMigration(VERSION_12, VERSION_13),
            new UserMigration(VERSION_13, VERSION_14),
            new ActiveAgreementMigration(VERSION_14, VERSION_15),
            new DropAreaMigration(VERSION_15, VERSION_16),
            new DynamicModuleMigration(VERSION_16, VERSION_17),
            new UserPositionMigration(VERSION_17, VERSION_18),
            new UserMigration18To19(VERSION_18, VERSION_19),
            new AdvertisementMigration19To20(VERSION_19, VERSION_20),
            new TaskFunctionPageMigration(VERSION_20, VERSION_21),
    };

    // The context matters only on the first call, and only its application context is kept. Later
    // calls ignore the argument and return the cached proxy.
    public static DaoProvider getDatabase(Context context) {
        if (instance == null) {
            synchronized (DoctorDatabase.class) {
                if (instance == null) {
                    // allowMainThreadQueries turns off Room's check that rejects queries on the
                    // main thread, so DAO calls may block the UI thread.
                    DoctorDatabase database = Room.databaseBuilder(context.getApplicationContext(), DoctorDatabase.class, DB_NAME)
                            .allowMainThreadQueries().addMigrations(MIGRATIONS)
                            .build();
                    // Only the proxy is published, and it is assigned inside the lock after the
                    // build finishes.
                    instance = createDatabaseProxy(database);
                }
            }
        }
        return instance;
    }

    /**
     * 利用动态代理创建一个安全的 Dao 代理
     * 当抛出异常时，检查方法返回值，返回对应默认值
     *
     * @param daoObj       原实例
     * @param daoInterface 接口类
     * @return 代理实例
     */
    @NonNull
    public static Object createDaoProxy(final Object daoObj, Class<?> daoInterface) {
        // The proxy implements only daoInterface and forwards each call by reflection.
        // Method.invoke wraps anything the DAO throws in InvocationTargetException, so every
        // failure inside the DAO, even an Error, lands in the catch.
        return Proxy.newProxyInstance(daoInterface.getClassLoader()
                , new Class[]{daoInterface},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(daoObj, args);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Example: a failing int count() falls through to the last primitive
                        // branch and returns 0, a long method returns 0L, and a List<UserEntity>
                        // query returns a new empty ArrayList. Any other object type, including
                        // boxed Boolean and single entities, ends at the null below.
                        Class<?> returnType = method.getReturnType();
                        // boolean returns false and every other primitive return gets a zero of
                        // its own type. Lists get a new empty ArrayList and maps a new empty HashMap.
                        if (returnType.isPrimitive()) {
                            if (returnType == boolean.class) {
                                return false;
                            } else if (returnType == long.class) {
                                return 0L;
                            } else if (returnType == float.class) {
                                return 0f;
                            } else if (returnType == double.class) {
                                return 0d;
                            } else if (returnType == short.class) {
                                return (short) 0;
                            } else if (returnType == byte.class) {
                                return (byte) 0;
                            } else if (returnType == char.class) {
                                return (char) 0;
                            } else {
                                return 0;
                            }
                        } else if (returnType == Void.class) {
                            return null;
                        } else if (List.class.isAssignableFrom(returnType)) {
                            return new ArrayList<>();
                        } else if (Map.class.isAssignableFrom(returnType)) {
                            return new HashMap<>();
                        }
                    }
                    // Reached only after a failure with no matching default, because a successful
                    // call returns from inside the try.
                    return null;
                });

    }

    /**
     * 用于 {@link #createDatabaseProxy(DoctorDatabase)} 缓存
     */
    public static ConcurrentHashMap<String, Object> proxyCache = new ConcurrentHashMap<>();

    /**
     * 利用动态代理创建数据库代理
     * 返回的 Dao 会被包装为安全的 Dao 代理并按方法名缓存
     *
     * @param database 原实例
     * @return 代理实例
     */
    @NonNull
    public static DaoProvider createDatabaseProxy(final DoctorDatabase database) {
        // The proxy implements only DaoProvider. Each method result that implements an interface
        // is wrapped by createDaoProxy and cached, and other results pass through untouched.
        return (DaoProvider) Proxy.newProxyInstance(database.getClass().getClassLoader()
                , new Class[]{DaoProvider.class},
                (proxy, method, args) -> {
                    // 当是 Dao 方法时，尝试从对应缓存获取 Dao 接口代理
                    String methodName = method.getName();
                    // The key is the method name alone, so arguments are ignored: the first
                    // wrapped result stored for a name is returned for every later call with that
                    // name.
                    Object cache = proxyCache.get(methodName);
                    if (cache != null) {
                        return cache;
                    }
                    // On a cache miss, the real database method runs to obtain the DAO.
                    Object returnObject = method.invoke(database, args);
                    if (returnObject != null) {
                        // Only interfaces the runtime class declares directly are seen, and just
                        // the first one is proxied. A result whose class declares none, such as
                        // one extending an abstract class, is returned unwrapped and uncached.
                        Class<?>[] interfaceList = returnObject.getClass().getInterfaces();
                        Class<?> itf = null;
                        if (interfaceList.length > 0) {
                            itf = interfaceList[0];
                        }
                        if (itf != null) {
                            // The lock is the returned DAO object, so two threads serialize here
                            // only when the database gives them the same instance. The re-check
                            // then keeps a second proxy from replacing the first.
                            synchronized (returnObject) {
                                // 二次判空
                                cache = proxyCache.get(methodName);
                                if (cache != null) {
                                    return cache;
                                }
                                Object daoProxy = createDaoProxy(returnObject, itf);
                                proxyCache.put(methodName, daoProxy);
                                return daoProxy;
                            }
                        }
                    }
                    // Null results and results without interfaces are returned as they came and
                    // are never cached, so the next call goes to the database again.
                    return returnObject;
                });
    }
}
