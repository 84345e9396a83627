package com.evrodor.doctor.module.base.service.certificate.param;

import java.util.List;

/**
 * hospitalId and regionId are Long so they can stay null when not chosen, unlike the int fields,
 * which default to 0.
 */
public class SaveCertificateInfoParam {
    /**
     * 再次提交 医生类型: 1= 医院认证 2= 社区认证 3= 夫妇认证 4= 孕幼育全民健康
     */
    public int type;
    /**
     * 实名认证姓名
     */
    public String auditRealName;

    /**
     * 性别 1 男 2 女
     */
    public int auditGender;

    /**
     * 所属机构(医院、单位)
     */
    public Long hospitalId;

    /**
     * 所属区域
     */
    public Long regionId;

    /**
     * 医院认证：门诊证明
     * 夫妇认证：工作证明
     * 需要提交的图片
     */
    public List<String> imgUrls;

    /**
     * 医院认证：申请成为管理员(可多张)
     * 夫妻认证：夫妻证明照片。
     */
    public List<String> extraImgUrls;
}
