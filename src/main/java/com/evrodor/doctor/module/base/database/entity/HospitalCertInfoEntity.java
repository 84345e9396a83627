/*
 * Room entity for table hospital_cert_info, keyed by hospital_id, holding a user's certification
 * status, type, failure reason and submitted info. Each helper tests cert_status against the codes
 * listed above certStatus.
 */
package com.evrodor.doctor.module.base.database.entity;

import java.io.Serializable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "hospital_cert_info")
public class HospitalCertInfoEntity implements Serializable {
    @PrimaryKey
    @ColumnInfo(name = "hospital_id")
    public long hospitalId;
    /**
     * 用户id
     */
    @ColumnInfo(name = "user_id")
    public long userId;
    /**
     * 0 : 未认证; 1 : 身份认证审核中; 2 : 身份认证不通过;
     * 3 : 用户协议未上传; 4 : 用户协议审核中; 5 : 用户协议不通过; 6 : 认证通过
     */
    @ColumnInfo(name = "cert_status")
    public int certStatus;

    @ColumnInfo(name = "cert_type")
    public int certType;
    @ColumnInfo(name = "cert_failed_reason")
    public String certFailedReason;
    @ColumnInfo(name = "submit_cert_info")
    public String submitCertInfo;

    public boolean isAuthFail() {
        return certStatus == 2;
    }

    public boolean isPass() {
        return certStatus == 6;
    }


    public boolean isAuthVerifying() {
        return certStatus == 1;
    }

    public boolean isAgreementFail() {
        return certStatus == 5;
    }

    public boolean isAgreementVerifying() {
        return certStatus == 4;
    }

    public boolean isAgreementNotUploaded() {
        return certStatus == 3;
    }

    /**
     * True for 2 or 5, a rejection at either the identity step or the agreement step.
     */
    public boolean isFail() {
        return certStatus == 2 || certStatus == 5;
    }

    /**
     * True for 1 or 4, a review pending at either step.
     */
    public boolean isVerifying() {
        return certStatus == 1 || certStatus == 4;
    }

    /**
     * Only 0 counts here. Status 3 (agreement not uploaded) is neither failed, verifying, passed
     * nor uncertified by these helpers.
     */
    public boolean isUnCertificated() {
        return certStatus == 0;
    }

}
