/*
 * Room entity for table user, one row per user_id. It holds profile fields: names, avatar URL,
 * gender, mobile in two columns, invitation code, job title and station codes with their texts,
 * position, personal label, user code, and two flags.
 */
package com.evrodor.doctor.module.base.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user")
public class UserEntity {
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    public long userId;

    @ColumnInfo(name = "real_name")
    public String realName;

    @ColumnInfo(name = "nick_name")
    public String nickName;

    @ColumnInfo(name = "head_url")
    public String headUrl;

    @ColumnInfo(name = "gender")
    public int gender;

    @ColumnInfo(name = "mobile")
    public String mobile;

    @ColumnInfo(name = "mobile_decrypt")
    public String mobileDecrypt;

    @ColumnInfo(name = "invitation_code")
    public String invitationCode;

    @ColumnInfo(name = "job_title")
    public int jobTitle;

    @ColumnInfo(name = "job_title_text")
    public String jobTitleText;

    @ColumnInfo(name = "station")
    public int station;

    @ColumnInfo(name = "station_text")
    public String stationText;

    /**
     * A boxed Integer, unlike the int columns, so this column can hold null, while an unset int
     * reads back as 0.
     */
    @ColumnInfo(name = "station_apply_status")
    public Integer stationApplyStatus;

    @ColumnInfo(name = "position_code")
    public String positionCode;

    @ColumnInfo(name = "position_name")
    public String positionName;


    @ColumnInfo(name = "personal_label")
    public String personalLabel;

    @ColumnInfo(name = "user_code")
    public String userCode;

    /**
     * Room stores each boolean column as an integer 0 or 1.
     */
    @ColumnInfo(name = "bind_wx")
    public boolean bindWx;

    @ColumnInfo(name = "is_charge")
    public boolean isCharge;
}
