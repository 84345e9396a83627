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
 * Getter names do not match the DAO types they return, e.g. getDoctorDao returns AdvertisementDao,
 * so pick a getter by its return type.
 */
public interface DaoProvider {
    UserDao getUserDao();

    UserExtDao getPositionDao();

    AdvertisementDao getDoctorDao();


    TaskFunctionPageDao getCertDao();

    UserFunctionDao getAgreementDao();

    HospitalCertInfoDao getLogDao();

    DownloadFileDao getCacheDao();

    SuspendAdPageDao getConfigDao();

    FlagDao getHomeDynamicModuleDao();

    ChildDynamicModuleDao getDynamicModuleDao();

    SystemTimeDao getChildDynamicModuleDao();

    ActiveAgreementDao getFunctionPathCodeDao();

    HospitalDao getAreaDao();
    UserHospitalInfoDao getActiveAgreementDao();

    NavigationDao getHospitalCertDao();

    HomeDynamicModuleDao getAdvertisementDao();

    FunctionPathCodeDao getSuspendAdPageDao();
}
