/*
 * Wraps each CertificateApi endpoint in a method that builds the request body from plain
 * arguments, enqueues the call and reports through a DataCallback, so callers never handle
 * Retrofit types. Plain reads and simple submits hand the caller's callback to LocalCacheCallBack.
 * Methods that need follow-up use BaseCallBack directly: join-state responses are written into
 * UserSession before success is reported, a hospital-cert submission is followed by a fetch of the
 * current cert, a real-name submission waits for a user reload, and step responses are reduced to
 * small integers. One shared instance comes from getInstance.
 */
package certificate.net;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;
import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.certificate.model.AgreementAuditInfo;
import com.evrodor.doctor.module.base.service.certificate.model.CertificateCategoriesInfo;
import com.evrodor.doctor.module.base.service.certificate.model.CertificateRecords;
import com.evrodor.doctor.module.base.service.certificate.model.CertificateResult;
import com.evrodor.doctor.module.base.service.certificate.model.CertificationBaseInfo;
import com.evrodor.doctor.module.base.service.certificate.model.CertificationBiz;
import com.evrodor.doctor.module.base.service.certificate.model.CertificationQualificationAuditInfo;
import com.evrodor.doctor.module.base.service.certificate.model.GetAdmin;
import com.evrodor.doctor.module.base.service.certificate.model.GetHospitalJoinStatus;
import com.evrodor.doctor.module.base.service.certificate.model.SampleInfo;
import com.evrodor.doctor.module.base.service.certificate.param.AgreementSourceParams;
import com.evrodor.doctor.module.base.service.certificate.param.CertificationBaseInfoParams;
import com.evrodor.doctor.module.base.service.certificate.param.HospitalCertParam;
import com.evrodor.doctor.module.base.service.certificate.param.HospitalCertSampleParam;
import com.evrodor.doctor.module.base.service.certificate.param.QualificationAuditFileParam;
import com.evrodor.doctor.module.base.service.certificate.param.QualificationSampleParam;
import com.evrodor.doctor.module.base.service.certificate.param.SampleParam;
import com.evrodor.doctor.module.base.service.certificate.param.SaveCertificateInfoParam;
import com.evrodor.doctor.module.base.service.certificate.param.UploadAgreementFilesParam;

import app.session.LocalCacheCallBack;
import app.session.UserSession;

import java.util.HashMap;
import java.util.List;

public class CertificateRepository {
    public static CertificateRepository getInstance() {
        return CertificateRepositoryHolder.getInstance();
    }


    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialised, which the JVM
     * does once and thread-safely, normally on the first getInstance call.
     */
    public static class CertificateRepositoryHolder {
        public static final CertificateRepository INSTANCE = new CertificateRepository();

        public static CertificateRepository getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取管理员信息
     */
    public void getAdmin(DataCallback<GetAdmin> callback) {
        // Plain reads follow this pattern: obtain a fresh API proxy, build the call and enqueue it
        // with the caller's callback wrapped in LocalCacheCallBack.
        CertificateApiProvider.getCertificateApi()
                .getAdmin()
                .enqueue(new LocalCacheCallBack<>(callback));
    }


    /**
     * 获取协议示例信息
     */
    public void getSampleInfo(int type, DataCallback<SampleInfo> callback) {
        // SampleParam carries the type; getCertSample sends the same param class to the real-name
        // sample path instead of the agreement one.
        CertificateApiProvider.getCertificateApi()
                .getSampleInfo(new SampleParam(type))
                .enqueue(new LocalCacheCallBack<>(callback));
    }

    /**
     * 获取当前机构资质信息
     */
    public void getQualificationAuditInfo(DataCallback<CertificationQualificationAuditInfo> callback) {
        CertificateApiProvider.getCertificateApi()
                .getQualificationAuditInfo()
                .enqueue(new LocalCacheCallBack<>(callback));
    }

    /**
     * 获取资质补充示例
     */
    public void getQualificationSample(QualificationSampleParam param,
                                       DataCallback<SampleInfo> callback) {
        // The caller builds the QualificationSampleParam; it posts to the same path as
        // getHospitalCertSample, only with a different body class.
        CertificateApiProvider.getCertificateApi()
                .getQualificationSample(param)
                .enqueue(new LocalCacheCallBack<>(callback));
    }

    /**
     * 认证类型
     */
    public void getCertTypes(DataCallback<CertificateCategoriesInfo> callback) {
        // The empty anonymous subclass overrides nothing; it only records the type argument in its
        // generic superclass, where reflection can read it, unlike the diamond instances
        // elsewhere.
        CertificateApiProvider.getCertificateApi()
                .getCertTypes()
                .enqueue(new LocalCacheCallBack<CertificateCategoriesInfo>(callback) {
                });
    }

    /**
     * 根据 certStatus 获取审核记录
     */
    public void getCertRecords(int certStatus, DataCallback<CertificateRecords> callback) {
        // The body becomes the JSON object {"certStatus": n}; capacity 1 fits the single key.
        HashMap<String, Integer> map = new HashMap<>(1);
        map.put("certStatus", certStatus);
        CertificateApiProvider.getCertificateApi()
                .getCertRecords(map)
                .enqueue(new LocalCacheCallBack<CertificateRecords>(callback) {
                });
    }

    /**
     * 获取实名认证状态
     */
    public void getCertStatus(DataCallback<CertificateResult> callback) {
        CertificateApiProvider.getCertificateApi()
                .getCertStatus()
                .enqueue(new LocalCacheCallBack<CertificateResult>(callback) {
                });
    }


    /**
     * 刷新申请机构的状态
     */
    public void refreshHospitalJoinStatus(final DataCallback<Void> callback) {
        CertificateApiProvider.getCertificateApi()
                .getHospitalJoinStatus()
                .enqueue(new BaseCallBack<GetHospitalJoinStatus>() {
                    // Errors pass the throwable's code and message on and leave the stored join
                    // state untouched. The null check on callback recurs in the hand-written
                    // callbacks below, except in submitHospitalCert's success path.
                    @Override
                    public void onError(ResponseThrowable error) {
                        if (callback != null) {
                            callback.onError(error.code, error.errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Result<GetHospitalJoinStatus> result) {
                        // The join state is saved whether or not a callback is given, and before
                        // onSuccess(null) is called. So the callback sees the refreshed state. A
                        // null data body saves nothing, but success is still reported.
                        GetHospitalJoinStatus status = result.getData();
                        if (status != null) {
                            // 保存机构的状态
                            UserSession.getInstance().getUser()
                                    .saveCurrentHospitalJoinState(result.getData().joinState);
                        }
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                });
    }


    /**
     * 获取机构资质示例
     */
    public void getHospitalCertSample(int type, DataCallback<SampleInfo> callback) {
        HospitalCertSampleParam param = new HospitalCertSampleParam();
        param.type = type;

        CertificateApiProvider.getCertificateApi()
                .getHospitalCertSample(param)
                .enqueue(new LocalCacheCallBack<>(callback));
    }


    /**
     * 提交机构资质
     */
    public void submitHospitalCert(List<HospitalCertParam.File> data,
                                   DataCallback<HospitalCertInfoEntity> callback) {
        // The caller's list object is assigned to the param, so its order and contents are what
        // gets serialized.
        HospitalCertParam param = new HospitalCertParam();
        param.file = data;

        CertificateApiProvider.getCertificateApi().submitHospitalCert(param)
                .enqueue(new BaseCallBack<HospitalCertInfoEntity>() {
                    @Override
                    public void onError(ResponseThrowable error) {
                        if (callback != null) {
                            callback.onError(error.code, error.errorMsg);
                        }
                    }

                    // The submit response body is ignored; on success the callback is handed to
                    // getCurrentHospitalCert, so the caller's result, success or error, is that of
                    // the follow-up fetch.
                    @Override
                    public void onSuccess(Result<HospitalCertInfoEntity> result) {
                        UserSession.getInstance().getUser().getCurrentHospitalCert(callback);
                    }
                });
    }

    /**
     * 申请加入当前的机构
     */
    public void applyHospitalJoin(final DataCallback<Void> callback) {
        // Posts the join request and receives the same status shape as refreshHospitalJoinStatus,
        // which it handles in the same way.
        CertificateApiProvider.getCertificateApi()
                .getHospitalJoinApply()
                .enqueue(new BaseCallBack<GetHospitalJoinStatus>() {
                    @Override
                    public void onError(ResponseThrowable error) {
                        if (callback != null) {
                            callback.onError(error.code, error.errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Result<GetHospitalJoinStatus> result) {
                        // As in refreshHospitalJoinStatus, the state is saved before onSuccess,
                        // whether or not a callback is given.
                        GetHospitalJoinStatus status = result.getData();
                        if (status != null) {
                            // 保存机构的状态
                            UserSession.getInstance().getUser()
                                    .saveCurrentHospitalJoinState(result.getData().joinState);

                        }
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                });
    }

    /**
     * 获取合作协议审核状态
     */
    public void getAgreementAuditInfo(int agreementSource,
                                      DataCallback<AgreementAuditInfo> callback) {
        // getAgreementApplyInfo and sendAgreementEmail send the same AgreementSourceParams
        // wrapper, so all three take the same source number.
        CertificateApiProvider.getCertificateApi()
                .getAgreementAuditInfo(new AgreementSourceParams(agreementSource))
                .enqueue(new LocalCacheCallBack<>(callback));
    }

    /**
     * 获取协议基本信息
     */
    public void getAgreementApplyInfo(int agreementSource,
                                      DataCallback<CertificationBaseInfo> callback) {
        CertificateApiProvider.getCertificateApi()
                .getAgreementApplyInfo(new AgreementSourceParams(agreementSource))
                .enqueue(new LocalCacheCallBack<>(callback));
    }

    /**
     * 获取协议业务列表
     */
    public void getEntryBusiness(DataCallback<List<CertificationBiz>> callback) {
        CertificateApiProvider.getCertificateApi()
                .getEntryBusiness()
                .enqueue(new LocalCacheCallBack<>(callback));
    }


    /**
     * 获取对接信息填写 以及对接信息是否已填写
     */
    public void getHospitalCertStep(DataCallback<Integer> callback) {
        CertificateApiProvider.getCertificateApi()
                .getHospitalCertStep()
                .enqueue(new BaseCallBack<JsonObject>() {
                    @Override
                    public void onError(ResponseThrowable error) {
                        if (callback != null) {
                            callback.onError(error.code, error.errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Result<JsonObject> result) {
                        // With no callback the response is not parsed at all.
                        if (callback != null) {
                            // 将 step 转换为：30 → 2，20 → 1，其他 → 0
                            JsonObject obj = result.getData();
                            // A missing data body, a missing step, or a step that is JSON null or
                            // an object all fall through to the default 0 below, since get returns
                            // JsonNull for a null member and that is not a primitive. For example
                            // {"step":20} yields 1 and {"step":25} yields 0.
                            if (obj != null) {
                                JsonElement element = obj.get("step");
                                if (element != null && element.isJsonPrimitive()) {
                                    // getAsInt also parses a numeric string such as "30", but a
                                    // non-numeric primitive like "abc" or true throws, and then no
                                    // callback is invoked.
                                    int step = element.getAsInt();
                                    if (step == 30) {
                                        callback.onSuccess(2);
                                    } else if (step == 20){
                                        callback.onSuccess(1);
                                    } else{
                                        callback.onSuccess(0);
                                    }
                                    // Returning here keeps the default below from reporting a
                                    // second result.
                                    return;
                                }
                            }

                            // 默认成功
                            callback.onSuccess(0);
                        }
                    }
                });
    }


    /**
     * 获取补充文件步骤信息
     */
    public void getSupplementStep(DataCallback<Integer> callback) {
        CertificateApiProvider.getCertificateApi()
                .getSupplementStep()
                .enqueue(new BaseCallBack<JsonObject>() {
                    @Override
                    public void onError(ResponseThrowable error) {
                        // Network or server errors are reported as success with 0, the same value
                        // as a step other than 20, so callers of this method never see onError.
                        if (callback != null) {
                            callback.onSuccess(0);
                        }
                    }

                    @Override
                    public void onSuccess(Result<JsonObject> result) {
                        if (callback != null) {
                            // step 为 20 时返回 1，否则返回 0
                            JsonObject obj = result.getData();
                            if (obj != null) {
                                JsonElement element = obj.get("step");
                                if (element != null && element.isJsonPrimitive()) {
                                    int step = element.getAsInt();
                                    // Only 20 maps to 1 here; a step of 30, which
                                    // getHospitalCertStep turns into 2, gives 0.
                                    if (step == 20) {
                                        callback.onSuccess(1);
                                    } else{
                                        callback.onSuccess(0);
                                    }
                                    return;
                                }
                            }

                            // 默认成功
                            callback.onSuccess(0);
                        }
                    }
                });
    }

    /**
     * 获取实名认证示例信息
     */
    public void getCertSample(int type, DataCallback<SampleInfo> callback) {
        SampleParam param = new SampleParam(type);
        CertificateApiProvider.getCertificateApi()
                .getCertSample(param)
                .enqueue(new LocalCacheCallBack<SampleInfo>(callback) {
                });
    }

    /**
     * 提交实名认证
     */
    public void submitCertificate(Long hospitalId, Long regionId, String realName, int gender,
                                  int certType,
                                  List<String> imgUrls, List<String> extraImgUrls, DataCallback<Void> callback) {

        // The arguments are assigned one to one onto the param; realName and gender go to the
        // audit fields, and hospitalId or regionId may be null since they are boxed.
        SaveCertificateInfoParam param = new SaveCertificateInfoParam();
        param.hospitalId = hospitalId;
        param.regionId = regionId;
        param.auditRealName = realName;
        param.auditGender = gender;
        param.type = certType;
        param.imgUrls = imgUrls;
        param.extraImgUrls = extraImgUrls;
        CertificateApiProvider.getCertificateApi()
                .submitCertificate(param)
                .enqueue(new BaseCallBack<Void>() {
                    // A failed submit skips the user reload and goes straight to onError.
                    @Override
                    public void onError(ResponseThrowable error) {
                        if (callback != null) {
                            callback.onError(error.code, error.errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Result<Void> result) {
                        // Success is reported only after the user reload finishes, whether the
                        // reload succeeds or fails, so a reload error never reaches the caller.
                        UserSession.getInstance().reloadUserWithCallback(new DataCallback<Void>() {
                            @Override
                            public void onSuccess(@Nullable Void data) {
                                if (callback != null) {
                                    // result.getData() is typed Void, so the callback always
                                    // receives null.
                                    callback.onSuccess(result.getData());
                                }
                            }

                            @Override
                            public void onError(String code, String msg) {
                                if (callback != null) {
                                    callback.onSuccess(result.getData());
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 给邮箱发送邮件
     */
    public void sendAgreementEmail(int agreementSource, DataCallback<Void> callback) {
        CertificateApiProvider.getCertificateApi()
                .sendAgreementEmail(new AgreementSourceParams(agreementSource))
                .enqueue(new LocalCacheCallBack<>(callback));
    }

    /**
     * Posts the supplementary qualification files to the v2 submit path, passing the caller's
     * param unchanged.
     */
    public void submitQualificationFile(QualificationAuditFileParam param,
                                        DataCallback<Void> callback) {
        CertificateApiProvider.getCertificateApi()
                .submitQualificationFile(param)
                .enqueue(new LocalCacheCallBack<>(callback));
    }

    /**
     * 提交合作协议基本信息
     */
    public void submitAgreementApply(int agreementSource, boolean sendEmail,
                                     CertificationBaseInfo info,
                                     DataCallback<Void> callback) {
        // The source, the sendEmail flag and the info are packed into one
        // CertificationBaseInfoParams body.
        CertificateApiProvider.getCertificateApi()
                .submitAgreementApply(
                        new CertificationBaseInfoParams(agreementSource, sendEmail, info))
                .enqueue(new LocalCacheCallBack<>(callback));
    }

    /**
     * 上传待审核资料
     */
    public void uploadAgreementFiles(int agreementSource, List<String> imgUrls,
                                     DataCallback<Void> callback) {
        CertificateApiProvider.getCertificateApi()
                .uploadAgreementFiles(
                        new UploadAgreementFilesParam(agreementSource, imgUrls))
                .enqueue(new LocalCacheCallBack<>(callback));
    }
}
