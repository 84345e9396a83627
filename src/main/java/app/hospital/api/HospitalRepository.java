/*
 * Wraps the HospitalApi calls. Each method builds a request body, enqueues the call and reports
 * back through a DataCallback. Most methods pass the data straight through and turn a failed or
 * empty Result into code "-100" with the data_error text. Positions, job titles and departments
 * are kept in public fields on one shared instance and reused for five minutes. The department
 * list is also tied to the hospital it was fetched for. Certification info is read from the local
 * database first, then refreshed from the network, and written back only when it changed.
 */
package app.hospital.api;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.DoctorDatabase;
import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;
import com.evrodor.doctor.module.base.database.entity.HospitalEntity;
import com.evrodor.doctor.module.base.model.AppointmentPositionInfo;
import com.evrodor.doctor.module.base.model.Department;
import com.evrodor.doctor.module.base.model.HospitalBaseInfo;
import com.evrodor.doctor.module.base.model.HospitalInfo;
import com.evrodor.doctor.module.base.model.KeyValueInfo;
import com.evrodor.doctor.module.base.model.UserHospitalInfo;
import com.evrodor.doctor.module.base.model.enums.HospitalMember;
import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.hospital.model.HospitalCertInfoModel;
import com.evrodor.doctor.module.base.service.hospital.param.GetHospitalInfoParam;
import com.evrodor.doctor.module.base.service.hospital.param.GetHospitalsParam;
import com.evrodor.doctor.module.base.service.hospital.param.HospitalIdParam;

import app.session.LocalCacheCallBack;
import app.session.UserSession;

import java.util.HashMap;
import java.util.List;

/**
 * 医院仓库
 */

public class HospitalRepository {
    /**
     * Cached department list for departmentsHospitalId. It stays null until the first fetch that
     * returns data.
     */
    public List<Department> departments;
    public List<KeyValueInfo> jobTitles;//职称
    public List<AppointmentPositionInfo> positions;//预约职位
    /**
     * Milliseconds from System.currentTimeMillis when each list was last stored. The null check on
     * the list, not a zero here, is what marks a list as never fetched.
     */
    public long departmentsFetchedAt = 0;
    public long jobTitlesFetchedAt = 0;
    public long positionsFetchedAt = 0;
    /**
     * Hospital id that the departments list belongs to. It is set only on success, so a failed
     * request for another hospital keeps the old list paired with its old id.
     */
    private Long departmentsHospitalId;

    /**
     * Holder idiom: the JVM creates INSTANCE once, when SingletonHolder is first initialized, so
     * every getInstance call shares the same cache fields.
     */
    public static class SingletonHolder {
        public static final HospitalRepository INSTANCE = new HospitalRepository();

        public static HospitalRepository getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static HospitalRepository getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * 获取医院基础信息
     */
    public void getHospitalBaseInfo(final DataCallback<HospitalBaseInfo> netCallback) {
        // enqueue runs the request asynchronously, so this method returns before either callback
        // method fires.
        HospitalApiFactory.getHospitalApi().getHospitalBaseInfo().enqueue(new BaseCallBack<HospitalBaseInfo>() {
            @Override
            public void onSuccess(Result<HospitalBaseInfo> response) {
                // A Result that reports failure or carries no data becomes code "-100" with the
                // localized data_error text, so the caller never receives null here.
                if (response.isSuccess() && response.getData() != null) {
                    netCallback.onSuccess(response.getData());
                } else {
                    netCallback.onError("-100", ResUtils.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                // The base callback does its own error handling first, and then the caller gets
                // the server's code and message.
                super.onError(e);
                netCallback.onError(e.code, e.errorMsg);
            }
        });
    }

    /**
     * 添加医院
     */
    public void addHospital(final long hospitalId, final DataCallback<Boolean> netCallback) {
        HospitalIdParam param = new HospitalIdParam();
        param.id = hospitalId;
        // Uses the same success and error mapping as getHospitalBaseInfo.
        HospitalApiFactory.getHospitalApi().addHospital(param).enqueue(new BaseCallBack<Boolean>() {
            @Override
            public void onSuccess(Result<Boolean> response) {
                if (response.isSuccess() && response.getData() != null) {
                    netCallback.onSuccess(response.getData());
                } else {
                    netCallback.onError("-100", ResUtils.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                super.onError(e);
                netCallback.onError(e.code, e.errorMsg);
            }
        });
    }

    /**
     * 切换当前医院
     */
    public void changeHospital(final long hospitalId, final DataCallback<Boolean> netCallback) {
        HospitalIdParam param = new HospitalIdParam();
        param.id = hospitalId;
        // Only sends the switch request and does not touch UserSession or the department cache. If
        // the session's current hospital id later changes, loadDepartments sees a different id and
        // fetches again.
        HospitalApiFactory.getHospitalApi().changeHospital(param).enqueue(new BaseCallBack<Boolean>() {
            @Override
            public void onSuccess(Result<Boolean> response) {
                if (response.isSuccess() && response.getData() != null) {
                    netCallback.onSuccess(response.getData());
                } else {
                    netCallback.onError("-100", ResUtils.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                super.onError(e);
                netCallback.onError(e.code, e.errorMsg);
            }
        });
    }


    /**
     * 搜索医院列表
     *
     * @param page  页码
     * @param regionId 地区
     * @param name 名字
     */
    public void searchHospitals(int page, final Long regionId, final String name, final DataCallback<HospitalInfo> netCallback) {
        // The page index, region and name are sent as given, and regionId and name may be null.
        GetHospitalsParam param = new GetHospitalsParam();
        param.pageIndex = page;
        param.regionId = regionId;
        param.name = name;
        HospitalApiFactory.getHospitalApi().listHospitals(param).enqueue(new BaseCallBack<HospitalInfo>() {
            @Override
            public void onSuccess(Result<HospitalInfo> response) {
                if (response.isSuccess() && response.getData() != null) {
                    netCallback.onSuccess(response.getData());
                } else {
                    netCallback.onError("-100", ResUtils.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                super.onError(e);
                netCallback.onError(e.code, e.errorMsg);
            }
        });
    }

    /**
     * 获取人员的有效医院列表
     */
    public void loadUserHospitals(final DataCallback<List<UserHospitalInfo>> netCallback) {
        HospitalApiFactory.getHospitalApi().getUserHospitalList().enqueue(new BaseCallBack<List<UserHospitalInfo>>() {
            @Override
            public void onSuccess(Result<List<UserHospitalInfo>> response) {
                if (response.isSuccess() && response.getData() != null) {
                    netCallback.onSuccess(response.getData());
                } else {
                    netCallback.onError("-100", ResUtils.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                super.onError(e);
                netCallback.onError(e.code, e.errorMsg);
            }
        });
    }

    /**
     * 获取预约职位信息，缓存5分钟
     */
    public void loadPositions(final DataCallback<List<AppointmentPositionInfo>> netCallback) {
        // Fetches again when nothing is cached or the last store is more than 300,000 ms (5 × 60 ×
        // 1000) old. Example: stored at t=1,000,000, a call at 1,250,000 is served from memory and
        // a call at 1,300,001 goes to the network.
        if (positions == null || System.currentTimeMillis() - positionsFetchedAt > 5 * 60 * 1000) {
            HospitalApiFactory.getHospitalApi().getPosition().enqueue(new BaseCallBack<List<AppointmentPositionInfo>>() {
                @Override
                public void onSuccess(Result<List<AppointmentPositionInfo>> response) {
                    // Stores the returned data as it is, without checking isSuccess. A null list
                    // leaves the cache empty, so the next call fetches again.
                    positions = response.getData();
                    positionsFetchedAt = System.currentTimeMillis();
                    netCallback.onSuccess(positions);
                }

                @Override
                public void onError(ResponseThrowable e) {
                    // Passes the error on without calling super.onError, and leaves any older list
                    // and its time as they were.
                    netCallback.onError(e.code, e.errorMsg);
                }
            });
        } else {
            // On a cache hit the callback runs synchronously, before this method returns, unlike
            // the network path.
            netCallback.onSuccess(positions);
        }
    }

    /**
     * 获取职称，缓存5分钟
     */
    public void loadJobTitles(final DataCallback<List<KeyValueInfo>> netCallback) {
        // Follows the same five-minute rule and storage as loadPositions, using
        // jobTitlesFetchedAt.
        if (jobTitles == null || System.currentTimeMillis() - jobTitlesFetchedAt > 5 * 60 * 1000) {
            HospitalApiFactory.getHospitalApi().getJobTitles().enqueue(new BaseCallBack<List<KeyValueInfo>>() {
                @Override
                public void onSuccess(Result<List<KeyValueInfo>> response) {
                    jobTitles = response.getData();
                    jobTitlesFetchedAt = System.currentTimeMillis();
                    netCallback.onSuccess(jobTitles);
                }

                @Override
                public void onError(ResponseThrowable e) {
                    netCallback.onError(e.code, e.errorMsg);
                }
            });
        } else {
            netCallback.onSuccess(jobTitles);
        }
    }


    /**
     * 获取当前医院科室列表
     */
    public void loadDepartments(final DataCallback<List<Department>> netCallback) {
        // A null id stands for the current hospital, which loadDepartmentsForHospital reads from
        // UserSession.
        loadDepartmentsForHospital(null, netCallback);
    }

    /**
     * 获取指定医院科室列表，缓存5分钟
     *
     * @param hospitalId             医院
     */
    public void loadDepartmentsForHospital(Long hospitalId, final DataCallback<List<Department>> netCallback) {
        // The cache holds a single list for the hospital it was fetched for. Within the window, a
        // request for that same hospital gets the cached list without a request.
        Long hospitalIdInt = hospitalId;
        if (hospitalId == null) {
            //如果没有传入医院ID，那么使用默认的
            hospitalIdInt = UserSession.getInstance().getUser().getCurrentHospitalId();
        }
        // A final copy lets the callback record which hospital the stored list belongs to.
        final Long requestedHospitalId = hospitalIdInt;
        // Compares ids with nulls handled, so two nulls count as the same hospital. Example: with
        // a list cached for hospital 7, a request for 8 gives false and forces a fetch even within
        // the five-minute window.
        boolean sameHospital = departmentsHospitalId == null ? requestedHospitalId == null : departmentsHospitalId.equals(requestedHospitalId);
        if (departments == null || !sameHospital || System.currentTimeMillis() - departmentsFetchedAt > 5 * 60 * 1000) {
            HashMap<String, Long> param = new HashMap<>();
            // Sends the resolved id, which is the session's current hospital when none was passed
            // in.
            param.put("hospitalId", hospitalIdInt);
            HospitalApiFactory.getHospitalApi().listDepartments(param).enqueue(new BaseCallBack<List<Department>>() {
                @Override
                public void onSuccess(Result<List<Department>> response) {
                    // The list, its hospital id and its time are updated together and only on
                    // success, which keeps all three in step.
                    departments = response.getData();
                    departmentsHospitalId = requestedHospitalId;
                    departmentsFetchedAt = System.currentTimeMillis();
                    netCallback.onSuccess(departments);
                }

                @Override
                public void onError(ResponseThrowable e) {
                    netCallback.onError(e.code, e.errorMsg);
                }
            });
        } else {
            // Cache hit for the same hospital within five minutes; the callback runs before the
            // method returns.
            netCallback.onSuccess(departments);
        }
    }

    /**
     * 获取用户的医院任职身份
     */
    public void getHospitalMembers(Long hospitalId, final DataCallback<List<HospitalMember>> netCallback) {
        GetHospitalInfoParam param = new GetHospitalInfoParam();
        param.id = hospitalId;
        // Response handling is left to LocalCacheCallBack, which receives netCallback. The empty
        // braces create an anonymous subclass.
        HospitalApiFactory.getHospitalApi().getMembers(param).enqueue(new LocalCacheCallBack<List<HospitalMember>>(netCallback) {
        });
    }

    /**
     * 获取医院详情信息
     */
    public void getHospitalDetail(Long hospitalId, final DataCallback<HospitalEntity> netCallback) {
        GetHospitalInfoParam param = new GetHospitalInfoParam();
        param.id = hospitalId;
        // Handled the same way as getHospitalMembers, through LocalCacheCallBack.
        HospitalApiFactory.getHospitalApi().getHospitalDetail(param).enqueue(new LocalCacheCallBack<HospitalEntity>(netCallback) {
        });
    }

    /**
     * 获取医院入驻认证信息，先回调本地缓存，网络数据有变化时再更新并回调
     */
    public void getHospitalCertInfo(final Long hospitalId, final DataCallback<HospitalCertInfoEntity> netCallback) {
        GetHospitalInfoParam param = new GetHospitalInfoParam();
        param.id = hospitalId;

        //先取本地数据库
        final HospitalCertInfoEntity cachedEntity = DoctorDatabase.getInstance().hospitalCertInfoDao().findByHospitalId(hospitalId == null ? -1 : hospitalId);
        // A stored row is delivered first, so the caller can get onSuccess twice: once from the
        // database, and again if the network data differs. A null hospitalId is looked up and
        // stored under -1.
        if (cachedEntity != null && netCallback != null) {
            netCallback.onSuccess(cachedEntity);
        }
        HospitalApiFactory.getHospitalApi().getEntryInfo(param).enqueue(new BaseCallBack<HospitalCertInfoModel>() {
            @Override
            public void onSuccess(Result<HospitalCertInfoModel> response) {
                HospitalCertInfoModel hospitalConfig = response.getData();
                HospitalCertInfoEntity entity = null;
                if (hospitalConfig != null) {
                    // The row is rewritten when none exists, the status changed, applyInfo is
                    // missing, or the applicant userId changed. A missing applyInfo therefore
                    // always counts as a change.
                    if (cachedEntity == null
                            || cachedEntity.certStatus != hospitalConfig.entryStatus
                            || hospitalConfig.applyInfo == null
                            || cachedEntity.userId != hospitalConfig.applyInfo.userId) {
                        entity = new HospitalCertInfoEntity();
                        // Uses the same -1 key as the lookup, so the next call finds this row.
                        entity.hospitalId = hospitalId == null ? -1 : hospitalId;
                        entity.certStatus = hospitalConfig.entryStatus;
                        if (hospitalConfig.applyInfo != null) {
                            entity.userId = hospitalConfig.applyInfo.userId;
                        }
                        //更新本地数据
                        DoctorDatabase.getInstance().hospitalCertInfoDao().insert(entity);
                    } else {
                        // Nothing changed. The cached row already went to the caller, so no second
                        // callback is made.
                        return;
                    }
                }
                // Reached with a new entity, or with null when the response had no data, in which
                // case the caller gets onSuccess(null).
                if (netCallback != null) {
                    netCallback.onSuccess(entity);
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                // When a cached row was already delivered, a network failure is not reported.
                // Otherwise it is passed on as onError.
                if (cachedEntity == null && netCallback != null) {
                    netCallback.onError(e.code, e.errorMsg);
                }
            }
        });
    }

}
