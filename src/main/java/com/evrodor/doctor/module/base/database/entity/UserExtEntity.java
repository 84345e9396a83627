/*
 * Room entity for table user_ext, one row per user_id. It holds feature flags, the raw
 * certification level and status, and an account-closing flag. getCertStatus folds level and
 * status into one combined code.
 */
package com.evrodor.doctor.module.base.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_ext")
public class UserExtEntity {
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    public long userId;
    @ColumnInfo(name = "open_ino_advisory")
    public boolean openInoAdvisory;
    /**
     * 是否已开通家长课堂功能（用户的标识）
     */
    @ColumnInfo(name = "open_parent_class")
    public boolean openParentClass;
    /**
     * 资质认证等级，一级:个人;二级:医院
     */
    @ColumnInfo(name = "cert_level")
    public int certLevel;
    /**
     * 资质认证状态
     */
    @ColumnInfo(name = "cert_status")
    public int certStatus;

    /**
     * 资质认证之前的小程序认证状态
     */
    @ColumnInfo(name = "ref_cdc_status")
    public int refCdcStatus;


    /**
     * 是否已开通智接手功能（用户的标识）
     */
    @ColumnInfo(name = "bind_zjs")
    public boolean bindZjs;
    /**
     * 智接手中心的用户名
     */
    @ColumnInfo(name = "zjs_user_name")
    public String zjsUserName;


    @ColumnInfo(name = "is_account_closing")
    public boolean isAccountClosing;


    /**
     * 根据认证等级和认证状态计算用户认证状态
     *
     * @param userExt
     * @return 用户认证状态
     */
    public static int getCertStatus(UserExtEntity userExt) {
        // Starts at 0, which is also the result for a null entity and for any level other than 0,
        // 1 or 2.
        int certStatus = 0;
        if (userExt == null) {
            return certStatus;
        }
        int certStatusLocal = userExt.certStatus;
        int certLevelLocal = userExt.certLevel;
        // Level 0: status 1 maps to 1, status 2 or 3 maps to 2, and any other status stays 0.
        if (certLevelLocal == 0) {
            if (certStatusLocal == 1) {
                certStatus = 1;
            } else if (certStatusLocal == 2 || certStatusLocal == 3) {
                certStatus = 2;
            }
        } else if (certLevelLocal == 1) {
            if (certStatusLocal == 1) {
                certStatus = 4;
            } else if (certStatusLocal == 2) {
                certStatus = 5;
            } else if (certStatusLocal == 4) {
                certStatus = 6;
            } else {
                certStatus = 3;
            }
        } else if (certLevelLocal == 2) {
            // Level 2 returns 7 whatever the status.
            certStatus = 7;
        }
        return certStatus;
    }
}
