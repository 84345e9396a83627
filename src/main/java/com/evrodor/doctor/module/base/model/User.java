/*
 * Gathers a user's stored records into one object that answers profile, certification and hospital
 * questions. setUserEntity must run first: it copies the base entity into the public fields, then
 * loads the extension record, the function flags and the hospital list from UserRepository by
 * userId. The certification checks read the status from the extension record. The hospital methods
 * treat the first list entry as the current hospital. Only the join state is written back: it is
 * persisted and announced through UserSession, and the cert lookup refreshes the session before it
 * asks HospitalRepository.
 */
package com.evrodor.doctor.module.base.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.hospital.api.HospitalRepository;
import api2.UserRepository;
import app.session.UserSession;
import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.database.entity.UserExtEntity;
import com.evrodor.doctor.module.base.database.entity.UserFunctionEntity;
import com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.user.model.UserModel;

import java.util.List;
import java.util.Objects;

public class User {

    private UserEntity userEntity;
    /**
     * Loaded in setUserEntity and stays null if the query fails or has never run; getters here
     * that read its fields check for null first.
     */
    private UserExtEntity userExtEntity;
    private UserFunctionEntity userFunctionEntity;
    /**
     * Order matters, because getCurrentHospital treats index 0 as the current hospital.
     */
    private List<UserHospitalInfoEntity> hospitalInfoEntityList;

    /**
     * 用户ID
     */
    public long userId = -1;


    /**
     * These public fields are a snapshot copied from the entity in setUserEntity and do not follow
     * later changes to that entity object.
     */
    public int station;
    public int jobTitle;
    public String headUrl;
    public String nickName;

    public String realName;
    public String mobile;
    public String mobileDecrypt;
    public String stationText;
    public String jobTitleText;
    public String positionCode;
    public String positionName;

    public int gender;
    public String personalLabel;

    public boolean isCharge;

    public String userCode;
    public boolean bindWx;
    public String invitationCode;
    /**
     * Boxed so it can be null; only the value 0 makes getStationText add the pending suffix.
     */
    public Integer stationApplyStatus;

    /**
     * 更新用户信息
     */
    public void setUserEntity(UserEntity model) {
        // A null model clears the entity but leaves userId and the mirrored fields as they were,
        // so the three lookups below still run with the previous id.
        userEntity = model;
        if (model != null) {
            userId = model.userId;
            realName = model.realName;
            gender = model.gender;
            headUrl = model.headUrl;

            station = model.station;
            jobTitle = model.jobTitle;
            isCharge = model.isCharge;

            personalLabel = model.personalLabel;
            nickName = model.nickName;
            mobile = model.mobile;
            mobileDecrypt = model.mobileDecrypt;

            stationText = model.stationText;
            jobTitleText = model.jobTitleText;

            positionCode = model.positionCode;
            positionName = model.positionName;
            userCode = model.userCode;
            bindWx = model.bindWx;
            invitationCode = model.invitationCode;
            stationApplyStatus = model.stationApplyStatus;
        }

        // Each lookup is caught separately so one failing query does not stop the others; on
        // failure that field keeps its earlier value.
        try {
            userExtEntity = UserRepository.getInstance().queryUserExt(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            userFunctionEntity = UserRepository.getInstance().queryUserFunction(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            hospitalInfoEntityList = UserRepository.getInstance().queryUserHospitalInfos(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 职称名称，审核中时附带提示
     */
    public String getStationText() {
        // Objects.equals keeps a null status from matching; e.g. stationText "X" with status 0
        // gives "X（审核中）", and any other status gives "X".
        if (Objects.equals(stationApplyStatus, 0)) {
            return String.format("%s（审核中）", stationText);
        }
        return stationText;
    }

    public String getDisplayName() {
        // Only realName counts and nickName is never used, so an empty real name gives the fixed
        // placeholder.
        if (!TextUtils.isEmpty(realName)) {
            return realName;
        }

        return "【医生】";
    }

    public String getGender() {
        // Codes 1 and 2 map to string resources; 0 or any other value yields the fixed unknown
        // label.
        if (gender == 1) {
            return ResUtils.getString(R.string.user_info_man);
        } else if (gender == 2) {
            return ResUtils.getString(R.string.user_info_woman);
        } else {
            return "未知";
        }
    }


    /**
     * 是否开通接种咨询功能
     */
    public boolean isOpenInoAdvisory() {
        if (userExtEntity != null) {
            return userExtEntity.openInoAdvisory;
        }
        return false;
    }


    /**
     * 是否已绑定微信
     */
    public boolean isBindWX() {
        return bindWx;
    }

    /**
     * 是否开通邀请码功能
     */
    public boolean isOpenInvitationCode() {
        UserFunctionEntity function = getFunction();
        if (function != null) {
            return function.inviteUser == 1;
        }
        return false;
    }


    public UserFunctionEntity getFunction() {
        return userFunctionEntity;
    }

    /**
     * 是否已经绑定手机号码
     */
    public boolean isBindPhone() {
        // Checks the plain mobile field only, not mobileDecrypt.
        return !TextUtils.isEmpty(mobile);
    }

    /**
     * 是否为疫苗接种人员
     */
    public boolean isInoculator() {
        int certStatus = UserExtEntity.getCertStatus(userExtEntity);
        // Statuses 4 and 5 also satisfy isCertVerifying and isCertFail respectively, so these
        // checks are not mutually exclusive.
        return certStatus == 3 || certStatus == 4 || certStatus == 5;
    }

    /**
     * 认证是否审核中
     */
    public boolean isCertVerifying() {
        int certStatus = UserExtEntity.getCertStatus(userExtEntity);
        return certStatus == 1 || certStatus == 4;
    }

    /**
     * 是否为执业人员
     */
    public boolean isDoctor() {
        // Status 7 also makes isLoseEfficacy true.
        return UserExtEntity.getCertStatus(userExtEntity) == 7;
    }


    /**
     * 是否已经认证/审核通过,疫苗接种人员或执业人员
     */
    public boolean isCertPassed() {
        // Passes for statuses 3, 4, 5 and 7.
        return isInoculator() || isDoctor();
    }

    /**
     * 是否为失效认证人员
     */
    public boolean isLoseEfficacy() {
        int certStatus = UserExtEntity.getCertStatus(userExtEntity);
        return certStatus == 7 || certStatus == 6;
    }


    /**
     * 是否为认证失败
     */
    public boolean isCertFail() {
        int certStatus = UserExtEntity.getCertStatus(userExtEntity);
        return certStatus == 2 || certStatus == 5;
    }

    /**
     * 账号是否处于正在注销中
     */
    public boolean isAccountClosing() {
        if (userExtEntity != null) {
            return userExtEntity.isAccountClosing;
        }
        return false;
    }

    /**
     * 是否未认证
     */
    public boolean isNotCert() {
        return UserExtEntity.getCertStatus(userExtEntity) == 0;
    }


    /**
     * 是否开通亲子班级功能
     */
    public boolean isOpenParentClass() {
        if (userExtEntity != null) {
            return userExtEntity.openParentClass;
        }

        return false;
    }

    public int getCertStatus() {
        // Unlike the static helper used above, this reads the field directly and gives 0 when no
        // extension record is loaded.
        return userExtEntity == null ? 0 : userExtEntity.certStatus;
    }

    @Nullable
    public UserHospitalInfoEntity getCurrentHospital() {
        // A null or empty list gives null, so the hospital getters below return their defaults:
        // null code and id, region -1, join state 0.
        if (hospitalInfoEntityList != null && hospitalInfoEntityList.size() > 0) {
            return hospitalInfoEntityList.get(0);
        }
        return null;
    }

    @Nullable
    public String getCurrentHospitalCode() {
        UserHospitalInfoEntity currHospital = getCurrentHospital();
        if (currHospital != null) {
            return currHospital.hospitalCode;
        }
        return null;
    }

    public long getCurrentHospitalRegionId() {
        UserHospitalInfoEntity currHospital = getCurrentHospital();
        if (currHospital != null) {
            return currHospital.regionId;
        }
        return -1;
    }

    @Nullable
    public Long getCurrentHospitalId() {
        UserHospitalInfoEntity currHospital = getCurrentHospital();
        if (currHospital != null) {
            return currHospital.hospitalId;
        }
        return null;
    }

    public int getCurrentHospitalJoinState() {
        UserHospitalInfoEntity currHospital = getCurrentHospital();
        if (currHospital != null) {
            return currHospital.joinState;
        }
        return 0;
    }

    /**
     * Does nothing when there is no current hospital. Otherwise it changes the cached entity first
     * so the getters see the new state at once, then persists it under userId and posts a refresh
     * event.
     */
    public void saveCurrentHospitalJoinState(int joinState) {
        UserHospitalInfoEntity currHospital = getCurrentHospital();
        if (currHospital != null) {
            currHospital.joinState = joinState;
            UserRepository.getInstance().saveUserHospitalInfo(userId, currHospital);

            //抛出更新事件
            UserSession.getInstance().postRefreshEvent();
        }
    }

    public boolean hasJoinCurrentHospital() {
        UserHospitalInfoEntity hospitalInfo = getCurrentHospital();
        if (hospitalInfo != null) {
            return hospitalInfo.joinState == 2;
        }
        return false;
    }

    public boolean isCurrentHospitalAdmin() {
        UserHospitalInfoEntity hospitalInfo = getCurrentHospital();
        if (hospitalInfo != null) {
            return hospitalInfo.admin;
        }
        return false;
    }

    public boolean isHospitalUnJoin() {
        // True for every state except 2, including 0 when no hospital is loaded.
        return getHospitalJoinState() != 2;
    }

    public boolean isHospitalJoinVerifying() {
        return getHospitalJoinState() == 1;
    }


    public boolean isHospitalJoinPass() {
        return getHospitalJoinState() == 2;
    }

    public boolean isHospitalJoinFail() {
        return getHospitalJoinState() == 3;
    }

    /**
     * Gives the same result as getCurrentHospitalJoinState.
     */
    public int getHospitalJoinState() {
        UserHospitalInfoEntity hospitalInfo = getCurrentHospital();
        if (hospitalInfo != null) {
            return hospitalInfo.joinState;
        }
        return 0;
    }

    /**
     * With no current hospital the callback gets null synchronously. Otherwise the hospital id is
     * read before the session refresh, and the certificate is loaded whether the refresh succeeds
     * or fails.
     */
    public void getCurrentHospitalCert(DataCallback<HospitalCertInfoEntity> callback) {
        UserHospitalInfoEntity currHospital = getCurrentHospital();
        if (currHospital == null) {
            callback.onSuccess(null);
            return;
        }
        final long hospitalId = currHospital.hospitalId;
        UserSession.getInstance().refreshUser(new DataCallback<UserModel>() {
            @Override
            public void onSuccess(@Nullable UserModel data) {
                loadHospitalCert(hospitalId, callback);
            }

            @Override
            public void onError(String code, String error) {
                loadHospitalCert(hospitalId, callback);
            }
        });
    }

    /**
     * Forwards both outcomes from HospitalRepository to the caller's callback unchanged.
     */
    private void loadHospitalCert(final long hospitalId, final DataCallback<HospitalCertInfoEntity> callback) {
        HospitalRepository.getInstance()
                .getHospitalCertInfo(hospitalId, new DataCallback<HospitalCertInfoEntity>() {

                    @Override
                    public void onError(String error, String msg) {
                        callback.onError(error, msg);
                    }

                    @Override
                    public void onSuccess(@Nullable HospitalCertInfoEntity data) {
                        callback.onSuccess(data);
                    }
                });
    }

    public String getCertLevelName() {
        // A missing extension counts as level 0 and reads as not certified; levels outside 0 to 2
        // give an empty string.
        int certLevel = userExtEntity == null ? 0 : userExtEntity.certLevel;
        switch (certLevel) {
            case 0:
                return ResUtils.getString(R.string.not_certified);
            case 1:
                return ResUtils.getString(R.string.vaccination_staff);
            case 2:
                return ResUtils.getString(R.string.medical_practitioner);
        }
        return "";
    }


    /**
     * Backed only by the isCharge flag copied from the entity.
     */
    public boolean isDepartmentAdmin() {
        return isCharge;
    }


    public boolean isBindZjs() {
        if (userExtEntity != null) {
            return userExtEntity.bindZjs;
        }
        return false;
    }

    public String getZjsName() {
        return getZjsName("已绑定");
    }

    /**
     * Returns null when not bound; when bound, an empty stored name is replaced by defaultZjsName,
     * and the no-argument overload supplies a fixed bound label.
     */
    public String getZjsName(String defaultZjsName) {
        String name = null;
        if (isBindZjs()) {
            name = userExtEntity.zjsUserName;
            if (TextUtils.isEmpty(name)) {
                name = defaultZjsName;
            }
        }
        return name;
    }

}
