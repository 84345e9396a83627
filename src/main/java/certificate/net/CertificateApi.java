/*
 * Declares the certification and institution-onboarding endpoints as Retrofit POST calls, each
 * answering with a Result envelope around a typed body. Nothing is sent until a returned Call is
 * enqueued or executed. CertificateApiProvider supplies the implementation, and each method here
 * is called from CertificateRepository, which builds the request bodies and unwraps the results
 * for its callbacks.
 */
package certificate.net;

import com.google.gson.JsonObject;
import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;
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

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CertificateApi {


    /**
     * 获取管理员
     */
    @POST("user/hospital/getAdmin")
    Call<Result<GetAdmin>> getAdmin();

    /**
     * 获取注意事项
     */

    @POST("user/cert/sample")
    Call<Result<SampleInfo>> getCertSample(@Body SampleParam param);

    /**
     * 获取实名认证状态
     */

    @POST("user/cert/getStatus")
    Call<Result<CertificateResult>> getCertStatus();

    /**
     * 提交实名认证
     */

    @POST("user/cert/submit")
    Call<Result<Void>> submitCertificate(@Body SaveCertificateInfoParam param);

    /**
     * 根据 certStatus 获取审核记录
     */

    @POST("user/cert/getCertRecord")
    Call<Result<CertificateRecords>> getCertRecords(@Body Map<String, Integer> map);

    /**
     * Fetches the certificate categories and takes no request body; the repository handles it with
     * an empty anonymous LocalCacheCallBack subclass.
     */
    @POST("user/cert/getType")
    Call<Result<CertificateCategoriesInfo>> getCertTypes();


    /**
     * 申请加入机构
     */
    @POST("user/hospital/join/apply")
    Call<Result<GetHospitalJoinStatus>> getHospitalJoinApply();

    /**
     * 获取当前加入状态
     */
    @POST("user/hospital/join/getStatus")
    Call<Result<GetHospitalJoinStatus>> getHospitalJoinStatus();

    /**
     * 提交机构资质
     */
    @POST("user/hospital/cert/submit")
    Call<Result<HospitalCertInfoEntity>> submitHospitalCert(@Body HospitalCertParam param);

    /**
     * 上传机构资质补充文件
     */
    @POST("user/hospital/cert/submit/v2")
    Call<Result<Void>> submitQualificationFile(@Body QualificationAuditFileParam param);

    /**
     * 获取当前机构资质信息
     */
    @POST("user/hospital/cert/auditInfo")
    Call<Result<CertificationQualificationAuditInfo>> getQualificationAuditInfo();

    /**
     * Typed as a bare JsonObject because only its step member is consumed; CertificateRepository
     * reduces that number to 0, 1 or 2. getSupplementStep below has the same response shape but is
     * reduced to 0 or 1.
     */
    @POST("user/hospital/cert/step")
    Call<Result<JsonObject>> getHospitalCertStep();

    /**
     * 获取机构资质示例
     */
    @POST("user/hospital/cert/sample")
    Call<Result<SampleInfo>> getHospitalCertSample(@Body HospitalCertSampleParam param);

    /**
     * 获取资质补充示例
     */
    @POST("user/hospital/cert/sample")
    Call<Result<SampleInfo>> getQualificationSample(@Body QualificationSampleParam param);

    /**
     * 获取资质补充协议 审批流程（对接信息是否已填写）
     */
    @POST("user/hospital/supplementAgreement/step")
    Call<Result<JsonObject>> getSupplementStep();

    /**
     * 获取协议配置信息、示例信息
     */
    @POST("user/hospital/agreement/sample")
    Call<Result<SampleInfo>> getSampleInfo(@Body SampleParam param);

    /**
     * 接口描述：获取协议基本信息
     */
    @POST("user/hospital/agreement/getApplyInfo")
    Call<Result<CertificationBaseInfo>> getAgreementApplyInfo(@Body AgreementSourceParams param);

    /**
     * 接口描述：提交协议基本信息
     */
    @POST("user/hospital/agreement/submitApply")
    Call<Result<Void>> submitAgreementApply(@Body CertificationBaseInfoParams params);

    /**
     * 获取协议审核信息
     */
    @POST("user/hospital/agreement/auditInfo")
    Call<Result<AgreementAuditInfo>> getAgreementAuditInfo(@Body AgreementSourceParams param);

    /**
     * 接口描述：发送协议邮件
     */
    @POST("user/hospital/agreement/sendEmail")
    Call<Result<Void>> sendAgreementEmail(@Body AgreementSourceParams params);

    /**
     * 接口描述：上传审核流程文件
     */
    @POST("user/hospital/agreement/uploadFile")
    Call<Result<Void>> uploadAgreementFiles(@Body UploadAgreementFilesParam param);

    /**
     * 获取协议发展的业务
     */
    @POST("user/hospital/agreement/getEntryBusiness")
    Call<Result<List<CertificationBiz>>> getEntryBusiness();

}
