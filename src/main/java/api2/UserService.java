/*
 * Declares the HTTP calls the app makes for a user account: phone, WeChat and third-party login,
 * registration steps, profile edits, verification codes, invitation codes, push token upload, data
 * export and account removal. Every method is a POST whose path is relative to the base URL of the
 * Retrofit instance that builds the proxy, and every reply is parsed into a Result wrapper around
 * the method's model type. A method returns an unsent Call, so no request happens until the caller
 * executes or enqueues it. Methods without a @Body parameter post no body.
 */
package api2;

import com.evrodor.doctor.module.base.model.Welfare;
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
import com.evrodor.doctor.module.base.service.user.param.UpdateChargeParam;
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

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Ten methods post to the same user/update path and differ only in the body type they send;
 * updateUserInfo sends whatever key-value pairs its map holds instead of a fixed param class.
 * bindMobile reuses the MobileLoginParam body of mobileLogin but posts it to a different path. How
 * bodies and replies are converted depends on the converter set on the building Retrofit instance.
 * Result<Void> replies carry only the status, and a Call can be executed once, so a retry needs
 * clone().
 */
public interface UserService {
    //通过手机登录v2
    @POST("user/mobileLogin/v2")
    Call<Result<LoginModel>> mobileLogin(@Body MobileLoginParam param);

    //获取客服反馈的渠道
    @POST("advisory/app/getCustomerFeedbackUrl")
    Call<Result<CustomerFeedback>> getCustomerFeedback();

    //职务修改
    @POST("user/update")
    Call<Result<Void>> updateJobTitle(@Body UpdateJobTitleParam updateJobTitleParam);


    //修改用户信息
    @POST("user/update")
    Call<Result<Void>> updateUserInfo(@Body Map<String, String> params);


    //修改头像
    @POST("user/update")
    Call<Result<Void>> updateHead(@Body UpdateHeadParam updateHeadParam);

    //修改性别
    @POST("user/update")
    Call<Result<Void>> updateGender(@Body UpdateGenderParam updateGenderParam);


    //修改个人标签
    @POST("user/update")
    Call<Result<Void>> updatePersonalLabel(@Body UpdatePersonalLabelParam updatePersonalLabelParam);

    //修改真实名称
    @POST("user/update")
    Call<Result<Void>> updateRealName(@Body UpdateRealNameParam updateRealNameParam);

    //修改站点
    @POST("user/update")
    Call<Result<Void>> updateStation(@Body UpdateStationParam updateStationParam);

    //修改收费情况
    @POST("user/update")
    Call<Result<Void>> updateCharge(@Body UpdateChargeParam updateChargeParam);

    //修改所属医院
    @POST("user/update")
    Call<Result<Void>> updateHospital(@Body UpdateHospitalParam updateHospitalParam);

    //修改昵称
    @POST("user/update")
    Call<Result<Void>> updateNickName(@Body UpdateNickNameParam updateNickNameParam);

    //发送手机验证码
    @POST("user/sendVCode/v2")
    Call<Result<String>> sendVCode(@Body SendVCodeParam sendVCodeParam);

    //验证手机号是否可用
    @POST("user/validMobile")
    Call<Result<Boolean>> validateMobile(@Body ValidMobileParam validMobileParam);

    //提交活动邀请码
    @POST("activity/invite/submitInviteCode")
    Call<Result<SubmitInviteResult>> submitInvite(@Body InviteParam inviteParam);

    //绑定手机登录
    @POST("user/bindMobile")
    Call<Result<LoginModel>> bindMobile(@Body MobileLoginParam bindMobileParam);

    //微信登录
    @POST("user/wechatLogin/v2")
    Call<Result<LoginModel>> loginWithWeChat(@Body WeChatLoginParam weChatLoginParam);

    //第三方账号授权接口
    @POST("user/thirdAccountAuth")
    Call<Result<LoginModel>> authThirdAccount(@Body AuthAccountParam authAccountParam);


    //用户退出
    @POST("user/logout")
    Call<Result<String>> logout();


    //提交用户信息
    @POST("user/submit")
    Call<Result<LoginModel>> submitUserInfo(@Body SubmitUserInfoParam param);

    //获取登录下一步接口
    @POST("user/login/nextStep")
    Call<Result<LoginModel>> getLoginNextStep(@Body NextStepParam param);


    //获取注册信息
    @POST("user/getInfoForRegister")
    Call<Result<InfoForRegisterModel>> getInfoForRegister(@Body RegisterFrom registerFrom);

    //获取服务数据
    @POST("inocservice/dataCollect/info/v2")
    Call<Result<List<ServiceStatData>>> getServiceStatData();


    //获取医护管理者数据
    @POST("user/data/getUserInfo")
    Call<Result<ManagerUserInfo>> getManagerUserInfo();

    //店铺开通
    @POST("hm/app/hospital/open")
    Call<Result<Boolean>> openHospital();

    //开通咨询
    @POST("user/openInoAdvisory")
    Call<Result<Boolean>> openInoAdvisory();

    //开通家长课堂
    @POST("user/openParentClass")
    Call<Result<Boolean>> openParentClass();


    //获取专属福利
    @POST("user/welfare/getExclusiveWelfare")
    Call<Result<List<Welfare>>> getExclusiveWelfare();


    //上传极光token
    @POST("user/thirdPushToken")
    Call<Result<Boolean>> uploadThirdPushToken(@Body UserJpushTokenParam userJpushTokenParam);

    //创建邀请码
    @POST("user/invitationCode/create")
    Call<Result<UserInvitationCodeModel>> createInvitationCode();

    //提交邀请码
    @POST("user/invitationCode/submit")
    Call<Result<LoginModel>> submitInvitationCode(@Body UserInvitationCodeParam userInvitationCodeParam);

    //解析邀请码
    @POST("user/invitationCode/decode")
    Call<Result<UserDecodeInvitationCodeModel>> decodeInvitationCode(@Body DecodeInvitationCodeParam decodeInvitationCodeParam);


    //获取邀请码状态
    @POST("user/invitationCode/getStatus")
    Call<Result<UserInvitationCodeStateModel>> getInvitationCodeStatus(@Body InvitationCodeParam invitationCodeParam);



    //获取用户邀请码
    @POST("user/invitationCode/getLast")
    Call<Result<UserLastInvitationCodeModel>> getLastInvitationCode();


    //获取用户注销账户信息
    @POST("user/remove/getDetail")
    Call<Result<AccountCancellationInfoModel>> getCancelAccountDetail();

    //提交注销账户信息
    @POST("user/remove/submitInfoV2")
    Call<Result<Void>> submitCancelAccountInfo(@Body CancelAccountParam cancelAccountParam);

    //校验注销账户验证码
    @POST("user/remove/checkVCode")
    Call<Result<Void>> verifyCancelAccountVCode(@Body CancelAccountVerifyVCodeParam cancelAccountVerifyVCodeParam);

    //获取用户信息
    @POST("user/getInfo")
    Call<Result<UserModel>> getUserInfo();


    //获取手机修改提示信息
    @POST("user/getMobileModifyTip")
    Call<Result<PhoneModifyInfo>> getMobileModifyTip(@Body BindPhoneParam bindPhoneParam);


    //导出用户数据
    @POST("user/data/export")
    Call<Result<Void>> exportUserData();


    //撤回用户协议
    @POST("user/app/agreements/withdraw")
    Call<Result<Void>> withdrawAgreements();

    //检查能否注销账户
    @POST("user/remove/check")
    Call<Result<Void>> checkCancelAccount();

    //取消注销账户
    @POST("user/remove/cancel")
    Call<Result<Void>> cancelAccount();
}
