/*
 * Gathers the app's user-account operations into one shared object, using two paths. Network
 * methods each build a request parameter, get a service from UserServiceFactory and enqueue the
 * call. The reply reaches the caller's DataCallback either through an anonymous BaseCallBack,
 * which maps errors to code and message and often turns missing data into a "-100" error, or
 * through an empty LocalCacheCallBack subclass that is given the callback directly. The database
 * methods read and write user, extension, hospital and function rows through DoctorDatabase DAOs
 * on the calling thread. refreshUserInfo joins the two: it fetches the user model, stores its
 * parts, updates UserSession, and other methods chain through it to read the refreshed session.
 * The only instance state is an in-memory customer-feedback cache.
 */
package api2;

import android.text.TextUtils;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.DoctorDatabase;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.database.entity.UserExtEntity;
import com.evrodor.doctor.module.base.database.entity.UserFunctionEntity;
import com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity;
import com.evrodor.doctor.module.base.model.Welfare;
import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.message.model.CustomerFeedback;
import com.evrodor.doctor.module.base.service.user.model.AccountCancellationInfoModel;
import com.evrodor.doctor.module.base.service.user.model.InfoForRegisterModel;
import com.evrodor.doctor.module.base.service.user.model.LoginModel;
import com.evrodor.doctor.module.base.service.user.model.ManagerUserInfo;
import com.evrodor.doctor.module.base.service.user.model.PhoneModifyInfo;
import com.evrodor.doctor.module.base.service.user.model.ServiceStatData;
import com.evrodor.doctor.module.base.service.user.model.SubmitInviteResult;
import com.evrodor.doctor.module.base.service.user.model.UserDecodeInvitationCodeModel;
import com.evrodor.doctor.module.base.service.user.model.UserInvitationCodeModel;
import com.evrodor.doctor.module.base.service.user.model.UserInvitationCodeStateModel;
import com.evrodor.doctor.module.base.service.user.model.UserLastInvitationCodeModel;
import com.evrodor.doctor.module.base.service.user.model.UserModel;
import com.evrodor.doctor.module.base.service.user.param.AuthAccountParam;
import com.evrodor.doctor.module.base.service.user.param.BindPhoneParam;
import com.evrodor.doctor.module.base.service.user.param.CancelAccountParam;
import com.evrodor.doctor.module.base.service.user.param.CancelAccountVerifyVCodeParam;
import com.evrodor.doctor.module.base.service.user.param.DecodeInvitationCodeParam;
import com.evrodor.doctor.module.base.service.user.param.InvitationCodeParam;
import com.evrodor.doctor.module.base.service.user.param.InviteParam;
import com.evrodor.doctor.module.base.service.user.param.MobileLoginParam;
import com.evrodor.doctor.module.base.service.user.param.NextStepParam;
import com.evrodor.doctor.module.base.service.user.param.RegisterFrom;
import com.evrodor.doctor.module.base.service.user.param.SendVCodeParam;
import com.evrodor.doctor.module.base.service.user.param.SubmitUserInfoParam;
import com.evrodor.doctor.module.base.service.user.param.UpdateGenderParam;
import com.evrodor.doctor.module.base.service.user.param.UpdateHeadParam;
import com.evrodor.doctor.module.base.service.user.param.UpdateHospitalParam;
import com.evrodor.doctor.module.base.service.user.param.UpdateJobTitleParam;
import com.evrodor.doctor.module.base.service.user.param.UpdateNickNameParam;
import com.evrodor.doctor.module.base.service.user.param.UpdatePersonalLabelParam;
import com.evrodor.doctor.module.base.service.user.param.UpdateRealNameParam;
import com.evrodor.doctor.module.base.service.user.param.UpdateStationParam;
import com.evrodor.doctor.module.base.service.user.param.UserInvitationCodeParam;
import com.evrodor.doctor.module.base.service.user.param.UserJpushTokenParam;
import com.evrodor.doctor.module.base.service.user.param.ValidMobileParam;
import com.evrodor.doctor.module.base.service.user.param.WeChatLoginParam;

import app.session.LocalCacheCallBack;
import app.session.UserSession;

import app.database.dao.UserHospitalInfoDao;

import data.area.AreaManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Used as one shared instance from getInstance(); every method except the save and query helpers
 * returns at once and reports later through its callback.
 */
public class UserRepository {

    /**
     * Last successful customer-feedback reply. Null means nothing is cached yet or
     * clearCustomerFeedback ran, so the next getCustomerFeedback goes to the network. It lives
     * only as long as this object and is never persisted.
     */
    private CustomerFeedback customerFeedback;

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialised, which the JVM
     * does once and thread-safely, so no locking is needed in getInstance().
     */
    public static final class SingletonHolder {

        public static final UserRepository INSTANCE = new UserRepository();
    }

    public static UserRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 验证手机号
     *
     * @param code          短信验证码
     * @param vcodeToken    验证码令牌
     * @param dataCallback
     */
    public void validateMobile(String code, String vcodeToken, DataCallback<Boolean> dataCallback) {
        // Both the code and its token travel in one request; the Boolean answer and any error go
        // through LocalCacheCallBack wrapping the caller's callback.
        ValidMobileParam param = new ValidMobileParam();
        param.vcode = code;
        param.vcodeToken = vcodeToken;
        // The empty braces create an anonymous subclass that overrides nothing, so
        // LocalCacheCallBack's own delivery to dataCallback applies; the same pattern recurs
        // below.
        UserServiceFactory.createUserService().validateMobile(param).enqueue(new LocalCacheCallBack<Boolean>(dataCallback) {
        });
    }

    /**
     * 提交邀请码
     *
     * @param invitationCode 邀请码
     * @param dataCallback
     */
    public void submitInvitationCode(String invitationCode, DataCallback<LoginModel> dataCallback) {
        UserInvitationCodeParam param = new UserInvitationCodeParam();
        param.code = invitationCode;
        // Posts the same request as applyInvitationCode, but this method hands the caller the
        // LoginModel from the reply.
        UserServiceFactory.createUserService().submitInvitationCode(param).enqueue(new BaseCallBack<LoginModel>() {

            @Override
            public void onError(ResponseThrowable e) {
                dataCallback.onError(e.code, e.errorMsg);
            }

            @Override
            public void onSuccess(Result<LoginModel> result) {
                if (result.getData() != null) {
                    dataCallback.onSuccess(result.getData());
                } else {
                    // A successful reply without data is reported as error code "-100" with the
                    // localised data_error text, so onSuccess only ever receives a non-null
                    // LoginModel.
                    dataCallback.onError("-100", ResUtils.getString(R.string.data_error));
                }
            }
        });
    }

    /**
     * Sends the mobile, token and code to the service's bindMobile endpoint; loginByMobileCode
     * sends the same three fields to mobileLogin instead.
     */
    public void loginByMobile(String mobile, String vcodeToken, String vcode, DataCallback<LoginModel> dataCallback) {
        MobileLoginParam param = new MobileLoginParam();
        param.mobile = mobile;
        param.vcodeToken = vcodeToken;
        param.vcode = vcode;
        UserServiceFactory.createUserService().bindMobile(param).enqueue(new BaseCallBack<LoginModel>() {

            @Override
            public void onError(ResponseThrowable e) {
                dataCallback.onError(e.code, e.errorMsg);
            }

            @Override
            public void onSuccess(Result<LoginModel> result) {
                LoginModel model = result.getData();
                // Runs before the null check, so an area update is requested after every
                // successful reply, even one that carries no LoginModel.
                AreaManager.getInstance().requestUpdate(null);
                if (model != null) {
                    dataCallback.onSuccess(result.getData());
                } else {
                    dataCallback.onError("-100", ResUtils.getString(R.string.data_error));
                }
            }
        });
    }

    /**
     * 完成某一步操作
     *
     * @param skip
     * @param dataCallback
     */
    public void nextStep(boolean skip, DataCallback<LoginModel> dataCallback) {
        // The skip flag is the only field sent; as with the other login steps, a reply without
        // data becomes the "-100" error.
        NextStepParam param = new NextStepParam();
        param.skip = skip;
        UserServiceFactory.createUserService().getLoginNextStep(param).enqueue(new BaseCallBack<LoginModel>() {

            @Override
            public void onError(ResponseThrowable e) {
                dataCallback.onError(e.code, e.errorMsg);
            }

            @Override
            public void onSuccess(Result<LoginModel> result) {
                if (result.getData() != null) {
                    dataCallback.onSuccess(result.getData());
                } else {
                    dataCallback.onError("-100", ResUtils.getString(R.string.data_error));
                }
            }
        });
    }

    /**
     * 开启咨询功能，成功后刷新用户信息
     *
     * @param callback
     */
    public void checkOpenInoAdvisory(DataCallback<Boolean> callback) {
        // Two requests run in sequence, the open call and then refreshUserInfo. The caller hears
        // only after both finish, and an error in either one arrives through onError.
        UserServiceFactory.createUserService().openInoAdvisory().enqueue(new BaseCallBack<Boolean>() {

            @Override
            public void onError(ResponseThrowable e) {
                if (callback != null) {
                    callback.onError(e.code, e.errorMsg);
                }
            }

            @Override
            public void onSuccess(Result<Boolean> result) {
                // The Boolean returned by the open call is ignored; the answer comes from the
                // session after the refresh.
                refreshUserInfo(new DataCallback<UserModel>() {
                    @Override
                    public void onError(String code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(UserModel data) {
                        if (callback != null) {
                            // Reads UserSession instead of data, because refreshUserInfo stores
                            // model.userInfo in the session before calling back, so the flag
                            // reflects the server's new state. If the refresh returned no model,
                            // the session still holds its previous user.
                            callback.onSuccess(UserSession.getInstance().getUser().isOpenInoAdvisory());
                        }
                    }
                });
            }
        });
    }

    /**
     * 开启家长课堂
     *
     * @param callback
     */
    public void checkOpenParentClass(DataCallback<Boolean> callback) {
        UserServiceFactory.createUserService().openParentClass().enqueue(new BaseCallBack<Boolean>() {

            @Override
            public void onError(ResponseThrowable e) {
                if (callback != null) {
                    callback.onError(e.code, e.errorMsg);
                }
            }

            @Override
            public void onSuccess(Result<Boolean> result) {

                // Same chain as checkOpenInoAdvisory: the reply of the open call is dropped and
                // the flag is read from the session that refreshUserInfo has just updated.
                refreshUserInfo(new DataCallback<UserModel>() {
                    @Override
                    public void onError(String code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(UserModel data) {
                        if (callback != null) {
                            callback.onSuccess(UserSession.getInstance().getUser().isOpenParentClass());
                        }
                    }
                });
            }
        });
    }

    /**
     * Enqueues the service's cancelAccount request, the same request logoutAccount sends, and
     * reports the Void outcome through LocalCacheCallBack.
     */
    public void unsubscribeMessages(DataCallback<Void> dataCallback) {
        UserServiceFactory.createUserService().cancelAccount().enqueue(new LocalCacheCallBack<Void>(dataCallback) {
        });
    }

    /**
     * 保存用户功能列表
     *
     * @param entity         用户
     * @param functionEntity 功能列表
     */
    public void saveUserFunction(UserEntity entity, UserFunctionEntity functionEntity) {
        // Without a user there is no userId to key on, so nothing is deleted or written.
        if (entity == null) {
            return;
        }
        try {
            // Existing rows for this user are removed first so the insert below replaces them
            // instead of adding a second set. A failure here is only printed and the insert still
            // runs.
            DoctorDatabase.getInstance().getUserFunctionDao().deleteByUserId(entity.userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null functionEntity leaves the user with no function rows, since the delete above has
        // already run.
        if (functionEntity != null) {
            try {
                // Stamps the owner's id on the row so queryUserFunction(userId) can find it.
                functionEntity.userId = entity.userId;
                DoctorDatabase.getInstance().getUserFunctionDao().insert(functionEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存用户信息
     *
     * @param infoEntity 信息
     */
    public void saveUserHospitalInfo(long userId, UserHospitalInfoEntity infoEntity) {
        // Unlike saveUserHospitalInfos, this inserts a single row without first deleting the
        // user's existing hospital rows.
        if (infoEntity == null) {
            return;
        }
        try {
            UserHospitalInfoDao dao = DoctorDatabase.getInstance().getUserHospitalInfoDao();
            // Replaces whatever userId the entity carried with the given one before inserting.
            infoEntity.userId = userId;
            dao.insert(infoEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存用户信息
     *
     * @param entity         用户
     * @param infoEntityList 信息
     */
    public void saveUserHospitalInfos(UserEntity entity, List<UserHospitalInfoEntity> infoEntityList) {
        // A null list returns before the delete, so existing rows stay; an empty list still
        // reaches the delete and clears them.
        if (entity == null || infoEntityList == null) {
            return;
        }
        long userId = entity.userId;
        // Each element is changed in place and also copied into a new list, so the caller's
        // entities carry the userId afterwards. For example, userId 42 with two entries yields two
        // rows, both with userId 42.
        List<UserHospitalInfoEntity> list = new ArrayList<>();
        for (int i = 0; i < infoEntityList.size(); i++) {
            UserHospitalInfoEntity hospitalInfo = infoEntityList.get(i);
            hospitalInfo.userId = userId;
            list.add(hospitalInfo);
        }
        try {
            UserHospitalInfoDao dao = DoctorDatabase.getInstance().getUserHospitalInfoDao();
            // Delete then insert keeps the table matching the latest list. An exception in either
            // step skips the rest and is only printed, so a failed insert leaves the user with no
            // hospital rows.
            dao.deleteByUserId(userId);
            // Skips the DAO insert for an empty list, leaving the table cleared.
            if (list.size() > 0) {
                dao.insert(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存用户
     *
     * @param entity 用户
     */
    public void saveUser(UserEntity entity) {
        // Any exception from the insert is caught and printed; the caller gets no signal that the
        // row was not written.
        try {
            DoctorDatabase.getInstance().getUserDao().insert(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存用户
     *
     * @param entity    用户
     * @param extEntity 用户扩展信息
     */
    public void saveUserExt(UserEntity entity, UserExtEntity extEntity) {
        try {
            // Reads entity.userId and writes it into extEntity before the insert. If either
            // argument is null, the NullPointerException is caught below and nothing is saved.
            extEntity.userId = entity.userId;
            DoctorDatabase.getInstance().getUserExtDao().insert(extEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送短信验证码
     *
     * @param mobile
     */
    public void sendVCode(String mobile, int sendVCodeType, DataCallback<String> dataCallback) {
        // The mobile number and the type value are the only fields sent.
        SendVCodeParam param = new SendVCodeParam();
        param.mobile = mobile;
        param.type = sendVCodeType;
        UserServiceFactory.createUserService().sendVCode(param).enqueue(new BaseCallBack<String>() {
            @Override
            public void onSuccess(Result<String> response) {
                String data = response.getData();
                // TextUtils.isEmpty treats both null and "" as missing, so an empty-string reply
                // becomes the "-100" data_error instead of a success.
                if (!TextUtils.isEmpty(data)) {
                    dataCallback.onSuccess(response.getData());
                } else {
                    dataCallback.onError("-100", ResUtils.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                dataCallback.onError(e.code, e.errorMsg);
            }
        });
    }

    /**
     * 提交邀请码
     *
     * @param inviterCode  邀请码
     * @param dataCallback
     */
    public void submitInvite(String inviterCode, DataCallback<SubmitInviteResult> dataCallback) {
        // The code goes into InviteParam's constructor; the SubmitInviteResult is delivered
        // through LocalCacheCallBack.
        InviteParam param = new InviteParam(inviterCode);
        UserServiceFactory
                .createUserService()
                .submitInvite(param)
                .enqueue(new LocalCacheCallBack<SubmitInviteResult>(dataCallback) {
                });
    }

    /**
     * 提交医生信息
     *
     * @param hospitalId
     * @param stationCode
     * @param dataCallback
     */
    public void submitUserInfo(String realName, int gender, String headUrl, long hospitalId, int stationCode, int jobCode, Long regionId, String qualificationCode, DataCallback<LoginModel> dataCallback) {
        // All registration fields go in one request: stationCode is sent as station, jobCode as
        // jobTitle and qualificationCode as positionCode. regionId is a boxed Long, so null can be
        // passed.
        SubmitUserInfoParam param = new SubmitUserInfoParam();
        param.realName = realName;
        param.gender = gender;
        param.headUrl = headUrl;
        param.hospitalId = hospitalId;
        param.station = stationCode;
        param.jobTitle = jobCode;
        param.regionId = regionId;
        param.positionCode = qualificationCode;
        UserServiceFactory.createUserService().submitUserInfo(param).enqueue(new BaseCallBack<LoginModel>() {

            @Override
            public void onError(ResponseThrowable e) {
                dataCallback.onError(e.code, e.errorMsg);
            }

            @Override
            public void onSuccess(Result<LoginModel> result) {
                // Passes the data straight through, so onSuccess can receive null here, unlike the
                // login methods, which turn null into a "-100" error.
                dataCallback.onSuccess(result.getData());
            }
        });
    }

    /**
     * 更新个人签名
     *
     * @param signature
     * @param dataCallback
     */
    public void updatePersonalLabel(String signature, DataCallback<Void> dataCallback) {
        // The signature text is sent as personalLabel, the only field set.
        UpdatePersonalLabelParam param = new UpdatePersonalLabelParam();
        param.personalLabel = signature;
        UserServiceFactory
                .createUserService()
                .updatePersonalLabel(param)
                .enqueue(new LocalCacheCallBack<Void>(dataCallback) {
                });
    }

    /**
     * 修改性别
     *
     * @param gender
     * @param dataCallback
     */
    public void updateGender(int gender, DataCallback<Void> dataCallback) {
        // The gender value is sent unchanged; no range check is made here.
        UpdateGenderParam param = new UpdateGenderParam();
        param.gender = gender;
        UserServiceFactory.createUserService()
                .updateGender(param)
                .enqueue(new LocalCacheCallBack<Void>(dataCallback) {
                });
    }

    /**
     * 修改头像
     *
     * @param headUrl
     * @param dataCallback
     */
    public void updateHeadUrl(String headUrl, DataCallback<Void> dataCallback) {
        // Sends only the new head image URL; uploading the image itself is not done here.
        UpdateHeadParam param = new UpdateHeadParam();
        param.headUrl = headUrl;
        UserServiceFactory
                .createUserService()
                .updateHead(param)
                .enqueue(new LocalCacheCallBack<Void>(dataCallback) {
                });
    }

    /**
     * 更新医院
     *
     * @param hospitalCode
     * @param dataCallback
     */
    public void updateHospital(long hospitalCode, long regionId, DataCallback<Void> dataCallback) {
        // hospitalCode is sent as hospitalId, together with regionId, in one request.
        UpdateHospitalParam param = new UpdateHospitalParam();
        param.hospitalId = hospitalCode;
        param.regionId = regionId;
        UserServiceFactory
                .createUserService()
                .updateHospital(param)
                .enqueue(new LocalCacheCallBack<Void>(dataCallback) {
                });
    }

    /**
     * 更新职称
     *
     * @param jobCode
     * @param dataCallback
     */
    public void updateJobTitle(int jobCode, DataCallback<Void> dataCallback) {
        // jobCode is sent as jobTitle, the only field set.
        UpdateJobTitleParam param = new UpdateJobTitleParam();
        param.jobTitle = jobCode;
        UserServiceFactory
                .createUserService()
                .updateJobTitle(param)
                .enqueue(new LocalCacheCallBack<Void>(dataCallback) {
                });
    }

    /**
     * 更新昵称
     *
     * @param nickName
     * @param dataCallback
     */
    public void updateNickName(String nickName, DataCallback<Void> dataCallback) {
        // nickName is sent unchanged, the only field set.
        UpdateNickNameParam param = new UpdateNickNameParam();
        param.nickName = nickName;
        UserServiceFactory
                .createUserService()
                .updateNickName(param)
                .enqueue(new LocalCacheCallBack<Void>(dataCallback) {
                });
    }

    /**
     * 更新资质
     *
     * @param positionCode
     * @param dataCallback
     */
    public void updatePositionCode(String positionCode, DataCallback<Void> dataCallback) {
        // Unlike the other update methods, this uses the generic updateUserInfo endpoint with a
        // one-entry map keyed "positionCode" instead of a typed parameter object.
        HashMap<String, String> map = new HashMap<>();
        map.put("positionCode", positionCode);
        UserServiceFactory
                .createUserService()
                .updateUserInfo(map)
                .enqueue(new LocalCacheCallBack<Void>(dataCallback) {
                });
    }

    /**
     * 更新真实姓名
     *
     * @param realName
     * @param dataCallback
     */
    public void updateRealName(String realName, DataCallback<Void> dataCallback) {
        // realName is sent unchanged; loginByMobile-style null handling does not apply, since
        // LocalCacheCallBack delivers the Void outcome.
        UpdateRealNameParam param = new UpdateRealNameParam();
        param.realName = realName;
        UserServiceFactory
                .createUserService()
                .updateRealName(param)
                .enqueue(new LocalCacheCallBack<Void>(dataCallback) {
                });
    }

    /**
     * 更新岗位
     *
     * @param station
     * @param dataCallback
     */
    public void updateStation(int station, DataCallback<Void> dataCallback) {
        // The station code is the only field sent.
        UpdateStationParam param = new UpdateStationParam();
        param.station = station;
        UserServiceFactory
                .createUserService()
                .updateStation(param)
                .enqueue(new LocalCacheCallBack<Void>(dataCallback) {
                });
    }

    /**
     * 上传jpush token
     *
     * @param third
     */
    public void uploadJpushToken(String third) {
        // The third argument is the push token and is sent as thirdPushToken.
        UserJpushTokenParam param = new UserJpushTokenParam();
        param.thirdPushToken = third;
        // The override ignores the result and there is no caller callback, so the caller cannot
        // learn whether the upload succeeded.
        UserServiceFactory.createUserService().uploadThirdPushToken(param).enqueue(new BaseCallBack<Boolean>() {
            @Override
            public void onSuccess(Result<Boolean> result) {

            }
        });
    }

    /**
     * 微信登陆
     *
     * @param code         微信code
     * @param dataCallback 回调
     */
    public void loginByWeChat(String code, DataCallback<LoginModel> dataCallback) {
        // The code is forwarded as is; the flow then mirrors loginByMobile, including the area
        // update before the null check.
        WeChatLoginParam param = new WeChatLoginParam();
        param.code = code;
        UserServiceFactory.createUserService().loginWithWeChat(param).enqueue(new BaseCallBack<LoginModel>() {

            @Override
            public void onError(ResponseThrowable e) {
                dataCallback.onError(e.code, e.errorMsg);
            }

            @Override
            public void onSuccess(Result<LoginModel> result) {
                LoginModel model = result.getData();
                AreaManager.getInstance().requestUpdate(null);
                if (model != null) {
                    dataCallback.onSuccess(result.getData());
                } else {
                    dataCallback.onError("-100", ResUtils.getString(R.string.data_error));
                }
            }
        });
    }

    /**
     * 账号注销
     *
     * @param dataCallback
     */
    public void logoutAccount(DataCallback<Void> dataCallback) {
        // Sends the same cancelAccount request as unsubscribeMessages, with the Void outcome
        // delivered through LocalCacheCallBack.
        UserServiceFactory.createUserService().cancelAccount().enqueue(new LocalCacheCallBack<Void>(dataCallback) {
        });
    }

    /**
     * 开始登录
     *
     * @param source
     * @param ticket
     * @param dataCallback
     */
    public void authAccount(Integer source, String ticket, DataCallback<LoginModel> dataCallback) {
        // source and ticket go into AuthAccountParam's constructor; source is a boxed Integer, so
        // null can be passed.
        AuthAccountParam param = new AuthAccountParam(source, ticket);
        UserServiceFactory.createUserService().authThirdAccount(param).enqueue(new BaseCallBack<LoginModel>() {

            @Override
            public void onError(ResponseThrowable e) {
                dataCallback.onError(e.code, e.errorMsg);
            }

            @Override
            public void onSuccess(Result<LoginModel> result) {
                if (result.getData() != null) {
                    dataCallback.onSuccess(result.getData());
                } else {
                    dataCallback.onError("-100", ResUtils.getString(R.string.data_error));
                }
            }
        });
    }

    /**
     * 绑定邀请码
     *
     * @param inviteCode
     * @param dataCallback
     */
    public void applyInvitationCode(String inviteCode, DataCallback<Void> dataCallback) {
        UserInvitationCodeParam param = new UserInvitationCodeParam();
        param.code = inviteCode;
        // Same endpoint and parameter as submitInvitationCode, but the LoginModel in the reply is
        // discarded.
        UserServiceFactory.createUserService().submitInvitationCode(param).enqueue(new BaseCallBack<LoginModel>() {

            @Override
            public void onError(ResponseThrowable e) {
                dataCallback.onError(e.code, e.errorMsg);
            }

            @Override
            public void onSuccess(Result<LoginModel> result) {
                // A refresh follows so the database and session reflect the applied code. If the
                // refresh fails, the caller gets onError even though the code was already
                // accepted.
                refreshUserInfo(new DataCallback<UserModel>() {
                    @Override
                    public void onError(String code, String msg) {
                        dataCallback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@androidx.annotation.Nullable UserModel data) {
                        // Always reports null, since the caller's callback type is Void.
                        dataCallback.onSuccess(null);
                    }
                });
            }
        });
    }

    /**
     * 手机号登录
     *
     * @param mobile
     * @param vcodeToken
     * @param vcode
     * @param dataCallback
     */
    public void loginByMobileCode(String mobile, String vcodeToken, String vcode, DataCallback<LoginModel> dataCallback) {
        // Same three fields as loginByMobile but sent to mobileLogin, and without the area update.
        MobileLoginParam param = new MobileLoginParam();
        param.mobile = mobile;
        param.vcodeToken = vcodeToken;
        param.vcode = vcode;
        UserServiceFactory.createUserService().mobileLogin(param).enqueue(new BaseCallBack<LoginModel>() {

            @Override
            public void onError(ResponseThrowable e) {
                dataCallback.onError(e.code, e.errorMsg);
            }

            @Override
            public void onSuccess(Result<LoginModel> result) {
                if (result.getData() != null) {
                    dataCallback.onSuccess(result.getData());
                } else {
                    dataCallback.onError("-100", ResUtils.getString(R.string.data_error));
                }
            }
        });
    }

    /**
     * 注销账号
     *
     * @param informed     注销类型
     * @param dataCallback
     * @param reason       注销原因
     */
    public void cancelAccount(int informed, String reason, DataCallback<Void> dataCallback) {
        // informed is sent as type and reason as remark.
        CancelAccountParam param = new CancelAccountParam();
        param.type = informed;
        param.remark = reason;
        UserServiceFactory.createUserService().submitCancelAccountInfo(param).enqueue(new BaseCallBack<Void>() {

            @Override
            public void onError(ResponseThrowable e) {
                dataCallback.onError(e.code, e.errorMsg);
            }

            @Override
            public void onSuccess(Result<Void> result) {
                // Forwards getData() unchecked; for a Void result this is null.
                dataCallback.onSuccess(result.getData());
            }
        });
    }

    /**
     * 获取token
     *
     * @param dataCallback
     */
    public void getUserToken(DataCallback<String> dataCallback) {
        // Enqueues the service's logout request and passes its String data, which may be null, to
        // the callback without any check.
        UserServiceFactory.createUserService().logout().enqueue(new BaseCallBack<String>() {

            @Override
            public void onError(ResponseThrowable e) {
                dataCallback.onError(e.code, e.errorMsg);
            }

            @Override
            public void onSuccess(Result<String> result) {
                dataCallback.onSuccess(result.getData());
            }
        });
    }

    /**
     * 校验验证码
     *
     * @param vcode
     * @param vcodeToken
     * @param dataCallback
     */
    public void verifyCancelAccountVCode(String vcode, String vcodeToken, DataCallback<Void> dataCallback) {
        // Same code and token pair as validateMobile, but the outcome goes through a BaseCallBack
        // and carries no value.
        CancelAccountVerifyVCodeParam param = new CancelAccountVerifyVCodeParam();
        param.vcode = vcode;
        param.vcodeToken = vcodeToken;
        UserServiceFactory.createUserService().verifyCancelAccountVCode(param).enqueue(new BaseCallBack<Void>() {

            @Override
            public void onError(ResponseThrowable e) {
                dataCallback.onError(e.code, e.errorMsg);
            }

            @Override
            public void onSuccess(Result<Void> result) {
                dataCallback.onSuccess(result.getData());
            }
        });
    }

    /**
     * 退出登录
     *
     * @param dataCallback
     */
    public void signOut(DataCallback<Void> dataCallback) {
        // Enqueues the service's checkCancelAccount request and reports the Void outcome through
        // LocalCacheCallBack.
        UserServiceFactory.createUserService().checkCancelAccount().enqueue(new LocalCacheCallBack<Void>(dataCallback) {
        });
    }

    /**
     * 清空缓存的客服反馈
     */
    public void clearCustomerFeedback() {
        // Forces the next getCustomerFeedback call to make a network request.
        customerFeedback = null;
    }

    /**
     * 邀请码二维码解码
     *
     * @param qrCode
     * @param dataCallback
     */
    public void decodeInvitationCode(String qrCode, DataCallback<UserDecodeInvitationCodeModel> dataCallback) {
        DecodeInvitationCodeParam param = new DecodeInvitationCodeParam();
        param.qrcode = qrCode;
        UserServiceFactory.createUserService().decodeInvitationCode(param).enqueue(new BaseCallBack<UserDecodeInvitationCodeModel>() {

            @Override
            public void onError(ResponseThrowable e) {
                // dataCallback may be null here; the reply is then dropped instead of throwing.
                if (dataCallback != null) {
                    dataCallback.onError(e.code, e.errorMsg);
                }
            }

            @Override
            public void onSuccess(Result<UserDecodeInvitationCodeModel> result) {
                if (dataCallback != null) {
                    dataCallback.onSuccess(result.getData());
                }
            }
        });
    }

    /**
     * <h2>退出登录</h2>
     */
    public void exitLogin(DataCallback<Void> callback) {
        // Enqueues the service's exportUserData request and reports the Void outcome through
        // LocalCacheCallBack.
        UserServiceFactory.createUserService().exportUserData().enqueue(new LocalCacheCallBack<Void>(callback) {
        });
    }

    /**
     * <h2>获取账号注销信息</h2>
     */
    public void getAccountCancellationInfo(DataCallback<AccountCancellationInfoModel> callback) {
        // Fetches the cancel-account detail, with no parameters sent.
        UserServiceFactory.createUserService().getCancelAccountDetail().enqueue(new LocalCacheCallBack<AccountCancellationInfoModel>(callback) {
        });
    }

    public void getCustomerFeedback(DataCallback<CustomerFeedback> dataCallback) {
        // A cached value is delivered synchronously, before this method returns, while a miss
        // answers later from the network, so callers must handle both timings.
        if (customerFeedback != null) {
            dataCallback.onSuccess(customerFeedback);
        } else {
            UserServiceFactory.createUserService().getCustomerFeedback().enqueue(new LocalCacheCallBack<CustomerFeedback>(dataCallback) {

                @Override
                public void onSuccess(Result<CustomerFeedback> result) {
                    // The superclass delivers the result to the caller first; the cache is filled
                    // afterwards.
                    super.onSuccess(result);
                    // Only a successful result is cached, so a failure is retried on the next
                    // call. A successful reply with null data also leaves the cache null, so the
                    // next call fetches again.
                    if (result.isSuccess()) {
                        customerFeedback = result.getData();
                    }
                }
            });
        }
    }

    /**
     * <h2>获取福利列表</h2>
     */
    public void getWelfareList(DataCallback<List<Welfare>> callback) {
        // Fetches the exclusive-welfare list, with no parameters sent.
        UserServiceFactory.createUserService().getExclusiveWelfare().enqueue(new LocalCacheCallBack<List<Welfare>>(callback) {
        });
    }

    /**
     * 查询用户功能列表
     *
     * @param userId 用户id
     */
    public UserFunctionEntity queryUserFunction(long userId) {
        // Any database exception is printed and turned into null, so a null result may mean a
        // failure rather than a missing row.
        try {
            return DoctorDatabase.getInstance().getUserFunctionDao().getByUserId(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询用户信息列表
     *
     * @param userId
     * @return
     */
    public List<UserHospitalInfoEntity> queryUserHospitalInfos(long userId) {
        // Returns null, not an empty list, when the query throws, so callers must check for null
        // before iterating.
        try {
            UserHospitalInfoDao dao = DoctorDatabase.getInstance().getUserHospitalInfoDao();
            return dao.findByUserId(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取注册相关信息
     *
     * @param registerFrom 注册来源
     * @param callback     回调
     */
    public void getInfoForRegister(RegisterFrom registerFrom, DataCallback<InfoForRegisterModel> callback) {
        // The RegisterFrom value is passed straight to the service as the request argument.
        UserServiceFactory
                .createUserService()
                .getInfoForRegister(registerFrom)
                .enqueue(new LocalCacheCallBack<InfoForRegisterModel>(callback) {
                });
    }

    /**
     * 获取用户邀请码
     *
     * @param callback
     */
    public void getInvitationCode(DataCallback<UserInvitationCodeModel> callback) {
        // Calls createInvitationCode, which takes no parameters; the model goes through
        // LocalCacheCallBack.
        UserServiceFactory.createUserService().createInvitationCode().enqueue(new LocalCacheCallBack<UserInvitationCodeModel>(callback) {});
    }

    /**
     * 校验邀请码
     * @param code
     * @param callback
     */
    public void checkInvitationCode(String code, DataCallback<UserInvitationCodeStateModel> callback) {
        // Only the code is sent; its state model returns through LocalCacheCallBack.
        InvitationCodeParam param = new InvitationCodeParam();
        param.code = code;
        UserServiceFactory.createUserService().getInvitationCodeStatus(param).enqueue(new LocalCacheCallBack<UserInvitationCodeStateModel>(callback) {
        });
    }

    /**
     * 获取上一个邀请码
     * @param callback
     */
    public void getLastInvitationCode(DataCallback<UserLastInvitationCodeModel> callback)  {
        // Takes no parameters; the previous code's model goes through LocalCacheCallBack.
        UserServiceFactory.createUserService().getLastInvitationCode().enqueue(new LocalCacheCallBack<UserLastInvitationCodeModel>(callback) {
        });
    }

    /**
     * 获取经理信息
     * @param callback
     */
    public void getManagerUserInfo(DataCallback<ManagerUserInfo> callback) {
        // Takes no parameters; the ManagerUserInfo goes through LocalCacheCallBack.
        UserServiceFactory.createUserService().getManagerUserInfo().enqueue(new LocalCacheCallBack<ManagerUserInfo>(callback) {
        });
    }


    /**
     * 获取绑定手机号信息
     * @param sceneType
     * @param dataCallback
     */
    public void getPhoneModifyInfo(int sceneType, DataCallback<PhoneModifyInfo> dataCallback) {
        // sceneType goes into BindPhoneParam's constructor, and the request is sent to
        // getMobileModifyTip.
        BindPhoneParam param = new BindPhoneParam(sceneType);
        UserServiceFactory.createUserService().getMobileModifyTip(param).enqueue(new LocalCacheCallBack<PhoneModifyInfo>(dataCallback) {
        });
    }

    /**
     * <h2>首页——服务统计</h2>
     *
     * @param callback
     */
    public void getServiceStatData(DataCallback<List<ServiceStatData>> callback) {
        // The only call here that gives LocalCacheCallBack a second argument, the string
        // "HOME_STAT_INFO"; what is done with it is decided inside LocalCacheCallBack.
        UserServiceFactory
                .createUserService()
                .getServiceStatData()
                .enqueue(new LocalCacheCallBack<List<ServiceStatData>>(callback, "HOME_STAT_INFO") {
                });
    }

    /**
     * 查询用户扩展信息
     *
     * @param userId 用户id
     */
    public UserExtEntity queryUserExt(long userId) {
        // Like queryUserFunction, any exception is printed and null is returned.
        try {
            return DoctorDatabase.getInstance().getUserExtDao().getByUserId(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 刷新用户信息
     *
     * @param dataCallback
     */
    public void refreshUserInfo(DataCallback<UserModel> dataCallback) {
        // Fetches the full user model; every method here that refreshes the session does so
        // through this call.
        UserServiceFactory.createUserService().getUserInfo().enqueue(new BaseCallBack<UserModel>() {

            @Override
            public void onError(ResponseThrowable e) {
                if (dataCallback != null) {
                    dataCallback.onError(e.code, e.errorMsg);
                }
            }

            @Override
            public void onSuccess(Result<UserModel> result) {
                UserModel model = result.getData();
                // With a null model nothing is saved and the session keeps its previous user, but
                // the callback below still reports success, with null.
                if (model != null) {
                    // The user row is written first, then the extension, hospital and function
                    // rows keyed by its userId. Each save catches its own exceptions, so a failure
                    // in one does not stop the next.
                    saveUser(model.userInfo);
                    saveUserExt(model.userInfo, model.extInfo);
                    saveUserHospitalInfos(model.userInfo, model.hospitalInfos);
                    saveUserFunction(model.userInfo, model.functionList);
                    // The session is updated after the database writes and before the callback,
                    // which lets checkOpenInoAdvisory and checkOpenParentClass read fresh flags
                    // from UserSession.
                    UserSession.getInstance().setUserEntity(model.userInfo);
                }
                // When dataCallback is null, the refresh still saves the data and updates the
                // session.
                if (dataCallback != null) {
                    dataCallback.onSuccess(model);
                }
            }
        });
    }
}
