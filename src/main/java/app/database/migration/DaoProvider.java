/*
 * Declares the accessors for the app's local data access objects, covering users, advertisements,
 * function pages, hospitals, downloads, flags, dynamic modules, system time, navigation and
 * agreements. Callers obtain a DAO through one of these no-argument getters and run their queries
 * on it.
 */
package app.database.migration;

import app.database.dao.AdvertisementDao;
import app.database.dao.ActiveAgreementDao;
import app.database.dao.ChildDynamicModuleDao;
import app.database.dao.DownloadFileDao;
import app.database.dao.FlagDao;
import app.database.dao.FunctionPathCodeDao;
import app.database.dao.HomeDynamicModuleDao;
import app.database.dao.HospitalCertInfoDao;
import app.database.dao.HospitalDao;
import app.database.dao.NavigationDao;
import app.database.dao.SuspendAdPageDao;
import app.database.dao.SystemTimeDao;
import app.database.dao.TaskFunctionPageDao;
import app.database.dao.UserDao;
import app.database.dao.UserExtDao;
import app.database.dao.UserFunctionDao;
import app.database.dao.UserHospitalInfoDao;

/**
 * Holds only getters; creating, opening and migrating the database are left to whatever implements
 * it. Names mix the get prefix and bare forms, and both are called the same way.
 */
public interface DaoProvider {
    UserDao getUserDao();

    UserExtDao getUserExtDao();

    AdvertisementDao getAdvertisementDao();


    TaskFunctionPageDao taskFunctionPageDao();

    UserFunctionDao getUserFunctionDao();

    HospitalCertInfoDao hospitalCertInfoDao();

    DownloadFileDao downloadFileDao();

    SuspendAdPageDao suspendAdPageDao();

    FlagDao flagDao();

    ChildDynamicModuleDao childDynamicModuleDao();

    SystemTimeDao systemTimeDao();

    FunctionPathCodeDao getFunctionPathCodeDao();

    HospitalDao hospitalDao();
    UserHospitalInfoDao getUserHospitalInfoDao();

    NavigationDao navigationDao();

    HomeDynamicModuleDao homeDynamicModuleDao();

    ActiveAgreementDao activeAgreementDao();
}
