/*
 * Room entity for the hospital_info table, keyed by hospital_id, holding the hospital's name and
 * code, a region id and the logged-in user's id. It implements Serializable so it can be passed
 * whole as a serialized object.
 */
package com.evrodor.doctor.module.base.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 登录用户所绑定到的医院信息
 *
 */
@Entity(tableName = "hospital_info")
public class HospitalInfoEntity implements Serializable {
    /**
     * 医院ID
     */
    @PrimaryKey
    @ColumnInfo(name = "hospital_id")
    public long hospitalId;

    /**
     * 医院名称
     */
    @ColumnInfo(name = "hospital_name")
    public String hospitalName;

    /**
     * 医院编号
     */
    @ColumnInfo(name = "hospital_code")
    public String hospitalCode;

    /**
     * A primitive long column, so a row built without a value stores 0.
     */
    @ColumnInfo(name = "region_id")
    public long regionId;

    /**
     * 登录用户ID
     */
    @ColumnInfo(name = "user_id")
    public long userId;


}
